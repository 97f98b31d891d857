/*
 * Gives typed access to the views of the activity_vip_center layout. Either inflate overload turns
 * the layout into a view tree and hands it to bind. bind looks up sixteen child views by id, in
 * alphabetical field order, and builds the object only after every lookup succeeds, so all public
 * fields are non-null from construction on. bind may also be called directly on a tree inflated
 * elsewhere, provided its root is a ConstraintLayout. Beyond these final references the class
 * keeps no state.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * The private constructor means instances come only from bind, which has already checked every
 * reference it passes in.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Same object that was handed to bind; callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aliLayout;

  @NonNull
  public final ImageView aliSelected;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView mTvExpiredTime;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvAliAmount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeLevel;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvWechatAmount;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final ImageView wechatSelected;

  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aliLayout, @NonNull ImageView aliSelected, @NonNull ImageView imgBack,
      @NonNull TextView mTvExpiredTime, @NonNull RelativeLayout payLayout,
      @NonNull RecyclerView recycleView, @NonNull TextView tips, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvAliAmount, @NonNull TextView tvPay, @NonNull TextView tvRechargeLevel,
      @NonNull TextView tvVipLevel, @NonNull TextView tvWechatAmount,
      @NonNull LinearLayout vipLayout, @NonNull RelativeLayout wechatLayout,
      @NonNull ImageView wechatSelected) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.aliSelected = aliSelected;
    this.imgBack = imgBack;
    this.mTvExpiredTime = mTvExpiredTime;
    this.payLayout = payLayout;
    this.recycleView = recycleView;
    this.tips = tips;
    this.toolBar = toolBar;
    this.tvAliAmount = tvAliAmount;
    this.tvPay = tvPay;
    this.tvRechargeLevel = tvRechargeLevel;
    this.tvVipLevel = tvVipLevel;
    this.tvWechatAmount = tvWechatAmount;
    this.vipLayout = vipLayout;
    this.wechatLayout = wechatLayout;
    this.wechatSelected = wechatSelected;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * root-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater ignores the layout_ attributes of the root
   * element and nothing is attached.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its lookups and its cast; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // failed.
    int id;
    // A break skips the return and falls to the throw below; the block is left only by a break or
    // by that return.
    missingId: {
      id = R.id.aliLayout;
      // findViewById searches rootView and its descendants and casts to the variable's type, so a
      // view with this id but another class throws ClassCastException here instead of breaking
      // out.
      RelativeLayout aliLayout = rootView.findViewById(id);
      // Stops at the first absent view: if both aliLayout and tips were absent, only aliLayout is
      // reported.
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.aliSelected;
      ImageView aliSelected = rootView.findViewById(id);
      if (aliSelected == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mTvExpiredTime;
      TextView mTvExpiredTime = rootView.findViewById(id);
      if (mTvExpiredTime == null) {
        break missingId;
      }

      id = R.id.payLayout;
      RelativeLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAliAmount;
      TextView tvAliAmount = rootView.findViewById(id);
      if (tvAliAmount == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvRechargeLevel;
      TextView tvRechargeLevel = rootView.findViewById(id);
      if (tvRechargeLevel == null) {
        break missingId;
      }

      id = R.id.tvVipLevel;
      TextView tvVipLevel = rootView.findViewById(id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tvWechatAmount;
      TextView tvWechatAmount = rootView.findViewById(id);
      if (tvWechatAmount == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.wechatLayout;
      RelativeLayout wechatLayout = rootView.findViewById(id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.wechatSelected;
      ImageView wechatSelected = rootView.findViewById(id);
      if (wechatSelected == null) {
        break missingId;
      }

      // The root cast runs last, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, aliLayout, aliSelected,
          imgBack, mTvExpiredTime, payLayout, recycleView, tips, toolBar, tvAliAmount, tvPay,
          tvRechargeLevel, tvVipLevel, tvWechatAmount, vipLayout, wechatLayout, wechatSelected);
    }
    // Turns the numeric id into its resource name, such as com.rallalio.tici:id/tvPay, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, is what keeps every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
