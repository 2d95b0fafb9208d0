/*
 * Gives typed, non-null access to the twenty-nine views of R.layout.fragment_setting, rooted at a
 * ConstraintLayout. Callers either use one of the two inflate overloads, which end in bind, or
 * call bind directly on a view tree they already hold. bind looks each id up below the root in a
 * fixed order. When all are present, it passes the views to the private constructor, which copies
 * them into final fields. If any is absent, no object is built and a NullPointerException names
 * the first id missed.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Held privately and returned only by getRoot. It is the view given to bind, cast to
   * ConstraintLayout, so a root of any other class cannot be bound here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, although the other CLayout fields are ConstraintLayout. bind's
   * generic lookup casts to the declared type. If the layout's widget class for this id changes
   * and this type does not, bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout CLayoutBackup;

  @NonNull
  public final ConstraintLayout CLayoutChangePassword;

  @NonNull
  public final ConstraintLayout CLayoutConnectWallet;

  @NonNull
  public final ConstraintLayout CLayoutCurrency;

  @NonNull
  public final ConstraintLayout CLayoutFaceLock;

  @NonNull
  public final ConstraintLayout CLayoutFingerPrint;

  @NonNull
  public final ConstraintLayout CLayoutLanguage;

  @NonNull
  public final ConstraintLayout CLayoutPrivacyPolicy;

  @NonNull
  public final ConstraintLayout CLayoutShowPrivateKey;

  @NonNull
  public final ConstraintLayout CLayoutThemeChange;

  /**
   * LLSetting1 and LLSetting2 are also LinearLayouts. Like every field here, they are final,
   * assigned once, and never null once bind has returned.
   */
  @NonNull
  public final LinearLayout LLSetting1;

  @NonNull
  public final LinearLayout LLSetting2;

  /**
   * The separators are typed View, the widest type, so bind accepts whatever widget class the
   * layout uses for them.
   */
  @NonNull
  public final View backupLineSeparator;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View lineSeparator2;

  /**
   * The mTextView and mTextview fields use different letter case and map to distinct R.id names,
   * since Java identifiers are case sensitive. Any rename in the layout must keep the exact
   * spelling used here, or the R reference in bind no longer compiles.
   */
  @NonNull
  public final MaterialTextView mTextViewCurrencyName;

  @NonNull
  public final MaterialTextView mTextViewLanguageName;

  @NonNull
  public final MaterialTextView mTextViewSettings;

  @NonNull
  public final MaterialTextView mTextviewBackup;

  @NonNull
  public final MaterialTextView mTextviewChangePassword;

  @NonNull
  public final MaterialTextView mTextviewConnectWallet;

  @NonNull
  public final MaterialTextView mTextviewDefaultCurrency;

  @NonNull
  public final MaterialTextView mTextviewLanguage;

  @NonNull
  public final MaterialTextView mTextviewPrivacyPolicy;

  @NonNull
  public final MaterialTextView mTextviewShowPrivateKey;

  /**
   * Three SwitchCompat views are bound and bind requires all three. Removing any of them from the
   * layout makes every bind of this layout throw.
   */
  @NonNull
  public final SwitchCompat switchFaceLock;

  @NonNull
  public final SwitchCompat switchFingerPrint;

  @NonNull
  public final SwitchCompat switchTheme;

  /**
   * Private, so instances come only from bind. It takes thirty parameters in an order that must
   * match bind's call, and many share a type. A reordering would compile silently and cross-wire
   * the fields.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout CLayoutBackup, @NonNull ConstraintLayout CLayoutChangePassword,
      @NonNull ConstraintLayout CLayoutConnectWallet, @NonNull ConstraintLayout CLayoutCurrency,
      @NonNull ConstraintLayout CLayoutFaceLock, @NonNull ConstraintLayout CLayoutFingerPrint,
      @NonNull ConstraintLayout CLayoutLanguage, @NonNull ConstraintLayout CLayoutPrivacyPolicy,
      @NonNull ConstraintLayout CLayoutShowPrivateKey,
      @NonNull ConstraintLayout CLayoutThemeChange, @NonNull LinearLayout LLSetting1,
      @NonNull LinearLayout LLSetting2, @NonNull View backupLineSeparator,
      @NonNull ImageView forwardArrow, @NonNull View lineSeparator, @NonNull View lineSeparator2,
      @NonNull MaterialTextView mTextViewCurrencyName,
      @NonNull MaterialTextView mTextViewLanguageName, @NonNull MaterialTextView mTextViewSettings,
      @NonNull MaterialTextView mTextviewBackup,
      @NonNull MaterialTextView mTextviewChangePassword,
      @NonNull MaterialTextView mTextviewConnectWallet,
      @NonNull MaterialTextView mTextviewDefaultCurrency,
      @NonNull MaterialTextView mTextviewLanguage,
      @NonNull MaterialTextView mTextviewPrivacyPolicy,
      @NonNull MaterialTextView mTextviewShowPrivateKey, @NonNull SwitchCompat switchFaceLock,
      @NonNull SwitchCompat switchFingerPrint, @NonNull SwitchCompat switchTheme) {
    this.rootView = rootView;
    this.CLayoutBackup = CLayoutBackup;
    this.CLayoutChangePassword = CLayoutChangePassword;
    this.CLayoutConnectWallet = CLayoutConnectWallet;
    this.CLayoutCurrency = CLayoutCurrency;
    this.CLayoutFaceLock = CLayoutFaceLock;
    this.CLayoutFingerPrint = CLayoutFingerPrint;
    this.CLayoutLanguage = CLayoutLanguage;
    this.CLayoutPrivacyPolicy = CLayoutPrivacyPolicy;
    this.CLayoutShowPrivateKey = CLayoutShowPrivateKey;
    this.CLayoutThemeChange = CLayoutThemeChange;
    this.LLSetting1 = LLSetting1;
    this.LLSetting2 = LLSetting2;
    this.backupLineSeparator = backupLineSeparator;
    this.forwardArrow = forwardArrow;
    this.lineSeparator = lineSeparator;
    this.lineSeparator2 = lineSeparator2;
    this.mTextViewCurrencyName = mTextViewCurrencyName;
    this.mTextViewLanguageName = mTextViewLanguageName;
    this.mTextViewSettings = mTextViewSettings;
    this.mTextviewBackup = mTextviewBackup;
    this.mTextviewChangePassword = mTextviewChangePassword;
    this.mTextviewConnectWallet = mTextviewConnectWallet;
    this.mTextviewDefaultCurrency = mTextviewDefaultCurrency;
    this.mTextviewLanguage = mTextviewLanguage;
    this.mTextviewPrivacyPolicy = mTextviewPrivacyPolicy;
    this.mTextviewShowPrivateKey = mTextviewShowPrivateKey;
    this.switchFaceLock = switchFaceLock;
    this.switchFingerPrint = switchFingerPrint;
    this.switchTheme = switchTheme;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout. It is always the same object for a
   * given binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is created with no parent-derived layout
   * params and nothing adds it to a container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's root rather than parent,
    // and parent only supplies layout params. The addView below does the attaching. If
    // attachToParent is true, parent must be non-null because addView is called on it unguarded.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing id is reported only once the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // All views are locals inside the labeled block, so on a break none outlives it and only id
    // survives to name the failure. Order decides what is reported: with both CLayoutBackup and
    // switchTheme absent, the first check fails and the message names CLayoutBackup. The remaining
    // twenty-eight lookups never run.
    missingId: {
      id = R.id.CLayoutBackup;
      LinearLayout CLayoutBackup = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutBackup == null) {
        break missingId;
      }

      id = R.id.CLayoutChangePassword;
      ConstraintLayout CLayoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutChangePassword == null) {
        break missingId;
      }

      id = R.id.CLayoutConnectWallet;
      ConstraintLayout CLayoutConnectWallet = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutConnectWallet == null) {
        break missingId;
      }

      id = R.id.CLayoutCurrency;
      ConstraintLayout CLayoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutCurrency == null) {
        break missingId;
      }

      id = R.id.CLayoutFaceLock;
      ConstraintLayout CLayoutFaceLock = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutFaceLock == null) {
        break missingId;
      }

      id = R.id.CLayoutFingerPrint;
      ConstraintLayout CLayoutFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutFingerPrint == null) {
        break missingId;
      }

      id = R.id.CLayoutLanguage;
      ConstraintLayout CLayoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutLanguage == null) {
        break missingId;
      }

      id = R.id.CLayoutPrivacyPolicy;
      ConstraintLayout CLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.CLayoutShowPrivateKey;
      ConstraintLayout CLayoutShowPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutShowPrivateKey == null) {
        break missingId;
      }

      id = R.id.CLayoutThemeChange;
      ConstraintLayout CLayoutThemeChange = ViewBindings.findChildViewById(rootView, id);
      if (CLayoutThemeChange == null) {
        break missingId;
      }

      id = R.id.LLSetting1;
      LinearLayout LLSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (LLSetting1 == null) {
        break missingId;
      }

      id = R.id.LLSetting2;
      LinearLayout LLSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (LLSetting2 == null) {
        break missingId;
      }

      id = R.id.backupLineSeparator;
      View backupLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (backupLineSeparator == null) {
        break missingId;
      }

      id = R.id.forwardArrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.lineSeparator2;
      View lineSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator2 == null) {
        break missingId;
      }

      id = R.id.mTextViewCurrencyName;
      MaterialTextView mTextViewCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewCurrencyName == null) {
        break missingId;
      }

      id = R.id.mTextViewLanguageName;
      MaterialTextView mTextViewLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewLanguageName == null) {
        break missingId;
      }

      id = R.id.mTextViewSettings;
      MaterialTextView mTextViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSettings == null) {
        break missingId;
      }

      id = R.id.mTextviewBackup;
      MaterialTextView mTextviewBackup = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewBackup == null) {
        break missingId;
      }

      id = R.id.mTextviewChangePassword;
      MaterialTextView mTextviewChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewChangePassword == null) {
        break missingId;
      }

      id = R.id.mTextviewConnectWallet;
      MaterialTextView mTextviewConnectWallet = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewConnectWallet == null) {
        break missingId;
      }

      id = R.id.mTextviewDefaultCurrency;
      MaterialTextView mTextviewDefaultCurrency = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewDefaultCurrency == null) {
        break missingId;
      }

      id = R.id.mTextviewLanguage;
      MaterialTextView mTextviewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewLanguage == null) {
        break missingId;
      }

      id = R.id.mTextviewPrivacyPolicy;
      MaterialTextView mTextviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mTextviewShowPrivateKey;
      MaterialTextView mTextviewShowPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (mTextviewShowPrivateKey == null) {
        break missingId;
      }

      id = R.id.switchFaceLock;
      SwitchCompat switchFaceLock = ViewBindings.findChildViewById(rootView, id);
      if (switchFaceLock == null) {
        break missingId;
      }

      id = R.id.switchFingerPrint;
      SwitchCompat switchFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerPrint == null) {
        break missingId;
      }

      id = R.id.switchTheme;
      SwitchCompat switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      // Reached only after all twenty-nine checks passed. The root's class is not checked
      // beforehand, so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, CLayoutBackup,
          CLayoutChangePassword, CLayoutConnectWallet, CLayoutCurrency, CLayoutFaceLock,
          CLayoutFingerPrint, CLayoutLanguage, CLayoutPrivacyPolicy, CLayoutShowPrivateKey,
          CLayoutThemeChange, LLSetting1, LLSetting2, backupLineSeparator, forwardArrow,
          lineSeparator, lineSeparator2, mTextViewCurrencyName, mTextViewLanguageName,
          mTextViewSettings, mTextviewBackup, mTextviewChangePassword, mTextviewConnectWallet,
          mTextviewDefaultCurrency, mTextviewLanguage, mTextviewPrivacyPolicy,
          mTextviewShowPrivateKey, switchFaceLock, switchFingerPrint, switchTheme);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // shows a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise, so a missing view never lets a partial binding
    // escape. concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
