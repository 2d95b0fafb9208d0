/*
 * Gives typed access to every required view of the token detail layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each id below the root and calls the
 * private constructor only when all eighteen views are found. The fields are final and set once in
 * that constructor, so a binding always refers to the one view tree it was built from.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ViewBinding lets this object be used wherever that interface is accepted; getRoot
 * is its only required method.
 */
public final class ActivityTokenDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is kept private and exposed only through getRoot, whose
   * ConstraintLayout return type matches the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView balanceTextView;

  @NonNull
  public final MaterialTextView btnBack;

  @NonNull
  public final MaterialButton btnSendToken;

  @NonNull
  public final MaterialTextView decimalTextView;

  /**
   * Guidelines are positioning helpers that draw nothing, yet bind still requires both to be
   * present and throws if either id is missing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatCheckedTextView iconSymbol;

  @NonNull
  public final LinearLayout lLayoutCopyAddress;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind; the typed fields
   * around it add a class requirement that this one lacks.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final MaterialTextView mTextViewApproveTransaction;

  @NonNull
  public final MaterialTextView mTokenSymbolTextView;

  @NonNull
  public final MaterialTextView tokenAddress;

  @NonNull
  public final MaterialTextView tokenBalance;

  @NonNull
  public final MaterialTextView tokenDecimals;

  @NonNull
  public final MaterialCardView tokenDetailsCardView;

  @NonNull
  public final ImageView tokenImage;

  @NonNull
  public final MaterialTextView tokenName;

  @NonNull
  public final MaterialTextView tokenSymbol;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share the MaterialTextView type, so reordering two of them would still compile but would wire
   * fields to the wrong views.
   */
  private ActivityTokenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView balanceTextView, @NonNull MaterialTextView btnBack,
      @NonNull MaterialButton btnSendToken, @NonNull MaterialTextView decimalTextView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatCheckedTextView iconSymbol, @NonNull LinearLayout lLayoutCopyAddress,
      @NonNull View lineDivider, @NonNull MaterialTextView mTextViewApproveTransaction,
      @NonNull MaterialTextView mTokenSymbolTextView, @NonNull MaterialTextView tokenAddress,
      @NonNull MaterialTextView tokenBalance, @NonNull MaterialTextView tokenDecimals,
      @NonNull MaterialCardView tokenDetailsCardView, @NonNull ImageView tokenImage,
      @NonNull MaterialTextView tokenName, @NonNull MaterialTextView tokenSymbol) {
    this.rootView = rootView;
    this.balanceTextView = balanceTextView;
    this.btnBack = btnBack;
    this.btnSendToken = btnSendToken;
    this.decimalTextView = decimalTextView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconSymbol = iconSymbol;
    this.lLayoutCopyAddress = lLayoutCopyAddress;
    this.lineDivider = lineDivider;
    this.mTextViewApproveTransaction = mTextViewApproveTransaction;
    this.mTokenSymbolTextView = mTokenSymbolTextView;
    this.tokenAddress = tokenAddress;
    this.tokenBalance = tokenBalance;
    this.tokenDecimals = tokenDecimals;
    this.tokenDetailsCardView = tokenDetailsCardView;
    this.tokenImage = tokenImage;
    this.tokenName = tokenName;
    this.tokenSymbol = tokenSymbol;
  }

  /**
   * Returns the root stored at construction, which is the same view bind received and searched.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * it is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ActivityTokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params because the inflater is always told not to
   * attach. Attaching happens separately below. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityTokenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_token_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required view throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view among rootView's descendants in a fixed order; rootView itself is
   * not matched. The first id that is not found ends the search with a NullPointerException naming
   * it. For example, if both btnBack and tokenName are absent, the message names btnBack, because
   * it is checked second and tokenName seventeenth.
   */
  @NonNull
  public static ActivityTokenDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.balanceTextView;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view that has this id but a different class throws ClassCastException here instead of
      // the missing-view error.
      MaterialTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendToken;
      MaterialButton btnSendToken = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToken == null) {
        break missingId;
      }

      id = R.id.decimalTextView;
      MaterialTextView decimalTextView = ViewBindings.findChildViewById(rootView, id);
      if (decimalTextView == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iconSymbol;
      AppCompatCheckedTextView iconSymbol = ViewBindings.findChildViewById(rootView, id);
      if (iconSymbol == null) {
        break missingId;
      }

      id = R.id.lLayoutCopyAddress;
      LinearLayout lLayoutCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutCopyAddress == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.mTextViewApproveTransaction;
      MaterialTextView mTextViewApproveTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewApproveTransaction == null) {
        break missingId;
      }

      id = R.id.mTokenSymbolTextView;
      MaterialTextView mTokenSymbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTokenSymbolTextView == null) {
        break missingId;
      }

      id = R.id.tokenAddress;
      MaterialTextView tokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (tokenAddress == null) {
        break missingId;
      }

      id = R.id.tokenBalance;
      MaterialTextView tokenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalance == null) {
        break missingId;
      }

      id = R.id.tokenDecimals;
      MaterialTextView tokenDecimals = ViewBindings.findChildViewById(rootView, id);
      if (tokenDecimals == null) {
        break missingId;
      }

      id = R.id.tokenDetailsCardView;
      MaterialCardView tokenDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (tokenDetailsCardView == null) {
        break missingId;
      }

      id = R.id.tokenImage;
      ImageView tokenImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenImage == null) {
        break missingId;
      }

      id = R.id.tokenName;
      MaterialTextView tokenName = ViewBindings.findChildViewById(rootView, id);
      if (tokenName == null) {
        break missingId;
      }

      id = R.id.tokenSymbol;
      MaterialTextView tokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tokenSymbol == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. rootView must really be a
      // ConstraintLayout, or this cast throws ClassCastException even though every child was
      // found.
      return new ActivityTokenDetailBinding((ConstraintLayout) rootView, balanceTextView, btnBack,
          btnSendToken, decimalTextView, guidelineEnd, guidelineStart, iconSymbol,
          lLayoutCopyAddress, lineDivider, mTextViewApproveTransaction, mTokenSymbolTextView,
          tokenAddress, tokenBalance, tokenDecimals, tokenDetailsCardView, tokenImage, tokenName,
          tokenSymbol);
    }
    // getResourceName gives the full "package:type/entry" form. A missing btnBack therefore
    // produces "Missing required view with ID: com.example.walletapp:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
