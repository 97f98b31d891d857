/*
 * Binds HomeBean scripts to home_item rows, filling in the title, content and time text. Clicks on
 * the three registered child views go to the child-click listener that the screen sets.
 */
package com.rallalio.tici.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.tici.R;
import com.rallalio.tici.bean.HomeBean;

/**
 * Script list on the home screen. The delete, edit and "提词" views report child clicks.
 */
public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.home_item);
        // Only the views registered here fire the child-click listener. Each id must exist in
        // home_item.
        addChildClickViewIds(R.id.deleteImg, R.id.editImg, R.id.extTv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeBean item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.timeTv, item.getTime());
    }
}
