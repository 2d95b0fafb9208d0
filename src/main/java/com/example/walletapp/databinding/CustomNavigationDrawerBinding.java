/*
 * Gives typed access to the five required views of the navigation drawer layout, which includes a
 * nested header and a wallet list. inflate creates the tree and passes it to bind. bind resolves
 * each view by id below the root, throws on the first one missing, and otherwise returns a binding
 * whose final fields all point into that tree.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class CustomNavigationDrawerBinding implements ViewBinding {
  /**
   * Top-level drawer view, returned by getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addWalletBtnDrawer;

  /**
   * A second ConstraintLayout nested inside the root. It is found by its own id, so the root
   * cannot stand in for it even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout cLayoutNavHeader;

  @NonNull
  public final MaterialTextView mTextViewAppWallet;

  @NonNull
  public final MaterialTextView mTextViewWallet;

  /**
   * Only the RecyclerView itself is held here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView walletRecyclerview;

  /**
   * Only bind calls this, after all five views are found. The two MaterialTextView parameters, app
   * wallet then wallet, must keep the order used in bind.
   */
  private CustomNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addWalletBtnDrawer, @NonNull ConstraintLayout cLayoutNavHeader,
      @NonNull MaterialTextView mTextViewAppWallet, @NonNull MaterialTextView mTextViewWallet,
      @NonNull RecyclerView walletRecyclerview) {
    this.rootView = rootView;
    this.addWalletBtnDrawer = addWalletBtnDrawer;
    this.cLayoutNavHeader = cLayoutNavHeader;
    this.mTextViewAppWallet = mTextViewAppWallet;
    this.mTextViewWallet = mTextViewWallet;
    this.walletRecyclerview = walletRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only lends layout params. A true attachToParent needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static CustomNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the add button, header, the two text views and then the list, in that order, and
   * reports only the first id missing. rootView itself is skipped by findChildViewById, so only
   * its descendants can match.
   */
  @NonNull
  public static CustomNavigationDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.addWalletBtnDrawer;
      ImageView addWalletBtnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (addWalletBtnDrawer == null) {
        break missingId;
      }

      // The assignment casts the found view to ConstraintLayout. A header of another view class
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.cLayoutNavHeader;
      ConstraintLayout cLayoutNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutNavHeader == null) {
        break missingId;
      }

      id = R.id.mTextViewAppWallet;
      MaterialTextView mTextViewAppWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAppWallet == null) {
        break missingId;
      }

      id = R.id.mTextViewWallet;
      MaterialTextView mTextViewWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewWallet == null) {
        break missingId;
      }

      id = R.id.walletRecyclerview;
      RecyclerView walletRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerview == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast of rootView requires the
      // drawer root to be a ConstraintLayout.
      return new CustomNavigationDrawerBinding((ConstraintLayout) rootView, addWalletBtnDrawer,
          cLayoutNavHeader, mTextViewAppWallet, mTextViewWallet, walletRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
