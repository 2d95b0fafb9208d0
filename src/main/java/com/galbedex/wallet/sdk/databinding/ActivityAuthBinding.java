/*
 * Holds typed references to the views of the activity_auth layout, so callers reach the password
 * field, the fingerprint and enter icons, the back button and the title without repeated lookups.
 * inflate builds the layout and hands its root to bind. bind looks up each required child by ID in
 * a fixed order and either returns a complete binding or throws on the first one that is absent.
 * The root is a NestedScrollView exposed twice, through getRoot and the authScroll field; the
 * references are final and never change after construction.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galbedex.wallet.sdk.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView authEnter;

  @NonNull
  public final FrameLayout authEnterContainer;

  @NonNull
  public final ImageView authFingerprint;

  @NonNull
  public final TextView authForgotPassword;

  @NonNull
  public final TextInputLayout authPasswordInputLayout;

  @NonNull
  public final TextInputEditText authPasswordText;

  @NonNull
  public final NestedScrollView authScroll;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Guideline glPassword;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityAuthBinding(@NonNull NestedScrollView rootView, @NonNull ImageView authEnter,
      @NonNull FrameLayout authEnterContainer, @NonNull ImageView authFingerprint,
      @NonNull TextView authForgotPassword, @NonNull TextInputLayout authPasswordInputLayout,
      @NonNull TextInputEditText authPasswordText, @NonNull NestedScrollView authScroll,
      @NonNull ImageView btnBack, @NonNull Guideline glPassword, @NonNull ImageView imgAuth,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.authEnter = authEnter;
    this.authEnterContainer = authEnterContainer;
    this.authFingerprint = authFingerprint;
    this.authForgotPassword = authForgotPassword;
    this.authPasswordInputLayout = authPasswordInputLayout;
    this.authPasswordText = authPasswordText;
    this.authScroll = authScroll;
    this.btnBack = btnBack;
    this.glPassword = glPassword;
    this.imgAuth = imgAuth;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is left false and done by hand below; when attachToParent is true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the view that was
    // not found.
    int id;
    // Each lookup sets id first, and a null result breaks out to the exception below, so later
    // lookups are skipped. For example, if auth_fingerprint is absent, the two earlier views are
    // found, id holds R.id.auth_fingerprint, and the error names that resource.
    missingId: {
      id = R.id.auth_enter;
      ImageView authEnter = ViewBindings.findChildViewById(rootView, id);
      if (authEnter == null) {
        break missingId;
      }

      id = R.id.auth_enter_container;
      FrameLayout authEnterContainer = ViewBindings.findChildViewById(rootView, id);
      if (authEnterContainer == null) {
        break missingId;
      }

      id = R.id.auth_fingerprint;
      ImageView authFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (authFingerprint == null) {
        break missingId;
      }

      id = R.id.auth_forgot_password;
      TextView authForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (authForgotPassword == null) {
        break missingId;
      }

      id = R.id.auth_password_input_layout;
      TextInputLayout authPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.auth_password_text;
      TextInputEditText authPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordText == null) {
        break missingId;
      }

      // No lookup is made for the scroll view because it is the root itself; the cast throws
      // ClassCastException if the layout's root is of another type.
      NestedScrollView authScroll = (NestedScrollView) rootView;

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gl_password;
      Guideline glPassword = ViewBindings.findChildViewById(rootView, id);
      if (glPassword == null) {
        break missingId;
      }

      id = R.id.imgAuth;
      ImageView imgAuth = ViewBindings.findChildViewById(rootView, id);
      if (imgAuth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityAuthBinding((NestedScrollView) rootView, authEnter, authEnterContainer,
          authFingerprint, authForgotPassword, authPasswordInputLayout, authPasswordText, authScroll,
          btnBack, glPassword, imgAuth, toolbar, txtTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; the
    // failure surfaces as a NullPointerException, so callers catching by type must expect that
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
