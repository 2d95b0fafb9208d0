/*
 * Gives typed access to the icon and text of one spinner dropdown row whose root is a
 * LinearLayout. inflate creates the row and passes it to bind. bind finds both views by id beneath
 * the root, throwing a NullPointerException that names the first one missing, and otherwise
 * returns the binding.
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

public final class CustomSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final TextView dropdownText;

  /**
   * Private, so a binding exists only after bind has found both views. It stores them unchanged.
   */
  private CustomSpinnerDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropdownIcon, @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.dropdownIcon = dropdownIcon;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params, because the inflater never attaches. Attaching happens
   * through addView, which requires a non-null parent.
   */
  @NonNull
  public static CustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is checked before the text, so when both are missing the error names dropdownIcon.
   * Only descendants of rootView are searched, not rootView itself.
   */
  @NonNull
  public static CustomSpinnerDropdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.dropdownIcon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.dropdownText;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new CustomSpinnerDropdownBinding((LinearLayout) rootView, dropdownIcon, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
