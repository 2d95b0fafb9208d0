/*
 * Binds the fragment_history_browser_tab layout to three typed child views plus its
 * ConstraintLayout root. Callers either inflate through one of the two overloads or bind an
 * existing root. Both paths end in bind, which either returns an instance with every field set or
 * throws, naming the first missing view.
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

public final class FragmentHistoryBrowserTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView browseHistoryRecyclerview;

  @NonNull
  public final ImageView imageNothingToShow;

  @NonNull
  public final MaterialTextView mTextViewClearAll;

  private FragmentHistoryBrowserTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView browseHistoryRecyclerview, @NonNull ImageView imageNothingToShow,
      @NonNull MaterialTextView mTextViewClearAll) {
    this.rootView = rootView;
    this.browseHistoryRecyclerview = browseHistoryRecyclerview;
    this.imageNothingToShow = imageNothingToShow;
    this.mTextViewClearAll = mTextViewClearAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBrowserTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBrowserTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Attaching is done explicitly below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_browser_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBrowserTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before each lookup so the break path can report which view was absent.
      // Checks stop at the first null, in this order: browseHistoryRecyclerview,
      // imageNothingToShow, then mTextViewClearAll.
      id = R.id.browseHistoryRecyclerview;
      RecyclerView browseHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (browseHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageNothingToShow;
      ImageView imageNothingToShow = ViewBindings.findChildViewById(rootView, id);
      if (imageNothingToShow == null) {
        break missingId;
      }

      id = R.id.mTextViewClearAll;
      MaterialTextView mTextViewClearAll = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewClearAll == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws ClassCastException,
      // even though all three children were found.
      return new FragmentHistoryBrowserTabBinding((ConstraintLayout) rootView,
          browseHistoryRecyclerview, imageNothingToShow, mTextViewClearAll);
    }
    // Only the break path reaches this line. The recorded id is turned into its resource name, and
    // the failure surfaces as a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
