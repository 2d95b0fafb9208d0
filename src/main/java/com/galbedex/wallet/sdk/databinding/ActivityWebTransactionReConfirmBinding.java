/*
 * Binds the web transaction re-confirm layout. inflate builds
 * R.layout.activity_web_transaction_re_confirm and passes its root to bind. bind looks up four
 * child views (back image, toolbar, close button and title) and builds the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing id. The root must
 * be a LinearLayout for the final cast to succeed.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galbedex.wallet.sdk.R;

public final class ActivityWebTransactionReConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialButton transactionConfirmedClose;

  @NonNull
  public final TextView transactionConfirmedTitle;

  private ActivityWebTransactionReConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout toolbar,
      @NonNull MaterialButton transactionConfirmedClose,
      @NonNull TextView transactionConfirmedTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.transactionConfirmedClose = transactionConfirmedClose;
    this.transactionConfirmedTitle = transactionConfirmedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTransactionReConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Otherwise parent only lends layout
   * parameters, because inflation itself never attaches.
   */
  @NonNull
  public static ActivityWebTransactionReConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_transaction_re_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so if, say, transaction_confirmed_close is absent, btn_back and
   * toolbar are found, the third lookup breaks out, and the message names
   * transaction_confirmed_close.
   */
  @NonNull
  public static ActivityWebTransactionReConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_confirmed_close;
      MaterialButton transactionConfirmedClose = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmedClose == null) {
        break missingId;
      }

      id = R.id.transaction_confirmed_title;
      TextView transactionConfirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmedTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even after
      // all four children were found.
      return new ActivityWebTransactionReConfirmBinding((LinearLayout) rootView, btnBack, toolbar,
          transactionConfirmedClose, transactionConfirmedTitle);
    }
    // Runs only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
