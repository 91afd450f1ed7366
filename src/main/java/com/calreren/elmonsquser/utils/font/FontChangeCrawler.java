package com.calreren.elmonsquser.utils.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets one asset font on every TextView (EditText, Button and CheckBox included) under a view.
 */
public class FontChangeCrawler {

    /**
     * Holders build a crawler per row, so each font file is loaded once.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private Typeface typeface;

    public FontChangeCrawler(AssetManager assets, String assetsFontFileName) {
        typeface = TYPEFACES.get(assetsFontFileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, assetsFontFileName);
            TYPEFACES.put(assetsFontFileName, typeface);
        }
    }

    public void replaceFonts(ViewGroup viewTree) {
        for (int i = 0; i < viewTree.getChildCount(); ++i) {
            View child = viewTree.getChildAt(i);
            if (child instanceof ViewGroup) {
                replaceFonts((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
