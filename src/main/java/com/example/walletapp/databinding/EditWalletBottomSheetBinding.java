/*
 * Binds the edit_wallet_bottom_sheet layout, exposing its CoordinatorLayout root and eight
 * descendants as final fields. These are a FrameLayout sheet container, an update button, an
 * avatar area and image, a text input with its layout, a title and an indicator image. Both
 * inflate overloads build the tree and call bind. bind looks up seven children by id and reuses
 * the root for coordinatorLayout. The binding is returned only when every lookup succeeds;
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EditWalletBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetEditWallet;

  @NonNull
  public final MaterialButton btnUpdateWallet;

  @NonNull
  public final ConstraintLayout cLayoutAvatar;

  /**
   * Holds the root itself, assigned in bind by a cast, so it and getRoot refer to the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShapeableImageView editAvatarImageViewSheet;

  @NonNull
  public final TextInputEditText mEditTextWalletName;

  @NonNull
  public final TextInputLayout mEditTextWalletNameLayout;

  @NonNull
  public final MaterialTextView mTextViewEditWallet;

  @NonNull
  public final ImageView sheetIndicator;

  private EditWalletBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetEditWallet, @NonNull MaterialButton btnUpdateWallet,
      @NonNull ConstraintLayout cLayoutAvatar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ShapeableImageView editAvatarImageViewSheet,
      @NonNull TextInputEditText mEditTextWalletName,
      @NonNull TextInputLayout mEditTextWalletNameLayout,
      @NonNull MaterialTextView mTextViewEditWallet, @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.bottomSheetEditWallet = bottomSheetEditWallet;
    this.btnUpdateWallet = btnUpdateWallet;
    this.cLayoutAvatar = cLayoutAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.editAvatarImageViewSheet = editAvatarImageViewSheet;
    this.mEditTextWalletName = mEditTextWalletName;
    this.mEditTextWalletNameLayout = mEditTextWalletNameLayout;
    this.mTextViewEditWallet = mTextViewEditWallet;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the CoordinatorLayout root that bind
    // expects. A given parent still provides the root's LayoutParams, and attachment then happens
    // through addView, which throws a NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.edit_wallet_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWalletBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the seven lookups, in field order. If bottomSheetEditWallet
    // and btnUpdateWallet are found but cLayoutAvatar is not, the break happens with id equal to
    // R.id.cLayoutAvatar. The message names that view and the remaining five are never searched.
    missingId: {
      id = R.id.bottomSheetEditWallet;
      FrameLayout bottomSheetEditWallet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditWallet == null) {
        break missingId;
      }

      id = R.id.btnUpdateWallet;
      MaterialButton btnUpdateWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateWallet == null) {
        break missingId;
      }

      // The avatar container is looked up separately from editAvatarImageViewSheet. Both must
      // exist for the binding to be built.
      id = R.id.cLayoutAvatar;
      ConstraintLayout cLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutAvatar == null) {
        break missingId;
      }

      // Sits between lookups but involves none, so it leaves id unchanged and cannot break. A root
      // of another type fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.editAvatarImageViewSheet;
      ShapeableImageView editAvatarImageViewSheet = ViewBindings.findChildViewById(rootView, id);
      if (editAvatarImageViewSheet == null) {
        break missingId;
      }

      id = R.id.mEditTextWalletName;
      TextInputEditText mEditTextWalletName = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextWalletName == null) {
        break missingId;
      }

      id = R.id.mEditTextWalletNameLayout;
      // The text input and its TextInputLayout wrapper are checked as separate ids. Removing
      // either from the layout makes bind throw.
      TextInputLayout mEditTextWalletNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextWalletNameLayout == null) {
        break missingId;
      }

      id = R.id.mTextViewEditWallet;
      MaterialTextView mTextViewEditWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEditWallet == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The root is passed both as rootView and as
      // coordinatorLayout.
      return new EditWalletBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetEditWallet,
          btnUpdateWallet, cLayoutAvatar, coordinatorLayout, editAvatarImageViewSheet,
          mEditTextWalletName, mEditTextWalletNameLayout, mTextViewEditWallet, sheetIndicator);
    }
    // Only reached through a break, so id holds an existing resource id whose view is absent.
    // getResourceName converts it to the full name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
