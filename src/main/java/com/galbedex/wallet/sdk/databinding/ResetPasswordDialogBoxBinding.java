package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.wallet.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of reset_password_dialog_box that the reset dialog uses: the reset and cancel
 * buttons and the field where "Reset" is typed.
 */
public final class ResetPasswordDialogBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelIt;

  @NonNull
  public final MaterialButton btnResetApp;

  @NonNull
  public final TextInputEditText edtReset;

  private ResetPasswordDialogBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelIt, @NonNull MaterialButton btnResetApp,
      @NonNull TextInputEditText edtReset) {
    this.rootView = rootView;
    this.btnCancelIt = btnCancelIt;
    this.btnResetApp = btnResetApp;
    this.edtReset = edtReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordDialogBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancelIt;
      MaterialButton btnCancelIt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelIt == null) {
        break missingId;
      }

      id = R.id.btnResetApp;
      MaterialButton btnResetApp = ViewBindings.findChildViewById(rootView, id);
      if (btnResetApp == null) {
        break missingId;
      }

      id = R.id.edtReset;
      TextInputEditText edtReset = ViewBindings.findChildViewById(rootView, id);
      if (edtReset == null) {
        break missingId;
      }

      return new ResetPasswordDialogBoxBinding((ConstraintLayout) rootView, btnCancelIt,
          btnResetApp, edtReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
