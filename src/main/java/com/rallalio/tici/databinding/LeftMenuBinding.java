/*
 * Wraps the left_menu view tree. bind() finds each required view by id under a given root and
 * passes them to the private constructor, while the two inflate() overloads build the tree first
 * and then hand it to bind(). The resulting object only holds references and never reads or
 * changes the views, so callers set text, listeners and visibility through the public fields. A
 * binding belongs to one inflated tree; binding another tree gives a second, independent object.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * Binding for left_menu, the drawer included in activity_main: account header, menu rows, the ad
 * and recommendation switches and the version line. bind() requires every id-bearing view.
 */
public final class LeftMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once in the constructor from a lookup that already
   * passed its null check, so callers never need to null-check it.
   */
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final TextView linkTv;

  /**
   * The only ConstraintLayout among the fields. Its lookup assigns the found view to a
   * ConstraintLayout local, so a view of another type under this id throws ClassCastException at
   * bind time.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final LinearLayout loginOutLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout tuiJianLayout;

  @NonNull
  public final ImageView tuiJianSlide;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipRemoveAd;

  @NonNull
  public final TextView zhuxiaozhanghao;

  /**
   * Private, so instances come only from bind(). The argument order matches both the field order
   * and the lookup order in bind().
   */
  private LeftMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout customerLayout, @NonNull TextView customerTv,
      @NonNull ImageView imgSlide, @NonNull TextView linkTv, @NonNull ConstraintLayout loginLayout,
      @NonNull LinearLayout loginOutLayout, @NonNull LinearLayout privacyLayout,
      @NonNull LinearLayout tuiJianLayout, @NonNull ImageView tuiJianSlide,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvUserName, @NonNull TextView tvVersion,
      @NonNull ImageView userIcon, @NonNull LinearLayout vipLayout,
      @NonNull LinearLayout vipRemoveAd, @NonNull TextView zhuxiaozhanghao) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.customerLayout = customerLayout;
    this.customerTv = customerTv;
    this.imgSlide = imgSlide;
    this.linkTv = linkTv;
    this.loginLayout = loginLayout;
    this.loginOutLayout = loginOutLayout;
    this.privacyLayout = privacyLayout;
    this.tuiJianLayout = tuiJianLayout;
    this.tuiJianSlide = tuiJianSlide;
    this.tvExpiredTime = tvExpiredTime;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.userIcon = userIcon;
    this.vipLayout = vipLayout;
    this.vipRemoveAd = vipRemoveAd;
    this.zhuxiaozhanghao = zhuxiaozhanghao;
  }

  /**
   * Returns the root that was passed to bind(), not a copy. In activity_main, that root is the
   * view that carries the include's id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no layout params from a parent and is
   * not added anywhere. The caller must add getRoot() itself.
   */
  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes params from parent but is attached only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.left_menu, parent, false);
    // Adding the root after inflating keeps root as the left_menu view itself, which bind() needs
    // both as its search root and for its final cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root means every lookup searches only this copy of left_menu, not the
    // parent's other children.
    return bind(root);
  }

  @NonNull
  public static LeftMenuBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, which alone is named in
    // the error.
    int id;
    missingId: {
      // Example: if the layout lacked agreementLayout, the break here leaves id at
      // R.id.agreementLayout. The thrown message then ends with that resource's name, and none of
      // the sixteen later lookups run.
      id = R.id.agreementLayout;
      LinearLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      LinearLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = rootView.findViewById(id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      ConstraintLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginOutLayout;
      LinearLayout loginOutLayout = rootView.findViewById(id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianLayout;
      LinearLayout tuiJianLayout = rootView.findViewById(id);
      if (tuiJianLayout == null) {
        break missingId;
      }

      id = R.id.tuiJianSlide;
      ImageView tuiJianSlide = rootView.findViewById(id);
      if (tuiJianSlide == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = rootView.findViewById(id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipRemoveAd;
      LinearLayout vipRemoveAd = rootView.findViewById(id);
      if (vipRemoveAd == null) {
        break missingId;
      }

      // The last of seventeen lookups; getting past its check means every field has a view.
      id = R.id.zhuxiaozhanghao;
      TextView zhuxiaozhanghao = rootView.findViewById(id);
      if (zhuxiaozhanghao == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LeftMenuBinding((LinearLayout) rootView, agreementLayout, customerLayout,
          customerTv, imgSlide, linkTv, loginLayout, loginOutLayout, privacyLayout, tuiJianLayout,
          tuiJianSlide, tvExpiredTime, tvUserName, tvVersion, userIcon, vipLayout, vipRemoveAd,
          zhuxiaozhanghao);
    }
    // Only reached through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // If id is unknown to these resources, getResourceName throws Resources.NotFoundException on
    // the line above, and that exception is thrown instead of this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
