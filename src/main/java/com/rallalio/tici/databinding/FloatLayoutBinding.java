/*
 * Binds the float_layout layout to typed fields, giving direct references to its ConstraintLayout
 * root and thirteen child views: eight image views, two text views, a scroll view and two nested
 * constraint layouts. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both routes end in bind, which looks up each child by ID
 * and then calls the private constructor. References are resolved once and held in final fields,
 * so later access needs no tree search. A missing child makes bind fail at once with a
 * NullPointerException naming that ID.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

public final class FloatLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is typed as ConstraintLayout because bind
   * casts the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView moveImg;

  @NonNull
  public final ImageView resetImg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final ImageView setImg1;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ImageView zoomImg;

  /**
   * Private, so instances come only from bind, which passes this constructor non-null views and
   * nothing else.
   */
  private FloatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg,
      @NonNull TextView contentTv, @NonNull ImageView imgHide, @NonNull ImageView imgPlay,
      @NonNull ImageView moveImg, @NonNull ImageView resetImg, @NonNull ScrollView scrollView,
      @NonNull ImageView setImg, @NonNull ImageView setImg1, @NonNull ConstraintLayout textLayout,
      @NonNull TextView timerTv, @NonNull ConstraintLayout toolBar, @NonNull ImageView zoomImg) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.contentTv = contentTv;
    this.imgHide = imgHide;
    this.imgPlay = imgPlay;
    this.moveImg = moveImg;
    this.resetImg = resetImg;
    this.scrollView = scrollView;
    this.setImg = setImg;
    this.setImg1 = setImg1;
    this.textLayout = textLayout;
    this.timerTv = timerTv;
    this.toolBar = toolBar;
    this.zoomImg = zoomImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's XML layout attributes into layout params.
   * A container that the root is added to later applies its own default params instead.
   */
  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent, while attaching is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null for that call.
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast throws ClassCastException; that
   * cast runs only after all thirteen lookups succeed. findViewById searches rootView and all of
   * its descendants.
   */
  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are missing the exception names
      // whichever comes first in this sequence.
      id = R.id.closeImg;
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = rootView.findViewById(id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.moveImg;
      ImageView moveImg = rootView.findViewById(id);
      if (moveImg == null) {
        break missingId;
      }

      id = R.id.resetImg;
      ImageView resetImg = rootView.findViewById(id);
      if (resetImg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setImg;
      ImageView setImg = rootView.findViewById(id);
      if (setImg == null) {
        break missingId;
      }

      id = R.id.setImg1;
      ImageView setImg1 = rootView.findViewById(id);
      if (setImg1 == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = rootView.findViewById(id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.zoomImg;
      ImageView zoomImg = rootView.findViewById(id);
      if (zoomImg == null) {
        break missingId;
      }

      return new FloatLayoutBinding((ConstraintLayout) rootView, closeImg, contentTv, imgHide,
          imgPlay, moveImg, resetImg, scrollView, setImg, setImg1, textLayout, timerTv, toolBar,
          zoomImg);
    }
    // Example: if closeImg is found but contentTv is not, id still holds R.id.contentTv here. The
    // message then reads "Missing required view with ID: " followed by a resource name of the form
    // package:id/contentTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
