/*
 * Inflates the change-password screen layout and binds thirteen views into public final fields.
 * Twelve of them are looked up below the root, and the thirteenth, changePassword, is the root
 * itself. Both inflate overloads pass the inflated root to bind. bind either returns an instance
 * built by the private constructor or throws with the name of the first id it could not find.
 * getRoot returns the same ConstraintLayout that changePassword holds.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Groups the screen's title, labels, three text inputs with their layouts, a back text view and
 * the reset button; each reference is set once by the constructor.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * The same object as changePassword, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtnSetting;

  @NonNull
  public final MaterialButton btnResetPassword;

  /**
   * Not found by a child lookup: bind casts the root into it, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout changePassword;

  /**
   * The three TextInputEditText fields are found by their own ids, separately from the
   * TextInputLayout fields; nothing here checks that an edit text sits inside a particular layout.
   */
  @NonNull
  public final TextInputEditText mEditTextConfirmPassword;

  @NonNull
  public final TextInputEditText mEditTextCurrentPassword;

  @NonNull
  public final TextInputEditText mEditTextPassword;

  @NonNull
  public final MaterialTextView mTextViewChangePassword;

  @NonNull
  public final MaterialTextView mTextViewConfirmPassword;

  @NonNull
  public final MaterialTextView mTextViewCurrentPassword;

  @NonNull
  public final MaterialTextView mTextViewPassword;

  @NonNull
  public final TextInputLayout txtInputConfirmPassword;

  @NonNull
  public final TextInputLayout txtInputCurrentPassword;

  @NonNull
  public final TextInputLayout txtInputNewPassword;

  /**
   * Private, so instances come only from bind, and only once every required lookup has produced a
   * non-null view.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtnSetting, @NonNull MaterialButton btnResetPassword,
      @NonNull ConstraintLayout changePassword,
      @NonNull TextInputEditText mEditTextConfirmPassword,
      @NonNull TextInputEditText mEditTextCurrentPassword,
      @NonNull TextInputEditText mEditTextPassword,
      @NonNull MaterialTextView mTextViewChangePassword,
      @NonNull MaterialTextView mTextViewConfirmPassword,
      @NonNull MaterialTextView mTextViewCurrentPassword,
      @NonNull MaterialTextView mTextViewPassword,
      @NonNull TextInputLayout txtInputConfirmPassword,
      @NonNull TextInputLayout txtInputCurrentPassword,
      @NonNull TextInputLayout txtInputNewPassword) {
    this.rootView = rootView;
    this.backBtnSetting = backBtnSetting;
    this.btnResetPassword = btnResetPassword;
    this.changePassword = changePassword;
    this.mEditTextConfirmPassword = mEditTextConfirmPassword;
    this.mEditTextCurrentPassword = mEditTextCurrentPassword;
    this.mEditTextPassword = mEditTextPassword;
    this.mTextViewChangePassword = mTextViewChangePassword;
    this.mTextViewConfirmPassword = mTextViewConfirmPassword;
    this.mTextViewCurrentPassword = mTextViewCurrentPassword;
    this.mTextViewPassword = mTextViewPassword;
    this.txtInputConfirmPassword = txtInputConfirmPassword;
    this.txtInputCurrentPassword = txtInputCurrentPassword;
    this.txtInputNewPassword = txtInputNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here even when a parent is given, so that attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the checks decides which id is reported: if both backBtnSetting and
    // txtInputNewPassword are absent, the message names backBtnSetting.
    missingId: {
      id = R.id.backBtnSetting;
      // A view with this id but of a class other than MaterialTextView fails here with
      // ClassCastException, not with the absent-view error.
      MaterialTextView backBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSetting == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      // Uses the root directly and not a search, so this step can never break out; a root of
      // another type throws ClassCastException at this cast.
      ConstraintLayout changePassword = (ConstraintLayout) rootView;

      // The checks resume after the root cast, and id still holds btnResetPassword until this line
      // replaces it.
      id = R.id.mEditTextConfirmPassword;
      TextInputEditText mEditTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.mEditTextCurrentPassword;
      TextInputEditText mEditTextCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextCurrentPassword == null) {
        break missingId;
      }

      id = R.id.mEditTextPassword;
      TextInputEditText mEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPassword == null) {
        break missingId;
      }

      id = R.id.mTextViewChangePassword;
      MaterialTextView mTextViewChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewChangePassword == null) {
        break missingId;
      }

      id = R.id.mTextViewConfirmPassword;
      MaterialTextView mTextViewConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.mTextViewCurrentPassword;
      MaterialTextView mTextViewCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCurrentPassword == null) {
        break missingId;
      }

      id = R.id.mTextViewPassword;
      MaterialTextView mTextViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPassword == null) {
        break missingId;
      }

      id = R.id.txtInputConfirmPassword;
      TextInputLayout txtInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txtInputCurrentPassword;
      TextInputLayout txtInputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.txtInputNewPassword;
      TextInputLayout txtInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNewPassword == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again for the rootView
      // argument, giving the same object as changePassword.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, backBtnSetting,
          btnResetPassword, changePassword, mEditTextConfirmPassword, mEditTextCurrentPassword,
          mEditTextPassword, mTextViewChangePassword, mTextViewConfirmPassword,
          mTextViewCurrentPassword, mTextViewPassword, txtInputConfirmPassword,
          txtInputCurrentPassword, txtInputNewPassword);
    }
    // id holds the lookup that failed, so an absent txtInputNewPassword yields "Missing required
    // view with ID: com.example.walletapp:id/txtInputNewPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
