/*
 * Wraps the inflated splash layout so callers reach its root and image through typed fields
 * instead of repeated lookups. Both inflate overloads lead into bind, which is the one place that
 * finds the child view and builds the binding. The constructor is private, so every instance has
 * passed that check. A missing child ends in a NullPointerException that names the resource, not
 * in a null field.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;

/**
 * Binding for R.layout.activity_splash: a ConstraintLayout root holding the required splashImage.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashImage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done by the
    // addView just after, and root stays the layout's own root view either way.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splashImage;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
