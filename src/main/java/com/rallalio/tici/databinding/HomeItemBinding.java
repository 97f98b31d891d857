/*
 * Binds the home_item layout to its ConstraintLayout root and six child views: four text views and
 * two image views. inflate builds the tree, optionally adds it to a parent, and then calls bind,
 * which finds each child by ID and creates the binding through the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming that view's resource instead of
 * returning a binding.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView extTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so every field refers to a view that was actually found under the root.
   */
  private HomeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageView deleteImg, @NonNull ImageView editImg, @NonNull TextView extTv,
      @NonNull TextView timeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.deleteImg = deleteImg;
    this.editImg = editImg;
    this.extTv = extTv;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent so its layout params match the parent, but it is never
   * attached by the inflater; addView attaches it only when attachToParent is true, and then
   * parent must be non-null.
   */
  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the cast at construction runs after all six lookups
   * succeed.
   */
  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteImg;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.editImg;
      ImageView editImg = rootView.findViewById(id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.extTv;
      TextView extTv = rootView.findViewById(id);
      if (extTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new HomeItemBinding((ConstraintLayout) rootView, content, deleteImg, editImg, extTv,
          timeTv, title);
    }
    // Example: if all views up to timeTv are found and title is not, id holds R.id.title and the
    // message ends with package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
