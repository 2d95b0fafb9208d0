/*
 * Wraps the custom_toolbar_home layout in an object holding typed, final references to its root
 * ConstraintLayout and four required child views, so callers reach the disconnect button, image,
 * status text and RelativeLayout without repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind, which looks up each child by id and calls the private constructor
 * only once all of them are found. The fields never change after construction, and
 * customToolbarHome and the root are the same view.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CustomToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDisconnect;

  @NonNull
  public final ConstraintLayout customToolbarHome;

  @NonNull
  public final ShapeableImageView imgConnected;

  @NonNull
  public final RelativeLayout layoutWalletConnected;

  @NonNull
  public final AppCompatTextView txtConnecionStatus;

  private CustomToolbarHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDisconnect, @NonNull ConstraintLayout customToolbarHome,
      @NonNull ShapeableImageView imgConnected, @NonNull RelativeLayout layoutWalletConnected,
      @NonNull AppCompatTextView txtConnecionStatus) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.customToolbarHome = customToolbarHome;
    this.imgConnected = imgConnected;
    this.layoutWalletConnected = layoutWalletConnected;
    this.txtConnecionStatus = txtConnecionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because LayoutInflater with attachToRoot true returns the
    // parent instead of the layout root, and bind needs the root. Attaching is then done by hand.
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view. For example, if btnDisconnect is found but imgConnected is not, the message names
    // imgConnected and the later views are never searched.
    missingId: {
      id = R.id.btnDisconnect;
      AppCompatButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot cause a break. A root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout customToolbarHome = (ConstraintLayout) rootView;

      id = R.id.imgConnected;
      ShapeableImageView imgConnected = ViewBindings.findChildViewById(rootView, id);
      if (imgConnected == null) {
        break missingId;
      }

      id = R.id.layoutWalletConnected;
      RelativeLayout layoutWalletConnected = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletConnected == null) {
        break missingId;
      }

      id = R.id.txtConnecionStatus;
      AppCompatTextView txtConnecionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtConnecionStatus == null) {
        break missingId;
      }

      return new CustomToolbarHomeBinding((ConstraintLayout) rootView, btnDisconnect,
          customToolbarHome, imgConnected, layoutWalletConnected, txtConnecionStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
