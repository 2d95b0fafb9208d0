/*
 * Binds the activity_mnemonic_list layout and exposes its back text, continue button, guideline,
 * title text and word RecyclerView as public final fields. Every way of getting an instance ends
 * in bind: the one-argument inflate delegates to the three-argument one, which inflates the layout
 * and then calls bind on the inflated root. bind looks up each child by id and builds the binding
 * only when all five are found, so a constructed instance never holds a null field.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class ActivityMnemonicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtn;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final MaterialTextView mnemonicListTitle;

  @NonNull
  public final RecyclerView mnemonicListWords;

  private ActivityMnemonicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtn, @NonNull MaterialButton btnContinue,
      @NonNull Guideline guidelineHorizontal, @NonNull MaterialTextView mnemonicListTitle,
      @NonNull RecyclerView mnemonicListWords) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnContinue = btnContinue;
    this.guidelineHorizontal = guidelineHorizontal;
    this.mnemonicListTitle = mnemonicListTitle;
    this.mnemonicListWords = mnemonicListWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnemonicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnemonicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with attachment returns the parent rather than
    // the layout root, and bind must receive the root. When attachToParent is true, the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mnemonic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMnemonicListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.backBtn;
      MaterialTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.mnemonic_list_title;
      MaterialTextView mnemonicListTitle = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicListTitle == null) {
        break missingId;
      }

      id = R.id.mnemonic_list_words;
      RecyclerView mnemonicListWords = ViewBindings.findChildViewById(rootView, id);
      if (mnemonicListWords == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityMnemonicListBinding((ConstraintLayout) rootView, backBtn, btnContinue,
          guidelineHorizontal, mnemonicListTitle, mnemonicListWords);
    }
    // This is reached only through a break. For example, if backBtn and btnContinue resolve but
    // guidelineHorizontal does not, id equals R.id.guidelineHorizontal, and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
