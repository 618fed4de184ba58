/*
 * Builds list rows of an icon and a text from two parallel arrays, so row i shows itemname[i]
 * beside imgid[i]. The public constructor fixes 20 sp text and 64 dp icons. Subclasses pass other
 * sizes through the protected constructor. getView converts the icon size from dp to pixels each
 * time a row is drawn.
 */
package com.info.younes.culture;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row per item with its icon and its name, sized for a normal screen. The other screen classes
 * extend it with their own sizes.
 */
public class CustomListAdapterC extends ArrayAdapter<String> {
    /**
     * Drawable ids by list position; must be at least as long as the names, or getView throws for
     * the extra rows.
     */
    private final Integer[] imgid;
    private final int textSize;
    private final int iconSize;

    public CustomListAdapterC(Activity context, String[] itemname, Integer[] imgid) {
        this(context, itemname, imgid, 20, 64);
    }

    protected CustomListAdapterC(Activity context, String[] itemname, Integer[] imgid, int textSize, int iconSize) {
        super(context, R.layout.listc, itemname);
        this.imgid = imgid;
        this.textSize = textSize;
        this.iconSize = iconSize;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(getContext()).inflate(R.layout.listc, parent, false);
        TextView txtTitle = rowView.findViewById(R.id.item);
        ImageView imageView = rowView.findViewById(R.id.icon);
        // The icon size is in dp and is rounded to whole pixels: 64 on a display of density 2.0
        // gives 128 pixels, and on density 1.5 gives 96.
        int px = Math.round(iconSize * getContext().getResources().getDisplayMetrics().density);
        // Width and height get the same value, so the icon box is always square whatever the
        // layout declared.
        imageView.getLayoutParams().width = px;
        imageView.getLayoutParams().height = px;
        imageView.setImageResource(imgid[position]);
        txtTitle.setText(getItem(position));
        // The one-argument setTextSize takes scaled pixels (sp), so the user's font scale still
        // applies on top of this value.
        txtTitle.setTextSize(textSize);
        return rowView;
    }
}
