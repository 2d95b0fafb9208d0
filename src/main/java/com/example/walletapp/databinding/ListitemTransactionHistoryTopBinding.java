/*
 * Binds the top section of a transaction history item to ten typed child views: three LinearLayout
 * containers and seven MaterialTextViews. Its root is a LinearLayout rather than a
 * ConstraintLayout. Both inflate overloads inflate the top layout and end in bind, and only bind
 * calls the private constructor, after confirming that each id exists beneath the root. A missing
 * id stops the lookups at that point and raises an exception naming it, so a returned binding
 * never holds a null field.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListitemTransactionHistoryTopBinding implements ViewBinding {
  /**
   * Unlike in the two detail-row bindings, no public field points at the root; it is reachable
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutInteractedTo;

  @NonNull
  public final LinearLayout layoutNativeCoin;

  @NonNull
  public final MaterialTextView mTextViewFee;

  @NonNull
  public final MaterialTextView mTextViewFeeAmount;

  @NonNull
  public final MaterialTextView mTextViewHash;

  @NonNull
  public final MaterialTextView mTextViewHashAddress;

  @NonNull
  public final MaterialTextView txtFrom;

  @NonNull
  public final MaterialTextView txtInteractedTo;

  @NonNull
  public final MaterialTextView txtNativeValue;

  /**
   * Private; each argument is stored unchanged, and bind supplies them in this exact order.
   */
  private ListitemTransactionHistoryTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFrom, @NonNull LinearLayout layoutInteractedTo,
      @NonNull LinearLayout layoutNativeCoin, @NonNull MaterialTextView mTextViewFee,
      @NonNull MaterialTextView mTextViewFeeAmount, @NonNull MaterialTextView mTextViewHash,
      @NonNull MaterialTextView mTextViewHashAddress, @NonNull MaterialTextView txtFrom,
      @NonNull MaterialTextView txtInteractedTo, @NonNull MaterialTextView txtNativeValue) {
    this.rootView = rootView;
    this.layoutFrom = layoutFrom;
    this.layoutInteractedTo = layoutInteractedTo;
    this.layoutNativeCoin = layoutNativeCoin;
    this.mTextViewFee = mTextViewFee;
    this.mTextViewFeeAmount = mTextViewFeeAmount;
    this.mTextViewHash = mTextViewHash;
    this.mTextViewHashAddress = mTextViewHashAddress;
    this.txtFrom = txtFrom;
    this.txtInteractedTo = txtInteractedTo;
    this.txtNativeValue = txtNativeValue;
  }

  /**
   * Narrows the return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static ListitemTransactionHistoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how layout params are created; attaching is never left to the
    // inflater and happens in the next step.
    View root = inflater.inflate(R.layout.listitem_transaction_history_top, parent, false);
    // A true flag with a null parent throws NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root; any other type makes the final cast throw ClassCastException, but
   * only after every lookup has passed. Lookups follow field order, so when several ids are
   * absent, the earliest one in that order is reported.
   */
  @NonNull
  public static ListitemTransactionHistoryTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // For example, a layout without mTextViewHash finds the first four views, sets id to
    // R.id.mTextViewHash, gets null, and breaks straight to the resource-name lookup below.
    missingId: {
      id = R.id.layoutFrom;
      LinearLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layoutInteractedTo;
      LinearLayout layoutInteractedTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInteractedTo == null) {
        break missingId;
      }

      id = R.id.layoutNativeCoin;
      LinearLayout layoutNativeCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeCoin == null) {
        break missingId;
      }

      id = R.id.mTextViewFee;
      MaterialTextView mTextViewFee = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewFee == null) {
        break missingId;
      }

      id = R.id.mTextViewFeeAmount;
      MaterialTextView mTextViewFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewFeeAmount == null) {
        break missingId;
      }

      id = R.id.mTextViewHash;
      MaterialTextView mTextViewHash = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHash == null) {
        break missingId;
      }

      id = R.id.mTextViewHashAddress;
      MaterialTextView mTextViewHashAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHashAddress == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      MaterialTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtInteractedTo;
      MaterialTextView txtInteractedTo = ViewBindings.findChildViewById(rootView, id);
      if (txtInteractedTo == null) {
        break missingId;
      }

      id = R.id.txtNativeValue;
      MaterialTextView txtNativeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNativeValue == null) {
        break missingId;
      }

      return new ListitemTransactionHistoryTopBinding((LinearLayout) rootView, layoutFrom,
          layoutInteractedTo, layoutNativeCoin, mTextViewFee, mTextViewFeeAmount, mTextViewHash,
          mTextViewHashAddress, txtFrom, txtInteractedTo, txtNativeValue);
    }
    // Maps the captured id to its full resource name, ending in id/mTextViewHash in the example
    // above; the NullPointerException that follows puts it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
