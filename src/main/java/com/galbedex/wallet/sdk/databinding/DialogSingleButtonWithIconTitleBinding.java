/*
 * Binds the dialog_single_button_with_icon_title layout: a CardView root holding an icon, a title,
 * a message, and a FrameLayout confirm area beside the TextView txtBtn. The two inflate overloads
 * create the view tree and pass it to bind. Callers that inflated the tree elsewhere can call bind
 * directly. bind resolves all five children before building the instance, so no public field is
 * left null.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.wallet.sdk.R;

public final class DialogSingleButtonWithIconTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgError;

  /**
   * normalConfirm is typed FrameLayout here, unlike the MaterialButton bound to the same
   * R.id.normalConfirm in the icon-only dialog binding, so button-specific methods are not
   * available on it.
   */
  @NonNull
  public final FrameLayout normalConfirm;

  @NonNull
  public final TextView normalMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBtn;

  private DialogSingleButtonWithIconTitleBinding(@NonNull CardView rootView,
      @NonNull ImageView imgError, @NonNull FrameLayout normalConfirm,
      @NonNull TextView normalMessage, @NonNull TextView title, @NonNull TextView txtBtn) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.normalConfirm = normalConfirm;
    this.normalMessage = normalMessage;
    this.title = title;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonWithIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonWithIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to compute layout params during inflation. Attaching happens in
    // the next step, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_single_button_with_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonWithIconTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run img_error, normalConfirm, normalMessage, title, txt_btn. If title and txt_btn
    // are both missing, the exception names title, because the block is left at the first failure
    // and txt_btn is never searched.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.normalConfirm;
      FrameLayout normalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (normalConfirm == null) {
        break missingId;
      }

      id = R.id.normalMessage;
      TextView normalMessage = ViewBindings.findChildViewById(rootView, id);
      if (normalMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      return new DialogSingleButtonWithIconTitleBinding((CardView) rootView, imgError, normalConfirm,
          normalMessage, title, txtBtn);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
