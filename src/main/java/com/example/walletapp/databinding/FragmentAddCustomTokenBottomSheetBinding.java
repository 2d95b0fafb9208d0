/*
 * Binds the add-custom-token bottom sheet layout, whose root is a CoordinatorLayout, to seventeen
 * typed child views. These include buttons, three text inputs each paired with its
 * TextInputLayout, several text labels, a guideline, two inner containers and two images. inflate
 * creates the views from the layout resource and passes the root to bind, which resolves every
 * child by ID. A holder is returned only when all seventeen are present; otherwise bind throws
 * with the name of the first missing one.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddCustomTokenBottomSheetBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout rather than a ConstraintLayout, so getRoot and the cast in
   * bind both use that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomSheetAddCustomToken;

  @NonNull
  public final MaterialButton btnAddCustomToken;

  /**
   * Typed as MaterialTextView although named like a button, so callers get TextView methods and
   * View click listeners, not MaterialButton ones.
   */
  @NonNull
  public final MaterialTextView btnPaste;

  @NonNull
  public final ConstraintLayout constraintTitleLayout;

  /**
   * Each of the three inputs is bound twice. The TextInputEditText gives access to the typed text,
   * and its matching Layout field is the TextInputLayout wrapper, where Material Components shows
   * hint, error and helper text. Read or clear input through the edit text; set an error through
   * the layout.
   */
  @NonNull
  public final TextInputEditText edtContractAddress;

  @NonNull
  public final TextInputLayout edtContractAddressLayout;

  @NonNull
  public final TextInputEditText edtDecimal;

  @NonNull
  public final TextInputLayout edtDecimalLayout;

  @NonNull
  public final TextInputEditText edtTokenSymbol;

  @NonNull
  public final TextInputLayout edtTokenSymbolLayout;

  /**
   * A ConstraintLayout Guideline draws nothing. It is bound so code can move it at run time, for
   * example with setGuidelinePercent, which moves any views constrained to it.
   */
  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final MaterialTextView mTextViewContractAddress;

  @NonNull
  public final MaterialTextView mTextViewDecimal;

  @NonNull
  public final MaterialTextView mTextViewImportWallet;

  @NonNull
  public final MaterialTextView mTextViewTokenSymbol;

  @NonNull
  public final ImageView sheetIndicator;

  private FragmentAddCustomTokenBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout bottomSheetAddCustomToken,
      @NonNull MaterialButton btnAddCustomToken, @NonNull MaterialTextView btnPaste,
      @NonNull ConstraintLayout constraintTitleLayout,
      @NonNull TextInputEditText edtContractAddress,
      @NonNull TextInputLayout edtContractAddressLayout, @NonNull TextInputEditText edtDecimal,
      @NonNull TextInputLayout edtDecimalLayout, @NonNull TextInputEditText edtTokenSymbol,
      @NonNull TextInputLayout edtTokenSymbolLayout, @NonNull Guideline guideLineBtn,
      @NonNull MaterialTextView mTextViewContractAddress,
      @NonNull MaterialTextView mTextViewDecimal,
      @NonNull MaterialTextView mTextViewImportWallet,
      @NonNull MaterialTextView mTextViewTokenSymbol, @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetAddCustomToken = bottomSheetAddCustomToken;
    this.btnAddCustomToken = btnAddCustomToken;
    this.btnPaste = btnPaste;
    this.constraintTitleLayout = constraintTitleLayout;
    this.edtContractAddress = edtContractAddress;
    this.edtContractAddressLayout = edtContractAddressLayout;
    this.edtDecimal = edtDecimal;
    this.edtDecimalLayout = edtDecimalLayout;
    this.edtTokenSymbol = edtTokenSymbol;
    this.edtTokenSymbolLayout = edtTokenSymbolLayout;
    this.guideLineBtn = guideLineBtn;
    this.mTextViewContractAddress = mTextViewContractAddress;
    this.mTextViewDecimal = mTextViewDecimal;
    this.mTextViewImportWallet = mTextViewImportWallet;
    this.mTextViewTokenSymbol = mTextViewTokenSymbol;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place getRoot() in a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for that parent
    // type from the root's XML attributes without adding the view. The explicit addView below does
    // the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_custom_token_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomTokenBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in field order, and each null check jumps straight past the
    // constructor call. Example: with backButton through edtDecimal found but edtDecimalLayout
    // absent, id is R.id.edtDecimalLayout at the jump, and the remaining eight lookups never run.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetAddCustomToken;
      FrameLayout bottomSheetAddCustomToken = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddCustomToken == null) {
        break missingId;
      }

      id = R.id.btnAddCustomToken;
      MaterialButton btnAddCustomToken = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomToken == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      MaterialTextView btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.constraintTitleLayout;
      ConstraintLayout constraintTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleLayout == null) {
        break missingId;
      }

      id = R.id.edtContractAddress;
      TextInputEditText edtContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtContractAddress == null) {
        break missingId;
      }

      id = R.id.edtContractAddressLayout;
      TextInputLayout edtContractAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtContractAddressLayout == null) {
        break missingId;
      }

      id = R.id.edtDecimal;
      TextInputEditText edtDecimal = ViewBindings.findChildViewById(rootView, id);
      if (edtDecimal == null) {
        break missingId;
      }

      id = R.id.edtDecimalLayout;
      TextInputLayout edtDecimalLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtDecimalLayout == null) {
        break missingId;
      }

      id = R.id.edtTokenSymbol;
      TextInputEditText edtTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (edtTokenSymbol == null) {
        break missingId;
      }

      id = R.id.edtTokenSymbolLayout;
      TextInputLayout edtTokenSymbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (edtTokenSymbolLayout == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.mTextViewContractAddress;
      MaterialTextView mTextViewContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewContractAddress == null) {
        break missingId;
      }

      id = R.id.mTextViewDecimal;
      MaterialTextView mTextViewDecimal = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDecimal == null) {
        break missingId;
      }

      id = R.id.mTextViewImportWallet;
      MaterialTextView mTextViewImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewImportWallet == null) {
        break missingId;
      }

      id = R.id.mTextViewTokenSymbol;
      MaterialTextView mTextViewTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTokenSymbol == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout here, so binding a view tree whose root is another
      // type fails with ClassCastException even when every child was found.
      return new FragmentAddCustomTokenBottomSheetBinding((CoordinatorLayout) rootView, backButton,
          bottomSheetAddCustomToken, btnAddCustomToken, btnPaste, constraintTitleLayout,
          edtContractAddress, edtContractAddressLayout, edtDecimal, edtDecimalLayout, edtTokenSymbol,
          edtTokenSymbolLayout, guideLineBtn, mTextViewContractAddress, mTextViewDecimal,
          mTextViewImportWallet, mTextViewTokenSymbol, sheetIndicator);
    }
    // Reached only through a break, so id names the first absent view. The message carries its
    // full resource name, and the NullPointerException is thrown explicitly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
