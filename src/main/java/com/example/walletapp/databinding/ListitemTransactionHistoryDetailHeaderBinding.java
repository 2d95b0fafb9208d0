/*
 * Binds the header row of a transaction detail: the root ConstraintLayout plus six required child
 * views, including two ImageViews, a MaterialTextView and a ProgressBar. Both inflate overloads
 * inflate the header layout and pass it to bind. bind checks every id and throws, naming the first
 * one it cannot find, so any binding it returns has all seven public fields set. The private
 * constructor assigns each final field once.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListitemTransactionHistoryDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBorderHider;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final ImageView imgFunction;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final MaterialTextView mTextViewTransactionMethod;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View topBorderHider;

  private ListitemTransactionHistoryDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBorderHider, @NonNull ImageView btnExpand, @NonNull ImageView imgFunction,
      @NonNull ConstraintLayout layoutHeader, @NonNull MaterialTextView mTextViewTransactionMethod,
      @NonNull ProgressBar progress, @NonNull View topBorderHider) {
    this.rootView = rootView;
    this.bottomBorderHider = bottomBorderHider;
    this.btnExpand = btnExpand;
    this.imgFunction = imgFunction;
    this.layoutHeader = layoutHeader;
    this.mTextViewTransactionMethod = mTextViewTransactionMethod;
    this.progress = progress;
    this.topBorderHider = topBorderHider;
  }

  /**
   * Returns the header root typed as ConstraintLayout, so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's XML layout params have no
   * container to be resolved against.
   */
  @NonNull
  public static ListitemTransactionHistoryDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionHistoryDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_transaction_history_detail_header, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView; the
    // inflater itself is always told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding the six ids; otherwise a ClassCastException or the
   * NullPointerException below ends the call. For example, a tree without btnExpand passes the
   * bottomBorderHider lookup, then breaks out with id set to R.id.btnExpand.
   */
  @NonNull
  public static ListitemTransactionHistoryDetailHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bottomBorderHider;
      View bottomBorderHider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderHider == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.imgFunction;
      ImageView imgFunction = ViewBindings.findChildViewById(rootView, id);
      if (imgFunction == null) {
        break missingId;
      }

      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      id = R.id.mTextViewTransactionMethod;
      MaterialTextView mTextViewTransactionMethod = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTransactionMethod == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topBorderHider;
      View topBorderHider = ViewBindings.findChildViewById(rootView, id);
      if (topBorderHider == null) {
        break missingId;
      }

      // Reachable only after all six lookups succeed; layoutHeader and the first argument are the
      // same view.
      return new ListitemTransactionHistoryDetailHeaderBinding((ConstraintLayout) rootView,
          bottomBorderHider, btnExpand, imgFunction, layoutHeader, mTextViewTransactionMethod,
          progress, topBorderHider);
    }
    // Resolves the id captured at the break to its resource name, so the message names the view as
    // written in XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
