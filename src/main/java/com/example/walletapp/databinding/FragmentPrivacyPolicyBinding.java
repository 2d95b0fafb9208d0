/*
 * Binds the two required views of R.layout.fragment_privacy_policy, a MaterialTextView and a
 * WebView under a ConstraintLayout root. inflate creates the tree and bind finds both children by
 * id, throwing if either is absent.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtnSetting;

  /**
   * Only found and stored; nothing here loads a page or changes WebView settings.
   */
  @NonNull
  public final WebView webViewPrivacyPolicy;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtnSetting, @NonNull WebView webViewPrivacyPolicy) {
    this.rootView = rootView;
    this.backBtnSetting = backBtnSetting;
    this.webViewPrivacyPolicy = webViewPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout; if attachToParent is true,
    // parent must be non-null before addView.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // backBtnSetting is looked up before webViewPrivacyPolicy, and the first miss ends the search.
    missingId: {
      id = R.id.backBtnSetting;
      MaterialTextView backBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSetting == null) {
        break missingId;
      }

      id = R.id.webViewPrivacyPolicy;
      WebView webViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacyPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, backBtnSetting,
          webViewPrivacyPolicy);
    }
    // Example: if backBtnSetting is found but webViewPrivacyPolicy is not, id is
    // R.id.webViewPrivacyPolicy, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
