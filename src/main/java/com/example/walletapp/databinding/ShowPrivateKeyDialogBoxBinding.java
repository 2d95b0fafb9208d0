/*
 * Gives typed access to the two buttons and two text views of
 * R.layout.show_private_key_dialog_box. The inflate overloads create the view tree and delegate to
 * bind. bind finds each child by ID and either builds the binding or throws naming the first ID it
 * could not find. The object holds no state beyond these references.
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
import com.google.android.material.textview.MaterialTextView;

public final class ShowPrivateKeyDialogBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialTextView mTextViewDescription;

  @NonNull
  public final MaterialTextView mTextViewTitle;

  private ShowPrivateKeyDialogBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNext,
      @NonNull MaterialTextView mTextViewDescription, @NonNull MaterialTextView mTextViewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.mTextViewDescription = mTextViewDescription;
    this.mTextViewTitle = mTextViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowPrivateKeyDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no container layout params and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowPrivateKeyDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root; attaching is left to the branch below
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.show_private_key_dialog_box, parent, false);
    // This branch calls addView on parent, so parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowPrivateKeyDialogBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Lookups run in the order btnCancel, btnNext, mTextViewDescription, mTextViewTitle; if
    // btnNext is missing, id is R.id.btnNext at the break and the later two are never searched.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.mTextViewDescription;
      MaterialTextView mTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDescription == null) {
        break missingId;
      }

      id = R.id.mTextViewTitle;
      MaterialTextView mTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ShowPrivateKeyDialogBoxBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          mTextViewDescription, mTextViewTitle);
    }
    // Reports the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
