/*
 * Binds the send bottom sheet layout and exposes twenty-two required child views as typed final
 * fields, plus the root through getRoot. Both inflate overloads end in bind. bind searches the
 * root for each view ID in a fixed order and passes every result to the private constructor. Any
 * missing ID aborts binding with a NullPointerException naming that resource, so a returned
 * binding never holds a null view. A root that is not a CoordinatorLayout fails at the cast in
 * bind. The fields are final, so each binding keeps the same view references for its whole life.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class FragmentReceiveTokenBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its CoordinatorLayout type comes from the cast
   * in bind, not from any check.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnCopyAddress;

  @NonNull
  public final MaterialTextView btnCopyPrivateKey;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout cLayoutTitle;

  /**
   * A Guideline only positions siblings inside a ConstraintLayout. It is still looked up like
   * every other view, so removing it from the layout makes bind throw even though nothing visible
   * depends on the field.
   */
  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final MaterialCardView mCardViewQRCode;

  @NonNull
  public final MaterialTextView mTextViewSelectedChain;

  @NonNull
  public final MaterialTextView mTextViewSendTokenOrNft;

  @NonNull
  public final MaterialTextView receiveTokenAddress;

  @NonNull
  public final FrameLayout receiveTokenBottomSheet;

  @NonNull
  public final MaterialTextView sendToThisTextView;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final ImageView tokenQrCode;

  private FragmentReceiveTokenBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnCopyAddress, @NonNull MaterialTextView btnCopyPrivateKey,
      @NonNull MaterialButton btnShare, @NonNull ConstraintLayout cLayoutTitle,
      @NonNull Guideline guideLineBtn, @NonNull MaterialCardView mCardViewQRCode,
      @NonNull MaterialTextView mTextViewSelectedChain,
      @NonNull MaterialTextView mTextViewSendTokenOrNft,
      @NonNull MaterialTextView receiveTokenAddress,
      @NonNull FrameLayout receiveTokenBottomSheet, @NonNull MaterialTextView sendToThisTextView,
      @NonNull ImageView sheetIndicator, @NonNull ImageView tokenQrCode) {
    this.rootView = rootView;
    this.btnCopyAddress = btnCopyAddress;
    this.btnCopyPrivateKey = btnCopyPrivateKey;
    this.btnShare = btnShare;
    this.cLayoutTitle = cLayoutTitle;
    this.guideLineBtn = guideLineBtn;
    this.mCardViewQRCode = mCardViewQRCode;
    this.mTextViewSelectedChain = mTextViewSelectedChain;
    this.mTextViewSendTokenOrNft = mTextViewSendTokenOrNft;
    this.receiveTokenAddress = receiveTokenAddress;
    this.receiveTokenBottomSheet = receiveTokenBottomSheet;
    this.sendToThisTextView = sendToThisTextView;
    this.sheetIndicator = sheetIndicator;
    this.tokenQrCode = tokenQrCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiveTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is
    // attached to nothing. The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout attributes on the XML root are turned into LayoutParams for that
    // parent type. attachToRoot stays false so LayoutInflater returns the layout root rather than
    // the parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_receive_token_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveTokenBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if btnCopyAddress is found but btnCopyPrivateKey is not, the loop
    // exits with id equal to R.id.btnCopyPrivateKey, and later views are never searched.
    missingId: {
      id = R.id.btnCopyAddress;
      LinearLayout btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.btnCopyPrivateKey;
      MaterialTextView btnCopyPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPrivateKey == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cLayoutTitle;
      ConstraintLayout cLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTitle == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.mCardViewQRCode;
      MaterialCardView mCardViewQRCode = ViewBindings.findChildViewById(rootView, id);
      if (mCardViewQRCode == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedChain;
      MaterialTextView mTextViewSelectedChain = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedChain == null) {
        break missingId;
      }

      id = R.id.mTextViewSendTokenOrNft;
      MaterialTextView mTextViewSendTokenOrNft = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSendTokenOrNft == null) {
        break missingId;
      }

      id = R.id.receiveTokenAddress;
      MaterialTextView receiveTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiveTokenAddress == null) {
        break missingId;
      }

      id = R.id.receiveTokenBottomSheet;
      FrameLayout receiveTokenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (receiveTokenBottomSheet == null) {
        break missingId;
      }

      id = R.id.sendToThisTextView;
      MaterialTextView sendToThisTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendToThisTextView == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      id = R.id.tokenQrCode;
      ImageView tokenQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tokenQrCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is any other view class.
      return new FragmentReceiveTokenBottomSheetBinding((CoordinatorLayout) rootView, btnCopyAddress,
          btnCopyPrivateKey, btnShare, cLayoutTitle, guideLineBtn, mCardViewQRCode,
          mTextViewSelectedChain, mTextViewSendTokenOrNft, receiveTokenAddress,
          receiveTokenBottomSheet, sendToThisTextView, sheetIndicator, tokenQrCode);
    }
    // getResourceName returns the full package:type/entry form of the ID. That text is appended to
    // the message so the exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
