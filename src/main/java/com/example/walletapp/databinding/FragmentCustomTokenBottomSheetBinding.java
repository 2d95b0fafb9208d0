/*
 * Inflates the token-management bottom sheet layout and binds thirteen of its views, including a
 * progress bar, a search view, a list and a no-data panel, into public final fields. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks each id in a fixed order and
 * builds the instance through the private constructor, or throws with the name of the first id it
 * could not find. getRoot returns the CoordinatorLayout root.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Each public field is a direct reference into one inflated tree, assigned once and never
 * replaced.
 */
public final class FragmentCustomTokenBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the CoordinatorLayout type is enforced by the cast in bind,
   * which runs after all child lookups.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a ConstraintLayout, so the view with this id must be that class for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout btnAddCustomToken;

  @NonNull
  public final MaterialButton btnSaveToken;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayoutCompat layoutNoDataFound;

  @NonNull
  public final MaterialTextView mTextViewHistory;

  @NonNull
  public final MaterialTextView mTextViewTopTokens;

  @NonNull
  public final FrameLayout manageTokenBottomSheet;

  /**
   * Bound like every other field, so a layout without a view of this id cannot be bound at all.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so an object exists only after bind has found every required view.
   */
  private FragmentCustomTokenBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout btnAddCustomToken, @NonNull MaterialButton btnSaveToken,
      @NonNull Guideline guidelineHorizontal, @NonNull ImageView imgNoData,
      @NonNull LinearLayoutCompat layoutNoDataFound,
      @NonNull MaterialTextView mTextViewHistory, @NonNull MaterialTextView mTextViewTopTokens,
      @NonNull FrameLayout manageTokenBottomSheet, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull ImageView sheetIndicator, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnAddCustomToken = btnAddCustomToken;
    this.btnSaveToken = btnSaveToken;
    this.guidelineHorizontal = guidelineHorizontal;
    this.imgNoData = imgNoData;
    this.layoutNoDataFound = layoutNoDataFound;
    this.mTextViewHistory = mTextViewHistory;
    this.mTextViewTopTokens = mTextViewTopTokens;
    this.manageTokenBottomSheet = manageTokenBottomSheet;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.sheetIndicator = sheetIndicator;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTokenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_custom_token_bottom_sheet, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTokenBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks follow this order, so with both progress and searchView absent, the error reports
    // progress.
    missingId: {
      id = R.id.btnAddCustomToken;
      // The target type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ConstraintLayout btnAddCustomToken = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomToken == null) {
        break missingId;
      }

      id = R.id.btnSaveToken;
      MaterialButton btnSaveToken = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToken == null) {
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

      id = R.id.mTextViewHistory;
      MaterialTextView mTextViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHistory == null) {
        break missingId;
      }

      id = R.id.mTextViewTopTokens;
      MaterialTextView mTextViewTopTokens = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTopTokens == null) {
        break missingId;
      }

      id = R.id.manageTokenBottomSheet;
      FrameLayout manageTokenBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (manageTokenBottomSheet == null) {
        break missingId;
      }

      // The id named progress must resolve to a ProgressBar below the root.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // Reached only after all thirteen lookups returned views; a root that is not a
      // CoordinatorLayout still fails at this cast.
      return new FragmentCustomTokenBottomSheetBinding((CoordinatorLayout) rootView,
          btnAddCustomToken, btnSaveToken, guidelineHorizontal, imgNoData, layoutNoDataFound,
          mTextViewHistory, mTextViewTopTokens, manageTokenBottomSheet, progress, recyclerView,
          searchView, sheetIndicator, txtNoData);
    }
    // Reached only by a break, with id set to the failed lookup, so an absent recyclerView yields
    // "Missing required view with ID: com.example.walletapp:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
