/*
 * Binds the dialog_tici_set layout, giving typed access to twenty-one views under its
 * ConstraintLayout root: four SeekBars, ten TextViews, three ImageViews, two LinearLayouts, a
 * RecyclerView and a nested ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * checks all twenty-one ids in alphabetical field order before any instance exists, so either the
 * fields are all non-null or the call throws. Nothing is cached or changed after construction.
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

public final class DialogTiciSetBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final ImageView backColorImg;

  @NonNull
  public final LinearLayout backColorLayout;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final SeekBar fontSizeSeekBar;

  @NonNull
  public final TextView fontSizeTv;

  @NonNull
  public final TextView fontTv;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SeekBar paddingSeekBar;

  @NonNull
  public final TextView paddingSizeTv;

  @NonNull
  public final TextView paddingTv;

  /**
   * Shares its id name with the recycleView in ActivityVipCenterBinding, but each bind searches
   * only its own tree, so the two never resolve to each other.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView resetTv;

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

  /**
   * A ConstraintLayout inside the tree, separate from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView translateSizeTv;

  @NonNull
  public final TextView translateTv;

  /**
   * Takes the root first, then the fields in the same order bind passes them; neighbours such as
   * the SeekBars share a type, so a reorder would compile yet swap views.
   */
  private DialogTiciSetBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar alphaSeekBar,
      @NonNull ImageView backColorImg, @NonNull LinearLayout backColorLayout,
      @NonNull LinearLayout colorLayout, @NonNull SeekBar fontSizeSeekBar,
      @NonNull TextView fontSizeTv, @NonNull TextView fontTv, @NonNull ImageView imgClose,
      @NonNull SeekBar paddingSeekBar, @NonNull TextView paddingSizeTv,
      @NonNull TextView paddingTv, @NonNull RecyclerView recycleView, @NonNull TextView resetTv,
      @NonNull SeekBar speedSeekBar, @NonNull TextView speedSizeTv, @NonNull TextView speedTv,
      @NonNull ImageView textColorImg, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView translateSizeTv,
      @NonNull TextView translateTv) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.backColorImg = backColorImg;
    this.backColorLayout = backColorLayout;
    this.colorLayout = colorLayout;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.fontSizeTv = fontSizeTv;
    this.fontTv = fontTv;
    this.imgClose = imgClose;
    this.paddingSeekBar = paddingSeekBar;
    this.paddingSizeTv = paddingSizeTv;
    this.paddingTv = paddingTv;
    this.recycleView = recycleView;
    this.resetTv = resetTv;
    this.speedSeekBar = speedSeekBar;
    this.speedSizeTv = speedSizeTv;
    this.speedTv = speedTv;
    this.textColorImg = textColorImg;
    this.title = title;
    this.titleLayout = titleLayout;
    this.translateSizeTv = translateSizeTv;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the result has no parent and its root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static DialogTiciSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiciSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root, never parent, so bind
    // receives the tree it expects even when parent is given.
    View root = inflater.inflate(R.layout.dialog_tici_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiciSetBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id; if paddingSeekBar were absent the break leaves its id here
    // and the views after it, from paddingSizeTv on, are never looked up.
    int id;
    missingId: {
      id = R.id.alphaSeekBar;
      // The generic findViewById infers SeekBar from this variable, so a view of another class
      // under R.id.alphaSeekBar throws ClassCastException instead of breaking out.
      SeekBar alphaSeekBar = rootView.findViewById(id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.backColorImg;
      ImageView backColorImg = rootView.findViewById(id);
      if (backColorImg == null) {
        break missingId;
      }

      id = R.id.backColorLayout;
      LinearLayout backColorLayout = rootView.findViewById(id);
      if (backColorLayout == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      LinearLayout colorLayout = rootView.findViewById(id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.fontSizeSeekBar;
      SeekBar fontSizeSeekBar = rootView.findViewById(id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.fontSizeTv;
      TextView fontSizeTv = rootView.findViewById(id);
      if (fontSizeTv == null) {
        break missingId;
      }

      id = R.id.fontTv;
      TextView fontTv = rootView.findViewById(id);
      if (fontTv == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.paddingSeekBar;
      SeekBar paddingSeekBar = rootView.findViewById(id);
      if (paddingSeekBar == null) {
        break missingId;
      }

      id = R.id.paddingSizeTv;
      TextView paddingSizeTv = rootView.findViewById(id);
      if (paddingSizeTv == null) {
        break missingId;
      }

      id = R.id.paddingTv;
      TextView paddingTv = rootView.findViewById(id);
      if (paddingTv == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.speedSeekBar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speedSizeTv;
      TextView speedSizeTv = rootView.findViewById(id);
      if (speedSizeTv == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.textColorImg;
      ImageView textColorImg = rootView.findViewById(id);
      if (textColorImg == null) {
        break missingId;
      }

      // R.id.title is used by other bindings too; scoping the search to rootView keeps it to this
      // layout's tree.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // findViewById also checks rootView itself, so if the root carried R.id.titleLayout the same
      // object would be returned as both root and titleLayout.
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.translateSizeTv;
      TextView translateSizeTv = rootView.findViewById(id);
      if (translateSizeTv == null) {
        break missingId;
      }

      id = R.id.translateTv;
      TextView translateTv = rootView.findViewById(id);
      if (translateTv == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a root of the wrong class is only
      // detected once all twenty-one ids were found.
      return new DialogTiciSetBinding((ConstraintLayout) rootView, alphaSeekBar, backColorImg,
          backColorLayout, colorLayout, fontSizeSeekBar, fontSizeTv, fontTv, imgClose,
          paddingSeekBar, paddingSizeTv, paddingTv, recycleView, resetTv, speedSeekBar,
          speedSizeTv, speedTv, textColorImg, title, titleLayout, translateSizeTv, translateTv);
    }
    // Reports the resource name, such as com.rallalio.tici:id/speedSeekBar, rather than the raw
    // integer, so the missing view can be found in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id appears in the message; a layout lacking several views reports them
    // one per run, in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
