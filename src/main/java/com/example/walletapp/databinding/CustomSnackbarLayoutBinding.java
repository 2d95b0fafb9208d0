/*
 * Gives typed access to the four required views of a custom snackbar layout whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind. bind looks up each view by id
 * beneath the root and throws on the first one missing, so a returned binding always has every
 * field set.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.card.MaterialCardView;

public final class CustomSnackbarLayoutBinding implements ViewBinding {
  /**
   * The root and the background field share the LinearLayout type but are different views. bind
   * finds background by id among the descendants and never matches the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * The field name is camel case while its id is custom_snackbar_text, so renaming either side
   * must keep the lookup in bind pointing at the right id.
   */
  @NonNull
  public final TextView customSnackbarText;

  @NonNull
  public final ImageView imgIcon;

  private CustomSnackbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull MaterialCardView cardView,
      @NonNull TextView customSnackbarText, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.customSnackbarText = customSnackbarText;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to the addView call below, and the parent only supplies layout params. A
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static CustomSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks background, card, text and icon in that order. If both cardView and imgIcon are
   * missing, the error names cardView because it is checked first.
   */
  @NonNull
  public static CustomSnackbarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.custom_snackbar_text;
      TextView customSnackbarText = ViewBindings.findChildViewById(rootView, id);
      if (customSnackbarText == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, matching the return type of getRoot. A root of another
      // class throws ClassCastException after the lookups succeed.
      return new CustomSnackbarLayoutBinding((LinearLayout) rootView, background, cardView,
          customSnackbarText, imgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
