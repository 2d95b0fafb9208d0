/*
 * Holds typed references to the nine views of the fragment_tokens layout, a ConstraintLayout root
 * with a token RecyclerView, a progress bar, a no-data group and several image controls. inflate
 * builds the layout and passes the root to bind. bind resolves each ID in turn and builds the
 * binding only once all nine are found, so every public field is non-null in a bound instance.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTokensBinding implements ViewBinding {
  /**
   * Private and returned by getRoot narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assetBtn;

  /**
   * A ConstraintLayout of its own inside the root, distinct from rootView, held as a whole
   * container.
   */
  @NonNull
  public final ConstraintLayout btnAddAssets;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout layoutNoDataFound;

  @NonNull
  public final MaterialTextView mTextViewAssets;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView tokenRecyclerview;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private so that instances come only from bind after all nine views are found; the constructor
   * stores them without checks.
   */
  private FragmentTokensBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView assetBtn,
      @NonNull ConstraintLayout btnAddAssets, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgNoData, @NonNull LinearLayout layoutNoDataFound,
      @NonNull MaterialTextView mTextViewAssets, @NonNull ProgressBar progress,
      @NonNull RecyclerView tokenRecyclerview, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.assetBtn = assetBtn;
    this.btnAddAssets = btnAddAssets;
    this.btnRefresh = btnRefresh;
    this.imgNoData = imgNoData;
    this.layoutNoDataFound = layoutNoDataFound;
    this.mTextViewAssets = mTextViewAssets;
    this.progress = progress;
    this.tokenRecyclerview = tokenRecyclerview;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokensBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root tag are dropped and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root, which bind needs; a
    // non-null parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tokens, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before each lookup so the error path names the first missing view; if
      // progress and txtNoData are both absent, progress is reported because it is checked seventh
      // and txtNoData ninth.
      id = R.id.assetBtn;
      ImageView assetBtn = ViewBindings.findChildViewById(rootView, id);
      if (assetBtn == null) {
        break missingId;
      }

      id = R.id.btnAddAssets;
      ConstraintLayout btnAddAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAssets == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.imgNoData;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.layoutNoDataFound;
      LinearLayout layoutNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataFound == null) {
        break missingId;
      }

      id = R.id.mTextViewAssets;
      MaterialTextView mTextViewAssets = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAssets == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tokenRecyclerview;
      RecyclerView tokenRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tokenRecyclerview == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new FragmentTokensBinding((ConstraintLayout) rootView, assetBtn, btnAddAssets,
          btnRefresh, imgNoData, layoutNoDataFound, mTextViewAssets, progress, tokenRecyclerview,
          txtNoData);
    }
    // Only a break reaches here; the ID becomes its package:type/entry resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
