/*
 * Wraps an inflated main_layout root and its three required child views as typed fields, so
 * callers don't repeat view lookups. Both inflate overloads end in bind, which returns a full
 * binding or throws.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * Binding for main_layout, the home screen content included in activity_main: the drawer button,
 * the add button and the script list.
 */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView mineImg;

  @NonNull
  public final RecyclerView recycleView;

  private MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView mineImg, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.mineImg = mineImg;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because that would make it return the parent instead
    // of the layout root; attaching by hand keeps root correct. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing; for example, a missing mineImg breaks with id equal to R.id.mineImg.
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.mineImg;
      ImageView mineImg = rootView.findViewById(id);
      if (mineImg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast fail.
      return new MainLayoutBinding((ConstraintLayout) rootView, imgAdd, mineImg, recycleView);
    }
    // Reached only after a failed lookup; the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
