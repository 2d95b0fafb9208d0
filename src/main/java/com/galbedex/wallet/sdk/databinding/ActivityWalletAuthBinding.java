/*
 * Binds the activity_wallet_auth layout and exposes its confirm button, password input, its
 * surrounding TextInputLayout, a guideline, four text views and two ImageViews as public final
 * fields. Callers inflate the layout through one of the inflate overloads or pass an existing root
 * to bind; both paths finish in bind. bind checks each of the ten children by id in field order
 * and builds the binding only when every one of them exists. An instance therefore guarantees that
 * all of its fields are non-null.
 */
package com.galbedex.wallet.sdk.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class ActivityWalletAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditText edtWalletPassword;

  @NonNull
  public final TextInputLayout enterWalletPassword;

  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final MaterialTextView mEnterPasswordDescription;

  @NonNull
  public final MaterialTextView mTextViewEnterpassword;

  @NonNull
  public final MaterialTextView mTextViewEnterpasswordText;

  @NonNull
  public final MaterialTextView mTextViewForgotPassword;

  @NonNull
  public final ImageView mUserBioMetric;

  @NonNull
  public final ImageView mUserBioMetricFace;

  private ActivityWalletAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditText edtWalletPassword,
      @NonNull TextInputLayout enterWalletPassword, @NonNull Guideline guideLineBtn,
      @NonNull MaterialTextView mEnterPasswordDescription,
      @NonNull MaterialTextView mTextViewEnterpassword,
      @NonNull MaterialTextView mTextViewEnterpasswordText,
      @NonNull MaterialTextView mTextViewForgotPassword, @NonNull ImageView mUserBioMetric,
      @NonNull ImageView mUserBioMetricFace) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtWalletPassword = edtWalletPassword;
    this.enterWalletPassword = enterWalletPassword;
    this.guideLineBtn = guideLineBtn;
    this.mEnterPasswordDescription = mEnterPasswordDescription;
    this.mTextViewEnterpassword = mTextViewEnterpassword;
    this.mTextViewEnterpasswordText = mTextViewEnterpasswordText;
    this.mTextViewForgotPassword = mTextViewForgotPassword;
    this.mUserBioMetric = mUserBioMetric;
    this.mUserBioMetricFace = mUserBioMetricFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, because attaching would make inflate return the parent,
    // which bind cannot treat as this layout's root. A true attachToParent adds the root
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_wallet_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAuthBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after any break the variable identifies
    // the first missing view, which the error message reports.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The edit text and the TextInputLayout are looked up by their own ids and checked
      // separately, so each must carry its id in the layout.
      id = R.id.edtWalletPassword;
      TextInputEditText edtWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletPassword == null) {
        break missingId;
      }

      id = R.id.enterWalletPassword;
      TextInputLayout enterWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterWalletPassword == null) {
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

      id = R.id.mTextViewForgotPassword;
      MaterialTextView mTextViewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewForgotPassword == null) {
        break missingId;
      }

      // The two ImageViews are required like the other views, so a layout lacking either one fails
      // to bind rather than yielding a null field.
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

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException after all ten lookups have passed.
      return new ActivityWalletAuthBinding((ConstraintLayout) rootView, btnConfirm,
          edtWalletPassword, enterWalletPassword, guideLineBtn, mEnterPasswordDescription,
          mTextViewEnterpassword, mTextViewEnterpasswordText, mTextViewForgotPassword,
          mUserBioMetric, mUserBioMetricFace);
    }
    // This runs only after a break. For example, when every view up to mTextViewForgotPassword
    // resolves but mUserBioMetric does not, id equals R.id.mUserBioMetric, and the
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
