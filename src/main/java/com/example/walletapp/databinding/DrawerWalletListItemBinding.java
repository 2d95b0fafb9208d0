/*
 * Binds one drawer_wallet_list_item layout: a ConstraintLayout root plus a name text view, a
 * three-dots image and a wallet image. Either inflate overload feeds bind, which takes the root as
 * background and looks up the other three children by id. An instance is built only when all are
 * present. A missing child ends in a NullPointerException naming its id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DrawerWalletListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot. bind assigns it from the root view, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final MaterialTextView mTextViewWalletName;

  @NonNull
  public final ImageView threeDotsImage;

  @NonNull
  public final ShapeableImageView walletImageDrawer;

  private DrawerWalletListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull MaterialTextView mTextViewWalletName,
      @NonNull ImageView threeDotsImage, @NonNull ShapeableImageView walletImageDrawer) {
    this.rootView = rootView;
    this.background = background;
    this.mTextViewWalletName = mTextViewWalletName;
    this.threeDotsImage = threeDotsImage;
    this.walletImageDrawer = walletImageDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerWalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerWalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this item's root rather than the parent. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.drawer_wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerWalletListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view reaches the exception below, carrying the id set just before its failed
    // lookup.
    missingId: {
      // Done first and without a lookup, so it can never trigger the break. A root of another type
      // throws ClassCastException here before any child is searched.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // The first id assigned. If mTextViewWalletName is missing, id still holds it when the break
      // leaves the block.
      id = R.id.mTextViewWalletName;
      MaterialTextView mTextViewWalletName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewWalletName == null) {
        break missingId;
      }

      id = R.id.threeDotsImage;
      ImageView threeDotsImage = ViewBindings.findChildViewById(rootView, id);
      if (threeDotsImage == null) {
        break missingId;
      }

      id = R.id.walletImageDrawer;
      ShapeableImageView walletImageDrawer = ViewBindings.findChildViewById(rootView, id);
      if (walletImageDrawer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as background, so both fields
      // reference the same ConstraintLayout.
      return new DrawerWalletListItemBinding((ConstraintLayout) rootView, background,
          mTextViewWalletName, threeDotsImage, walletImageDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
