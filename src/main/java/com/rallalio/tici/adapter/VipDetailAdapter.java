package com.rallalio.tici.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.tici.R;

/**
 * VIP plans. Each card shows the plan name and the price of every pay method on offer; the
 * selected plan gets the highlighted background, and the marked plan the 推荐 tag.
 */
public class VipDetailAdapter extends BaseQuickAdapter<PayConfigResponse.InfoBean, BaseViewHolder> {
    // Both methods are shown until the pay types from the server say otherwise.
    private boolean hasAli = true;
    private boolean hasWx = true;

    public VipDetailAdapter() {
        super(R.layout.item_vip_detail);
    }

    public void setHasAli(boolean hasAli) {
        this.hasAli = hasAli;
    }

    public void setHasWx(boolean hasWx) {
        this.hasWx = hasWx;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayConfigResponse.InfoBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvAliPrice, "支付宝 ¥" + item.getAlipay_amount());
        holder.setText(R.id.tvWxPrice, "微信 ¥" + item.getWechat_amount());
        holder.setGone(R.id.tvAliPrice, !hasAli);
        holder.setGone(R.id.tvWxPrice, !hasWx);
        holder.setGone(R.id.tvTag, !item.isShow());
        if (item.isSelected()) {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.item_selected);
        } else {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.item_unselected);
        }
    }
}
