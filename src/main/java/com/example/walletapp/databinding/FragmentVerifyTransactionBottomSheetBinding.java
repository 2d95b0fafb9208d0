/*
 * Holds typed references to the fragment_verify_transaction_bottom_sheet layout, whose root is a
 * CoordinatorLayout. Beneath it are a FrameLayout, a confirm button, a guideline, a password edit
 * text, three text views and an indicator image. inflate builds the layout and passes its root to
 * bind. bind resolves all eight IDs in order and builds the binding only if every one is found, so
 * the public fields are non-null in any instance.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentVerifyTransactionBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout, matching the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by ViewBindings.findChildViewById, which searches the root's children and their
   * descendants but not the root itself, so this FrameLayout must sit below the CoordinatorLayout.
   */
  @NonNull
  public final FrameLayout bottomSheetVerifyTransaction;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final AppCompatEditText mEditTextPassword;

  @NonNull
  public final MaterialTextView mEnterPasswordDescription;

  @NonNull
  public final MaterialTextView mTextViewEnterpassword;

  @NonNull
  public final MaterialTextView mTextViewVerifyTitle;

  @NonNull
  public final ImageView sheetIndicator;

  /**
   * Private so that instances come only from bind after all eight views are found; it stores the
   * references without checks.
   */
  private FragmentVerifyTransactionBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetVerifyTransaction, @NonNull MaterialButton btnConfirm,
      @NonNull Guideline guideLineBtn, @NonNull AppCompatEditText mEditTextPassword,
      @NonNull MaterialTextView mEnterPasswordDescription,
      @NonNull MaterialTextView mTextViewEnterpassword,
      @NonNull MaterialTextView mTextViewVerifyTitle, @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.bottomSheetVerifyTransaction = bottomSheetVerifyTransaction;
    this.btnConfirm = btnConfirm;
    this.guideLineBtn = guideLineBtn;
    this.mEditTextPassword = mEditTextPassword;
    this.mEnterPasswordDescription = mEnterPasswordDescription;
    this.mTextViewEnterpassword = mTextViewEnterpassword;
    this.mTextViewVerifyTitle = mTextViewVerifyTitle;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyTransactionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent drops the layout_ attributes on the root tag and leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyTransactionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned view is always the CoordinatorLayout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_verify_transaction_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyTransactionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the first missing view; if the
      // FrameLayout and sheetIndicator were both absent, the FrameLayout is reported because it is
      // checked first and the indicator last.
      id = R.id.bottomSheetVerifyTransaction;
      FrameLayout bottomSheetVerifyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetVerifyTransaction == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.mEditTextPassword;
      AppCompatEditText mEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPassword == null) {
        break missingId;
      }

      id = R.id.mEnterPasswordDescription;
      MaterialTextView mEnterPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (mEnterPasswordDescription == null) {
        break missingId;
      }

      id = R.id.mTextViewEnterpassword;
      MaterialTextView mTextViewEnterpassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEnterpassword == null) {
        break missingId;
      }

      id = R.id.mTextViewVerifyTitle;
      MaterialTextView mTextViewVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVerifyTitle == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentVerifyTransactionBottomSheetBinding((CoordinatorLayout) rootView,
          bottomSheetVerifyTransaction, btnConfirm, guideLineBtn, mEditTextPassword,
          mEnterPasswordDescription, mTextViewEnterpassword, mTextViewVerifyTitle, sheetIndicator);
    }
    // Runs only after a break and turns the ID into its package:type/entry resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
