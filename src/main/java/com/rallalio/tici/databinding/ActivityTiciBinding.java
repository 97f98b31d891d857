/*
 * Maps the activity_tici layout onto eleven typed view fields plus its ConstraintLayout root.
 * inflate creates the tree, and bind resolves every field by ID in one pass, throwing for the
 * first view it cannot find. So any binding that exists has all fields set. The fields are final
 * and set once in the private constructor, and the binding keeps no state beyond these references.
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

/**
 * Binding for activity_tici, the full-screen teleprompter. contentTv is the mirrored copy of the
 * text (hidden at first) and contentTv1 the plain one; both sit in scrollView inside rootLayout.
 */
public final class ActivityTiciBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTv1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final ImageView imgTiCi;

  @NonNull
  public final TextView mirrorTv;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timerTv;

  /**
   * Parameter order must match the argument list in bind. There are five ImageView and four
   * TextView parameters, so swapping two of the same type still compiles but wires the wrong view
   * to a field.
   */
  private ActivityTiciBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView contentTv1, @NonNull ImageView imgBack, @NonNull ImageView imgReset,
      @NonNull ImageView imgSet, @NonNull ImageView imgTiCi, @NonNull TextView mirrorTv,
      @NonNull ImageView playButton, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView, @NonNull TextView timerTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentTv1 = contentTv1;
    this.imgBack = imgBack;
    this.imgReset = imgReset;
    this.imgSet = imgSet;
    this.imgTiCi = imgTiCi;
    this.mirrorTv = mirrorTv;
    this.playButton = playButton;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.timerTv = timerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiciBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, the form used when a BaseActivity subclass inflates this layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tici, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiciBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole tree under rootView, in field order, and the first
    // missing view is the one reported.
    int id;
    missingId: {
      // contentTv is looked up first, so a layout lacking several of these views reports contentTv
      // ahead of the others.
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentTv1;
      TextView contentTv1 = rootView.findViewById(id);
      if (contentTv1 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgReset;
      ImageView imgReset = rootView.findViewById(id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.imgSet;
      ImageView imgSet = rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.imgTiCi;
      ImageView imgTiCi = rootView.findViewById(id);
      if (imgTiCi == null) {
        break missingId;
      }

      id = R.id.mirrorTv;
      TextView mirrorTv = rootView.findViewById(id);
      if (mirrorTv == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // rootLayout is a child of the root, not the root itself, so it needs its own lookup.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timerTv;
      // timerTv is the last required view; once it is found, every local passed to the constructor
      // below is non-null.
      TextView timerTv = rootView.findViewById(id);
      if (timerTv == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTiciBinding((ConstraintLayout) rootView, contentTv, contentTv1, imgBack,
          imgReset, imgSet, imgTiCi, mirrorTv, playButton, rootLayout, scrollView, timerTv);
    }
    // Reached only through a break, with id naming the failed lookup, e.g. R.id.mirrorTv if
    // mirrorTv is gone from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // When this is reached through BaseActivity's reflective inflate call, the exception arrives
    // wrapped in InvocationTargetException, and BaseActivity rethrows it as IllegalStateException
    // naming the binding class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
