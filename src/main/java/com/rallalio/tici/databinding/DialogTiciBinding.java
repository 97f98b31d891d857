/*
 * Binds the dialog_tici layout, exposing floatTv, tiCiTv and title as TextViews under a
 * ConstraintLayout root. inflate builds the tree and bind finds each view by id. bind returns only
 * when all three exist, and otherwise throws NullPointerException naming the first absent one.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

public final class DialogTiciBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView floatTv;

  @NonNull
  public final TextView tiCiTv;

  @NonNull
  public final TextView title;

  /**
   * All three views are TextViews, so the call in bind must keep the order floatTv, tiCiTv, title
   * for each field to hold the right view.
   */
  private DialogTiciBinding(@NonNull ConstraintLayout rootView, @NonNull TextView floatTv,
      @NonNull TextView tiCiTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.floatTv = floatTv;
    this.tiCiTv = tiCiTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tici, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiciBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run floatTv, tiCiTv, title; when several are absent, the first in that order is the
    // one reported.
    missingId: {
      id = R.id.floatTv;
      TextView floatTv = rootView.findViewById(id);
      if (floatTv == null) {
        break missingId;
      }

      id = R.id.tiCiTv;
      TextView tiCiTv = rootView.findViewById(id);
      if (tiCiTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogTiciBinding((ConstraintLayout) rootView, floatTv, tiCiTv, title);
    }
    // id is always one of the three R.id constants assigned above, whichever lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
