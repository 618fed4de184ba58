/*
 * Same rows as CustomListAdapterC, with 18 sp text and 48 dp icons.
 */
package com.info.younes.culture;

import android.app.Activity;

public class CustomListAdapterCSmall extends CustomListAdapterC {

    public CustomListAdapterCSmall(Activity context, String[] itemname, Integer[] imgid) {
        super(context, itemname, imgid, 18, 48);
    }
}
