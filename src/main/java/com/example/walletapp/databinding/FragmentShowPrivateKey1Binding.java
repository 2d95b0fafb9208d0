/*
 * Holds typed references to the views of the fragment_show_private_key1 layout: a back text view,
 * a next button, a password edit text and three other text views under a ConstraintLayout root.
 * inflate builds the layout and passes its root to bind, and callers may also call bind on a view
 * they inflated themselves. bind finds every view before the private constructor runs, so once an
 * instance exists every public field is non-null.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentShowPrivateKey1Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtnSetting;

  @NonNull
  public final MaterialButton btnNextShowPrivateKey;

  @NonNull
  public final AppCompatEditText mEditTextPassword;

  @NonNull
  public final MaterialTextView mTextViewPassword;

  @NonNull
  public final MaterialTextView mTextViewShowKeyDescription;

  @NonNull
  public final MaterialTextView mTextviewShowPrivateKeyTitle;

  /**
   * Private so that instances come only from bind once all six views are found; it stores the
   * references and checks nothing itself.
   */
  private FragmentShowPrivateKey1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtnSetting, @NonNull MaterialButton btnNextShowPrivateKey,
      @NonNull AppCompatEditText mEditTextPassword, @NonNull MaterialTextView mTextViewPassword,
      @NonNull MaterialTextView mTextViewShowKeyDescription,
      @NonNull MaterialTextView mTextviewShowPrivateKeyTitle) {
    this.rootView = rootView;
    this.backBtnSetting = backBtnSetting;
    this.btnNextShowPrivateKey = btnNextShowPrivateKey;
    this.mEditTextPassword = mEditTextPassword;
    this.mTextViewPassword = mTextViewPassword;
    this.mTextViewShowKeyDescription = mTextViewShowKeyDescription;
    this.mTextviewShowPrivateKeyTitle = mTextviewShowPrivateKeyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPrivateKey1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater drops the layout_ attributes on the layout's root tag
    // and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPrivateKey1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies LayoutParams,
    // and the call returns the layout's own root rather than the parent for bind to use.
    View root = inflater.inflate(R.layout.fragment_show_private_key1, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPrivateKey1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the first view not found; if
      // mTextViewPassword and the title are both absent, the message names mTextViewPassword
      // because it is checked first.
      id = R.id.backBtnSetting;
      MaterialTextView backBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSetting == null) {
        break missingId;
      }

      id = R.id.btnNextShowPrivateKey;
      MaterialButton btnNextShowPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnNextShowPrivateKey == null) {
        break missingId;
      }

      id = R.id.mEditTextPassword;
      AppCompatEditText mEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextPassword == null) {
        break missingId;
      }

      id = R.id.mTextViewPassword;
      MaterialTextView mTextViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPassword == null) {
        break missingId;
      }

      id = R.id.mTextViewShowKeyDescription;
      MaterialTextView mTextViewShowKeyDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewShowKeyDescription == null) {
        break missingId;
      }

      id = R.id.mTextviewShowPrivateKeyTitle;
      MaterialTextView mTextviewShowPrivateKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewShowPrivateKeyTitle == null) {
        break missingId;
      }

      return new FragmentShowPrivateKey1Binding((ConstraintLayout) rootView, backBtnSetting,
          btnNextShowPrivateKey, mEditTextPassword, mTextViewPassword, mTextViewShowKeyDescription,
          mTextviewShowPrivateKeyTitle);
    }
    // Reached only through a break; turns the numeric ID into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
