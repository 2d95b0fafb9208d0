/*
 * Binds the dialog_single_button layout: a CardView root with one FrameLayout and three TextViews
 * kept as final fields. Inflation goes through the inflate overloads into bind. bind looks up each
 * child in turn and either constructs the binding or throws a NullPointerException with the
 * missing view's resource name.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;

public final class DialogSingleButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout normalConfirm;

  @NonNull
  public final TextView normalMessage;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final TextView txtBtn;

  private DialogSingleButtonBinding(@NonNull CardView rootView,
      @NonNull FrameLayout normalConfirm, @NonNull TextView normalMessage,
      @NonNull TextView normalTitle, @NonNull TextView txtBtn) {
    this.rootView = rootView;
    this.normalConfirm = normalConfirm;
    this.normalMessage = normalMessage;
    this.normalTitle = normalTitle;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root. A parent, if given, still lends
    // its LayoutParams, and addView runs only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the break carries out the first failing id. If
    // normalMessage is missing, normalTitle and txt_btn are never searched and the message names
    // normalMessage.
    missingId: {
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

      id = R.id.normalTitle;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      // The resource id is txt_btn while the field is txtBtn, so renaming the id in the layout
      // must be matched here.
      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even with every child
      // present.
      return new DialogSingleButtonBinding((CardView) rootView, normalConfirm, normalMessage,
          normalTitle, txtBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
