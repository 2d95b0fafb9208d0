/*
 * Binds the dialog_single_button_with_icon layout, whose CardView root holds an ImageView, a
 * MaterialButton and a message TextView. Either inflate overload builds the views and calls bind.
 * bind requires all three children and throws a NullPointerException naming the first one absent.
 */
package com.example.walletapp.databinding;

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

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;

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
    // Not attaching at inflate time keeps the returned view as the root. Attaching afterwards with
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_single_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Search order is img_error, normalConfirm, normalMessage. If the image and button exist but
    // the message does not, id ends as R.id.normalMessage and the exception names it.
    missingId: {
      // The layout id is img_error while the field is imgError, so the two must be renamed
      // together.
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.normalConfirm;
      // This layout must declare normalConfirm as a MaterialButton, or a type mismatch surfaces as
      // a ClassCastException when the result is assigned.
      MaterialButton normalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (normalConfirm == null) {
        break missingId;
      }

      id = R.id.normalMessage;
      TextView normalMessage = ViewBindings.findChildViewById(rootView, id);
      if (normalMessage == null) {
        break missingId;
      }

      // Constructs the binding only after all three lookups succeed. The root cast still fails if
      // the root is not a CardView.
      return new DialogSingleButtonWithIconBinding((CardView) rootView, imgError, normalConfirm,
          normalMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
