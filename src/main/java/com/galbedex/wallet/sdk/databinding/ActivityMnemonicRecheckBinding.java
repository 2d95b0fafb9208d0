/*
 * Binds the activity_mnemonic_recheck layout: two text labels, a back text, a continue button, a
 * RecyclerView, a further text view and two guidelines become public final fields. inflate first
 * builds the view tree from the layout resource and then passes its root to bind, which resolves
 * the eight children in a fixed order and stops at the first one that is absent. A binding is
 * constructed only when all eight are present, and getRoot returns the same root view that bind
 * received.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class ActivityMnemonicRecheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtn;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RecyclerView doubleCheckList;

  @NonNull
  public final MaterialTextView doubleCheckText;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guidelineHorizontal1;

  @NonNull
  public final MaterialTextView mTextViewMustHavePhrase;

  @NonNull
  public final MaterialTextView mTextViewOnceYouFinish;

  private ActivityMnemonicRecheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtn, @NonNull MaterialButton btnContinue,
      @NonNull RecyclerView doubleCheckList, @NonNull MaterialTextView doubleCheckText,
      @NonNull Guideline guideHorizontal, @NonNull Guideline guidelineHorizontal1,
      @NonNull MaterialTextView mTextViewMustHavePhrase,
      @NonNull MaterialTextView mTextViewOnceYouFinish) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnContinue = btnContinue;
    this.doubleCheckList = doubleCheckList;
    this.doubleCheckText = doubleCheckText;
    this.guideHorizontal = guideHorizontal;
    this.guidelineHorizontal1 = guidelineHorizontal1;
    this.mTextViewMustHavePhrase = mTextViewMustHavePhrase;
    this.mTextViewOnceYouFinish = mTextViewOnceYouFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnemonicRecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnemonicRecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, because that call would return the parent
    // instead of the layout root. Attachment happens through addView afterwards, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mnemonic_recheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnemonicRecheckBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the single error path after it.
    // A successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.backBtn;
      MaterialTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.double_check_list;
      RecyclerView doubleCheckList = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckList == null) {
        break missingId;
      }

      id = R.id.doubleCheckText;
      MaterialTextView doubleCheckText = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckText == null) {
        break missingId;
      }

      // guideHorizontal and guidelineHorizontal1 use separate ids and are both required, so
      // removing either guideline from the layout makes bind fail.
      id = R.id.guideHorizontal;
      Guideline guideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal1;
      Guideline guidelineHorizontal1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal1 == null) {
        break missingId;
      }

      id = R.id.mTextViewMustHavePhrase;
      MaterialTextView mTextViewMustHavePhrase = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewMustHavePhrase == null) {
        break missingId;
      }

      id = R.id.mTextViewOnceYouFinish;
      MaterialTextView mTextViewOnceYouFinish = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewOnceYouFinish == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fixes the layout's root type. A root of any other
      // type throws ClassCastException at this point.
      return new ActivityMnemonicRecheckBinding((ConstraintLayout) rootView, backBtn, btnContinue,
          doubleCheckList, doubleCheckText, guideHorizontal, guidelineHorizontal1,
          mTextViewMustHavePhrase, mTextViewOnceYouFinish);
    }
    // id holds the last id that was tried. If, say, the first three views resolve but
    // doubleCheckText is absent, the message names R.id.doubleCheckText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
