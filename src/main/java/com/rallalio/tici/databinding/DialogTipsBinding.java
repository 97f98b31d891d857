/*
 * Wraps the dialog_tips layout so callers get its six child views as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up each required ID under the
 * root in a fixed order. If one is absent, bind stops there and throws an exception naming it;
 * otherwise it builds the binding. The one-argument inflate passes a null parent and no attach,
 * while the three-argument form inflates detached and adds the root itself only when asked. The
 * binding holds only final view references and keeps no other state.
 */
package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * Every field is final and set once by the private constructor, so a binding points at the same
 * views for its whole life; instances come only from inflate or bind.
 */
public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView sureButton;

  @NonNull
  public final TextView tcContent;

  @NonNull
  public final TextView title;

  private DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull Guideline guideline, @NonNull View line1, @NonNull TextView sureButton,
      @NonNull TextView tcContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.line1 = line1;
    this.sureButton = sureButton;
    this.tcContent = tcContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false here lets the inflater take layout params from parent without
    // attaching, leaving attachment to the flag check below; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its ID before calling findViewById, so a null result leaves the block
    // with that ID still set; for example, a layout lacking guideline stops at the second lookup
    // with id equal to R.id.guideline, after cancelButton was already found.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = (TextView) rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tcContent;
      TextView tcContent = (TextView) rootView.findViewById(id);
      if (tcContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires dialog_tips to have a ConstraintLayout as its top view; any other root
      // class throws ClassCastException here, even after all six lookups succeeded.
      return new DialogTipsBinding((ConstraintLayout) rootView, cancelButton, guideline, line1,
          sureButton, tcContent, title);
    }
    // getResourceName returns the package:type/entry form, so a missing guideline yields "Missing
    // required view with ID: com.rallalio.tici:id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
