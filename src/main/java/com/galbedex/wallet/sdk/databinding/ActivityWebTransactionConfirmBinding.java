/*
 * Binds the views of the web transaction confirmation layout to typed fields, so a screen can
 * reach them without repeated lookups. A caller either calls inflate, which builds
 * R.layout.activity_web_transaction_confirm and hands its root to bind, or calls bind directly on
 * a view tree it already has. bind looks up twenty-one child views by id in a fixed order and
 * builds the object only once every lookup has succeeded. Each public field of a returned binding
 * therefore refers to a view in that tree. The first missing id ends the lookups with a
 * NullPointerException that names it.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galbedex.wallet.sdk.R;

public final class ActivityWebTransactionConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The amount, network and wallet rows repeat the same shape: a value TextView, a CheckBox, a
   * plain View, a ConstraintLayout container and a title TextView. The wallet row adds an
   * ImageView as well.
   */
  @NonNull
  public final TextView confirmTransactionAmount;

  @NonNull
  public final CheckBox confirmTransactionAmountCheckbox;

  @NonNull
  public final View confirmTransactionAmountClickable;

  @NonNull
  public final ConstraintLayout confirmTransactionAmountContainer;

  @NonNull
  public final TextView confirmTransactionAmountTitle;

  /**
   * Cancel here and ok further down are the only MaterialButton fields; both are found by id in
   * bind like every other field.
   */
  @NonNull
  public final MaterialButton confirmTransactionCancel;

  @NonNull
  public final TextView confirmTransactionDescription;

  @NonNull
  public final TextView confirmTransactionNetwork;

  @NonNull
  public final CheckBox confirmTransactionNetworkCheckbox;

  @NonNull
  public final View confirmTransactionNetworkClickable;

  @NonNull
  public final ConstraintLayout confirmTransactionNetworkContainer;

  @NonNull
  public final TextView confirmTransactionNetworkTitle;

  @NonNull
  public final MaterialButton confirmTransactionOk;

  @NonNull
  public final TextView confirmTransactionWalletAddress;

  @NonNull
  public final CheckBox confirmTransactionWalletCheckbox;

  @NonNull
  public final View confirmTransactionWalletClickable;

  @NonNull
  public final ConstraintLayout confirmTransactionWalletContainer;

  @NonNull
  public final ImageView confirmTransactionWalletEmoticon;

  @NonNull
  public final TextView confirmTransactionWalletTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView transactionConfirmedTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * in views that were all found. The constructor performs no checks of its own and only stores
   * each reference.
   */
  private ActivityWebTransactionConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTransactionAmount,
      @NonNull CheckBox confirmTransactionAmountCheckbox,
      @NonNull View confirmTransactionAmountClickable,
      @NonNull ConstraintLayout confirmTransactionAmountContainer,
      @NonNull TextView confirmTransactionAmountTitle,
      @NonNull MaterialButton confirmTransactionCancel,
      @NonNull TextView confirmTransactionDescription, @NonNull TextView confirmTransactionNetwork,
      @NonNull CheckBox confirmTransactionNetworkCheckbox,
      @NonNull View confirmTransactionNetworkClickable,
      @NonNull ConstraintLayout confirmTransactionNetworkContainer,
      @NonNull TextView confirmTransactionNetworkTitle,
      @NonNull MaterialButton confirmTransactionOk,
      @NonNull TextView confirmTransactionWalletAddress,
      @NonNull CheckBox confirmTransactionWalletCheckbox,
      @NonNull View confirmTransactionWalletClickable,
      @NonNull ConstraintLayout confirmTransactionWalletContainer,
      @NonNull ImageView confirmTransactionWalletEmoticon,
      @NonNull TextView confirmTransactionWalletTitle, @NonNull ConstraintLayout toolbar,
      @NonNull TextView transactionConfirmedTitle) {
    this.rootView = rootView;
    this.confirmTransactionAmount = confirmTransactionAmount;
    this.confirmTransactionAmountCheckbox = confirmTransactionAmountCheckbox;
    this.confirmTransactionAmountClickable = confirmTransactionAmountClickable;
    this.confirmTransactionAmountContainer = confirmTransactionAmountContainer;
    this.confirmTransactionAmountTitle = confirmTransactionAmountTitle;
    this.confirmTransactionCancel = confirmTransactionCancel;
    this.confirmTransactionDescription = confirmTransactionDescription;
    this.confirmTransactionNetwork = confirmTransactionNetwork;
    this.confirmTransactionNetworkCheckbox = confirmTransactionNetworkCheckbox;
    this.confirmTransactionNetworkClickable = confirmTransactionNetworkClickable;
    this.confirmTransactionNetworkContainer = confirmTransactionNetworkContainer;
    this.confirmTransactionNetworkTitle = confirmTransactionNetworkTitle;
    this.confirmTransactionOk = confirmTransactionOk;
    this.confirmTransactionWalletAddress = confirmTransactionWalletAddress;
    this.confirmTransactionWalletCheckbox = confirmTransactionWalletCheckbox;
    this.confirmTransactionWalletClickable = confirmTransactionWalletClickable;
    this.confirmTransactionWalletContainer = confirmTransactionWalletContainer;
    this.confirmTransactionWalletEmoticon = confirmTransactionWalletEmoticon;
    this.confirmTransactionWalletTitle = confirmTransactionWalletTitle;
    this.toolbar = toolbar;
    this.transactionConfirmedTitle = transactionConfirmedTitle;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the View return type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container and nothing is
   * attached; the caller must place getRoot() in the view hierarchy itself.
   */
  @NonNull
  public static ActivityWebTransactionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot set to false, so a given parent only supplies
   * layout parameters. Attaching is then done with addView, which means bind receives the inflated
   * root rather than the parent that inflate would return when attaching.
   */
  @NonNull
  public static ActivityWebTransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_transaction_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the ids inside a labeled block. Each step stores the id in id before the lookup,
   * and a null result breaks out of the block with id still naming the view that was not found.
   * Control reaches the constructor call only if all lookups succeed. For example, if
   * confirm_transaction_cancel is absent, the first five lookups succeed, the sixth returns null,
   * and the exception message names that id.
   */
  @NonNull
  public static ActivityWebTransactionConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // turned into a resource name afterwards.
    int id;
    // The lookup order follows the field order, so when several views are missing only the first
    // one in this sequence is reported.
    missingId: {
      id = R.id.confirm_transaction_amount;
      TextView confirmTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionAmount == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_amount_checkbox;
      CheckBox confirmTransactionAmountCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionAmountCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_amount_clickable;
      View confirmTransactionAmountClickable = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionAmountClickable == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_amount_container;
      ConstraintLayout confirmTransactionAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionAmountContainer == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_amount_title;
      TextView confirmTransactionAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionAmountTitle == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_cancel;
      MaterialButton confirmTransactionCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionCancel == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_description;
      TextView confirmTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionDescription == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_network;
      TextView confirmTransactionNetwork = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionNetwork == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_network_checkbox;
      CheckBox confirmTransactionNetworkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionNetworkCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_network_clickable;
      View confirmTransactionNetworkClickable = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionNetworkClickable == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_network_container;
      ConstraintLayout confirmTransactionNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionNetworkContainer == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_network_title;
      TextView confirmTransactionNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionNetworkTitle == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_ok;
      MaterialButton confirmTransactionOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionOk == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_wallet_address;
      TextView confirmTransactionWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionWalletAddress == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_wallet_checkbox;
      CheckBox confirmTransactionWalletCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionWalletCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_wallet_clickable;
      View confirmTransactionWalletClickable = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionWalletClickable == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_wallet_container;
      ConstraintLayout confirmTransactionWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionWalletContainer == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_wallet_emoticon;
      ImageView confirmTransactionWalletEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionWalletEmoticon == null) {
        break missingId;
      }

      id = R.id.confirm_transaction_wallet_title;
      TextView confirmTransactionWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTransactionWalletTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transaction_confirmed_title;
      TextView transactionConfirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmedTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, even when every child view was found.
      return new ActivityWebTransactionConfirmBinding((LinearLayout) rootView,
          confirmTransactionAmount, confirmTransactionAmountCheckbox,
          confirmTransactionAmountClickable, confirmTransactionAmountContainer,
          confirmTransactionAmountTitle, confirmTransactionCancel, confirmTransactionDescription,
          confirmTransactionNetwork, confirmTransactionNetworkCheckbox,
          confirmTransactionNetworkClickable, confirmTransactionNetworkContainer,
          confirmTransactionNetworkTitle, confirmTransactionOk, confirmTransactionWalletAddress,
          confirmTransactionWalletCheckbox, confirmTransactionWalletClickable,
          confirmTransactionWalletContainer, confirmTransactionWalletEmoticon,
          confirmTransactionWalletTitle, toolbar, transactionConfirmedTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
