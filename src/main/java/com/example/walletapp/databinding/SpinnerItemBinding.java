/*
 * Binds the image and text view of R.layout.spinner_item. Either inflate overload inflates the
 * layout and calls bind, which finds both children by ID and throws if either is missing, so a
 * returned binding has both fields set.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBCoin;

  @NonNull
  public final TextView tvCoinName;

  private SpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBCoin,
      @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.ivBCoin = ivBCoin;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent; any attaching
    // happens next.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // id keeps the ID being searched when a break happens: if ivBCoin is found and tvCoinName is
    // not, the message names R.id.tvCoinName.
    missingId: {
      id = R.id.ivBCoin;
      ImageView ivBCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivBCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SpinnerItemBinding((ConstraintLayout) rootView, ivBCoin, tvCoinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
