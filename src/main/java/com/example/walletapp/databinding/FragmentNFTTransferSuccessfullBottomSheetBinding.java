/*
 * Holds typed references to the views of the
 * R.layout.fragment_n_f_t_transfer_successfull_bottom_sheet layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up each of the twenty
 * required child views by id in a fixed order and passes them to the private constructor, so every
 * public field is set once and is non-null. If any lookup fails, bind throws instead of returning
 * a partly filled object. Callers show getRoot and read or change single widgets through the
 * fields.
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

/**
 * Implementing ViewBinding lets code that holds only a ViewBinding reach the root view through
 * getRoot without knowing this concrete layout type.
 */
public final class FragmentNFTTransferSuccessfullBottomSheetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the return type to
   * CoordinatorLayout; bind fills it by casting the view it was given.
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
  public final FrameLayout bottomSheetNftTransferedSuccessfully;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialTextView fromAddress;

  @NonNull
  public final MaterialTextView fromTransHash;

  /**
   * A Guideline only positions other views, yet bind requires it like any other view, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHoriz;

  /**
   * Declared as a plain View, so only View methods are available without a cast, and bind accepts
   * any view type carrying this id.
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
  public final MaterialTextView mTextViewTransHash;

  @NonNull
  public final MaterialTextView nftId;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final MaterialTextView toAddress;

  @NonNull
  public final MaterialTextView txtGasFee;

  @NonNull
  public final MaterialTextView txtQuantity;

  /**
   * Private, so bind is the only way to create an instance, and it checks every argument for null
   * first. The parameter order must match the single call in bind; swapping two MaterialTextView
   * arguments would still compile but would wire fields to the wrong widgets.
   */
  private FragmentNFTTransferSuccessfullBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView EstimatedGasTextView, @NonNull MaterialTextView NftIdTextView,
      @NonNull MaterialTextView NftQuantityTextView, @NonNull MaterialCardView approveCardView,
      @NonNull FrameLayout bottomSheetNftTransferedSuccessfully,
      @NonNull MaterialButton btnSave, @NonNull MaterialTextView fromAddress,
      @NonNull MaterialTextView fromTransHash, @NonNull Guideline guidelineHoriz,
      @NonNull View lineDivider, @NonNull MaterialTextView mTextViewFrom,
      @NonNull MaterialTextView mTextViewSuccessfull, @NonNull MaterialTextView mTextViewTo,
      @NonNull MaterialTextView mTextViewTransHash, @NonNull MaterialTextView nftId,
      @NonNull ImageView sheetIndicator, @NonNull ImageView successImage,
      @NonNull MaterialTextView toAddress, @NonNull MaterialTextView txtGasFee,
      @NonNull MaterialTextView txtQuantity) {
    this.rootView = rootView;
    this.EstimatedGasTextView = EstimatedGasTextView;
    this.NftIdTextView = NftIdTextView;
    this.NftQuantityTextView = NftQuantityTextView;
    this.approveCardView = approveCardView;
    this.bottomSheetNftTransferedSuccessfully = bottomSheetNftTransferedSuccessfully;
    this.btnSave = btnSave;
    this.fromAddress = fromAddress;
    this.fromTransHash = fromTransHash;
    this.guidelineHoriz = guidelineHoriz;
    this.lineDivider = lineDivider;
    this.mTextViewFrom = mTextViewFrom;
    this.mTextViewSuccessfull = mTextViewSuccessfull;
    this.mTextViewTo = mTextViewTo;
    this.mTextViewTransHash = mTextViewTransHash;
    this.nftId = nftId;
    this.sheetIndicator = sheetIndicator;
    this.successImage = successImage;
    this.toAddress = toAddress;
    this.txtGasFee = txtGasFee;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and its layout params are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentNFTTransferSuccessfullBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced; with false, parent may be null.
   */
  @NonNull
  public static FragmentNFTTransferSuccessfullBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself rather than
    // parent, while parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_n_f_t_transfer_successfull_bottom_sheet, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root CoordinatorLayout, or the cast at the end throws
   * ClassCastException, and it does so only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentNFTTransferSuccessfullBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null, id already holds the
    // id of that view.
    missingId: {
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

      id = R.id.bottomSheetNftTransferedSuccessfully;
      FrameLayout bottomSheetNftTransferedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNftTransferedSuccessfully == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fromAddress;
      MaterialTextView fromAddress = ViewBindings.findChildViewById(rootView, id);
      if (fromAddress == null) {
        break missingId;
      }

      id = R.id.fromTransHash;
      MaterialTextView fromTransHash = ViewBindings.findChildViewById(rootView, id);
      if (fromTransHash == null) {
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

      id = R.id.mTextViewTransHash;
      MaterialTextView mTextViewTransHash = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTransHash == null) {
        break missingId;
      }

      id = R.id.nftId;
      MaterialTextView nftId = ViewBindings.findChildViewById(rootView, id);
      if (nftId == null) {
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

      id = R.id.txtGasFee;
      MaterialTextView txtGasFee = ViewBindings.findChildViewById(rootView, id);
      if (txtGasFee == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      MaterialTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new FragmentNFTTransferSuccessfullBottomSheetBinding((CoordinatorLayout) rootView,
          EstimatedGasTextView, NftIdTextView, NftQuantityTextView, approveCardView,
          bottomSheetNftTransferedSuccessfully, btnSave, fromAddress, fromTransHash,
          guidelineHoriz, lineDivider, mTextViewFrom, mTextViewSuccessfull, mTextViewTo,
          mTextViewTransHash, nftId, sheetIndicator, successImage, toAddress, txtGasFee,
          txtQuantity);
    }
    // Example: if the first five views are found but btnSave is not, id still holds R.id.btnSave,
    // so the message carries the resource name of btnSave and points to one view rather than to
    // the layout as a whole.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads get
    // either a fully bound object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
