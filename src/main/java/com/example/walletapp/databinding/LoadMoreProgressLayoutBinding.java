/*
 * Binds the progress-only load-more footer, a ConstraintLayout root with a single ProgressBar.
 * With only one required view, bind checks it with a plain if instead of a labeled block, throwing
 * with the id's resource name when it is absent.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;

public final class LoadMoreProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private LoadMoreProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the caller must place the returned root.
   */
  @NonNull
  public static LoadMoreProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_more_progress_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreProgressLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.progressbar;
    ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
    // An absent progressbar ends the call here, so the cast below runs only for a tree that has
    // one; a root that is not a ConstraintLayout then throws ClassCastException.
    if (progressbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoadMoreProgressLayoutBinding((ConstraintLayout) rootView, progressbar);
  }
}
