/*
 * Binds the activity_wallet_backup_successfully layout and exposes its got-it button, two
 * guidelines, a text view and an image as public final fields. Both inflate overloads build the
 * view tree and pass its root to bind, which finds each of the five children by id and builds the
 * binding only when all of them are present. A missing child makes bind throw instead, and the
 * message names that child.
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

public final class ActivityWalletBackupSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineBtnGotIt;

  @NonNull
  public final MaterialTextView mTextViewBackUpSucessfully;

  @NonNull
  public final ImageView successImage;

  private ActivityWalletBackupSuccessfullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineBtnGotIt, @NonNull MaterialTextView mTextViewBackUpSucessfully,
      @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.guideLine = guideLine;
    this.guideLineBtnGotIt = guideLineBtnGotIt;
    this.mTextViewBackUpSucessfully = mTextViewBackUpSucessfully;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBackupSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attachment, so the inflated root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBackupSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives this layout's own root rather than the
    // parent that attaching inflation would return. A later addView requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_backup_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBackupSuccessfullyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it searched for.
    // The lookups follow field order, so the first absent view is the one reported.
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

      id = R.id.mTextViewBackUpSucessfully;
      MaterialTextView mTextViewBackUpSucessfully = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewBackUpSucessfully == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after all five children have
      // been found.
      return new ActivityWalletBackupSuccessfullyBinding((ConstraintLayout) rootView, btnGotIt,
          guideLine, guideLineBtnGotIt, mTextViewBackUpSucessfully, successImage);
    }
    // For example, if btnGotIt resolves but guideLine is absent, id equals R.id.guideLine, and
    // getResourceName turns it into the full name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
