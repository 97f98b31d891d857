// Stand-in for BaseRecyclerViewAdapterHelper 3's child view click listener
// (com.chad.library.adapter.base.listener.OnItemChildClickListener), written from this project's
// callers.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /**
     * @param view     the clicked child (one of the ids given to addChildClickViewIds)
     * @param position data index of its row (header not counted)
     */
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
