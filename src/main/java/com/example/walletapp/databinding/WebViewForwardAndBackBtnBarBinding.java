/*
 * Wraps the web view's back/forward button bar so callers get both image buttons as typed fields.
 * inflate only inflates and optionally attaches, then defers to bind. bind looks the children up
 * in order and returns a binding only when both are present. The id variable always holds the id
 * being looked up, so on failure the message names the first missing view.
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
 * Binding for R.layout.web_view_forward_and_back_btn_bar: a ConstraintLayout root holding the
 * required back and forward buttons.
 */
public final class WebViewForwardAndBackBtnBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewForward;

  private WebViewForwardAndBackBtnBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewForward) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewForward = imageViewForward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewForwardAndBackBtnBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewForwardAndBackBtnBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_forward_and_back_btn_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewForwardAndBackBtnBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a jump: any failed lookup breaks out to the code below, where id
    // still holds the last id tried. For example, if imageViewBack exists but imageViewForward
    // does not, the message names imageViewForward.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewForward;
      ImageView imageViewForward = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForward == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new WebViewForwardAndBackBtnBarBinding((ConstraintLayout) rootView, imageViewBack,
          imageViewForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
