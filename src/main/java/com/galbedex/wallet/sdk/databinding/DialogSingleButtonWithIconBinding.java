/*
 * Wraps the dialog_single_button_with_icon layout, whose root is a CardView, and holds direct
 * references to its icon image, confirm button and message text. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which looks up every child once and throws if any is absent, so a returned instance always
 * has all three fields set.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galbedex.wallet.sdk.R;

public final class DialogSingleButtonWithIconBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final MaterialButton normalConfirm;

  @NonNull
  public final TextView normalMessage;

  private DialogSingleButtonWithIconBinding(@NonNull CardView rootView, @NonNull ImageView imgError,
      @NonNull MaterialButton normalConfirm, @NonNull TextView normalMessage) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.normalConfirm = normalConfirm;
    this.normalMessage = normalMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed at false, so a given parent only supplies
    // layout params here. Attaching is done in the next step when asked for, and asking with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_single_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonWithIconBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both normalConfirm and normalMessage are absent, the block exits at the normalConfirm
    // check and the message names only normalConfirm.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.normalConfirm;
      MaterialButton normalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (normalConfirm == null) {
        break missingId;
      }

      id = R.id.normalMessage;
      TextView normalMessage = ViewBindings.findChildViewById(rootView, id);
      if (normalMessage == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a CardView fails
      // with ClassCastException rather than the missing-view message.
      return new DialogSingleButtonWithIconBinding((CardView) rootView, imgError, normalConfirm,
          normalMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
