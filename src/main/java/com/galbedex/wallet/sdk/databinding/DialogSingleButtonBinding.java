/*
 * Binds a dialog layout whose root is a CardView holding a title TextView, a message TextView, a
 * FrameLayout and a TextView with id txt_btn. inflate builds R.layout.dialog_single_button and
 * passes the root to bind. bind looks up the four children in order and returns a binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galbedex.wallet.sdk.databinding;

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

import com.galbedex.wallet.sdk.R;

/**
 * Unlike the other bindings, the root is typed as CardView, so getRoot returns that type and bind
 * requires it.
 */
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

  /**
   * parent must be non-null when attachToParent is true. Otherwise it only supplies layout
   * parameters, since inflation never attaches.
   */
  @NonNull
  public static DialogSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are used as they appear in R.id, some camelCase such as normalConfirm and one
   * snake_case, txt_btn, while the fields stay camelCase either way. If normalMessage were
   * missing, the normalConfirm lookup would succeed, the second lookup would break out, and the
   * exception would name normalMessage.
   */
  @NonNull
  public static DialogSingleButtonBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException, even when all
      // four children were found.
      return new DialogSingleButtonBinding((CardView) rootView, normalConfirm, normalMessage,
          normalTitle, txtBtn);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
