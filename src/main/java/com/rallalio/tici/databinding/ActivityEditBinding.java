/*
 * Gives typed access to the activity_edit views. inflate creates the layout, and bind resolves the
 * title and content editors, the save and voice-input controls and the back icon by ID, stopping
 * at the first one not found. The binding holds only references fixed at bind time and keeps no
 * other state, so another one can be built from the same root at any time.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * Binding for activity_edit: title and content editors, the save and voice-input buttons and the
 * back icon.
 */
public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioInputTv;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final EditText titleEdit;

  /**
   * Reached only from bind, once all five views are known to be present.
   */
  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull TextView audioInputTv,
      @NonNull EditText contentEdit, @NonNull ImageView imgBack, @NonNull TextView saveTv,
      @NonNull EditText titleEdit) {
    this.rootView = rootView;
    this.audioInputTv = audioInputTv;
    this.contentEdit = contentEdit;
    this.imgBack = imgBack;
    this.saveTv = saveTv;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-container case; it is the inflate(LayoutInflater) signature that a
    // reflective lookup finds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the missing view, e.g.
    // R.id.saveTv when only the save button is absent from the layout.
    int id;
    missingId: {
      id = R.id.audioInputTv;
      TextView audioInputTv = rootView.findViewById(id);
      if (audioInputTv == null) {
        break missingId;
      }

      // Both editors must be EditText. A view with the same ID but a different class fails
      // with ClassCastException, not with the missing-view message.
      id = R.id.contentEdit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEditBinding((LinearLayout) rootView, audioInputTv, contentEdit, imgBack,
          saveTv, titleEdit);
    }
    // Turns that ID into its resource name for the message, e.g. one ending in id/titleEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this, so a layout mismatch makes inflate and its callers fail
    // as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
