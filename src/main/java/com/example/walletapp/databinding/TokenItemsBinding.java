/*
 * Collects the views of R.layout.token_items: an image, a guideline, a checked text view and three
 * text views. Instances come from the inflate overloads, which inflate the layout and call bind,
 * or from bind on an already inflated root. bind checks six children in order and throws at the
 * first one missing, naming its ID. The class holds only these references and the root returned by
 * getRoot.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The private constructor leaves bind as the only way to create an instance, so every public field
 * is non-null.
 */
public final class TokenItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bcImage;

  /**
   * Filled from the view whose ID is R.id.gl_center, so its resource name differs from this
   * field's name.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final AppCompatCheckedTextView iconSymbol;

  @NonNull
  public final MaterialTextView mTextviewBCName;

  @NonNull
  public final MaterialTextView mTextviewCoinsValue;

  @NonNull
  public final MaterialTextView mTextviewCoinsValueInDollar;

  private TokenItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bcImage,
      @NonNull Guideline glCenter, @NonNull AppCompatCheckedTextView iconSymbol,
      @NonNull MaterialTextView mTextviewBCName, @NonNull MaterialTextView mTextviewCoinsValue,
      @NonNull MaterialTextView mTextviewCoinsValueInDollar) {
    this.rootView = rootView;
    this.bcImage = bcImage;
    this.glCenter = glCenter;
    this.iconSymbol = iconSymbol;
    this.mTextviewBCName = mTextviewBCName;
    this.mTextviewCoinsValue = mTextviewCoinsValue;
    this.mTextviewCoinsValueInDollar = mTextviewCoinsValueInDollar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root; with true it would return parent
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.token_items, parent, false);
    // The caller must supply a non-null parent when asking to attach, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Each break keeps id at the lookup that failed, so the error names the first absent view;
    // with bcImage found but the guideline missing, id is R.id.gl_center.
    missingId: {
      id = R.id.bcImage;
      ImageView bcImage = ViewBindings.findChildViewById(rootView, id);
      if (bcImage == null) {
        break missingId;
      }

      // A missing guideline is reported by its resource name, gl_center, not by the field name
      // glCenter.
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.iconSymbol;
      AppCompatCheckedTextView iconSymbol = ViewBindings.findChildViewById(rootView, id);
      if (iconSymbol == null) {
        break missingId;
      }

      id = R.id.mTextviewBCName;
      MaterialTextView mTextviewBCName = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewBCName == null) {
        break missingId;
      }

      id = R.id.mTextviewCoinsValue;
      MaterialTextView mTextviewCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewCoinsValue == null) {
        break missingId;
      }

      id = R.id.mTextviewCoinsValueInDollar;
      MaterialTextView mTextviewCoinsValueInDollar = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewCoinsValueInDollar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws, after all six lookups succeed.
      return new TokenItemsBinding((ConstraintLayout) rootView, bcImage, glCenter, iconSymbol,
          mTextviewBCName, mTextviewCoinsValue, mTextviewCoinsValueInDollar);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
