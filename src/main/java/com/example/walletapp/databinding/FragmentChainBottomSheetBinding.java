/*
 * Inflates the chain-selection bottom sheet layout, checks that each of its eleven named views
 * exists, and keeps them as public final fields. Both inflate overloads end in bind, which looks
 * up every view below the root in a fixed order. It then either builds the object through the
 * private constructor or throws with the first id it could not find. The CoordinatorLayout root is
 * returned by getRoot, and an instance holds no other state.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds direct references into one inflated view tree, so callers read fields instead of repeating
 * lookups; the references are fixed once the constructor runs.
 */
public final class FragmentChainBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to CoordinatorLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSaveSelectedChain;

  @NonNull
  public final ConstraintLayout cLayoutTitle;

  @NonNull
  public final FrameLayout chainBottomSheet;

  @NonNull
  public final RecyclerView chainRecyclerview;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayoutCompat layoutNoDataFound;

  @NonNull
  public final MaterialTextView mTextViewSelectChain;

  @NonNull
  public final SearchView searchViewSelectChain;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so an instance can only come from bind, and only after all eleven views were found
   * non-null.
   */
  private FragmentChainBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSaveSelectedChain, @NonNull ConstraintLayout cLayoutTitle,
      @NonNull FrameLayout chainBottomSheet, @NonNull RecyclerView chainRecyclerview,
      @NonNull Guideline guidelineHorizontal, @NonNull ImageView imgNoData,
      @NonNull LinearLayoutCompat layoutNoDataFound,
      @NonNull MaterialTextView mTextViewSelectChain, @NonNull SearchView searchViewSelectChain,
      @NonNull ImageView sheetIndicator, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnSaveSelectedChain = btnSaveSelectedChain;
    this.cLayoutTitle = cLayoutTitle;
    this.chainBottomSheet = chainBottomSheet;
    this.chainRecyclerview = chainRecyclerview;
    this.guidelineHorizontal = guidelineHorizontal;
    this.imgNoData = imgNoData;
    this.layoutNoDataFound = layoutNoDataFound;
    this.mTextViewSelectChain = mTextViewSelectChain;
    this.searchViewSelectChain = searchViewSelectChain;
    this.sheetIndicator = sheetIndicator;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it; attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_chain_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChainBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this order, so when several ids are absent the error names the earliest one:
    // if both imgNoData and txtNoData are absent, only imgNoData is reported.
    missingId: {
      id = R.id.btnSaveSelectedChain;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException here rather than returning null.
      MaterialButton btnSaveSelectedChain = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSelectedChain == null) {
        break missingId;
      }

      id = R.id.cLayoutTitle;
      ConstraintLayout cLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTitle == null) {
        break missingId;
      }

      id = R.id.chainBottomSheet;
      FrameLayout chainBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (chainBottomSheet == null) {
        break missingId;
      }

      id = R.id.chainRecyclerview;
      RecyclerView chainRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chainRecyclerview == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.imgNoData;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoDataFound;
      LinearLayoutCompat layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectChain;
      MaterialTextView mTextViewSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectChain == null) {
        break missingId;
      }

      id = R.id.searchViewSelectChain;
      SearchView searchViewSelectChain = ViewBindings.findChildViewById(rootView, id);
      if (searchViewSelectChain == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; a root that is not a
      // CoordinatorLayout still fails at this cast.
      return new FragmentChainBottomSheetBinding((CoordinatorLayout) rootView,
          btnSaveSelectedChain, cLayoutTitle, chainBottomSheet, chainRecyclerview,
          guidelineHorizontal, imgNoData, layoutNoDataFound, mTextViewSelectChain,
          searchViewSelectChain, sheetIndicator, txtNoData);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the full name, so an absent txtNoData yields "Missing required view with ID:
    // com.example.walletapp:id/txtNoData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
