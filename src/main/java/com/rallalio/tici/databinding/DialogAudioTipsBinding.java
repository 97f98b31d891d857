/*
 * Binds the dialog_audio_tips layout to three typed views, imgClose, timerTv and title, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the views up in that
 * order and throws on the first one missing, so the fields are never null.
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

public final class DialogAudioTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView title;

  private DialogAudioTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView timerTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.timerTv = timerTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only lends layout params, and when null the root's layout_
    // attributes are ignored.
    View root = inflater.inflate(R.layout.dialog_audio_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioTipsBinding bind(@NonNull View rootView) {
    // Tracks which lookup is running: with imgClose present but timerTv absent, the break leaves
    // R.id.timerTv here and the message names timerTv.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = rootView.findViewById(id);
      if (timerTv == null) {
        break missingId;
      }

      // R.id.title is also looked up by other bindings in this package, but the search is limited
      // to this rootView, so it cannot match a view from another tree.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogAudioTipsBinding((ConstraintLayout) rootView, imgClose, timerTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
