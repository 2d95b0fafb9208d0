/*
 * Binds the dialog_single_button_with_icon_title layout: a CardView root with an image, a
 * MaterialButton and two TextViews for message and title. The inflate overloads produce the view
 * tree and pass it to bind. bind fetches each child in a fixed order and either returns a filled,
 * immutable binding or throws a NullPointerException naming the missing id.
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

public final class DialogSingleButtonWithIconTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final MaterialButton normalConfirm;

  @NonNull
  public final TextView normalMessage;

  @NonNull
  public final TextView txtTitle;

  private DialogSingleButtonWithIconTitleBinding(@NonNull CardView rootView,
      @NonNull ImageView imgError, @NonNull MaterialButton normalConfirm,
      @NonNull TextView normalMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.normalConfirm = normalConfirm;
    this.normalMessage = normalMessage;
    this.txtTitle = txtTitle;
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
    // LayoutInflater with attachToRoot true would return the parent, so false is used and the root
    // is added by hand. That step fails with a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_single_button_with_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleButtonWithIconTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup. With img_error, normalConfirm and normalMessage
    // present but txtTitle absent, the break leaves id as R.id.txtTitle, and the resulting message
    // names that view.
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

      // txtTitle is the only child this layout has beyond the icon variant, and it is searched
      // last, so it is named only when the other three were found.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The CardView cast happens here, after all lookups, so a wrongly typed root fails with
      // ClassCastException rather than the missing-view error.
      return new DialogSingleButtonWithIconTitleBinding((CardView) rootView, imgError, normalConfirm,
          normalMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
