/*
 * Gives typed access to the views of one favorite-item layout: a marked-star image, a shapeable
 * website image, a separator, a link container and two text views for the site's name and link.
 * The inflate overloads create the views and hand the root to bind. bind checks each required ID
 * in a fixed order and throws, naming the first one that is absent.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FavoriteItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favoriteMarkedStar;

  @NonNull
  public final ShapeableImageView favoriteWebsiteImage;

  /**
   * Declared as a plain View, so bind accepts any view type carrying this ID, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout mLLayoutURLFavorite;

  @NonNull
  public final MaterialTextView mTextviewFavoriteWebsiteLink;

  @NonNull
  public final MaterialTextView mTextviewFavoriteWebsiteName;

  private FavoriteItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favoriteMarkedStar, @NonNull ShapeableImageView favoriteWebsiteImage,
      @NonNull View lineSeparator, @NonNull LinearLayout mLLayoutURLFavorite,
      @NonNull MaterialTextView mTextviewFavoriteWebsiteLink,
      @NonNull MaterialTextView mTextviewFavoriteWebsiteName) {
    this.rootView = rootView;
    this.favoriteMarkedStar = favoriteMarkedStar;
    this.favoriteWebsiteImage = favoriteWebsiteImage;
    this.lineSeparator = lineSeparator;
    this.mLLayoutURLFavorite = mLLayoutURLFavorite;
    this.mTextviewFavoriteWebsiteLink = mTextviewFavoriteWebsiteLink;
    this.mTextviewFavoriteWebsiteName = mTextviewFavoriteWebsiteName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false. With no parent,
    // LayoutInflater ignores the root's layout_ attributes from the XML, and the returned root is
    // not attached anywhere until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the declared order and stop at the first null. So when several views are
    // missing, only the earliest one is named in the exception, starting with favoriteMarkedStar.
    missingId: {
      id = R.id.favoriteMarkedStar;
      ImageView favoriteMarkedStar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMarkedStar == null) {
        break missingId;
      }

      id = R.id.favoriteWebsiteImage;
      ShapeableImageView favoriteWebsiteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteWebsiteImage == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.mLLayoutURLFavorite;
      LinearLayout mLLayoutURLFavorite = ViewBindings.findChildViewById(rootView, id);
      if (mLLayoutURLFavorite == null) {
        break missingId;
      }

      id = R.id.mTextviewFavoriteWebsiteLink;
      MaterialTextView mTextviewFavoriteWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewFavoriteWebsiteLink == null) {
        break missingId;
      }

      id = R.id.mTextviewFavoriteWebsiteName;
      MaterialTextView mTextviewFavoriteWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewFavoriteWebsiteName == null) {
        break missingId;
      }

      return new FavoriteItemsBinding((ConstraintLayout) rootView, favoriteMarkedStar,
          favoriteWebsiteImage, lineSeparator, mLLayoutURLFavorite, mTextviewFavoriteWebsiteLink,
          mTextviewFavoriteWebsiteName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. A missing
    // mTextviewFavoriteWebsiteLink therefore yields a readable resource name in the message rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
