/*
 * Gives typed access to the dialog_normal_confirm layout, whose root is a CardView holding two
 * FrameLayouts and four TextViews. Both inflate overloads create the views and funnel into bind.
 * bind resolves every child by id and builds an instance only when all six exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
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

public final class DialogNormalConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout normalCancel;

  @NonNull
  public final FrameLayout normalConfirm;

  @NonNull
  public final TextView normalMessage;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final TextView txtBtnOne;

  @NonNull
  public final TextView txtBtnTwo;

  private DialogNormalConfirmBinding(@NonNull CardView rootView,
      @NonNull FrameLayout normalCancel, @NonNull FrameLayout normalConfirm,
      @NonNull TextView normalMessage, @NonNull TextView normalTitle, @NonNull TextView txtBtnOne,
      @NonNull TextView txtBtnTwo) {
    this.rootView = rootView;
    this.normalCancel = normalCancel;
    this.normalConfirm = normalConfirm;
    this.normalMessage = normalMessage;
    this.normalTitle = normalTitle;
    this.txtBtnOne = txtBtnOne;
    this.txtBtnTwo = txtBtnTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CardView root rather than the parent.
    // When a parent is given, it still supplies LayoutParams for the root. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_normal_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order normalCancel, normalConfirm, normalMessage, normalTitle, txtBtnOne,
    // txtBtnTwo, and id is set before each one. If only txtBtnTwo is absent, the first five
    // succeed, the break happens with id equal to R.id.txtBtnTwo, and that is the name the
    // exception reports.
    missingId: {
      id = R.id.normalCancel;
      FrameLayout normalCancel = ViewBindings.findChildViewById(rootView, id);
      if (normalCancel == null) {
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

      id = R.id.normalTitle;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.txtBtnOne;
      TextView txtBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnOne == null) {
        break missingId;
      }

      id = R.id.txtBtnTwo;
      TextView txtBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnTwo == null) {
        break missingId;
      }

      // Every child has been found by this point. The cast still requires the root to be a
      // CardView, or a ClassCastException is thrown.
      return new DialogNormalConfirmBinding((CardView) rootView, normalCancel, normalConfirm,
          normalMessage, normalTitle, txtBtnOne, txtBtnTwo);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
