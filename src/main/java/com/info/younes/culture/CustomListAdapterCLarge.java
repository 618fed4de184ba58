/*
 * Same rows as CustomListAdapterC, with 30 sp text and 128 dp icons.
 */
package com.info.younes.culture;

import android.app.Activity;

public class CustomListAdapterCLarge extends CustomListAdapterC {

    public CustomListAdapterCLarge(Activity context, String[] itemname, Integer[] imgid) {
        super(context, itemname, imgid, 30, 128);
    }
}
