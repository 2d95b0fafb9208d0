/*
 * Wraps the backup warning dialog layout, holding only its root LinearLayout. No child views are
 * looked up, so bind succeeds for any non-null view that is a LinearLayout. inflate builds
 * R.layout.dialog_backup_warning and passes the result to bind.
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

public final class DialogBackupWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogBackupWarningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_backup_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupWarningBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store a null root. This check instead fails at once
    // with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type than LinearLayout fails here with a ClassCastException.
    return new DialogBackupWarningBinding((LinearLayout) rootView);
  }
}
