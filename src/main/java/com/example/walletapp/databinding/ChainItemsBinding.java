/*
 * Gives typed access to the three required views of one chain list item. inflate creates the item
 * and passes it to bind, which finds each view by id beneath the root and builds the binding. If a
 * view is missing, bind throws instead of returning.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ChainItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chainImage;

  @NonNull
  public final ImageView imageSelectedTick;

  @NonNull
  public final MaterialTextView mTextviewChainName;

  /**
   * Private, so a binding exists only after bind has found all three views. The two ImageView
   * parameters must stay in image-then-tick order, since swapping them would still compile.
   */
  private ChainItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chainImage,
      @NonNull ImageView imageSelectedTick, @NonNull MaterialTextView mTextviewChainName) {
    this.rootView = rootView;
    this.chainImage = chainImage;
    this.imageSelectedTick = imageSelectedTick;
    this.mTextviewChainName = mTextviewChainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChainItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, because the inflater is told never to attach. Passing
   * true for attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ChainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chain_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants, not rootView itself, in the order image, tick, name. If both
   * chainImage and mTextviewChainName are missing, the error names chainImage because it is
   * checked first.
   */
  @NonNull
  public static ChainItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.chainImage;
      ImageView chainImage = ViewBindings.findChildViewById(rootView, id);
      if (chainImage == null) {
        break missingId;
      }

      id = R.id.imageSelectedTick;
      ImageView imageSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedTick == null) {
        break missingId;
      }

      id = R.id.mTextviewChainName;
      MaterialTextView mTextviewChainName = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewChainName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class throws ClassCastException even
      // after all three lookups succeed.
      return new ChainItemsBinding((ConstraintLayout) rootView, chainImage, imageSelectedTick,
          mTextviewChainName);
    }
    // Builds the message from the full resource name of the first missing id, for example
    // com.example.walletapp:id/chainImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
