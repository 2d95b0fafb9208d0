/*
 * Binds the eight required views of R.layout.fragment_qrscanner_bottom_sheet, rooted at a
 * CoordinatorLayout, among them a CameraX PreviewView. inflate creates the view tree, and bind
 * finds each child by id in declaration order and passes all eight to the private constructor. The
 * first missing view makes bind throw a NullPointerException naming its resource id. Nothing here
 * starts a camera, sets a listener or fills any text.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentQrscannerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomSheetNftTransfer;

  @NonNull
  public final TextView btnConfirmTransfer;

  @NonNull
  public final ConstraintLayout constraintTitleLayout;

  @NonNull
  public final Guideline guideLineBtn;

  @NonNull
  public final MaterialTextView mTextViewImportWallet;

  /**
   * A CameraX preview surface that is only stored here; a camera use case must be bound to it
   * elsewhere before it shows anything. Its layout id is scan_preview, not scanPreview.
   */
  @NonNull
  public final PreviewView scanPreview;

  @NonNull
  public final ImageView sheetIndicator;

  /**
   * Only reachable from bind, which has already checked all eight views, so each final field is
   * non-null from construction on.
   */
  private FragmentQrscannerBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout bottomSheetNftTransfer,
      @NonNull TextView btnConfirmTransfer, @NonNull ConstraintLayout constraintTitleLayout,
      @NonNull Guideline guideLineBtn, @NonNull MaterialTextView mTextViewImportWallet,
      @NonNull PreviewView scanPreview, @NonNull ImageView sheetIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetNftTransfer = bottomSheetNftTransfer;
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.constraintTitleLayout = constraintTitleLayout;
    this.guideLineBtn = guideLineBtn;
    this.mTextViewImportWallet = mTextViewImportWallet;
    this.scanPreview = scanPreview;
    this.sheetIndicator = sheetIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrscannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrscannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout for bind; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_qrscanner_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, otherwise the final cast throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static FragmentQrscannerBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetNftTransfer;
      FrameLayout bottomSheetNftTransfer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNftTransfer == null) {
        break missingId;
      }

      id = R.id.btnConfirmTransfer;
      TextView btnConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.constraintTitleLayout;
      ConstraintLayout constraintTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleLayout == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.mTextViewImportWallet;
      MaterialTextView mTextViewImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewImportWallet == null) {
        break missingId;
      }

      // The id spelling differs from the field name, so an error here reports scan_preview, and a
      // search for it must use that spelling.
      id = R.id.scan_preview;
      PreviewView scanPreview = ViewBindings.findChildViewById(rootView, id);
      if (scanPreview == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new FragmentQrscannerBottomSheetBinding((CoordinatorLayout) rootView, backButton,
          bottomSheetNftTransfer, btnConfirmTransfer, constraintTitleLayout, guideLineBtn,
          mTextViewImportWallet, scanPreview, sheetIndicator);
    }
    // Example: if the first six views are found but scan_preview is not, id equals
    // R.id.scan_preview, and the message names that resource instead of the field scanPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
