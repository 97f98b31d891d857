/*
 * Turns the activity_audio_record layout into typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by ID and either returns a
 * binding holding all four or throws, naming the first ID it could not find. A BaseActivity
 * subclass typed with this binding reaches the one-argument inflate by reflection, so that
 * signature has to stay public and static.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * Binding for activity_audio_record: the recognised text (recordContent), the record and copy
 * buttons and the back icon.
 */
public final class ActivityAudioRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView recordContent;

  @NonNull
  public final ImageView recordImg;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * NonNull fields rely on that.
   */
  private ActivityAudioRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyImg,
      @NonNull ImageView imgBack, @NonNull TextView recordContent, @NonNull ImageView recordImg) {
    this.rootView = rootView;
    this.copyImg = copyImg;
    this.imgBack = imgBack;
    this.recordContent = recordContent;
    this.recordImg = recordImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attaching; this is the form BaseActivity calls before passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, but attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.activity_audio_record, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block instead of returning, so control falls
    // through to the throw below with id still set to the ID just tried. The first missing view in
    // the order copyImg, imgBack, recordContent, recordImg is the one reported.
    missingId: {
      id = R.id.copyImg;
      ImageView copyImg = rootView.findViewById(id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recordContent;
      TextView recordContent = rootView.findViewById(id);
      if (recordContent == null) {
        break missingId;
      }

      id = R.id.recordImg;
      ImageView recordImg = rootView.findViewById(id);
      if (recordImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityAudioRecordBinding((LinearLayout) rootView, copyImg, imgBack,
          recordContent, recordImg);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
