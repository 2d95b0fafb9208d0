/*
 * Builds a typed holder for the views of one layout resource whose root must be a
 * CoordinatorLayout. Callers either use an inflate overload, which inflates that layout and then
 * hands the new root to bind, or call bind directly on a tree that is already inflated. bind looks
 * up each child view by resource id in a fixed order and constructs the holder only after all 33
 * lookups succeed, so every public field is final and non-null once an instance exists. The first
 * id that cannot be found aborts the lookup with a NullPointerException naming that id. The holder
 * keeps no state other than these view references.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private. A binding holds references
 * into a single inflated tree, through rootView and through each child field, so it keeps that
 * whole tree reachable for as long as the binding itself is held.
 */
public final class FragmentNFTTransferBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as CoordinatorLayout because bind casts
   * the layout root to that class before passing it in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView EstimatedGasTextView;

  @NonNull
  public final MaterialTextView NftIdTextView;

  @NonNull
  public final MaterialTextView NftQuantityTextView;

  @NonNull
  public final MaterialCardView approveCardView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomSheetNftTransfer;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final MaterialButton btnConfirmTransfer;

  @NonNull
  public final ImageView btnMinus;

  /**
   * btnPaste, btnScan and the three divider fields are declared as plain View, so callers get only
   * View methods on them unless they cast.
   */
  @NonNull
  public final View btnPaste;

  @NonNull
  public final View btnScan;

  @NonNull
  public final ConstraintLayout constraintTitleLayout;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn; it is looked up and held like the
   * other children, so removing it from the layout still breaks bind.
   */
  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final ShapeableImageView imgFrom;

  @NonNull
  public final ShapeableImageView imgWallet;

  @NonNull
  public final ConstraintLayout layoutEstimatedGasTextView;

  @NonNull
  public final ConstraintLayout layoutNftIdTextView;

  @NonNull
  public final ConstraintLayout layoutNftQuantityTextView;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineDividerToAddress;

  @NonNull
  public final View lineDividerVertical;

  @NonNull
  public final MaterialCardView mCardViewTransfer;

  @NonNull
  public final MaterialTextView mTextViewApproveTransaction;

  @NonNull
  public final MaterialTextView mTextViewImportWallet;

  @NonNull
  public final MaterialTextView mTextViewRecoveryPhrase;

  @NonNull
  public final ProgressBar progressBtn;

  @NonNull
  public final ProgressBar progressFee;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final MaterialCardView toAddressCardView;

  @NonNull
  public final MaterialTextView txtGasFee;

  @NonNull
  public final MaterialTextView txtNftId;

  @NonNull
  public final MaterialTextView txtQuantity;

  /**
   * This is the one editable field in the holder, since TextInputEditText extends EditText; the
   * other text fields are MaterialTextView.
   */
  @NonNull
  public final TextInputEditText txtToAddress;

  /**
   * Parameters are assigned one-to-one to fields. Many of them share a type (MaterialTextView,
   * ConstraintLayout, View, ImageView), so if their order drifts from the argument list in bind,
   * the code still compiles but wires views to the wrong fields.
   */
  private FragmentNFTTransferBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView EstimatedGasTextView, @NonNull MaterialTextView NftIdTextView,
      @NonNull MaterialTextView NftQuantityTextView, @NonNull MaterialCardView approveCardView,
      @NonNull ImageView backButton, @NonNull FrameLayout bottomSheetNftTransfer,
      @NonNull ImageView btnAdd, @NonNull MaterialButton btnConfirmTransfer,
      @NonNull ImageView btnMinus, @NonNull View btnPaste, @NonNull View btnScan,
      @NonNull ConstraintLayout constraintTitleLayout, @NonNull Guideline guideLineBtn,
      @NonNull ShapeableImageView imgFrom, @NonNull ShapeableImageView imgWallet,
      @NonNull ConstraintLayout layoutEstimatedGasTextView,
      @NonNull ConstraintLayout layoutNftIdTextView,
      @NonNull ConstraintLayout layoutNftQuantityTextView, @NonNull View lineDivider,
      @NonNull View lineDividerToAddress, @NonNull View lineDividerVertical,
      @NonNull MaterialCardView mCardViewTransfer,
      @NonNull MaterialTextView mTextViewApproveTransaction,
      @NonNull MaterialTextView mTextViewImportWallet,
      @NonNull MaterialTextView mTextViewRecoveryPhrase, @NonNull ProgressBar progressBtn,
      @NonNull ProgressBar progressFee, @NonNull ImageView sheetIndicator,
      @NonNull MaterialCardView toAddressCardView, @NonNull MaterialTextView txtGasFee,
      @NonNull MaterialTextView txtNftId, @NonNull MaterialTextView txtQuantity,
      @NonNull TextInputEditText txtToAddress) {
    this.rootView = rootView;
    this.EstimatedGasTextView = EstimatedGasTextView;
    this.NftIdTextView = NftIdTextView;
    this.NftQuantityTextView = NftQuantityTextView;
    this.approveCardView = approveCardView;
    this.backButton = backButton;
    this.bottomSheetNftTransfer = bottomSheetNftTransfer;
    this.btnAdd = btnAdd;
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.btnMinus = btnMinus;
    this.btnPaste = btnPaste;
    this.btnScan = btnScan;
    this.constraintTitleLayout = constraintTitleLayout;
    this.guideLineBtn = guideLineBtn;
    this.imgFrom = imgFrom;
    this.imgWallet = imgWallet;
    this.layoutEstimatedGasTextView = layoutEstimatedGasTextView;
    this.layoutNftIdTextView = layoutNftIdTextView;
    this.layoutNftQuantityTextView = layoutNftQuantityTextView;
    this.lineDivider = lineDivider;
    this.lineDividerToAddress = lineDividerToAddress;
    this.lineDividerVertical = lineDividerVertical;
    this.mCardViewTransfer = mCardViewTransfer;
    this.mTextViewApproveTransaction = mTextViewApproveTransaction;
    this.mTextViewImportWallet = mTextViewImportWallet;
    this.mTextViewRecoveryPhrase = mTextViewRecoveryPhrase;
    this.progressBtn = progressBtn;
    this.progressFee = progressFee;
    this.sheetIndicator = sheetIndicator;
    this.toAddressCardView = toAddressCardView;
    this.txtGasFee = txtGasFee;
    this.txtNftId = txtNftId;
    this.txtQuantity = txtQuantity;
    this.txtToAddress = txtToAddress;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout and returns the same instance on
   * every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent-derived layout
   * params, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentNFTTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to LayoutInflater while still passing false for attachment, so the parent
   * can supply layout params for the root. Attaching is then done by hand, which keeps the view
   * passed to bind as the layout root rather than the parent.
   */
  @NonNull
  public static FragmentNFTTransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_n_f_t_transfer_bottom_sheet, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it directly
    // and the Nullable annotation does not guard this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view NullPointerException from bind propagates out of inflate. When
    // attachToParent was true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Resolves every child id beneath rootView and either returns a fully populated holder or
   * throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentNFTTransferBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error path after the block. Only the first missing id is reported; later ids
    // are not checked.
    missingId: {
      // Each step assigns id before searching. For example, if every view through txtNftId is
      // found but txtQuantity is absent, id equals R.id.txtQuantity at the break, and the error
      // message names that view.
      id = R.id.EstimatedGasTextView;
      MaterialTextView EstimatedGasTextView = ViewBindings.findChildViewById(rootView, id);
      if (EstimatedGasTextView == null) {
        break missingId;
      }

      id = R.id.NftIdTextView;
      MaterialTextView NftIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (NftIdTextView == null) {
        break missingId;
      }

      id = R.id.NftQuantityTextView;
      MaterialTextView NftQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (NftQuantityTextView == null) {
        break missingId;
      }

      id = R.id.approveCardView;
      MaterialCardView approveCardView = ViewBindings.findChildViewById(rootView, id);
      if (approveCardView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetNftTransfer;
      FrameLayout bottomSheetNftTransfer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNftTransfer == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnConfirmTransfer;
      MaterialButton btnConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      View btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btnScan;
      View btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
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

      id = R.id.imgFrom;
      ShapeableImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ShapeableImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layoutEstimatedGasTextView;
      ConstraintLayout layoutEstimatedGasTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimatedGasTextView == null) {
        break missingId;
      }

      id = R.id.layoutNftIdTextView;
      ConstraintLayout layoutNftIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNftIdTextView == null) {
        break missingId;
      }

      id = R.id.layoutNftQuantityTextView;
      ConstraintLayout layoutNftQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNftQuantityTextView == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.lineDividerToAddress;
      View lineDividerToAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerToAddress == null) {
        break missingId;
      }

      id = R.id.lineDividerVertical;
      View lineDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerVertical == null) {
        break missingId;
      }

      id = R.id.mCardViewTransfer;
      MaterialCardView mCardViewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (mCardViewTransfer == null) {
        break missingId;
      }

      id = R.id.mTextViewApproveTransaction;
      MaterialTextView mTextViewApproveTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewApproveTransaction == null) {
        break missingId;
      }

      id = R.id.mTextViewImportWallet;
      MaterialTextView mTextViewImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewImportWallet == null) {
        break missingId;
      }

      id = R.id.mTextViewRecoveryPhrase;
      MaterialTextView mTextViewRecoveryPhrase = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRecoveryPhrase == null) {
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

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      id = R.id.toAddressCardView;
      MaterialCardView toAddressCardView = ViewBindings.findChildViewById(rootView, id);
      if (toAddressCardView == null) {
        break missingId;
      }

      id = R.id.txtGasFee;
      MaterialTextView txtGasFee = ViewBindings.findChildViewById(rootView, id);
      if (txtGasFee == null) {
        break missingId;
      }

      id = R.id.txtNftId;
      MaterialTextView txtNftId = ViewBindings.findChildViewById(rootView, id);
      if (txtNftId == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      MaterialTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all preceding lookups produced non-null
      // views.
      id = R.id.txtToAddress;
      TextInputEditText txtToAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtToAddress == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a layout whose root is not a
      // CoordinatorLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragmentNFTTransferBottomSheetBinding((CoordinatorLayout) rootView,
          EstimatedGasTextView, NftIdTextView, NftQuantityTextView, approveCardView, backButton,
          bottomSheetNftTransfer, btnAdd, btnConfirmTransfer, btnMinus, btnPaste, btnScan,
          constraintTitleLayout, guideLineBtn, imgFrom, imgWallet, layoutEstimatedGasTextView,
          layoutNftIdTextView, layoutNftQuantityTextView, lineDivider, lineDividerToAddress,
          lineDividerVertical, mCardViewTransfer, mTextViewApproveTransaction, mTextViewImportWallet,
          mTextViewRecoveryPhrase, progressBtn, progressFee, sheetIndicator, toAddressCardView,
          txtGasFee, txtNftId, txtQuantity, txtToAddress);
    }
    // Resources.getResourceName turns the integer id into its package:type/name form for the
    // message. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException with a readable name, which is the only
    // failure that bind raises itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
