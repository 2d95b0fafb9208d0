/*
 * Binds the activity_wallet_imported_successfully layout and exposes its got-it button, two
 * guidelines, two text views, an image and the root layout itself as public final fields. inflate
 * builds the view tree and passes its root to bind. bind resolves six children by id, stopping at
 * the first one that is missing, and then takes the root as the seventh field. A constructed
 * binding therefore holds no null fields, and two of those fields refer to the same root object.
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
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class ActivityWalletImportedSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineBtnGotIt;

  @NonNull
  public final MaterialTextView mTextViewImportedSucessfully;

  @NonNull
  public final MaterialTextView mTextViewImportedWalletAddress;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final ConstraintLayout walletImportedSuccessfully;

  private ActivityWalletImportedSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineBtnGotIt, @NonNull MaterialTextView mTextViewImportedSucessfully,
      @NonNull MaterialTextView mTextViewImportedWalletAddress, @NonNull ImageView successImage,
      @NonNull ConstraintLayout walletImportedSuccessfully) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.guideLine = guideLine;
    this.guideLineBtnGotIt = guideLineBtnGotIt;
    this.mTextViewImportedSucessfully = mTextViewImportedSucessfully;
    this.mTextViewImportedWalletAddress = mTextViewImportedWalletAddress;
    this.successImage = successImage;
    this.walletImportedSuccessfully = walletImportedSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletImportedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached
    // and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletImportedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because attaching here would return the parent instead of the layout
    // root that bind expects. Attachment happens afterwards through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_imported_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletImportedSuccessfullyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the six lookups. On a break it therefore holds the id of the
    // first child that could not be found.
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLineBtnGotIt;
      Guideline guideLineBtnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtnGotIt == null) {
        break missingId;
      }

      id = R.id.mTextViewImportedSucessfully;
      MaterialTextView mTextViewImportedSucessfully = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewImportedSucessfully == null) {
        break missingId;
      }

      // The address text view is required like every other child, so a layout without it fails to
      // bind.
      id = R.id.mTextViewImportedWalletAddress;
      MaterialTextView mTextViewImportedWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewImportedWalletAddress == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // The layout's root view carries this id itself.
      ConstraintLayout walletImportedSuccessfully = (ConstraintLayout) rootView;

      // rootView is passed twice, once as the root and once as walletImportedSuccessfully, so
      // getRoot() and that field return the same instance. Both casts require the root to be a
      // ConstraintLayout and throw ClassCastException otherwise.
      return new ActivityWalletImportedSuccessfullyBinding((ConstraintLayout) rootView, btnGotIt,
          guideLine, guideLineBtnGotIt, mTextViewImportedSucessfully,
          mTextViewImportedWalletAddress, successImage, walletImportedSuccessfully);
    }
    // This is reached only through a break. For example, if the first four children resolve but
    // mTextViewImportedWalletAddress does not, id equals R.id.mTextViewImportedWalletAddress, and
    // its full resource name is reported. The root itself is never checked here because it is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
