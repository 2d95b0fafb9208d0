/*
 * Holds typed references to the views of an NFT list item layout: an inner container, an image and
 * a name text view. inflate creates the layout and passes the root to bind. bind returns a holder
 * only if all three ids are found under that root, and otherwise throws with the missing id's
 * name.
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

public final class ListitemNftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the root; the root itself is kept separately in rootView and is not looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout cLayoutMain;

  @NonNull
  public final ImageView imgNft;

  @NonNull
  public final MaterialTextView txtNftName;

  private ListitemNftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayoutMain, @NonNull ImageView imgNft,
      @NonNull MaterialTextView txtNftName) {
    this.rootView = rootView;
    this.cLayoutMain = cLayoutMain;
    this.imgNft = imgNft;
    this.txtNftName = txtNftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the check below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.listitem_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in the order cLayoutMain, imgNft, txtNftName. If imgNft and txtNftName were
      // both absent, the error would name only imgNft.
      id = R.id.cLayoutMain;
      ConstraintLayout cLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutMain == null) {
        break missingId;
      }

      id = R.id.imgNft;
      ImageView imgNft = ViewBindings.findChildViewById(rootView, id);
      if (imgNft == null) {
        break missingId;
      }

      id = R.id.txtNftName;
      MaterialTextView txtNftName = ViewBindings.findChildViewById(rootView, id);
      if (txtNftName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view passed to bind is a
      // ConstraintLayout.
      return new ListitemNftBinding((ConstraintLayout) rootView, cLayoutMain, imgNft, txtNftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
