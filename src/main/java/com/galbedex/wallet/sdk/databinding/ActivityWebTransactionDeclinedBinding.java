/*
 * Binds the web transaction declined layout. inflate builds
 * R.layout.activity_web_transaction_declined and passes its root to bind. bind looks up five child
 * views (back image, toolbar, close button, description and title) and returns a binding only when
 * all of them are present. A missing view stops the lookups at that id and raises a
 * NullPointerException naming it, and the root itself must be a LinearLayout.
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

public final class ActivityWebTransactionDeclinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialButton transactionDeclinedClose;

  @NonNull
  public final TextView transactionDeclinedDescription;

  @NonNull
  public final TextView transactionDeclinedTitle;

  private ActivityWebTransactionDeclinedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout toolbar,
      @NonNull MaterialButton transactionDeclinedClose,
      @NonNull TextView transactionDeclinedDescription, @NonNull TextView transactionDeclinedTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.transactionDeclinedClose = transactionDeclinedClose;
    this.transactionDeclinedDescription = transactionDeclinedDescription;
    this.transactionDeclinedTitle = transactionDeclinedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebTransactionDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind always receives the inflated root. parent must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityWebTransactionDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_transaction_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order with btn_back first, so when several views are missing only the
   * earliest one is reported.
   */
  @NonNull
  public static ActivityWebTransactionDeclinedBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id holding the id of the
    // lookup that failed.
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

      id = R.id.transaction_declined_close;
      MaterialButton transactionDeclinedClose = ViewBindings.findChildViewById(rootView, id);
      if (transactionDeclinedClose == null) {
        break missingId;
      }

      id = R.id.transaction_declined_description;
      TextView transactionDeclinedDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDeclinedDescription == null) {
        break missingId;
      }

      id = R.id.transaction_declined_title;
      TextView transactionDeclinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionDeclinedTitle == null) {
        break missingId;
      }

      return new ActivityWebTransactionDeclinedBinding((LinearLayout) rootView, btnBack, toolbar,
          transactionDeclinedClose, transactionDeclinedDescription, transactionDeclinedTitle);
    }
    // Converts that failing id into its resource name for the exception message. This point is
    // reached only when some view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
