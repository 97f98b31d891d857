/*
 * Binds the color_item layout, giving typed access to its ConstraintLayout root and the ImageView
 * colorImg. inflate turns the layout into a view tree and passes it to bind. bind either returns a
 * binding with both references set or throws NullPointerException naming the absent id.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorImg;

  private ColorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView colorImg) {
    this.rootView = rootView;
    this.colorImg = colorImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorImg;
      // The search covers rootView and its descendants only, so a colorImg elsewhere in the window
      // is never picked up.
      ImageView colorImg = rootView.findViewById(id);
      if (colorImg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a tree with another root class fails this cast even
      // though colorImg was found.
      return new ColorItemBinding((ConstraintLayout) rootView, colorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
