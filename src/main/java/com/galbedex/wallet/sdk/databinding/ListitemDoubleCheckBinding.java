/*
 * Binds the listitem_double_check layout: a LinearLayout root with a title TextView, a
 * ButtonGroup, and three ButtonGroupItem views labelled left, center and right. inflate, with or
 * without a parent, creates the tree and routes it through bind. bind is the only caller of the
 * private constructor. It fetches all five views by id, so the resulting object exposes each as a
 * non-null field.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.wallet.sdk.R;
import com.galbedex.wallet.sdk.views.ButtonGroup;
import com.galbedex.wallet.sdk.views.ButtonGroupItem;

public final class ListitemDoubleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonGroupItem doubleCheckCenter;

  /**
   * The binding records no link between doubleCheckGroup and the three ButtonGroupItem fields.
   * Each is simply the view found under its own id.
   */
  @NonNull
  public final ButtonGroup doubleCheckGroup;

  @NonNull
  public final ButtonGroupItem doubleCheckLeft;

  @NonNull
  public final ButtonGroupItem doubleCheckRight;

  @NonNull
  public final TextView doubleCheckTitle;

  private ListitemDoubleCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonGroupItem doubleCheckCenter, @NonNull ButtonGroup doubleCheckGroup,
      @NonNull ButtonGroupItem doubleCheckLeft, @NonNull ButtonGroupItem doubleCheckRight,
      @NonNull TextView doubleCheckTitle) {
    this.rootView = rootView;
    this.doubleCheckCenter = doubleCheckCenter;
    this.doubleCheckGroup = doubleCheckGroup;
    this.doubleCheckLeft = doubleCheckLeft;
    this.doubleCheckRight = doubleCheckRight;
    this.doubleCheckTitle = doubleCheckTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDoubleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDoubleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets the parent's layout params without
    // being added. With attachToParent true, the row is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.listitem_double_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDoubleCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run center, group, left, right, title, ordered by id name rather than by nesting,
    // since each lookup searches the whole tree under the root. With double_check_left and
    // double_check_group both absent, the error names double_check_group.
    missingId: {
      id = R.id.double_check_center;
      ButtonGroupItem doubleCheckCenter = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckCenter == null) {
        break missingId;
      }

      id = R.id.double_check_group;
      ButtonGroup doubleCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckGroup == null) {
        break missingId;
      }

      id = R.id.double_check_left;
      ButtonGroupItem doubleCheckLeft = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckLeft == null) {
        break missingId;
      }

      id = R.id.double_check_right;
      ButtonGroupItem doubleCheckRight = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckRight == null) {
        break missingId;
      }

      id = R.id.double_check_title;
      TextView doubleCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (doubleCheckTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all five views are found. Any other root type
      // fails here with ClassCastException.
      return new ListitemDoubleCheckBinding((LinearLayout) rootView, doubleCheckCenter,
          doubleCheckGroup, doubleCheckLeft, doubleCheckRight, doubleCheckTitle);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the message
    // reads like "Missing required view with ID: package:id/double_check_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
