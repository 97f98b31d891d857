/*
 * Binds the float_layout1 layout to 28 public view fields under a ConstraintLayout root. The
 * fields are 11 ImageViews, 10 TextViews, two LinearLayouts, three nested ConstraintLayouts, a
 * SeekBar and a RecyclerView. inflate builds the tree and passes it to bind, which resolves every
 * ID from the root with findViewById. Because that searches the whole subtree, views nested at any
 * depth are found directly, whatever container holds them. The first absent ID ends binding with a
 * NullPointerException naming it; otherwise the private constructor stores every reference once,
 * and the binding keeps no state beyond these final fields.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

public final class FloatLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backColorImg;

  @NonNull
  public final LinearLayout backColorLayout;

  /**
   * closeImg and imgClose are separate IDs and separate fields; both must exist in the layout, and
   * code using one does not touch the other.
   */
  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final TextView fontSizeTv;

  @NonNull
  public final TextView fontTv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgXuanZhuan;

  @NonNull
  public final ImageView moveImg;

  @NonNull
  public final TextView paddingSizeTv;

  @NonNull
  public final TextView paddingTv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView resetImg;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final ImageView setImg;

  /**
   * This ConstraintLayout is a child container found by ID, distinct from rootView; getRoot never
   * returns it.
   */
  @NonNull
  public final ConstraintLayout setLayout;

  /**
   * The field holds only the SeekBar reference; its progress and listeners live on the view
   * itself, not in the binding.
   */
  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedSizeTv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final ImageView textColorImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView translateSizeTv;

  @NonNull
  public final TextView translateTv;

  @NonNull
  public final ImageView zoomImg;

  /**
   * Takes 29 positional parameters whose order must match the call at the end of bind; with 11
   * ImageViews and 10 TextViews among them, a swapped pair compiles and silently misassigns views.
   */
  private FloatLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backColorImg, @NonNull LinearLayout backColorLayout,
      @NonNull ImageView closeImg, @NonNull LinearLayout colorLayout,
      @NonNull TextView fontSizeTv, @NonNull TextView fontTv, @NonNull ImageView imgClose,
      @NonNull ImageView imgHide, @NonNull ImageView imgPlay, @NonNull ImageView imgXuanZhuan,
      @NonNull ImageView moveImg, @NonNull TextView paddingSizeTv, @NonNull TextView paddingTv,
      @NonNull RecyclerView recycleView, @NonNull ImageView resetImg, @NonNull TextView resetTv,
      @NonNull ImageView setImg, @NonNull ConstraintLayout setLayout,
      @NonNull SeekBar speedSeekBar, @NonNull TextView speedSizeTv, @NonNull TextView speedTv,
      @NonNull ImageView textColorImg, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout toolBar,
      @NonNull TextView translateSizeTv, @NonNull TextView translateTv, @NonNull ImageView zoomImg) {
    this.rootView = rootView;
    this.backColorImg = backColorImg;
    this.backColorLayout = backColorLayout;
    this.closeImg = closeImg;
    this.colorLayout = colorLayout;
    this.fontSizeTv = fontSizeTv;
    this.fontTv = fontTv;
    this.imgClose = imgClose;
    this.imgHide = imgHide;
    this.imgPlay = imgPlay;
    this.imgXuanZhuan = imgXuanZhuan;
    this.moveImg = moveImg;
    this.paddingSizeTv = paddingSizeTv;
    this.paddingTv = paddingTv;
    this.recycleView = recycleView;
    this.resetImg = resetImg;
    this.resetTv = resetTv;
    this.setImg = setImg;
    this.setLayout = setLayout;
    this.speedSeekBar = speedSeekBar;
    this.speedSizeTv = speedSizeTv;
    this.speedTv = speedTv;
    this.textColorImg = textColorImg;
    this.title = title;
    this.titleLayout = titleLayout;
    this.toolBar = toolBar;
    this.translateSizeTv = translateSizeTv;
    this.translateTv = translateTv;
    this.zoomImg = zoomImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true, parent must be non-null
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.float_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayout1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // IDs are checked in the same order as the constructor parameters; for example, if both
    // speedSeekBar and zoomImg were absent, bind would stop at speedSeekBar, the 19th lookup,
    // report only it, and never check zoomImg.
    missingId: {
      id = R.id.backColorImg;
      ImageView backColorImg = (ImageView) rootView.findViewById(id);
      if (backColorImg == null) {
        break missingId;
      }

      id = R.id.backColorLayout;
      LinearLayout backColorLayout = (LinearLayout) rootView.findViewById(id);
      if (backColorLayout == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = (ImageView) rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      LinearLayout colorLayout = (LinearLayout) rootView.findViewById(id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.fontSizeTv;
      TextView fontSizeTv = (TextView) rootView.findViewById(id);
      if (fontSizeTv == null) {
        break missingId;
      }

      id = R.id.fontTv;
      TextView fontTv = (TextView) rootView.findViewById(id);
      if (fontTv == null) {
        break missingId;
      }

      // A different ID from closeImg above; a layout carrying only one of the two fails here or
      // there.
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = (ImageView) rootView.findViewById(id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgXuanZhuan;
      ImageView imgXuanZhuan = (ImageView) rootView.findViewById(id);
      if (imgXuanZhuan == null) {
        break missingId;
      }

      id = R.id.moveImg;
      ImageView moveImg = (ImageView) rootView.findViewById(id);
      if (moveImg == null) {
        break missingId;
      }

      id = R.id.paddingSizeTv;
      TextView paddingSizeTv = (TextView) rootView.findViewById(id);
      if (paddingSizeTv == null) {
        break missingId;
      }

      id = R.id.paddingTv;
      TextView paddingTv = (TextView) rootView.findViewById(id);
      if (paddingTv == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // The cast needs the layout element to be an androidx RecyclerView or a subclass; a view of
      // another class with this ID throws ClassCastException instead of the missing-view error.
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.resetImg;
      ImageView resetImg = (ImageView) rootView.findViewById(id);
      if (resetImg == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = (TextView) rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.setImg;
      ImageView setImg = (ImageView) rootView.findViewById(id);
      if (setImg == null) {
        break missingId;
      }

      id = R.id.setLayout;
      // A nested ConstraintLayout; the views inside it are still looked up from rootView, so
      // moving them into or out of this container needs no change to bind.
      ConstraintLayout setLayout = (ConstraintLayout) rootView.findViewById(id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.speedSeekBar;
      // Requires an android.widget.SeekBar or subclass at this ID; the cast fails for any other
      // view class.
      SeekBar speedSeekBar = (SeekBar) rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speedSizeTv;
      TextView speedSizeTv = (TextView) rootView.findViewById(id);
      if (speedSizeTv == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = (TextView) rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.textColorImg;
      ImageView textColorImg = (ImageView) rootView.findViewById(id);
      if (textColorImg == null) {
        break missingId;
      }

      // R.id.title is the same constant dialog_tips uses, but this lookup searches only the
      // float_layout1 tree passed in, so the two layouts do not interfere.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = (ConstraintLayout) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.translateSizeTv;
      TextView translateSizeTv = (TextView) rootView.findViewById(id);
      if (translateSizeTv == null) {
        break missingId;
      }

      id = R.id.translateTv;
      TextView translateTv = (TextView) rootView.findViewById(id);
      if (translateTv == null) {
        break missingId;
      }

      id = R.id.zoomImg;
      ImageView zoomImg = (ImageView) rootView.findViewById(id);
      if (zoomImg == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all 28 arguments are non-null; the root cast
      // still requires a ConstraintLayout at the top of float_layout1.
      return new FloatLayout1Binding((ConstraintLayout) rootView, backColorImg, backColorLayout,
          closeImg, colorLayout, fontSizeTv, fontTv, imgClose, imgHide, imgPlay, imgXuanZhuan,
          moveImg, paddingSizeTv, paddingTv, recycleView, resetImg, resetTv, setImg, setLayout,
          speedSeekBar, speedSizeTv, speedTv, textColorImg, title, titleLayout, toolBar,
          translateSizeTv, translateTv, zoomImg);
    }
    // id still holds the first ID whose lookup returned null, and getResourceName maps it to its
    // full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
