/*
 * Binds the views of R.layout.wallet_not_back_up_pop_up: two image views, two text views and the
 * root container. Callers get an instance from either inflate overload, which inflates the layout
 * and calls bind. bind looks up four children by ID and exposes the root a second time as
 * layoutBackup. It throws at the first missing child, naming its ID.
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

public final class WalletNotBackUpPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackUpNow;

  @NonNull
  public final ImageView btnBackupClose;

  /**
   * Refers to the same object as rootView, since bind fills it with the root itself rather than a
   * looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutBackup;

  @NonNull
  public final MaterialTextView mTextViewBackupWallet;

  @NonNull
  public final MaterialTextView mTextViewBackupWalletDescription;

  private WalletNotBackUpPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackUpNow, @NonNull ImageView btnBackupClose,
      @NonNull ConstraintLayout layoutBackup, @NonNull MaterialTextView mTextViewBackupWallet,
      @NonNull MaterialTextView mTextViewBackupWalletDescription) {
    this.rootView = rootView;
    this.btnBackUpNow = btnBackUpNow;
    this.btnBackupClose = btnBackupClose;
    this.layoutBackup = layoutBackup;
    this.mTextViewBackupWallet = mTextViewBackupWallet;
    this.mTextViewBackupWalletDescription = mTextViewBackupWalletDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNotBackUpPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletNotBackUpPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, so bind searches the right view even
    // when a parent is given.
    View root = inflater.inflate(R.layout.wallet_not_back_up_pop_up, parent, false);
    // addView is called on parent, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletNotBackUpPopUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // id holds the lookup that failed when a break happens; with both image views found but
    // mTextViewBackupWallet missing, the message names R.id.mTextViewBackupWallet.
    missingId: {
      id = R.id.btnBackUpNow;
      ImageView btnBackUpNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackUpNow == null) {
        break missingId;
      }

      id = R.id.btnBackupClose;
      ImageView btnBackupClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupClose == null) {
        break missingId;
      }

      // layoutBackup is the root view itself, not a child, so nothing is looked up or null-checked
      // here and a break can never report its ID. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, even before the remaining lookups run.
      ConstraintLayout layoutBackup = (ConstraintLayout) rootView;

      id = R.id.mTextViewBackupWallet;
      MaterialTextView mTextViewBackupWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBackupWallet == null) {
        break missingId;
      }

      id = R.id.mTextViewBackupWalletDescription;
      MaterialTextView mTextViewBackupWalletDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBackupWalletDescription == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutBackup, so getRoot() and layoutBackup
      // are the same view.
      return new WalletNotBackUpPopUpBinding((ConstraintLayout) rootView, btnBackUpNow,
          btnBackupClose, layoutBackup, mTextViewBackupWallet, mTextViewBackupWalletDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
