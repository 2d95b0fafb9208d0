/*
 * Wraps one inflated detail-child row so that twenty-four public view fields, one of which is the
 * root itself, can be used as typed references instead of repeated lookups. Callers start with
 * either inflate overload, or with bind on a view they already inflated. Both inflate paths end in
 * bind, and bind is the only caller of the private constructor. bind looks up every required id
 * beneath the root in a fixed order and throws an exception naming the first one it cannot find,
 * so any binding it returns has no null field.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

import io.github.glailton.expandabletextview.ExpandableTextView;

/**
 * Holds references only: it neither observes nor updates the views, so callers set text or
 * visibility directly on these fields.
 */
public final class ListitemTransactionHistoryDetailChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that layoutParent holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lLayoutFromAddress;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutFrom;

  @NonNull
  public final LinearLayout layoutNFTIds;

  @NonNull
  public final LinearLayout layoutNftQuantity;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so layoutParent and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final LinearLayout layoutTransferAmount;

  @NonNull
  public final View leftBorderHider;

  @NonNull
  public final MaterialTextView mTextViewNfts;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressAmount;

  @NonNull
  public final View rightBorderHider;

  @NonNull
  public final MaterialTextView speedLimitAmountText;

  @NonNull
  public final View topBorderHider;

  @NonNull
  public final MaterialTextView transferAmount1;

  @NonNull
  public final MaterialTextView txtFromAddress;

  @NonNull
  public final MaterialTextView txtFromTitle;

  @NonNull
  public final ExpandableTextView txtNftIds;

  @NonNull
  public final ExpandableTextView txtNftQty;

  @NonNull
  public final MaterialTextView txtNftQtyTitle;

  @NonNull
  public final MaterialTextView txtToAddress;

  @NonNull
  public final MaterialTextView txtToTitle;

  @NonNull
  public final MaterialTextView txtTransferAmount;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores each
   * argument unchanged, in the order bind passes them.
   */
  private ListitemTransactionHistoryDetailChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lLayoutFromAddress, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutFrom, @NonNull LinearLayout layoutNFTIds,
      @NonNull LinearLayout layoutNftQuantity, @NonNull ConstraintLayout layoutParent,
      @NonNull LinearLayout layoutTo, @NonNull LinearLayout layoutTransferAmount,
      @NonNull View leftBorderHider, @NonNull MaterialTextView mTextViewNfts,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressAmount,
      @NonNull View rightBorderHider, @NonNull MaterialTextView speedLimitAmountText,
      @NonNull View topBorderHider, @NonNull MaterialTextView transferAmount1,
      @NonNull MaterialTextView txtFromAddress, @NonNull MaterialTextView txtFromTitle,
      @NonNull ExpandableTextView txtNftIds, @NonNull ExpandableTextView txtNftQty,
      @NonNull MaterialTextView txtNftQtyTitle, @NonNull MaterialTextView txtToAddress,
      @NonNull MaterialTextView txtToTitle, @NonNull MaterialTextView txtTransferAmount) {
    this.rootView = rootView;
    this.lLayoutFromAddress = lLayoutFromAddress;
    this.layoutContainer = layoutContainer;
    this.layoutFrom = layoutFrom;
    this.layoutNFTIds = layoutNFTIds;
    this.layoutNftQuantity = layoutNftQuantity;
    this.layoutParent = layoutParent;
    this.layoutTo = layoutTo;
    this.layoutTransferAmount = layoutTransferAmount;
    this.leftBorderHider = leftBorderHider;
    this.mTextViewNfts = mTextViewNfts;
    this.progress = progress;
    this.progressAmount = progressAmount;
    this.rightBorderHider = rightBorderHider;
    this.speedLimitAmountText = speedLimitAmountText;
    this.topBorderHider = topBorderHider;
    this.transferAmount1 = transferAmount1;
    this.txtFromAddress = txtFromAddress;
    this.txtFromTitle = txtFromTitle;
    this.txtNftIds = txtNftIds;
    this.txtNftQty = txtNftQty;
    this.txtNftQtyTitle = txtNftQtyTitle;
    this.txtToAddress = txtToAddress;
    this.txtToTitle = txtToTitle;
    this.txtTransferAmount = txtTransferAmount;
  }

  /**
   * Returns the row's top-level view typed as ConstraintLayout, narrower than the View that
   * ViewBinding declares, so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params have no
   * container to be resolved against; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ListitemTransactionHistoryDetailChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionHistoryDetailChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent's type, but leaves adding the view to the explicit step below.
    View root = inflater.inflate(R.layout.listitem_transaction_history_detail_child, parent, false);
    // Attaching happens by hand after inflation; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same checks as any view inflated elsewhere, so a layout
    // lacking an id fails here and not later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout; rootView must be a ConstraintLayout
   * or the casts below throw ClassCastException. Lookups run in field order, so reordering them
   * changes only which id is reported when several are absent.
   */
  @NonNull
  public static ListitemTransactionHistoryDetailChildBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Example: if the layout has no layoutTo, the first five lookups succeed, id is set to
    // R.id.layoutTo, the lookup returns null, and control jumps past the return to the throw with
    // that id still in the variable.
    missingId: {
      id = R.id.lLayoutFromAddress;
      // findChildViewById searches the descendants of rootView, not the root itself, which is why
      // layoutParent is filled by a cast instead of a lookup.
      LinearLayout lLayoutFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutFromAddress == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutFrom;
      LinearLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrom == null) {
        break missingId;
      }

      id = R.id.layoutNFTIds;
      LinearLayout layoutNFTIds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNFTIds == null) {
        break missingId;
      }

      id = R.id.layoutNftQuantity;
      LinearLayout layoutNftQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutNftQuantity == null) {
        break missingId;
      }

      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.layoutTo;
      LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.layoutTransferAmount;
      LinearLayout layoutTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferAmount == null) {
        break missingId;
      }

      id = R.id.leftBorderHider;
      View leftBorderHider = ViewBindings.findChildViewById(rootView, id);
      if (leftBorderHider == null) {
        break missingId;
      }

      id = R.id.mTextViewNfts;
      MaterialTextView mTextViewNfts = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewNfts == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressAmount;
      ProgressBar progressAmount = ViewBindings.findChildViewById(rootView, id);
      if (progressAmount == null) {
        break missingId;
      }

      id = R.id.rightBorderHider;
      View rightBorderHider = ViewBindings.findChildViewById(rootView, id);
      if (rightBorderHider == null) {
        break missingId;
      }

      id = R.id.speedLimitAmountText;
      MaterialTextView speedLimitAmountText = ViewBindings.findChildViewById(rootView, id);
      if (speedLimitAmountText == null) {
        break missingId;
      }

      id = R.id.topBorderHider;
      View topBorderHider = ViewBindings.findChildViewById(rootView, id);
      if (topBorderHider == null) {
        break missingId;
      }

      id = R.id.transferAmount1;
      MaterialTextView transferAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount1 == null) {
        break missingId;
      }

      id = R.id.txtFromAddress;
      MaterialTextView txtFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtFromAddress == null) {
        break missingId;
      }

      id = R.id.txtFromTitle;
      MaterialTextView txtFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTitle == null) {
        break missingId;
      }

      id = R.id.txtNftIds;
      ExpandableTextView txtNftIds = ViewBindings.findChildViewById(rootView, id);
      if (txtNftIds == null) {
        break missingId;
      }

      id = R.id.txtNftQty;
      ExpandableTextView txtNftQty = ViewBindings.findChildViewById(rootView, id);
      if (txtNftQty == null) {
        break missingId;
      }

      id = R.id.txtNftQtyTitle;
      MaterialTextView txtNftQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNftQtyTitle == null) {
        break missingId;
      }

      id = R.id.txtToAddress;
      MaterialTextView txtToAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtToAddress == null) {
        break missingId;
      }

      id = R.id.txtToTitle;
      MaterialTextView txtToTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToTitle == null) {
        break missingId;
      }

      id = R.id.txtTransferAmount;
      MaterialTextView txtTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferAmount == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the root is cast again here
      // for the rootView parameter, the same object already passed as layoutParent.
      return new ListitemTransactionHistoryDetailChildBinding((ConstraintLayout) rootView,
          lLayoutFromAddress, layoutContainer, layoutFrom, layoutNFTIds, layoutNftQuantity,
          layoutParent, layoutTo, layoutTransferAmount, leftBorderHider, mTextViewNfts, progress,
          progressAmount, rightBorderHider, speedLimitAmountText, topBorderHider, transferAmount1,
          txtFromAddress, txtFromTitle, txtNftIds, txtNftQty, txtNftQtyTitle, txtToAddress,
          txtToTitle, txtTransferAmount);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form ending in
    // id/layoutTo for the example above, so the message names the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is ever reported, because the block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
