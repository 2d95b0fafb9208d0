/*
 * Binds the activity_back_up_wallet layout, whose root is a ConstraintLayout, to public fields for
 * its back text, confirm button, checkbox image, scroll view, guideline and several
 * MaterialTextView labels. The static inflate methods create the view tree and delegate to bind.
 * bind resolves every field by ID and only then calls the private constructor, so a binding object
 * never holds a null view. If any ID is absent, bind throws with that ID's name and produces no
 * binding.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class ActivityBackUpWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtn;

  @NonNull
  public final MaterialButton backUpWalletConfirm;

  @NonNull
  public final Guideline guidelineHorizontalNftDetail;

  @NonNull
  public final MaterialTextView mTextViewCrossEyeDrawable;

  @NonNull
  public final MaterialTextView mTextViewHaveYouRead;

  @NonNull
  public final MaterialTextView mTextViewLockDrawable;

  @NonNull
  public final MaterialTextView mTextViewMenuDrawable;

  @NonNull
  public final MaterialTextView mTextViewRecoveryPharase;

  @NonNull
  public final MaterialTextView mTextViewTickDrawable;

  @NonNull
  public final MaterialTextView recoveryPhraseDescription;

  /**
   * A ScrollView found as a child by ID, distinct from the ConstraintLayout root.
   */
  @NonNull
  public final ScrollView scroller;

  /**
   * An ImageView rather than a CheckBox, so any checked state has to be tracked outside this view.
   */
  @NonNull
  public final ImageView yesCheckBox;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityBackUpWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtn, @NonNull MaterialButton backUpWalletConfirm,
      @NonNull Guideline guidelineHorizontalNftDetail,
      @NonNull MaterialTextView mTextViewCrossEyeDrawable,
      @NonNull MaterialTextView mTextViewHaveYouRead,
      @NonNull MaterialTextView mTextViewLockDrawable,
      @NonNull MaterialTextView mTextViewMenuDrawable,
      @NonNull MaterialTextView mTextViewRecoveryPharase,
      @NonNull MaterialTextView mTextViewTickDrawable,
      @NonNull MaterialTextView recoveryPhraseDescription, @NonNull ScrollView scroller,
      @NonNull ImageView yesCheckBox) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backUpWalletConfirm = backUpWalletConfirm;
    this.guidelineHorizontalNftDetail = guidelineHorizontalNftDetail;
    this.mTextViewCrossEyeDrawable = mTextViewCrossEyeDrawable;
    this.mTextViewHaveYouRead = mTextViewHaveYouRead;
    this.mTextViewLockDrawable = mTextViewLockDrawable;
    this.mTextViewMenuDrawable = mTextViewMenuDrawable;
    this.mTextViewRecoveryPharase = mTextViewRecoveryPharase;
    this.mTextViewTickDrawable = mTextViewTickDrawable;
    this.recoveryPhraseDescription = recoveryPhraseDescription;
    this.scroller = scroller;
    this.yesCheckBox = yesCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is done on the next lines instead, and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_back_up_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpWalletBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception path can read the last ID tried.
    int id;
    // Twelve lookups run in declaration order, and the first null jumps past the return to the
    // throw. If scroller were missing, the ten views before it would be found, id would equal
    // R.id.scroller, and the message would end with that resource's full name.
    missingId: {
      id = R.id.backBtn;
      MaterialTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backUpWalletConfirm;
      MaterialButton backUpWalletConfirm = ViewBindings.findChildViewById(rootView, id);
      if (backUpWalletConfirm == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalNftDetail;
      Guideline guidelineHorizontalNftDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalNftDetail == null) {
        break missingId;
      }

      id = R.id.mTextViewCrossEyeDrawable;
      MaterialTextView mTextViewCrossEyeDrawable = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCrossEyeDrawable == null) {
        break missingId;
      }

      id = R.id.mTextViewHaveYouRead;
      MaterialTextView mTextViewHaveYouRead = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHaveYouRead == null) {
        break missingId;
      }

      id = R.id.mTextViewLockDrawable;
      MaterialTextView mTextViewLockDrawable = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewLockDrawable == null) {
        break missingId;
      }

      id = R.id.mTextViewMenuDrawable;
      MaterialTextView mTextViewMenuDrawable = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewMenuDrawable == null) {
        break missingId;
      }

      id = R.id.mTextViewRecoveryPharase;
      MaterialTextView mTextViewRecoveryPharase = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRecoveryPharase == null) {
        break missingId;
      }

      id = R.id.mTextViewTickDrawable;
      MaterialTextView mTextViewTickDrawable = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTickDrawable == null) {
        break missingId;
      }

      id = R.id.recoveryPhraseDescription;
      MaterialTextView recoveryPhraseDescription = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPhraseDescription == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.yesCheckBox;
      ImageView yesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (yesCheckBox == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element has that type;
      // otherwise a ClassCastException is thrown here even though all lookups succeeded.
      return new ActivityBackUpWalletBinding((ConstraintLayout) rootView, backBtn,
          backUpWalletConfirm, guidelineHorizontalNftDetail, mTextViewCrossEyeDrawable,
          mTextViewHaveYouRead, mTextViewLockDrawable, mTextViewMenuDrawable,
          mTextViewRecoveryPharase, mTextViewTickDrawable, recoveryPhraseDescription, scroller,
          yesCheckBox);
    }
    // Resolves the integer ID held when the block was left into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
