/*
 * Binds the activity_forgot_wallet_password layout, rooted in a LinearLayout, to three views: a
 * Toolbar, a reset TextView and a restore MaterialButton. inflate creates the tree and passes its
 * root to bind. bind finds each view by ID and builds the binding only when all three exist;
 * otherwise it throws with the missing ID's name.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galbedex.wallet.sdk.R;

public final class ActivityForgotWalletPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar forgetPasswordBackButton;

  @NonNull
  public final TextView forgotPasswordResetWallet;

  @NonNull
  public final MaterialButton forgotPasswordRestoreWallet;

  private ActivityForgotWalletPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar forgetPasswordBackButton, @NonNull TextView forgotPasswordResetWallet,
      @NonNull MaterialButton forgotPasswordRestoreWallet) {
    this.rootView = rootView;
    this.forgetPasswordBackButton = forgetPasswordBackButton;
    this.forgotPasswordResetWallet = forgotPasswordResetWallet;
    this.forgotPasswordRestoreWallet = forgotPasswordRestoreWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotWalletPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotWalletPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout root, not the parent, comes back for bind; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forgot_wallet_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotWalletPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order toolbar, reset text, restore button. If the reset text is absent,
    // id holds R.id.forgot_password_reset_wallet when the block is left, and the restore button is
    // never searched for.
    missingId: {
      id = R.id.forget_password_back_button;
      Toolbar forgetPasswordBackButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordBackButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_reset_wallet;
      TextView forgotPasswordResetWallet = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordResetWallet == null) {
        break missingId;
      }

      id = R.id.forgot_password_restore_wallet;
      MaterialButton forgotPasswordRestoreWallet = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordRestoreWallet == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityForgotWalletPasswordBinding((LinearLayout) rootView,
          forgetPasswordBackButton, forgotPasswordResetWallet, forgotPasswordRestoreWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
