/*
 * Binds the fragment_wallet_auth_bottom_sheet layout. Under a CoordinatorLayout root it holds a
 * FrameLayout sheet, a password TextInputLayout and TextInputEditText, a continue button, four
 * MaterialTextView labels, two biometric ImageViews, a sheet indicator image and a Guideline. The
 * inflate overloads create the tree and hand it to bind, and callers that already hold the root
 * call bind directly. bind checks twelve ids in a fixed order and constructs the binding only when
 * all are present. As a result, every public field is non-null for the life of the object and
 * refers to a view in the root's hierarchy.
 */
package com.galbedex.wallet.sdk.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class FragmentWalletAuthBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetVerifyTransaction;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputLayout edtPasswordLayout;

  /**
   * Although guideLineBtn is a Guideline, which draws nothing, bind treats it as required like
   * every other field, so deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final MaterialTextView mEnterPasswordDescription;

  @NonNull
  public final MaterialTextView mTextViewEnterpassword;

  @NonNull
  public final MaterialTextView mTextViewEnterpasswordText;

  @NonNull
  public final MaterialTextView mTextViewVerifyTitle;

  @NonNull
  public final ImageView mUserBioMetric;

  @NonNull
  public final ImageView mUserBioMetricFace;

  @NonNull
  public final ImageView sheetIndicator;

  /**
   * Only bind calls this private constructor, so every instance carries views that were already
   * checked for presence.
   */
  private FragmentWalletAuthBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetVerifyTransaction, @NonNull MaterialButton btnContinue,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputLayout edtPasswordLayout,
      @NonNull Guideline guideLineBtn, @NonNull MaterialTextView mEnterPasswordDescription,
      @NonNull MaterialTextView mTextViewEnterpassword,
      @NonNull MaterialTextView mTextViewEnterpasswordText,
      @NonNull MaterialTextView mTextViewVerifyTitle, @NonNull ImageView mUserBioMetric,
      @NonNull ImageView mUserBioMetricFace, @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.bottomSheetVerifyTransaction = bottomSheetVerifyTransaction;
    this.btnContinue = btnContinue;
    this.edtPassword = edtPassword;
    this.edtPasswordLayout = edtPasswordLayout;
    this.guideLineBtn = guideLineBtn;
    this.mEnterPasswordDescription = mEnterPasswordDescription;
    this.mTextViewEnterpassword = mTextViewEnterpassword;
    this.mTextViewEnterpasswordText = mTextViewEnterpasswordText;
    this.mTextViewVerifyTitle = mTextViewVerifyTitle;
    this.mUserBioMetric = mUserBioMetric;
    this.mUserBioMetricFace = mUserBioMetricFace;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletAuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletAuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A given parent only supplies layout params,
    // and the view is added below only when asked, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet_auth_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletAuthBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Take a layout missing both mTextViewVerifyTitle and sheetIndicator. Of the twelve checks,
    // the block is left at the ninth, mTextViewVerifyTitle, so the exception names that id and
    // sheetIndicator is never examined.
    missingId: {
      id = R.id.bottomSheetVerifyTransaction;
      FrameLayout bottomSheetVerifyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetVerifyTransaction == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      // Each lookup searches the subtrees beneath rootView by id at any depth. edtPassword is
      // therefore found even when it sits inside edtPasswordLayout rather than directly under the
      // root, but the root itself is never matched.
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtPasswordLayout;
      TextInputLayout edtPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordLayout == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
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

      id = R.id.mTextViewEnterpasswordText;
      MaterialTextView mTextViewEnterpasswordText = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewEnterpasswordText == null) {
        break missingId;
      }

      id = R.id.mTextViewVerifyTitle;
      MaterialTextView mTextViewVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewVerifyTitle == null) {
        break missingId;
      }

      id = R.id.mUserBioMetric;
      ImageView mUserBioMetric = ViewBindings.findChildViewById(rootView, id);
      if (mUserBioMetric == null) {
        break missingId;
      }

      id = R.id.mUserBioMetricFace;
      ImageView mUserBioMetricFace = ViewBindings.findChildViewById(rootView, id);
      if (mUserBioMetricFace == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after every lookup succeeds. A root of another
      // type throws ClassCastException here, not the missing-view NullPointerException.
      return new FragmentWalletAuthBottomSheetBinding((CoordinatorLayout) rootView,
          bottomSheetVerifyTransaction, btnContinue, edtPassword, edtPasswordLayout, guideLineBtn,
          mEnterPasswordDescription, mTextViewEnterpassword, mTextViewEnterpasswordText,
          mTextViewVerifyTitle, mUserBioMetric, mUserBioMetricFace, sheetIndicator);
    }
    // The id left in id by the failing check is converted to its package:type/entry resource name,
    // so the message gives a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
