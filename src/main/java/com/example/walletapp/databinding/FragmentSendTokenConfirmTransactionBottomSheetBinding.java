/*
 * Binds the views of a transaction-confirmation bottom-sheet layout rooted in a CoordinatorLayout
 * and exposes twenty-one of its descendants as public, non-null fields. Both inflate overloads
 * inflate the layout detached and then delegate to bind, so every instance passes the same checks.
 * bind resolves each view by id in a fixed order and throws on the first missing one, naming it by
 * its resource name. Callers read the fields directly after construction; nothing in the class
 * changes them afterward.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSendTokenConfirmTransactionBottomSheetBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to CoordinatorLayout, and is returned unchanged
   * by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The fields below are final and are set once in the constructor. Each one is checked non-null
   * in bind before the object is built.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirmTransfer;

  @NonNull
  public final FrameLayout confirmTransactionBottomSheet;

  @NonNull
  public final ConstraintLayout constraintTitleLayout;

  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final LinearLayout lLayoutHorizontalFrom;

  @NonNull
  public final LinearLayout lLayoutHorizontalTo;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this id.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final MaterialTextView mTextTitleConfirmTransaction;

  @NonNull
  public final MaterialTextView mTextViewApproveTransaction;

  @NonNull
  public final MaterialTextView mTextViewDoubleCheck;

  @NonNull
  public final MaterialTextView mTextViewSelectedChain;

  @NonNull
  public final ProgressBar progressBtn;

  @NonNull
  public final ProgressBar progressFee;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final MaterialTextView txtAmountToTransfer;

  @NonNull
  public final MaterialTextView txtGasFee;

  @NonNull
  public final MaterialTextView txtReceiverAccount;

  @NonNull
  public final MaterialTextView txtSenderAccount;

  @NonNull
  public final MaterialCardView youAreSendingCardView;

  /**
   * Private; bind is the only code that creates instances, which is why the non-null annotations
   * on these parameters hold.
   */
  private FragmentSendTokenConfirmTransactionBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirmTransfer, @NonNull FrameLayout confirmTransactionBottomSheet,
      @NonNull ConstraintLayout constraintTitleLayout, @NonNull Guideline guideLineBtn,
      @NonNull LinearLayout lLayoutHorizontalFrom, @NonNull LinearLayout lLayoutHorizontalTo,
      @NonNull View lineDivider, @NonNull MaterialTextView mTextTitleConfirmTransaction,
      @NonNull MaterialTextView mTextViewApproveTransaction,
      @NonNull MaterialTextView mTextViewDoubleCheck, @NonNull MaterialTextView mTextViewSelectedChain,
      @NonNull ProgressBar progressBtn, @NonNull ProgressBar progressFee,
      @NonNull ImageView sheetIndicator, @NonNull MaterialTextView txtAmountToTransfer,
      @NonNull MaterialTextView txtGasFee, @NonNull MaterialTextView txtReceiverAccount,
      @NonNull MaterialTextView txtSenderAccount, @NonNull MaterialCardView youAreSendingCardView) {
    // Plain field assignments only: the constructor does no lookups or checks of its own.
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCancel = btnCancel;
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.confirmTransactionBottomSheet = confirmTransactionBottomSheet;
    this.constraintTitleLayout = constraintTitleLayout;
    this.guideLineBtn = guideLineBtn;
    this.lLayoutHorizontalFrom = lLayoutHorizontalFrom;
    this.lLayoutHorizontalTo = lLayoutHorizontalTo;
    this.lineDivider = lineDivider;
    this.mTextTitleConfirmTransaction = mTextTitleConfirmTransaction;
    this.mTextViewApproveTransaction = mTextViewApproveTransaction;
    this.mTextViewDoubleCheck = mTextViewDoubleCheck;
    this.mTextViewSelectedChain = mTextViewSelectedChain;
    this.progressBtn = progressBtn;
    this.progressFee = progressFee;
    this.sheetIndicator = sheetIndicator;
    this.txtAmountToTransfer = txtAmountToTransfer;
    this.txtGasFee = txtGasFee;
    this.txtReceiverAccount = txtReceiverAccount;
    this.txtSenderAccount = txtSenderAccount;
    this.youAreSendingCardView = youAreSendingCardView;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached.
   */
  @NonNull
  public static FragmentSendTokenConfirmTransactionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true and parent is null, the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentSendTokenConfirmTransactionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root, not the parent, as the value handed to bind.
    // Attaching happens separately just below when requested.
    View root = inflater.inflate(R.layout.fragment_send_token_confirm_transaction_bottom_sheet, parent, false);
    // Attaching is done by hand after inflation, so the result matches an inflate that attaches
    // but still yields the sheet's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendTokenConfirmTransactionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block replaces twenty-one nested ifs. Any failed lookup jumps past the return
    // to the throw below, and id then holds the id of the failed view.
    missingId: {
      // Lookups run in the order the fields are declared. If two views are missing, the exception
      // names only the first one checked.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmTransfer;
      MaterialButton btnConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.confirmTransactionBottomSheet;
      FrameLayout confirmTransactionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionBottomSheet == null) {
        break missingId;
      }

      id = R.id.constraintTitleLayout;
      ConstraintLayout constraintTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleLayout == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.lLayoutHorizontalFrom;
      LinearLayout lLayoutHorizontalFrom = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutHorizontalFrom == null) {
        break missingId;
      }

      id = R.id.lLayoutHorizontalTo;
      LinearLayout lLayoutHorizontalTo = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutHorizontalTo == null) {
        break missingId;
      }

      // Because the declared type is View, the only thing that can fail this check is the id being
      // absent.
      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mTextTitleConfirmTransaction;
      MaterialTextView mTextTitleConfirmTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitleConfirmTransaction == null) {
        break missingId;
      }

      id = R.id.mTextViewApproveTransaction;
      MaterialTextView mTextViewApproveTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewApproveTransaction == null) {
        break missingId;
      }

      id = R.id.mTextViewDoubleCheck;
      MaterialTextView mTextViewDoubleCheck = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDoubleCheck == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedChain;
      MaterialTextView mTextViewSelectedChain = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedChain == null) {
        break missingId;
      }

      id = R.id.progressBtn;
      ProgressBar progressBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressBtn == null) {
        break missingId;
      }

      id = R.id.progressFee;
      ProgressBar progressFee = ViewBindings.findChildViewById(rootView, id);
      if (progressFee == null) {
        break missingId;
      }

      // sheetIndicator is resolved independently here, so its presence in another layout has no
      // bearing on this check.
      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      id = R.id.txtAmountToTransfer;
      MaterialTextView txtAmountToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToTransfer == null) {
        break missingId;
      }

      id = R.id.txtGasFee;
      MaterialTextView txtGasFee = ViewBindings.findChildViewById(rootView, id);
      if (txtGasFee == null) {
        break missingId;
      }

      id = R.id.txtReceiverAccount;
      MaterialTextView txtReceiverAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtReceiverAccount == null) {
        break missingId;
      }

      id = R.id.txtSenderAccount;
      MaterialTextView txtSenderAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderAccount == null) {
        break missingId;
      }

      // The last lookup: when this passes, all twenty-one required views exist and control falls
      // through to the constructor call.
      id = R.id.youAreSendingCardView;
      MaterialCardView youAreSendingCardView = ViewBindings.findChildViewById(rootView, id);
      if (youAreSendingCardView == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. If it is not, a ClassCastException is
      // thrown here instead of the missing-view error.
      return new FragmentSendTokenConfirmTransactionBottomSheetBinding((CoordinatorLayout) rootView,
          backButton, btnCancel, btnConfirmTransfer, confirmTransactionBottomSheet,
          constraintTitleLayout, guideLineBtn, lLayoutHorizontalFrom, lLayoutHorizontalTo, lineDivider,
          mTextTitleConfirmTransaction, mTextViewApproveTransaction, mTextViewDoubleCheck,
          mTextViewSelectedChain, progressBtn, progressFee, sheetIndicator, txtAmountToTransfer, txtGasFee,
          txtReceiverAccount, txtSenderAccount, youAreSendingCardView);
    }
    // Reached only through a break, with id holding the id of the failed lookup. For example, if
    // progressFee is missing, id equals R.id.progressFee and the message ends with
    // com.example.walletapp:id/progressFee.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
