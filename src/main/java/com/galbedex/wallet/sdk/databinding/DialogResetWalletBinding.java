/*
 * Wraps the reset wallet dialog layout and keeps only its root LinearLayout. inflate builds
 * R.layout.dialog_reset_wallet and hands it to bind. Because no child views are looked up, bind
 * fails only on a null root or a root that is not a LinearLayout.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbedex.wallet.sdk.R;

public final class DialogResetWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogResetWalletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reset_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetWalletBinding bind(@NonNull View rootView) {
    // Casting null would pass without error, so this explicit check is what keeps getRoot from
    // ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogResetWalletBinding((LinearLayout) rootView);
  }
}
