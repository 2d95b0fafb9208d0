/*
 * Binds the views of a send-token bottom-sheet layout whose root is a CoordinatorLayout and gives
 * callers typed, non-null references to thirteen of its descendants. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind; both paths
 * end in bind. bind looks up every required view by id and stops at the first one missing.
 * Instances can only come from bind, because the constructor is private.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSendTokenBpttomSheetBinding implements ViewBinding {
  /**
   * The layout root, which bind has already cast to CoordinatorLayout; getRoot hands this same
   * object back.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field refers to a descendant of rootView that bind found by id, so none can be
   * null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout cLayoutTitle;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout layoutNoDataFound;

  @NonNull
  public final MaterialTextView mTextViewSelectedChain;

  @NonNull
  public final MaterialTextView mTextViewSendTokenOrNft;

  @NonNull
  public final MaterialTextView mTextViewTokens;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout sendTokenBottomSheet;

  @NonNull
  public final RecyclerView sendTokenRecyclerview;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so bind is the only caller, and it passes a value only after that view's null check
   * has passed.
   */
  private FragmentSendTokenBpttomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cLayoutTitle, @NonNull Guideline guidelineHorizontal,
      @NonNull ImageView imgNoData, @NonNull LinearLayout layoutNoDataFound,
      @NonNull MaterialTextView mTextViewSelectedChain,
      @NonNull MaterialTextView mTextViewSendTokenOrNft, @NonNull MaterialTextView mTextViewTokens,
      @NonNull ProgressBar progress, @NonNull SearchView searchView,
      @NonNull FrameLayout sendTokenBottomSheet, @NonNull RecyclerView sendTokenRecyclerview,
      @NonNull ImageView sheetIndicator, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.cLayoutTitle = cLayoutTitle;
    this.guidelineHorizontal = guidelineHorizontal;
    this.imgNoData = imgNoData;
    this.layoutNoDataFound = layoutNoDataFound;
    this.mTextViewSelectedChain = mTextViewSelectedChain;
    this.mTextViewSendTokenOrNft = mTextViewSendTokenOrNft;
    this.mTextViewTokens = mTextViewTokens;
    this.progress = progress;
    this.searchView = searchView;
    this.sendTokenBottomSheet = sendTokenBottomSheet;
    this.sendTokenRecyclerview = sendTokenRecyclerview;
    this.sheetIndicator = sheetIndicator;
    this.txtNoData = txtNoData;
  }

  /**
   * Returns the CoordinatorLayout root, which a caller such as a fragment attaches or returns as
   * its content view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached, so the inflated root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentSendTokenBpttomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSendTokenBpttomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so that bind always
    // receives the layout's own root rather than the parent. The parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_send_token_bpttom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendTokenBpttomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks out of this labeled block with id still holding the id of the
    // view that was missing. Control reaches the return only if all thirteen lookups succeed.
    missingId: {
      // id is set before each lookup so that, on failure, the error names the view that was not
      // found.
      id = R.id.cLayoutTitle;
      ConstraintLayout cLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTitle == null) {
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
      LinearLayout layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedChain;
      MaterialTextView mTextViewSelectedChain = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedChain == null) {
        break missingId;
      }

      id = R.id.mTextViewSendTokenOrNft;
      MaterialTextView mTextViewSendTokenOrNft = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSendTokenOrNft == null) {
        break missingId;
      }

      id = R.id.mTextViewTokens;
      MaterialTextView mTextViewTokens = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTokens == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sendTokenBottomSheet;
      FrameLayout sendTokenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (sendTokenBottomSheet == null) {
        break missingId;
      }

      id = R.id.sendTokenRecyclerview;
      RecyclerView sendTokenRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sendTokenRecyclerview == null) {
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

      // Throws ClassCastException if the view passed in is not a CoordinatorLayout, even when all
      // child views were found.
      return new FragmentSendTokenBpttomSheetBinding((CoordinatorLayout) rootView, cLayoutTitle,
          guidelineHorizontal, imgNoData, layoutNoDataFound, mTextViewSelectedChain,
          mTextViewSendTokenOrNft, mTextViewTokens, progress, searchView, sendTokenBottomSheet,
          sendTokenRecyclerview, sheetIndicator, txtNoData);
    }
    // For example, if imgNoData is absent, the loop stops after the guideline check. The message
    // then ends with the resource name in package:type/entry form, such as
    // com.example.walletapp:id/imgNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
