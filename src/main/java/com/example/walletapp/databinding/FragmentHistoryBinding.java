/*
 * Holds typed references to the views of the fragment_history layout, so callers reach them
 * without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called on a root that is already inflated. bind resolves all seven
 * required children by id and either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and handed out only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayoutCompat layoutNoDataFound;

  @NonNull
  public final MaterialTextView mTextViewHistory;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtNoData;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull RecyclerView historyRecyclerview, @NonNull ImageView imgNoData,
      @NonNull LinearLayoutCompat layoutNoDataFound, @NonNull MaterialTextView mTextViewHistory,
      @NonNull ProgressBar progress, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.historyRecyclerview = historyRecyclerview;
    this.imgNoData = imgNoData;
    this.layoutNoDataFound = layoutNoDataFound;
    this.mTextViewHistory = mTextViewHistory;
    this.progress = progress;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The inflater is
    // never asked to attach; that is done explicitly below, so bind always receives the same root.
    // When attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id still names the view that was
      // missing. Checks run in this fixed order and stop at the first gap: if imgNoData and
      // txtNoData are both absent, the message names imgNoData.
      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.historyRecyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even though every child was found.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, btnRefresh,
          historyRecyclerview, imgNoData, layoutNoDataFound, mTextViewHistory, progress, txtNoData);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
