/*
 * Holds typed references to the ten views of the fragment_show_private_key2 layout under a
 * ConstraintLayout root. These include a back text view, a LinearLayoutCompat used as the copy
 * control, a next button, a card, an icon, a horizontal guideline and four text views. inflate
 * builds the layout and passes its root to bind. bind looks up every ID in a fixed order and
 * constructs the binding only after all lookups succeed, so each public field is non-null in any
 * instance.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentShowPrivateKey2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, the type bind casts the given root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView backBtnSetting;

  /**
   * Held as the LinearLayoutCompat container itself, not a button type, so callers attach any
   * click handling to the layout.
   */
  @NonNull
  public final LinearLayoutCompat btnCopyPrivateKey;

  @NonNull
  public final MaterialButton btnNextShowPrivateKey;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView iconImageView;

  /**
   * A Guideline is a View inside the ConstraintLayout, so bind finds it by ID like the other
   * views, and its absence also stops binding.
   */
  @NonNull
  public final Guideline mGuideHorizontal;

  @NonNull
  public final MaterialTextView mTextViewShowKeyDescription;

  @NonNull
  public final MaterialTextView mTextviewShowPrivateKeyTitle;

  @NonNull
  public final MaterialTextView mYourPrivateKey;

  @NonNull
  public final MaterialTextView mYourPrivateKeyAddress;

  /**
   * Private so that only bind, after finding all ten views, can create an instance; the
   * constructor assigns the references without checking them.
   */
  private FragmentShowPrivateKey2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView backBtnSetting, @NonNull LinearLayoutCompat btnCopyPrivateKey,
      @NonNull MaterialButton btnNextShowPrivateKey, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView iconImageView, @NonNull Guideline mGuideHorizontal,
      @NonNull MaterialTextView mTextViewShowKeyDescription,
      @NonNull MaterialTextView mTextviewShowPrivateKeyTitle,
      @NonNull MaterialTextView mYourPrivateKey,
      @NonNull MaterialTextView mYourPrivateKeyAddress) {
    this.rootView = rootView;
    this.backBtnSetting = backBtnSetting;
    this.btnCopyPrivateKey = btnCopyPrivateKey;
    this.btnNextShowPrivateKey = btnNextShowPrivateKey;
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.mGuideHorizontal = mGuideHorizontal;
    this.mTextViewShowKeyDescription = mTextViewShowKeyDescription;
    this.mTextviewShowPrivateKeyTitle = mTextviewShowPrivateKeyTitle;
    this.mYourPrivateKey = mYourPrivateKey;
    this.mYourPrivateKeyAddress = mYourPrivateKeyAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPrivateKey2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root tag's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPrivateKey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the layout's root rather than the parent; any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_show_private_key2, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowPrivateKey2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, skipping the
    // constructor.
    missingId: {
      // id is updated before every lookup, so a break leaves it on the first missing view; if
      // cardView and mYourPrivateKey are both absent, cardView is reported because it is looked up
      // fourth and mYourPrivateKey ninth.
      id = R.id.backBtnSetting;
      MaterialTextView backBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (backBtnSetting == null) {
        break missingId;
      }

      id = R.id.btnCopyPrivateKey;
      LinearLayoutCompat btnCopyPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPrivateKey == null) {
        break missingId;
      }

      id = R.id.btnNextShowPrivateKey;
      MaterialButton btnNextShowPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnNextShowPrivateKey == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.mGuideHorizontal;
      Guideline mGuideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mGuideHorizontal == null) {
        break missingId;
      }

      id = R.id.mTextViewShowKeyDescription;
      MaterialTextView mTextViewShowKeyDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewShowKeyDescription == null) {
        break missingId;
      }

      id = R.id.mTextviewShowPrivateKeyTitle;
      MaterialTextView mTextviewShowPrivateKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewShowPrivateKeyTitle == null) {
        break missingId;
      }

      id = R.id.mYourPrivateKey;
      MaterialTextView mYourPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (mYourPrivateKey == null) {
        break missingId;
      }

      id = R.id.mYourPrivateKeyAddress;
      MaterialTextView mYourPrivateKeyAddress = ViewBindings.findChildViewById(rootView, id);
      if (mYourPrivateKeyAddress == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentShowPrivateKey2Binding((ConstraintLayout) rootView, backBtnSetting,
          btnCopyPrivateKey, btnNextShowPrivateKey, cardView, iconImageView, mGuideHorizontal,
          mTextViewShowKeyDescription, mTextviewShowPrivateKeyTitle, mYourPrivateKey,
          mYourPrivateKeyAddress);
    }
    // Runs only after a break, naming the missing view by its full package:type/entry resource
    // name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
