/*
 * Binds the eleven required views of the R.layout.fragment_nft_marketplace layout, rooted at a
 * ConstraintLayout, into public final fields. inflate builds the view tree and passes it to bind,
 * and bind finds each child by id in a fixed order and then calls the private constructor. A
 * missing view stops binding with a NullPointerException naming its id. The binding only finds and
 * stores these views; it sets no text, visibility, adapter or listener.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNftMarketplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReload;

  @NonNull
  public final MaterialTextView btnTryReload;

  @NonNull
  public final MaterialTextView errorTextView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView imgTryagain;

  @NonNull
  public final LinearLayout layoutNoDataFound;

  @NonNull
  public final LinearLayout layoutTryAgain;

  @NonNull
  public final MaterialTextView mTextViewNftTitle;

  /**
   * Only looked up and stored here; no adapter or layout manager is attached, so the caller must
   * set them before any item can appear.
   */
  @NonNull
  public final RecyclerView nftRecyclerview;

  @NonNull
  public final MaterialTextView noNftFoundTextView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null. Arguments are
   * positional, and several share a type (four ImageView-or-MaterialTextView pairs), so reordering
   * parameters would still compile but swap the widgets.
   */
  private FragmentNftMarketplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnReload, @NonNull MaterialTextView btnTryReload,
      @NonNull MaterialTextView errorTextView, @NonNull ImageView imgNoData,
      @NonNull ImageView imgTryagain, @NonNull LinearLayout layoutNoDataFound,
      @NonNull LinearLayout layoutTryAgain, @NonNull MaterialTextView mTextViewNftTitle,
      @NonNull RecyclerView nftRecyclerview, @NonNull MaterialTextView noNftFoundTextView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.btnTryReload = btnTryReload;
    this.errorTextView = errorTextView;
    this.imgNoData = imgNoData;
    this.imgTryagain = imgTryagain;
    this.layoutNoDataFound = layoutNoDataFound;
    this.layoutTryAgain = layoutTryAgain;
    this.mTextViewNftTitle = mTextViewNftTitle;
    this.nftRecyclerview = nftRecyclerview;
    this.noNftFoundTextView = noNftFoundTextView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, the view bind
    // expects, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_nft_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
   * any of the eleven ids has no matching view under it.
   */
  @NonNull
  public static FragmentNftMarketplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss, so later views are not searched once one is absent.
    missingId: {
      id = R.id.btnReload;
      ImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnTryReload;
      MaterialTextView btnTryReload = ViewBindings.findChildViewById(rootView, id);
      if (btnTryReload == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      MaterialTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.imgNoData;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.imgTryagain;
      ImageView imgTryagain = ViewBindings.findChildViewById(rootView, id);
      if (imgTryagain == null) {
        break missingId;
      }

      id = R.id.layoutNoDataFound;
      LinearLayout layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }

      id = R.id.layoutTryAgain;
      LinearLayout layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain == null) {
        break missingId;
      }

      id = R.id.mTextViewNftTitle;
      MaterialTextView mTextViewNftTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewNftTitle == null) {
        break missingId;
      }

      id = R.id.nftRecyclerview;
      RecyclerView nftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (nftRecyclerview == null) {
        break missingId;
      }

      id = R.id.noNftFoundTextView;
      MaterialTextView noNftFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (noNftFoundTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new FragmentNftMarketplaceBinding((ConstraintLayout) rootView, btnReload, btnTryReload,
          errorTextView, imgNoData, imgTryagain, layoutNoDataFound, layoutTryAgain,
          mTextViewNftTitle, nftRecyclerview, noNftFoundTextView, progress);
    }
    // Example: if btnReload through imgTryagain are found but layoutNoDataFound is not, id equals
    // R.id.layoutNoDataFound, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
