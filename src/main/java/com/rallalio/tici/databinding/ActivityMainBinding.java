package com.rallalio.tici.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.tici.R;

/**
 * Binding for activity_main: a DrawerLayout holding the home screen (main_layout, included as
 * mainLayout) and the drawer menu (left_menu, included as leftMenu). Each included layout gets its
 * own binding, bound from the view that carries the include's id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LeftMenuBinding leftMenu;

  @NonNull
  public final MainLayoutBinding mainLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LeftMenuBinding leftMenu,
      @NonNull MainLayoutBinding mainLayout) {
    this.rootView = rootView;
    this.leftMenu = leftMenu;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only when attachToParent is
    // true. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's id replaces the id of the included root, so this finds the left_menu root
      // and binds its views through LeftMenuBinding.
      id = R.id.leftMenu;
      View leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }
      LeftMenuBinding binding_leftMenu = LeftMenuBinding.bind(leftMenu);

      id = R.id.mainLayout;
      View mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }
      MainLayoutBinding binding_mainLayout = MainLayoutBinding.bind(mainLayout);

      // The root must be a DrawerLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_leftMenu, binding_mainLayout);
    }
    // id still holds the failed lookup, so the message names the missing include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
