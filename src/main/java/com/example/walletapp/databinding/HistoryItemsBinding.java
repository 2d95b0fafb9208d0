/*
 * Gives typed access to the views of one history entry layout: a centre guideline, an image, four
 * text views and a progress bar. inflate builds the layout and passes its root to bind. bind looks
 * up each id in order and creates the holder only when all seven are found; otherwise it throws an
 * exception that names the first one absent.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;

public final class HistoryItemsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the view given to bind and is not itself
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final AppCompatTextView mTextViewHistoryAmount;

  @NonNull
  public final AppCompatTextView mTextViewHistoryDate;

  @NonNull
  public final AppCompatTextView mTextViewHistoryType;

  @NonNull
  public final AppCompatTextView mTextviewTxHash;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HistoryItemsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glCenter,
      @NonNull ImageView historyImage, @NonNull AppCompatTextView mTextViewHistoryAmount,
      @NonNull AppCompatTextView mTextViewHistoryDate,
      @NonNull AppCompatTextView mTextViewHistoryType,
      @NonNull AppCompatTextView mTextviewTxHash, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.glCenter = glCenter;
    this.historyImage = historyImage;
    this.mTextViewHistoryAmount = mTextViewHistoryAmount;
    this.mTextViewHistoryDate = mTextViewHistoryDate;
    this.mTextViewHistoryType = mTextViewHistoryType;
    this.mTextviewTxHash = mTextviewTxHash;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the inflated root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource id uses the layout's underscore name, so a missing guideline is reported as
      // gl_center, not glCenter.
      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.historyImage;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.mTextViewHistoryAmount;
      AppCompatTextView mTextViewHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHistoryAmount == null) {
        break missingId;
      }

      id = R.id.mTextViewHistoryDate;
      AppCompatTextView mTextViewHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHistoryDate == null) {
        break missingId;
      }

      id = R.id.mTextViewHistoryType;
      AppCompatTextView mTextViewHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewHistoryType == null) {
        break missingId;
      }

      id = R.id.mTextviewTxHash;
      AppCompatTextView mTextviewTxHash = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewTxHash == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, and the cast succeeds only if the root
      // is a ConstraintLayout.
      return new HistoryItemsBinding((ConstraintLayout) rootView, glCenter, historyImage,
          mTextViewHistoryAmount, mTextViewHistoryDate, mTextViewHistoryType, mTextviewTxHash,
          progress);
    }
    // Only a break gets here, and the resource name of the last id tried is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
