/*
 * Binds the activity_generate_wallet layout, rooted in a ConstraintLayout, to a start button, two
 * guidelines and an AnimatedLinearLayout container. inflate creates the tree and hands its root to
 * bind. bind checks each of the four IDs in turn and returns a binding only when all are present.
 * The first absent ID ends the search and is reported by name in a NullPointerException.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galbedex.wallet.sdk.R;
import com.galbedex.wallet.sdk.views.AnimatedLinearLayout;

public final class ActivityGenerateWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartUsingWallet;

  /**
   * If the view with this ID is of another class, the assignment in bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AnimatedLinearLayout generatingContent;

  @NonNull
  public final Guideline generatingGuideline;

  @NonNull
  public final Guideline guideHorizontal;

  private ActivityGenerateWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartUsingWallet,
      @NonNull AnimatedLinearLayout generatingContent, @NonNull Guideline generatingGuideline,
      @NonNull Guideline guideHorizontal) {
    this.rootView = rootView;
    this.btnStartUsingWallet = btnStartUsingWallet;
    this.generatingContent = generatingContent;
    this.generatingGuideline = generatingGuideline;
    this.guideHorizontal = guideHorizontal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerateWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout parameters, yet
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_generate_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenerateWalletBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so the throw below can name the one that was
    // missing.
    int id;
    // Lookups run in field order; with guideHorizontal absent, three views are found, id ends as
    // R.id.guideHorizontal, and control falls through to the throw.
    missingId: {
      id = R.id.btnStartUsingWallet;
      MaterialButton btnStartUsingWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUsingWallet == null) {
        break missingId;
      }

      id = R.id.generating_content;
      AnimatedLinearLayout generatingContent = ViewBindings.findChildViewById(rootView, id);
      if (generatingContent == null) {
        break missingId;
      }

      id = R.id.generating_guideline;
      Guideline generatingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (generatingGuideline == null) {
        break missingId;
      }

      id = R.id.guideHorizontal;
      Guideline guideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal == null) {
        break missingId;
      }

      // Reached only with all four views found; the root cast requires a ConstraintLayout.
      return new ActivityGenerateWalletBinding((ConstraintLayout) rootView, btnStartUsingWallet,
          generatingContent, generatingGuideline, guideHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
