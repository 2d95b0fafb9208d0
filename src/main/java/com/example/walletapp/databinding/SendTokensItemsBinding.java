/*
 * Wraps the views of R.layout.send_tokens_items: an image, a checked text view, a name container,
 * a separator, four text views and a progress bar. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or from bind on an existing
 * view. bind looks up nine children in a fixed order and stops at the first one absent. The
 * instance only stores the views it found, and getRoot hands back the container they sit in.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private, so each public field is
 * non-null.
 */
public final class SendTokensItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final AppCompatCheckedTextView iconSymbol;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final MaterialTextView mTextviewSendTokenValue;

  @NonNull
  public final MaterialTextView mTextviewSendTokenValueInDollars;

  @NonNull
  public final MaterialTextView mTextviewSendedTokenType;

  @NonNull
  public final MaterialTextView mTextviewSentTokenName;

  @NonNull
  public final ProgressBar progressCurrency;

  /**
   * Takes views that bind has already null-checked and does not check them again.
   */
  private SendTokensItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinImage,
      @NonNull AppCompatCheckedTextView iconSymbol, @NonNull LinearLayout layoutName,
      @NonNull View lineSeparator, @NonNull MaterialTextView mTextviewSendTokenValue,
      @NonNull MaterialTextView mTextviewSendTokenValueInDollars,
      @NonNull MaterialTextView mTextviewSendedTokenType,
      @NonNull MaterialTextView mTextviewSentTokenName, @NonNull ProgressBar progressCurrency) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.iconSymbol = iconSymbol;
    this.layoutName = layoutName;
    this.lineSeparator = lineSeparator;
    this.mTextviewSendTokenValue = mTextviewSendTokenValue;
    this.mTextviewSendTokenValueInDollars = mTextviewSendTokenValueInDollars;
    this.mTextviewSendedTokenType = mTextviewSendedTokenType;
    this.mTextviewSentTokenName = mTextviewSentTokenName;
    this.progressCurrency = progressCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTokensItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTokensItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.send_tokens_items, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTokensItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // The label lets every failed lookup jump straight to the shared error path with id still set.
    // For example, if coinImage through mTextviewSendTokenValueInDollars are found but
    // mTextviewSendedTokenType is not, id holds R.id.mTextviewSendedTokenType and the message
    // names it. Views after the first missing one are never searched.
    missingId: {
      id = R.id.coinImage;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.iconSymbol;
      AppCompatCheckedTextView iconSymbol = ViewBindings.findChildViewById(rootView, id);
      if (iconSymbol == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.mTextviewSendTokenValue;
      MaterialTextView mTextviewSendTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewSendTokenValue == null) {
        break missingId;
      }

      id = R.id.mTextviewSendTokenValueInDollars;
      MaterialTextView mTextviewSendTokenValueInDollars = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewSendTokenValueInDollars == null) {
        break missingId;
      }

      id = R.id.mTextviewSendedTokenType;
      MaterialTextView mTextviewSendedTokenType = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewSendedTokenType == null) {
        break missingId;
      }

      id = R.id.mTextviewSentTokenName;
      MaterialTextView mTextviewSentTokenName = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewSentTokenName == null) {
        break missingId;
      }

      id = R.id.progressCurrency;
      ProgressBar progressCurrency = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrency == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's root is some other ViewGroup,
      // after all nine lookups have passed.
      return new SendTokensItemsBinding((ConstraintLayout) rootView, coinImage, iconSymbol,
          layoutName, lineSeparator, mTextviewSendTokenValue, mTextviewSendTokenValueInDollars,
          mTextviewSendedTokenType, mTextviewSentTokenName, progressCurrency);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
