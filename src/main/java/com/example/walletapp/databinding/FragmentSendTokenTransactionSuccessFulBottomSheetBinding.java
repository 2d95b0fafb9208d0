/*
 * Wraps the views of one inflated layout so callers reach them as typed fields instead of repeated
 * id lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_send_token_transaction_success_ful_bottom_sheet and hands it to bind. bind
 * searches that tree for eighteen ids and passes the views, with the root, to the private
 * constructor. A binding object exists only if every id was found; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSendTokenTransactionSuccessFulBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot. It is the same view that was given to bind, cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor to a view that bind has
   * already checked for null. Readers need no null check for the life of the binding.
   */
  @NonNull
  public final MaterialCardView approveCardView;

  @NonNull
  public final FrameLayout bottomSheetSendTokenTransferedSuccessfully;

  @NonNull
  public final MaterialButton btnSaveTransaction;

  @NonNull
  public final MaterialTextView fromAddress;

  @NonNull
  public final Guideline guidelineHoriz;

  /**
   * Typed as plain View, so bind asks findChildViewById for a View and any widget class carrying
   * this id satisfies the lookup.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final MaterialTextView mTextViewFrom;

  @NonNull
  public final MaterialTextView mTextViewSuccessfull;

  @NonNull
  public final MaterialTextView mTextViewTo;

  @NonNull
  public final MaterialTextView mTextViewTransaction;

  @NonNull
  public final MaterialTextView sendedTokenAmount;

  @NonNull
  public final MaterialTextView sentTokenAmountCurrency;

  @NonNull
  public final MaterialTextView sentTokenAmountValue;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final MaterialTextView toAddress;

  @NonNull
  public final MaterialTextView transactionAddress;

  @NonNull
  public final MaterialTextView txtAmountSent;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order must match bind's argument list exactly. Many parameters share the
   * MaterialTextView type, so a swap would still compile but wire fields to the wrong views.
   */
  private FragmentSendTokenTransactionSuccessFulBottomSheetBinding(
      @NonNull CoordinatorLayout rootView, @NonNull MaterialCardView approveCardView,
      @NonNull FrameLayout bottomSheetSendTokenTransferedSuccessfully,
      @NonNull MaterialButton btnSaveTransaction, @NonNull MaterialTextView fromAddress,
      @NonNull Guideline guidelineHoriz, @NonNull View lineDivider,
      @NonNull MaterialTextView mTextViewFrom, @NonNull MaterialTextView mTextViewSuccessfull,
      @NonNull MaterialTextView mTextViewTo, @NonNull MaterialTextView mTextViewTransaction,
      @NonNull MaterialTextView sendedTokenAmount,
      @NonNull MaterialTextView sentTokenAmountCurrency,
      @NonNull MaterialTextView sentTokenAmountValue, @NonNull ImageView sheetIndicator,
      @NonNull ImageView successImage, @NonNull MaterialTextView toAddress,
      @NonNull MaterialTextView transactionAddress, @NonNull MaterialTextView txtAmountSent) {
    this.rootView = rootView;
    this.approveCardView = approveCardView;
    this.bottomSheetSendTokenTransferedSuccessfully = bottomSheetSendTokenTransferedSuccessfully;
    this.btnSaveTransaction = btnSaveTransaction;
    this.fromAddress = fromAddress;
    this.guidelineHoriz = guidelineHoriz;
    this.lineDivider = lineDivider;
    this.mTextViewFrom = mTextViewFrom;
    this.mTextViewSuccessfull = mTextViewSuccessfull;
    this.mTextViewTo = mTextViewTo;
    this.mTextViewTransaction = mTextViewTransaction;
    this.sendedTokenAmount = sendedTokenAmount;
    this.sentTokenAmountCurrency = sentTokenAmountCurrency;
    this.sentTokenAmountValue = sentTokenAmountValue;
    this.sheetIndicator = sheetIndicator;
    this.successImage = successImage;
    this.toAddress = toAddress;
    this.transactionAddress = transactionAddress;
    this.txtAmountSent = txtAmountSent;
  }

  /**
   * Returns the root stored by the constructor. The return type is narrowed to CoordinatorLayout,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSendTokenTransactionSuccessFulBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendTokenTransactionSuccessFulBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and uses parent only to build layout params. Attaching is done by addView
    // afterwards. With attachToParent true, parent must be non-null because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fragment_send_token_transaction_success_ful_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id is reported only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSendTokenTransactionSuccessFulBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // A null lookup jumps past the return with id still holding the failing resource, so one error
    // path serves all eighteen lookups. Order decides what is reported: if both fromAddress and
    // toAddress are absent, the message names fromAddress, and later lookups never run.
    missingId: {
      id = R.id.approveCardView;
      MaterialCardView approveCardView = ViewBindings.findChildViewById(rootView, id);
      if (approveCardView == null) {
        break missingId;
      }

      id = R.id.bottomSheetSendTokenTransferedSuccessfully;
      FrameLayout bottomSheetSendTokenTransferedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSendTokenTransferedSuccessfully == null) {
        break missingId;
      }

      id = R.id.btnSaveTransaction;
      MaterialButton btnSaveTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTransaction == null) {
        break missingId;
      }

      id = R.id.fromAddress;
      MaterialTextView fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.guidelineHoriz;
      Guideline guidelineHoriz = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHoriz == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mTextViewFrom;
      MaterialTextView mTextViewFrom = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewFrom == null) {
        break missingId;
      }

      id = R.id.mTextViewSuccessfull;
      MaterialTextView mTextViewSuccessfull = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSuccessfull == null) {
        break missingId;
      }

      id = R.id.mTextViewTo;
      MaterialTextView mTextViewTo = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTo == null) {
        break missingId;
      }

      id = R.id.mTextViewTransaction;
      MaterialTextView mTextViewTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTransaction == null) {
        break missingId;
      }

      id = R.id.sendedTokenAmount;
      MaterialTextView sendedTokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (sendedTokenAmount == null) {
        break missingId;
      }

      id = R.id.sentTokenAmountCurrency;
      MaterialTextView sentTokenAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sentTokenAmountCurrency == null) {
        break missingId;
      }

      id = R.id.sentTokenAmountValue;
      MaterialTextView sentTokenAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (sentTokenAmountValue == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.toAddress;
      MaterialTextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.transactionAddress;
      MaterialTextView transactionAddress = ViewBindings.findChildViewById(rootView, id);
      if (transactionAddress == null) {
        break missingId;
      }

      id = R.id.txtAmountSent;
      MaterialTextView txtAmountSent = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountSent == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the view handed to bind is not a CoordinatorLayout, even when every child id was found.
      return new FragmentSendTokenTransactionSuccessFulBottomSheetBinding((CoordinatorLayout) rootView,
          approveCardView, bottomSheetSendTokenTransferedSuccessfully, btnSaveTransaction,
          fromAddress, guidelineHoriz, lineDivider, mTextViewFrom, mTextViewSuccessfull,
          mTextViewTo, mTextViewTransaction, sendedTokenAmount, sentTokenAmountCurrency,
          sentTokenAmountValue, sheetIndicator, successImage, toAddress, transactionAddress,
          txtAmountSent);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return, and no partly filled binding is ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
