/*
 * Binds the image and text view of R.layout.spinner_item_dropdown, using the same IDs, ivBCoin and
 * tvCoinName, as the spinner_item binding. The inflate overloads inflate the layout and delegate
 * to bind. bind resolves both children and throws with the missing ID's name if either lookup
 * fails.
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

public final class SpinnerItemDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBCoin;

  @NonNull
  public final TextView tvCoinName;

  private SpinnerItemDropdownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBCoin,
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
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.spinner_item_dropdown, parent, false);
    // parent must not be null on this path because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemDropdownBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // After a break, id still holds the failed lookup; if ivBCoin itself is absent, the message
    // names R.id.ivBCoin and tvCoinName is never looked up.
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

      // The root must be a ConstraintLayout or the cast throws.
      return new SpinnerItemDropdownBinding((ConstraintLayout) rootView, ivBCoin, tvCoinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
