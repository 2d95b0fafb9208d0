/*
 * Binds the two images and the text view of R.layout.top_tokens_items. Both inflate overloads
 * inflate the layout and call bind. bind finds the children by ID and throws naming the first one
 * missing, so any binding it returns has all three fields set.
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
import com.google.android.material.textview.MaterialTextView;

public final class TopTokensItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final MaterialTextView txtTokenName;

  private TopTokensItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView coinImage, @NonNull MaterialTextView txtTokenName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.coinImage = coinImage;
    this.txtTokenName = txtTokenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTokensItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTokensItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent, if
    // given, only provides layout params here.
    View root = inflater.inflate(R.layout.top_tokens_items, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTokensItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Lookups go checkBox, coinImage, txtTokenName; if coinImage is missing, id is left as
    // R.id.coinImage and txtTokenName is never searched.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.coinImage;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.txtTokenName;
      MaterialTextView txtTokenName = ViewBindings.findChildViewById(rootView, id);
      if (txtTokenName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new TopTokensItemsBinding((ConstraintLayout) rootView, checkBox, coinImage,
          txtTokenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
