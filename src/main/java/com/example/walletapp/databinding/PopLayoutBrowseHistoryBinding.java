/*
 * Holds references to the divider and two text views of R.layout.pop_layout_browse_history so
 * callers skip repeated ID lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child by ID and throws if one is absent, so a returned instance has
 * every field set.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class PopLayoutBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialTextView mCopyLink;

  @NonNull
  public final MaterialTextView mDeleteItem;

  private PopLayoutBrowseHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull MaterialTextView mCopyLink, @NonNull MaterialTextView mDeleteItem) {
    this.rootView = rootView;
    this.line = line;
    this.mCopyLink = mCopyLink;
    this.mDeleteItem = mDeleteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root and not parent, which bind needs; a
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_layout_browse_history, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutBrowseHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Each break leaves id at the last ID tried, so the error names the first missing view in
    // lookup order; with line present but mCopyLink absent, id stays R.id.mCopyLink.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mCopyLink;
      MaterialTextView mCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (mCopyLink == null) {
        break missingId;
      }

      id = R.id.mDeleteItem;
      MaterialTextView mDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopLayoutBrowseHistoryBinding((ConstraintLayout) rootView, line, mCopyLink,
          mDeleteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
