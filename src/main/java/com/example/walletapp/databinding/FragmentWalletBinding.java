/*
 * Holds direct, typed references to the views of the wallet screen layout, so callers reach them
 * as fields instead of searching by id. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind alone for a view tree built elsewhere. bind
 * looks up nineteen child ids in a fixed order and calls the private constructor only once every
 * one has been found, so any instance holds non-null references in all its fields. The backup
 * pop-up is held as its own binding object rather than as a bare view, and its children are
 * reached through that object.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.walletapp.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and handed out through getRoot; bind casts whatever
   * view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineTabLayout;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ShapeableImageView imgWallet;

  /**
   * Holds a binding object built over the pop-up view rather than the view itself, so the pop-up's
   * own child views are reached through this field.
   */
  @NonNull
  public final WalletNotBackUpPopUpBinding layouWalletBackup;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutHome;

  @NonNull
  public final ImageView mNotificationBtn;

  @NonNull
  public final MaterialTextView mTextViewSelectedBCValue;

  @NonNull
  public final MaterialTextView mTextViewSelectedChain;

  @NonNull
  public final MaterialTextView mTextViewTokenAddress;

  @NonNull
  public final ProgressBar progressBalance;

  @NonNull
  public final ShapeableImageView receiveTokenImage;

  @NonNull
  public final ShapeableImageView scanTokenImage;

  @NonNull
  public final ShapeableImageView sendTokenImage;

  @NonNull
  public final TabLayout tbLayout;

  @NonNull
  public final MaterialTextView txtScanToConnect;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideVertical, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineTabLayout, @NonNull ImageView imgCopy,
      @NonNull ShapeableImageView imgWallet, @NonNull WalletNotBackUpPopUpBinding layouWalletBackup,
      @NonNull ConstraintLayout layoutAddress, @NonNull ConstraintLayout layoutHome,
      @NonNull ImageView mNotificationBtn, @NonNull MaterialTextView mTextViewSelectedBCValue,
      @NonNull MaterialTextView mTextViewSelectedChain,
      @NonNull MaterialTextView mTextViewTokenAddress, @NonNull ProgressBar progressBalance,
      @NonNull ShapeableImageView receiveTokenImage, @NonNull ShapeableImageView scanTokenImage,
      @NonNull ShapeableImageView sendTokenImage, @NonNull TabLayout tbLayout,
      @NonNull MaterialTextView txtScanToConnect, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guideVertical = guideVertical;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineTabLayout = guidelineTabLayout;
    this.imgCopy = imgCopy;
    this.imgWallet = imgWallet;
    this.layouWalletBackup = layouWalletBackup;
    this.layoutAddress = layoutAddress;
    this.layoutHome = layoutHome;
    this.mNotificationBtn = mNotificationBtn;
    this.mTextViewSelectedBCValue = mTextViewSelectedBCValue;
    this.mTextViewSelectedChain = mTextViewSelectedChain;
    this.mTextViewTokenAddress = mTextViewTokenAddress;
    this.progressBalance = progressBalance;
    this.receiveTokenImage = receiveTokenImage;
    this.scanTokenImage = scanTokenImage;
    this.sendTokenImage = sendTokenImage;
    this.tbLayout = tbLayout;
    this.txtScanToConnect = txtScanToConnect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout size attributes are not applied and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create layout params of
    // the parent's type for the root without adding it. Adding is done just below instead, and
    // when attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run over the freshly inflated tree, and a layout that lacks any required id
    // makes bind throw here.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the three guidelines are found but imgCopy is absent, the block exits with
    // id equal to R.id.imgCopy, and none of the later ids are searched. Each step assigns id
    // before it searches, which is why id still names the failed view after the break.
    missingId: {
      id = R.id.guideVertical;
      Guideline guideVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideVertical == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineTabLayout;
      Guideline guidelineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabLayout == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ShapeableImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.layouWalletBackup;
      View layouWalletBackup = ViewBindings.findChildViewById(rootView, id);
      if (layouWalletBackup == null) {
        break missingId;
      }
      // The pop-up view is wrapped here, before the remaining ids are searched, so this call
      // happens even if a later id turns out to be missing.
      WalletNotBackUpPopUpBinding binding_layouWalletBackup =
          WalletNotBackUpPopUpBinding.bind(layouWalletBackup);

      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      ConstraintLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.mNotificationBtn;
      ImageView mNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (mNotificationBtn == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedBCValue;
      MaterialTextView mTextViewSelectedBCValue = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedBCValue == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedChain;
      MaterialTextView mTextViewSelectedChain = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedChain == null) {
        break missingId;
      }

      id = R.id.mTextViewTokenAddress;
      MaterialTextView mTextViewTokenAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewTokenAddress == null) {
        break missingId;
      }

      id = R.id.progressBalance;
      ProgressBar progressBalance = ViewBindings.findChildViewById(rootView, id);
      if (progressBalance == null) {
        break missingId;
      }

      id = R.id.receiveTokenImage;
      ShapeableImageView receiveTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (receiveTokenImage == null) {
        break missingId;
      }

      id = R.id.scanTokenImage;
      ShapeableImageView scanTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (scanTokenImage == null) {
        break missingId;
      }

      id = R.id.sendTokenImage;
      ShapeableImageView sendTokenImage = ViewBindings.findChildViewById(rootView, id);
      if (sendTokenImage == null) {
        break missingId;
      }

      id = R.id.tbLayout;
      TabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
      if (tbLayout == null) {
        break missingId;
      }

      id = R.id.txtScanToConnect;
      MaterialTextView txtScanToConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtScanToConnect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups returned a view. The cast throws ClassCastException
      // if the view given to bind is not a ConstraintLayout.
      return new FragmentWalletBinding((ConstraintLayout) rootView, guideVertical,
          guidelineHorizontal, guidelineTabLayout, imgCopy, imgWallet, binding_layouWalletBackup,
          layoutAddress, layoutHome, mNotificationBtn, mTextViewSelectedBCValue,
          mTextViewSelectedChain, mTextViewTokenAddress, progressBalance, receiveTokenImage,
          scanTokenImage, sendTokenImage, tbLayout, txtScanToConnect, viewPager);
    }
    // Reached only through a break, since the successful path returns inside the block. The id is
    // turned into its resource name so the message shows a package:id/name string rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
