/*
 * Same rows as CustomListAdapterC, with 40 sp text and 128 dp icons.
 */
package com.info.younes.culture;

import android.app.Activity;

public class CustomListAdapterCXLarge extends CustomListAdapterC {

    public CustomListAdapterCXLarge(Activity context, String[] itemname, Integer[] imgid) {
        super(context, itemname, imgid, 40, 128);
    }
}
