/*
 * Gives typed access to the six required views of one browser history row layout. inflate builds
 * the row and hands it to bind, which finds every view by id beneath the root and builds the
 * binding through the private constructor. If any view is absent, bind throws before a binding
 * exists. The fields are final and set once, so a binding always points into the single row it was
 * made from.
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

public final class BrowserHistoryItemBinding implements ViewBinding {
  /**
   * Root of the row layout, returned by getRoot. bind requires it to be a ConstraintLayout and
   * casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field needs a ShapeableImageView specifically. A plain ImageView under the same id would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView browseHistoryWebsiteImage;

  @NonNull
  public final ImageView imageMenu;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final LinearLayout mLLayoutURL;

  @NonNull
  public final MaterialTextView mTextviewBrowseHistoryWebsiteLink;

  @NonNull
  public final MaterialTextView mTextviewBrowseHistoryWebsiteName;

  /**
   * Only bind calls this, after all six lookups succeed. The two MaterialTextView parameters, link
   * then name, could be swapped without a compile error, so their order must match bind.
   */
  private BrowserHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView browseHistoryWebsiteImage, @NonNull ImageView imageMenu,
      @NonNull View lineSeparator, @NonNull LinearLayout mLLayoutURL,
      @NonNull MaterialTextView mTextviewBrowseHistoryWebsiteLink,
      @NonNull MaterialTextView mTextviewBrowseHistoryWebsiteName) {
    this.rootView = rootView;
    this.browseHistoryWebsiteImage = browseHistoryWebsiteImage;
    this.imageMenu = imageMenu;
    this.lineSeparator = lineSeparator;
    this.mLLayoutURL = mLLayoutURL;
    this.mTextviewBrowseHistoryWebsiteLink = mTextviewBrowseHistoryWebsiteLink;
    this.mTextviewBrowseHistoryWebsiteName = mTextviewBrowseHistoryWebsiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the row gets no layout params from a container.
   */
  @NonNull
  public static BrowserHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent, if given, only supplies layout params. A true
   * attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static BrowserHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browser_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order image, menu, separator, URL layout, link, name, and reports only the
   * first one missing. For example, when both imageMenu and the name text view are absent, the
   * error names imageMenu. rootView itself is never matched, only its descendants.
   */
  @NonNull
  public static BrowserHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.browseHistoryWebsiteImage;
      // The generic lookup casts to the declared type here, so a view of the wrong class throws
      // ClassCastException rather than the missing-view error.
      ShapeableImageView browseHistoryWebsiteImage = ViewBindings.findChildViewById(rootView, id);
      if (browseHistoryWebsiteImage == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.mLLayoutURL;
      LinearLayout mLLayoutURL = ViewBindings.findChildViewById(rootView, id);
      if (mLLayoutURL == null) {
        break missingId;
      }

      id = R.id.mTextviewBrowseHistoryWebsiteLink;
      MaterialTextView mTextviewBrowseHistoryWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewBrowseHistoryWebsiteLink == null) {
        break missingId;
      }

      id = R.id.mTextviewBrowseHistoryWebsiteName;
      MaterialTextView mTextviewBrowseHistoryWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewBrowseHistoryWebsiteName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still fails if the root is not a
      // ConstraintLayout.
      return new BrowserHistoryItemBinding((ConstraintLayout) rootView, browseHistoryWebsiteImage,
          imageMenu, lineSeparator, mLLayoutURL, mTextviewBrowseHistoryWebsiteLink,
          mTextviewBrowseHistoryWebsiteName);
    }
    // The resource name is in "package:type/entry" form, for example
    // com.example.walletapp:id/imageMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
