/*
 * Gives typed, ready-found references to the views of the add-wallet layout. `inflate` builds the
 * view tree from the layout resource, optionally adds it to a parent, and always ends in `bind`.
 * `bind` looks up each required child by ID in a fixed order and either builds the binding or
 * throws, naming the first view it could not find. The binding keeps the root so callers can reach
 * the whole tree through `getRoot`.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and is set only by the private constructor, which only `bind` calls after
 * checking each view for null, so a built binding never holds a null view.
 */
public final class ActivityAddWalletBinding implements ViewBinding {
    public final ImageView AddBtnCreateNewWallet;
    public final ImageView AddBtnImportWallet;
    public final ConstraintLayout cLayoutAddNewWallet;
    public final AppCompatImageView crossBtn;
    public final MaterialCardView importWalletCardView;
    public final MaterialCardView mCardViewCreateNewWallet;
    public final MaterialTextView mTextViewAddNewWallet;
    public final MaterialTextView mTextViewCreateWallet;
    public final MaterialTextView mTextViewGenerateNewWallet;
    public final MaterialTextView mTextViewImportUsingPharseKey;
    public final MaterialTextView mTextViewImportWallet;
    /**
     * Kept private and exposed through `getRoot`, which returns it as a `ConstraintLayout` rather
     * than a plain `View`.
     */
    private final ConstraintLayout rootView;

    /**
     * Private so that the null checks in `bind` cannot be skipped; the arguments are stored
     * exactly as given.
     */
    private ActivityAddWalletBinding(ConstraintLayout rootView, ImageView AddBtnCreateNewWallet, ImageView AddBtnImportWallet, ConstraintLayout cLayoutAddNewWallet, AppCompatImageView crossBtn, MaterialCardView importWalletCardView, MaterialCardView mCardViewCreateNewWallet, MaterialTextView mTextViewAddNewWallet, MaterialTextView mTextViewCreateWallet, MaterialTextView mTextViewGenerateNewWallet, MaterialTextView mTextViewImportUsingPharseKey, MaterialTextView mTextViewImportWallet) {
        this.rootView = rootView;
        this.AddBtnCreateNewWallet = AddBtnCreateNewWallet;
        this.AddBtnImportWallet = AddBtnImportWallet;
        this.cLayoutAddNewWallet = cLayoutAddNewWallet;
        this.crossBtn = crossBtn;
        this.importWalletCardView = importWalletCardView;
        this.mCardViewCreateNewWallet = mCardViewCreateNewWallet;
        this.mTextViewAddNewWallet = mTextViewAddNewWallet;
        this.mTextViewCreateWallet = mTextViewCreateWallet;
        this.mTextViewGenerateNewWallet = mTextViewGenerateNewWallet;
        this.mTextViewImportUsingPharseKey = mTextViewImportUsingPharseKey;
        this.mTextViewImportWallet = mTextViewImportWallet;
    }

    /**
     * The override narrows the return type from `View` to `ConstraintLayout`, which Java allows
     * for overriding methods.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a parent and nothing is
     * attached.
     */
    public static ActivityAddWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The `attachToParent` argument is never passed to the inflater; `false` is used there,
        // and the root is added by hand below. A non-null parent still lets the inflater build
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_add_wallet, parent, false);
        // If `attachToParent` is true while `parent` is null, this call throws a
        // `NullPointerException`.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below, and the first one that returns null ends the chain. The root
     * itself must be a `ConstraintLayout`, or the cast when the binding is built throws a
     * `ClassCastException`.
     */
    public static ActivityAddWalletBinding bind(View rootView) {
        // id always holds the last looked-up view ID, so the error names the missing view
        int id = R.id.AddBtnCreateNewWallet;
        ImageView AddBtnCreateNewWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (AddBtnCreateNewWallet != null) {
            id = R.id.AddBtnImportWallet;
            ImageView AddBtnImportWallet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (AddBtnImportWallet != null) {
                id = R.id.cLayoutAddNewWallet;
                ConstraintLayout cLayoutAddNewWallet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (cLayoutAddNewWallet != null) {
                    id = R.id.crossBtn;
                    AppCompatImageView crossBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (crossBtn != null) {
                        id = R.id.importWalletCardView;
                        MaterialCardView importWalletCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                        if (importWalletCardView != null) {
                            id = R.id.mCardViewCreateNewWallet;
                            MaterialCardView mCardViewCreateNewWallet = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                            if (mCardViewCreateNewWallet != null) {
                                id = R.id.mTextViewAddNewWallet;
                                MaterialTextView mTextViewAddNewWallet = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (mTextViewAddNewWallet != null) {
                                    id = R.id.mTextViewCreateWallet;
                                    MaterialTextView mTextViewCreateWallet = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (mTextViewCreateWallet != null) {
                                        id = R.id.mTextViewGenerateNewWallet;
                                        MaterialTextView mTextViewGenerateNewWallet = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (mTextViewGenerateNewWallet != null) {
                                            id = R.id.mTextViewImportUsingPharseKey;
                                            MaterialTextView mTextViewImportUsingPharseKey = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (mTextViewImportUsingPharseKey != null) {
                                                id = R.id.mTextViewImportWallet;
                                                MaterialTextView mTextViewImportWallet = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (mTextViewImportWallet != null) {
                                                    // Reached only when all eleven lookups found a view;
                                                    // the root is cast here because the layout's top
                                                    // element is expected to be a `ConstraintLayout`.
                                                    return new ActivityAddWalletBinding((ConstraintLayout) rootView, AddBtnCreateNewWallet, AddBtnImportWallet, cLayoutAddNewWallet, crossBtn, importWalletCardView, mCardViewCreateNewWallet, mTextViewAddNewWallet, mTextViewCreateWallet, mTextViewGenerateNewWallet, mTextViewImportUsingPharseKey, mTextViewImportWallet);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if `crossBtn` is absent, the
        // four earlier lookups succeed, `id` still holds `R.id.crossBtn`, and the message shows
        // that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
