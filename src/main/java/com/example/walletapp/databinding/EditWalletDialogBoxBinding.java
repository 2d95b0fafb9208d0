/*
 * Holds typed references to the views of the edit-wallet dialog layout: two buttons, a title and a
 * description text view, and a warning image. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every required child by ID and returns
 * a filled holder, or throws naming the first child it could not find.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EditWalletDialogBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRemoveIt;

  @NonNull
  public final MaterialTextView mTextViewDescription;

  @NonNull
  public final MaterialTextView mTextViewTitle;

  @NonNull
  public final ImageView warningImage;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the final fields are never reassigned after this.
   */
  private EditWalletDialogBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnRemoveIt,
      @NonNull MaterialTextView mTextViewDescription, @NonNull MaterialTextView mTextViewTitle,
      @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveIt = btnRemoveIt;
    this.mTextViewDescription = mTextViewDescription;
    this.mTextViewTitle = mTextViewTitle;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWalletDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWalletDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets a non-null parent supply
    // layout parameters for the root, while the add happens only on request. So attachToParent
    // true needs a non-null parent, or the addView call below fails.
    View root = inflater.inflate(R.layout.edit_wallet_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWalletDialogBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried. Example: if btnCancel is found but btnRemoveIt is not, id is R.id.btnRemoveIt when
    // control reaches the code after the block.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemoveIt;
      MaterialButton btnRemoveIt = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveIt == null) {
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

      id = R.id.warningImage;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; a view of another type makes
      // this line throw ClassCastException even when all five children were found.
      return new EditWalletDialogBoxBinding((ConstraintLayout) rootView, btnCancel, btnRemoveIt,
          mTextViewDescription, mTextViewTitle, warningImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
