/*
 * Inflates the favorites tab layout and binds its list and its empty-state image into public final
 * fields. Each inflate overload passes the root to bind, which checks both ids in order and builds
 * the instance, or throws with the first absent id. getRoot returns the ConstraintLayout root.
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

/**
 * Holds two fixed references plus the root of one inflated tree.
 */
public final class FragmentFavoriteTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favoritesRecyclerview;

  @NonNull
  public final ImageView imageNothingToShow;

  /**
   * Private, so only bind creates instances, and only once both views were found.
   */
  private FragmentFavoriteTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favoritesRecyclerview, @NonNull ImageView imageNothingToShow) {
    this.rootView = rootView;
    this.favoritesRecyclerview = favoritesRecyclerview;
    this.imageNothingToShow = imageNothingToShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.fragment_favorite_tab, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both ids are absent, favoritesRecyclerview is reported because it is checked first.
    missingId: {
      id = R.id.favoritesRecyclerview;
      RecyclerView favoritesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageNothingToShow;
      ImageView imageNothingToShow = ViewBindings.findChildViewById(rootView, id);
      if (imageNothingToShow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // pass.
      return new FragmentFavoriteTabBinding((ConstraintLayout) rootView, favoritesRecyclerview,
          imageNothingToShow);
    }
    // An absent imageNothingToShow yields "Missing required view with ID:
    // com.example.walletapp:id/imageNothingToShow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
