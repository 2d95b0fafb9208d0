/*
 * Binds the continue-in-browser layout. inflate builds the tree from
 * R.layout.activity_continue_in_browser and hands its root to bind, which finds four child views
 * by id, in order, before the private constructor stores them. If any of them is absent, bind
 * throws a NullPointerException naming the first missing id, so a constructed binding always has
 * every field set.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityContinueInBrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnClose;

    /**
     * Exposed like the other views; a Guideline draws nothing and only holds a position that other
     * views are constrained to.
     */
    @NonNull
    public final Guideline guidelineHorizontalNftDetail;

    @NonNull
    public final MaterialTextView mTextViewDeclinedTransaction;

    @NonNull
    public final MaterialTextView mTextViewTransactionDescription;

    private ActivityContinueInBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnClose,
            @NonNull Guideline guidelineHorizontalNftDetail, @NonNull MaterialTextView mTextViewDeclinedTransaction,
            @NonNull MaterialTextView mTextViewTransactionDescription) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.guidelineHorizontalNftDetail = guidelineHorizontalNftDetail;
        this.mTextViewDeclinedTransaction = mTextViewDeclinedTransaction;
        this.mTextViewTransactionDescription = mTextViewTransactionDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, the view an activity would set as its
        // content.
        return rootView;
    }

    @NonNull
    public static ActivityContinueInBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContinueInBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the new root rather than parent; attaching, if requested,
        // is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_continue_in_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContinueInBrowserBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        // Four lookups, each setting id first; a break skips the constructor and lands on the
        // error path with id naming the missing view.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.guidelineHorizontalNftDetail;
            Guideline guidelineHorizontalNftDetail = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalNftDetail == null) {
                break missingId;
            }

            id = R.id.mTextViewDeclinedTransaction;
            MaterialTextView mTextViewDeclinedTransaction = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewDeclinedTransaction == null) {
                break missingId;
            }

            id = R.id.mTextViewTransactionDescription;
            MaterialTextView mTextViewTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTransactionDescription == null) {
                break missingId;
            }

            // Runs only when btnClose, the guideline and both text views were all found; the
            // ConstraintLayout cast fails if the layout's root has another type.
            return new ActivityContinueInBrowserBinding((ConstraintLayout) rootView, btnClose,
                    guidelineHorizontalNftDetail, mTextViewDeclinedTransaction, mTextViewTransactionDescription);
        }
        // For example, a layout without mTextViewDeclinedTransaction breaks on the third lookup,
        // so the message names that id and mTextViewTransactionDescription is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
