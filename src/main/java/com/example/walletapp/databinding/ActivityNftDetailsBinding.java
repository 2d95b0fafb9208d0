/*
 * Binds the views of the activity_nft_details layout to typed fields so that callers need no
 * per-view id lookups. An instance comes from either inflate overload or from bind on an existing
 * view tree. Both inflate paths end in bind, which looks up every required id under the root and
 * hands the views to the private constructor. Once built, an instance holds only final references,
 * so it reflects the tree it was bound to and nothing else.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one non-null reference per required child view plus the root. The constructor is private,
 * so an instance can only come from bind, and every field has passed a null check there.
 */
public final class ActivityNftDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field takes its view from the id of the same name, so this one comes from
   * R.id.NftIdTextView.
   */
  @NonNull
  public final MaterialTextView NftIdTextView;

  /**
   * Differs from nftQuantity only by letter case. The two fields come from separate ids,
   * R.id.NftQuantity and R.id.nftQuantity, and refer to separate views.
   */
  @NonNull
  public final MaterialTextView NftQuantity;

  @NonNull
  public final MaterialTextView NftStandardTextView;

  @NonNull
  public final ConstraintLayout approveCardView;

  @NonNull
  public final MaterialTextView backBtn;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final MaterialTextView contractAddress;

  @NonNull
  public final MaterialTextView contractAddressTextView;

  /**
   * The Guideline is still a required view here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontalNftDetail;

  @NonNull
  public final ImageView imgNft;

  @NonNull
  public final ConstraintLayout layoutChainTitle;

  @NonNull
  public final ConstraintLayout layoutContractAddress;

  @NonNull
  public final ConstraintLayout layoutNftId;

  @NonNull
  public final ConstraintLayout layoutNftQty;

  @NonNull
  public final ConstraintLayout layoutNftType;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final MaterialTextView mTextViewApproveTransaction;

  @NonNull
  public final MaterialTextView nftCode;

  @NonNull
  public final MaterialTextView nftCodeHash;

  @NonNull
  public final MaterialCardView nftFullCardView;

  @NonNull
  public final MaterialTextView nftId;

  @NonNull
  public final MaterialTextView nftName;

  /**
   * Same name as NftQuantity apart from the case of the first letter, but a different id and a
   * different view.
   */
  @NonNull
  public final MaterialTextView nftQuantity;

  @NonNull
  public final MaterialTextView nftStandardId;

  @NonNull
  public final MaterialTextView txtChain;

  @NonNull
  public final MaterialTextView txtChainTitle;

  /**
   * Only stores its arguments. The null checks happen before this call in bind, which passes the
   * views in the same order as these parameters.
   */
  private ActivityNftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView NftIdTextView, @NonNull MaterialTextView NftQuantity,
      @NonNull MaterialTextView NftStandardTextView, @NonNull ConstraintLayout approveCardView,
      @NonNull MaterialTextView backBtn, @NonNull MaterialButton btnTransfer,
      @NonNull MaterialTextView contractAddress, @NonNull MaterialTextView contractAddressTextView,
      @NonNull Guideline guidelineHorizontalNftDetail, @NonNull ImageView imgNft,
      @NonNull ConstraintLayout layoutChainTitle, @NonNull ConstraintLayout layoutContractAddress,
      @NonNull ConstraintLayout layoutNftId, @NonNull ConstraintLayout layoutNftQty,
      @NonNull ConstraintLayout layoutNftType, @NonNull View lineDivider,
      @NonNull MaterialTextView mTextViewApproveTransaction, @NonNull MaterialTextView nftCode,
      @NonNull MaterialTextView nftCodeHash, @NonNull MaterialCardView nftFullCardView,
      @NonNull MaterialTextView nftId, @NonNull MaterialTextView nftName,
      @NonNull MaterialTextView nftQuantity, @NonNull MaterialTextView nftStandardId,
      @NonNull MaterialTextView txtChain, @NonNull MaterialTextView txtChainTitle) {
    this.rootView = rootView;
    this.NftIdTextView = NftIdTextView;
    this.NftQuantity = NftQuantity;
    this.NftStandardTextView = NftStandardTextView;
    this.approveCardView = approveCardView;
    this.backBtn = backBtn;
    this.btnTransfer = btnTransfer;
    this.contractAddress = contractAddress;
    this.contractAddressTextView = contractAddressTextView;
    this.guidelineHorizontalNftDetail = guidelineHorizontalNftDetail;
    this.imgNft = imgNft;
    this.layoutChainTitle = layoutChainTitle;
    this.layoutContractAddress = layoutContractAddress;
    this.layoutNftId = layoutNftId;
    this.layoutNftQty = layoutNftQty;
    this.layoutNftType = layoutNftType;
    this.lineDivider = lineDivider;
    this.mTextViewApproveTransaction = mTextViewApproveTransaction;
    this.nftCode = nftCode;
    this.nftCodeHash = nftCodeHash;
    this.nftFullCardView = nftFullCardView;
    this.nftId = nftId;
    this.nftName = nftName;
    this.nftQuantity = nftQuantity;
    this.nftStandardId = nftStandardId;
    this.txtChain = txtChain;
    this.txtChainTitle = txtChainTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance that bind received, already cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no container
   * to apply to, and the caller must add the root to a parent.
   */
  @NonNull
  public static ActivityNftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because that branch calls a
   * method on it.
   */
  @NonNull
  public static ActivityNftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that the inflated root itself is returned, not the
    // parent. The parent, if given, is only used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_nft_details, parent, false);
    // Attaches after inflation rather than through the inflater, so the value handed to bind stays
    // the layout's own root and the cast in bind applies to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, NftIdTextView first and txtChainTitle last, and stops at the
   * first miss. Only when all 26 required views are found does it build the binding. The root must
   * be a ConstraintLayout, or the cast in the return statement throws a ClassCastException.
   */
  @NonNull
  public static ActivityNftDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being checked, which is the
      // value the code after the block reads when a break happens.
      id = R.id.NftIdTextView;
      // findChildViewById returns null when nothing has this id. A view of another class under
      // this id fails at this assignment with a ClassCastException rather than yielding null.
      MaterialTextView NftIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (NftIdTextView == null) {
        break missingId;
      }

      id = R.id.NftQuantity;
      MaterialTextView NftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (NftQuantity == null) {
        break missingId;
      }

      id = R.id.NftStandardTextView;
      MaterialTextView NftStandardTextView = ViewBindings.findChildViewById(rootView, id);
      if (NftStandardTextView == null) {
        break missingId;
      }

      id = R.id.approveCardView;
      ConstraintLayout approveCardView = ViewBindings.findChildViewById(rootView, id);
      if (approveCardView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      MaterialTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.contractAddress;
      MaterialTextView contractAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractAddress == null) {
        break missingId;
      }

      id = R.id.contractAddressTextView;
      MaterialTextView contractAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractAddressTextView == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalNftDetail;
      Guideline guidelineHorizontalNftDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalNftDetail == null) {
        break missingId;
      }

      id = R.id.imgNft;
      ImageView imgNft = ViewBindings.findChildViewById(rootView, id);
      if (imgNft == null) {
        break missingId;
      }

      id = R.id.layoutChainTitle;
      ConstraintLayout layoutChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainTitle == null) {
        break missingId;
      }

      id = R.id.layoutContractAddress;
      ConstraintLayout layoutContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAddress == null) {
        break missingId;
      }

      id = R.id.layoutNftId;
      ConstraintLayout layoutNftId = ViewBindings.findChildViewById(rootView, id);
      if (layoutNftId == null) {
        break missingId;
      }

      id = R.id.layoutNftQty;
      ConstraintLayout layoutNftQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutNftQty == null) {
        break missingId;
      }

      id = R.id.layoutNftType;
      ConstraintLayout layoutNftType = ViewBindings.findChildViewById(rootView, id);
      if (layoutNftType == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mTextViewApproveTransaction;
      MaterialTextView mTextViewApproveTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewApproveTransaction == null) {
        break missingId;
      }

      id = R.id.nftCode;
      MaterialTextView nftCode = ViewBindings.findChildViewById(rootView, id);
      if (nftCode == null) {
        break missingId;
      }

      id = R.id.nftCodeHash;
      MaterialTextView nftCodeHash = ViewBindings.findChildViewById(rootView, id);
      if (nftCodeHash == null) {
        break missingId;
      }

      id = R.id.nftFullCardView;
      MaterialCardView nftFullCardView = ViewBindings.findChildViewById(rootView, id);
      if (nftFullCardView == null) {
        break missingId;
      }

      id = R.id.nftId;
      MaterialTextView nftId = ViewBindings.findChildViewById(rootView, id);
      if (nftId == null) {
        break missingId;
      }

      id = R.id.nftName;
      MaterialTextView nftName = ViewBindings.findChildViewById(rootView, id);
      if (nftName == null) {
        break missingId;
      }

      id = R.id.nftQuantity;
      MaterialTextView nftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (nftQuantity == null) {
        break missingId;
      }

      id = R.id.nftStandardId;
      MaterialTextView nftStandardId = ViewBindings.findChildViewById(rootView, id);
      if (nftStandardId == null) {
        break missingId;
      }

      id = R.id.txtChain;
      MaterialTextView txtChain = ViewBindings.findChildViewById(rootView, id);
      if (txtChain == null) {
        break missingId;
      }

      id = R.id.txtChainTitle;
      MaterialTextView txtChainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChainTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null, matching the
      // @NonNull fields.
      return new ActivityNftDetailsBinding((ConstraintLayout) rootView, NftIdTextView, NftQuantity,
          NftStandardTextView, approveCardView, backBtn, btnTransfer, contractAddress,
          contractAddressTextView, guidelineHorizontalNftDetail, imgNft, layoutChainTitle,
          layoutContractAddress, layoutNftId, layoutNftQty, layoutNftType, lineDivider,
          mTextViewApproveTransaction, nftCode, nftCodeHash, nftFullCardView, nftId, nftName,
          nftQuantity, nftStandardId, txtChain, txtChainTitle);
    }
    // Runs only after a break. getResourceName turns the stored int into a package:type/entry
    // name. For example, if btnTransfer is the first missing view, the name is
    // com.example.walletapp:id/btnTransfer. It throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view. Any later missing views are reported one at a
    // time as each earlier one is added back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
