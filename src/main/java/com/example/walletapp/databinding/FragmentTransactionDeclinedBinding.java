/*
 * Holds typed references to the four views of the fragment_transaction_declined layout, a close
 * button, a horizontal guideline and two text views, under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind checks each ID and only then calls the private
 * constructor, so every public field of an instance is non-null.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTransactionDeclinedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * Bound by ID like the other views, so a layout without this guideline cannot be bound.
   */
  @NonNull
  public final Guideline guidelineHorizontalNftDetail;

  @NonNull
  public final MaterialTextView mTextViewDeclinedTransaction;

  @NonNull
  public final MaterialTextView mTextViewTransactionDescription;

  /**
   * Private so only bind, after all four lookups succeed, creates instances.
   */
  private FragmentTransactionDeclinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull Guideline guidelineHorizontalNftDetail,
      @NonNull MaterialTextView mTextViewDeclinedTransaction,
      @NonNull MaterialTextView mTextViewTransactionDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.guidelineHorizontalNftDetail = guidelineHorizontalNftDetail;
    this.mTextViewDeclinedTransaction = mTextViewDeclinedTransaction;
    this.mTextViewTransactionDescription = mTextViewTransactionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root tag's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's root; attaching, when asked
    // for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDeclinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that after a break it holds the first ID not found;
      // if btnClose and the guideline are both missing, btnClose is named.
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalNftDetail;
      Guideline guidelineHorizontalNftDetail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalNftDetail == null) {
        break missingId;
      }

      id = R.id.mTextViewDeclinedTransaction;
      MaterialTextView mTextViewDeclinedTransaction = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewDeclinedTransaction == null) {
        break missingId;
      }

      id = R.id.mTextViewTransactionDescription;
      MaterialTextView mTextViewTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTransactionDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTransactionDeclinedBinding((ConstraintLayout) rootView, btnClose,
          guidelineHorizontalNftDetail, mTextViewDeclinedTransaction,
          mTextViewTransactionDescription);
    }
    // Only reached through a break; builds the message from the ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
