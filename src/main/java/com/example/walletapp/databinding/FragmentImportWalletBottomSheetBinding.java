/*
 * Binds the fragment_import_wallet_bottom_sheet layout to typed references: twenty children found
 * by id, plus the CoordinatorLayout root exposed both through getRoot and as coordinatorLayout.
 * The children include image views, text views, two TextInputEditText fields, two card views, a
 * button, two guidelines and two plain views. Either inflate overload inflates the tree and passes
 * its root to bind. bind resolves each child in a fixed order and stops at the first one missing,
 * throwing with that id's resource name, so any instance it returns has every field set. All
 * fields are final and assigned once in the private constructor.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentImportWalletBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomSheetImportWallet;

  @NonNull
  public final MaterialButton btnConfirmWallet;

  @NonNull
  public final ImageView btnPastePhraseKey;

  @NonNull
  public final ImageView btnPastePrivateKey;

  @NonNull
  public final ConstraintLayout constraintTitleLayout;

  /**
   * This is not a separate child. bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Guidelines are ordinary views in the hierarchy, so they are looked up and bound like any other
   * child and must exist in the layout.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLineBtn;

  /**
   * These are typed only as View, so callers get no widget-specific methods on either divider.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineDivider1;

  @NonNull
  public final TextInputEditText mEdtPrivateKey;

  @NonNull
  public final MaterialTextView mTextViewChooseImportMethod;

  @NonNull
  public final MaterialTextView mTextViewImportWallet;

  @NonNull
  public final MaterialTextView mTextViewOr;

  @NonNull
  public final MaterialTextView mTextViewPrivateKey;

  @NonNull
  public final MaterialTextView mTextViewRecoveryPhrase;

  /**
   * Despite its name, this field is a TextInputEditText. It is an editable field like
   * mEdtPrivateKey, not a label.
   */
  @NonNull
  public final TextInputEditText mTextViewWalletPhrase;

  @NonNull
  public final MaterialCardView privateKeyCardView;

  @NonNull
  public final MaterialCardView recoveryPhraseCardView;

  @NonNull
  public final ImageView sheetIndicator;

  /**
   * The constructor is private, so instances come only from bind, which checks that every argument
   * was found before calling it.
   */
  private FragmentImportWalletBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout bottomSheetImportWallet,
      @NonNull MaterialButton btnConfirmWallet, @NonNull ImageView btnPastePhraseKey,
      @NonNull ImageView btnPastePrivateKey, @NonNull ConstraintLayout constraintTitleLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guideLine,
      @NonNull Guideline guideLineBtn, @NonNull View lineDivider, @NonNull View lineDivider1,
      @NonNull TextInputEditText mEdtPrivateKey,
      @NonNull MaterialTextView mTextViewChooseImportMethod,
      @NonNull MaterialTextView mTextViewImportWallet, @NonNull MaterialTextView mTextViewOr,
      @NonNull MaterialTextView mTextViewPrivateKey,
      @NonNull MaterialTextView mTextViewRecoveryPhrase,
      @NonNull TextInputEditText mTextViewWalletPhrase, @NonNull MaterialCardView privateKeyCardView,
      @NonNull MaterialCardView recoveryPhraseCardView, @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetImportWallet = bottomSheetImportWallet;
    this.btnConfirmWallet = btnConfirmWallet;
    this.btnPastePhraseKey = btnPastePhraseKey;
    this.btnPastePrivateKey = btnPastePrivateKey;
    this.constraintTitleLayout = constraintTitleLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.guideLine = guideLine;
    this.guideLineBtn = guideLineBtn;
    this.lineDivider = lineDivider;
    this.lineDivider1 = lineDivider1;
    this.mEdtPrivateKey = mEdtPrivateKey;
    this.mTextViewChooseImportMethod = mTextViewChooseImportMethod;
    this.mTextViewImportWallet = mTextViewImportWallet;
    this.mTextViewOr = mTextViewOr;
    this.mTextViewPrivateKey = mTextViewPrivateKey;
    this.mTextViewRecoveryPhrase = mTextViewRecoveryPhrase;
    this.mTextViewWalletPhrase = mTextViewWalletPhrase;
    this.privateKeyCardView = privateKeyCardView;
    this.recoveryPhraseCardView = recoveryPhraseCardView;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportWalletBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false keeps it from attaching.
    // When attaching is requested, addView does it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_import_wallet_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportWalletBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is assigned before each lookup so that a break leaves it naming the missing view.
      // Lookups follow this fixed order, so if both backButton and sheetIndicator are absent, the
      // message names backButton, the first one checked.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetImportWallet;
      FrameLayout bottomSheetImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetImportWallet == null) {
        break missingId;
      }

      id = R.id.btnConfirmWallet;
      MaterialButton btnConfirmWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWallet == null) {
        break missingId;
      }

      id = R.id.btnPastePhraseKey;
      ImageView btnPastePhraseKey = ViewBindings.findChildViewById(rootView, id);
      if (btnPastePhraseKey == null) {
        break missingId;
      }

      id = R.id.btnPastePrivateKey;
      ImageView btnPastePrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnPastePrivateKey == null) {
        break missingId;
      }

      id = R.id.constraintTitleLayout;
      ConstraintLayout constraintTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleLayout == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. If it is not a CoordinatorLayout, a
      // ClassCastException is thrown here before the remaining views are checked, even if one of
      // them is also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      // Because the target is plain View, this lookup accepts whatever widget class the layout
      // declares under this id.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.lineDivider1;
      View lineDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider1 == null) {
        break missingId;
      }

      id = R.id.mEdtPrivateKey;
      // findChildViewById is generic, so assigning its result to a narrower type casts it. If the
      // element with this id is a different class, a ClassCastException is thrown instead of the
      // missing-view exception.
      TextInputEditText mEdtPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (mEdtPrivateKey == null) {
        break missingId;
      }

      id = R.id.mTextViewChooseImportMethod;
      MaterialTextView mTextViewChooseImportMethod = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewChooseImportMethod == null) {
        break missingId;
      }

      id = R.id.mTextViewImportWallet;
      MaterialTextView mTextViewImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewImportWallet == null) {
        break missingId;
      }

      id = R.id.mTextViewOr;
      MaterialTextView mTextViewOr = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewOr == null) {
        break missingId;
      }

      id = R.id.mTextViewPrivateKey;
      MaterialTextView mTextViewPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewPrivateKey == null) {
        break missingId;
      }

      id = R.id.mTextViewRecoveryPhrase;
      MaterialTextView mTextViewRecoveryPhrase = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRecoveryPhrase == null) {
        break missingId;
      }

      id = R.id.mTextViewWalletPhrase;
      TextInputEditText mTextViewWalletPhrase = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewWalletPhrase == null) {
        break missingId;
      }

      id = R.id.privateKeyCardView;
      MaterialCardView privateKeyCardView = ViewBindings.findChildViewById(rootView, id);
      if (privateKeyCardView == null) {
        break missingId;
      }

      id = R.id.recoveryPhraseCardView;
      MaterialCardView recoveryPhraseCardView = ViewBindings.findChildViewById(rootView, id);
      if (recoveryPhraseCardView == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // The root is passed twice: directly as rootView and through the earlier cast as
      // coordinatorLayout. Many parameters share a type, so a swapped pair of arguments would
      // still compile, and the argument order must follow the constructor's parameter list.
      return new FragmentImportWalletBottomSheetBinding((CoordinatorLayout) rootView, backButton,
          bottomSheetImportWallet, btnConfirmWallet, btnPastePhraseKey, btnPastePrivateKey,
          constraintTitleLayout, coordinatorLayout, guideLine, guideLineBtn, lineDivider,
          lineDivider1, mEdtPrivateKey, mTextViewChooseImportMethod, mTextViewImportWallet,
          mTextViewOr, mTextViewPrivateKey, mTextViewRecoveryPhrase, mTextViewWalletPhrase,
          privateKeyCardView, recoveryPhraseCardView, sheetIndicator);
    }
    // The id recorded before the failed lookup is converted to its resource name and reported as a
    // NullPointerException, so a layout missing any of the twenty views fails here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
