/*
 * Binds each ColorBean to a color_item swatch by painting colorImg with the parsed colour.
 */
package com.rallalio.tici.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.tici.R;
import com.rallalio.tici.bean.ColorBean;

/**
 * Colour palette of the teleprompter settings: one swatch per colour.
 */
public class TiCiSetAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {

    public TiCiSetAdapter() {
        super(R.layout.color_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColorBean item) {
        // Color.parseColor throws IllegalArgumentException on a string it can't read, for example
        // one without the leading "#". Every entry must therefore be a valid colour.
        holder.setBackgroundColor(R.id.colorImg, Color.parseColor(item.getColor()));
    }
}
