/*
 * Wraps the web view toolbar layout, exposing its close and menu buttons, the URL text and the
 * root itself as typed fields. inflate defers to bind after optional attachment. bind checks the
 * three children in order and throws a NullPointerException that names the first one missing. The
 * root appears twice, as rootView for getRoot and as webPageToolbar, and both refer to the same
 * object.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.web_view_toolbar. The root is webPageToolbar itself; when the layout is
 * included, the include id replaces the root id, so the root is taken as it is, not looked up.
 */
public final class WebViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under the root's id name.
   */
  @NonNull
  public final ConstraintLayout webPageToolbar;

  @NonNull
  public final ImageView webViewClose;

  @NonNull
  public final ImageView webViewMenuBtn;

  @NonNull
  public final MaterialTextView webViewSearchedUrl;

  private WebViewToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout webPageToolbar, @NonNull ImageView webViewClose,
      @NonNull ImageView webViewMenuBtn, @NonNull MaterialTextView webViewSearchedUrl) {
    this.rootView = rootView;
    this.webPageToolbar = webPageToolbar;
    this.webViewClose = webViewClose;
    this.webViewMenuBtn = webViewMenuBtn;
    this.webViewSearchedUrl = webViewSearchedUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup and cannot be missing, so it is cast directly; a root that is not
      // a ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout webPageToolbar = (ConstraintLayout) rootView;

      id = R.id.webViewClose;
      ImageView webViewClose = ViewBindings.findChildViewById(rootView, id);
      if (webViewClose == null) {
        break missingId;
      }

      id = R.id.webViewMenuBtn;
      ImageView webViewMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (webViewMenuBtn == null) {
        break missingId;
      }

      id = R.id.webViewSearchedUrl;
      // The generic lookup infers MaterialTextView from the assignment, so a view with this id of
      // another type fails with ClassCastException, not with the missing-view error.
      MaterialTextView webViewSearchedUrl = ViewBindings.findChildViewById(rootView, id);
      if (webViewSearchedUrl == null) {
        break missingId;
      }

      return new WebViewToolbarBinding((ConstraintLayout) rootView, webPageToolbar, webViewClose,
          webViewMenuBtn, webViewSearchedUrl);
    }
    // Reached only through a break, so id names the child whose lookup returned null;
    // getResourceName gives it in the full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
