/*
 * Binds the fragment_history_bottom_sheet layout, whose top element is a CoordinatorLayout, to
 * typed fields. inflate builds the view tree and hands its root to bind. bind resolves four
 * children by id and throws, naming the first one missing. The root itself fills both rootView and
 * coordinatorLayout, so those two fields hold the same object.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class FragmentHistoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the root view again, exposed as a public field, while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout historyBottomSheet;

  @NonNull
  public final MaterialTextView mTextViewHistory;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final ImageView sheetIndicator;

  private FragmentHistoryBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout historyBottomSheet,
      @NonNull MaterialTextView mTextViewHistory, @NonNull ExpandableRecyclerView recyclerView,
      @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.historyBottomSheet = historyBottomSheet;
    this.mTextViewHistory = mTextViewHistory;
    this.recyclerView = recyclerView;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below so bind sees the same tree
    // either way, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches below the root, so the root is taken by cast instead of by id.
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is set before each lookup so that, after a break, it names the missing view. Because
      // the order is fixed, when several views are missing the first one checked is the one
      // reported.
      id = R.id.historyBottomSheet;
      FrameLayout historyBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (historyBottomSheet == null) {
        break missingId;
      }

      id = R.id.mTextViewHistory;
      MaterialTextView mTextViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside the earlier cast, so getRoot() and
      // coordinatorLayout return the same view.
      return new FragmentHistoryBottomSheetBinding((CoordinatorLayout) rootView, coordinatorLayout,
          historyBottomSheet, mTextViewHistory, recyclerView, sheetIndicator);
    }
    // getResourceName gives the readable name of the id recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
