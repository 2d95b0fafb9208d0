/*
 * Wraps the inflated approve-transaction layout and exposes its views as typed final fields, so
 * callers need no findViewById of their own. Both inflate overloads build the view tree from
 * R.layout.activity_approve_transaction and pass its root to bind. bind resolves all eighteen
 * child views by id, in a fixed order, before it calls the private constructor. A binding
 * therefore exists only when every listed view was found; otherwise bind throws a
 * NullPointerException naming the first missing id, and the object holds view references and
 * nothing else.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so that code written against any binding can reach the layout through
 * getRoot; every field is final and assigned once in the constructor.
 */
public final class ActivityApproveTransactionBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot, whose return type
     * narrows ViewBinding's View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Callers read the public view fields directly; each is non-null because bind refuses to
     * construct the object when any lookup returned null.
     */
    @NonNull
    public final MaterialButton btnCancelTransaction;

    @NonNull
    public final MaterialButton btnConfirmTransaction;

    /**
     * Declared as ImageView, as is checkgasCheckBox, so callers get ImageView methods only on
     * these two fields.
     */
    @NonNull
    public final ImageView checkAddressCheckBox;

    @NonNull
    public final ImageView checkgasCheckBox;

    @NonNull
    public final MaterialTextView confirmGasPrice;

    @NonNull
    public final MaterialTextView confirmTransactionAmount;

    @NonNull
    public final LinearLayout lLCheckAddress;

    @NonNull
    public final LinearLayout lLCheckAmout;

    @NonNull
    public final LinearLayout lLCheckGas;

    @NonNull
    public final LinearLayout layoutAmountContainer;

    @NonNull
    public final LinearLayout layoutgasContainer;

    /**
     * A Guideline draws nothing and only marks a position that other views are constrained to;
     * having it here lets code move it, for example with setGuidelinePercent.
     */
    @NonNull
    public final Guideline mGuideHorizontal;

    @NonNull
    public final MaterialTextView mTextViewTransactionDescription;

    @NonNull
    public final MaterialTextView textViewAddressYouAreSending;

    @NonNull
    public final MaterialTextView textViewCheckAmount;

    @NonNull
    public final MaterialTextView textViewCheckGas;

    @NonNull
    public final MaterialTextView transactionConfirmedTitle;

    @NonNull
    public final MaterialTextView txtToAddress;

    /**
     * Private, so the only way to get an instance is through bind or inflate, and both ensure that
     * every argument was found.
     */
    private ActivityApproveTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancelTransaction, @NonNull MaterialButton btnConfirmTransaction,
            @NonNull ImageView checkAddressCheckBox, @NonNull ImageView checkgasCheckBox,
            @NonNull MaterialTextView confirmGasPrice, @NonNull MaterialTextView confirmTransactionAmount,
            @NonNull LinearLayout lLCheckAddress, @NonNull LinearLayout lLCheckAmout,
            @NonNull LinearLayout lLCheckGas, @NonNull LinearLayout layoutAmountContainer,
            @NonNull LinearLayout layoutgasContainer, @NonNull Guideline mGuideHorizontal,
            @NonNull MaterialTextView mTextViewTransactionDescription,
            @NonNull MaterialTextView textViewAddressYouAreSending, @NonNull MaterialTextView textViewCheckAmount,
            @NonNull MaterialTextView textViewCheckGas, @NonNull MaterialTextView transactionConfirmedTitle,
            @NonNull MaterialTextView txtToAddress) {
        this.rootView = rootView;
        this.btnCancelTransaction = btnCancelTransaction;
        this.btnConfirmTransaction = btnConfirmTransaction;
        this.checkAddressCheckBox = checkAddressCheckBox;
        this.checkgasCheckBox = checkgasCheckBox;
        this.confirmGasPrice = confirmGasPrice;
        this.confirmTransactionAmount = confirmTransactionAmount;
        this.lLCheckAddress = lLCheckAddress;
        this.lLCheckAmout = lLCheckAmout;
        this.lLCheckGas = lLCheckGas;
        this.layoutAmountContainer = layoutAmountContainer;
        this.layoutgasContainer = layoutgasContainer;
        this.mGuideHorizontal = mGuideHorizontal;
        this.mTextViewTransactionDescription = mTextViewTransactionDescription;
        this.textViewAddressYouAreSending = textViewAddressYouAreSending;
        this.textViewCheckAmount = textViewCheckAmount;
        this.textViewCheckGas = textViewCheckGas;
        this.transactionConfirmedTitle = transactionConfirmedTitle;
        this.txtToAddress = txtToAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was passed to bind, which an activity can pass to
        // setContentView.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the caller decides where it
     * goes, for example setContentView(getRoot()).
     */
    @NonNull
    public static ActivityApproveTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApproveTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested, because with true
        // LayoutInflater.inflate would return parent instead of the new root, and bind must
        // receive the root; a given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_approve_transaction, parent, false);
        // Attaching is done here instead. When attachToParent is true, parent is dereferenced, so
        // a non-null parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attaching, the root is already inside parent by the
        // time the lookups happen.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere from the same layout; rootView must be that
     * layout's ConstraintLayout root, because the cast at construction fails otherwise.
     */
    @NonNull
    public static ActivityApproveTransactionBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        // id is reassigned before each lookup, so at any break it still names the view that was
        // missing.
        missingId: {
            id = R.id.btnCancelTransaction;
            // findChildViewById has a generic return type, so the result is cast to MaterialButton
            // on assignment; a view of another class under this id fails with ClassCastException
            // here and never reaches the null check.
            MaterialButton btnCancelTransaction = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelTransaction == null) {
                break missingId;
            }

            id = R.id.btnConfirmTransaction;
            MaterialButton btnConfirmTransaction = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmTransaction == null) {
                break missingId;
            }

            id = R.id.checkAddressCheckBox;
            ImageView checkAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (checkAddressCheckBox == null) {
                break missingId;
            }

            id = R.id.checkgasCheckBox;
            ImageView checkgasCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (checkgasCheckBox == null) {
                break missingId;
            }

            id = R.id.confirm_gas_price;
            MaterialTextView confirmGasPrice = ViewBindings.findChildViewById(rootView, id);
            if (confirmGasPrice == null) {
                break missingId;
            }

            id = R.id.confirm_transaction_amount;
            MaterialTextView confirmTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (confirmTransactionAmount == null) {
                break missingId;
            }

            id = R.id.lLCheckAddress;
            LinearLayout lLCheckAddress = ViewBindings.findChildViewById(rootView, id);
            if (lLCheckAddress == null) {
                break missingId;
            }

            id = R.id.lLCheckAmout;
            LinearLayout lLCheckAmout = ViewBindings.findChildViewById(rootView, id);
            if (lLCheckAmout == null) {
                break missingId;
            }

            id = R.id.lLCheckGas;
            LinearLayout lLCheckGas = ViewBindings.findChildViewById(rootView, id);
            if (lLCheckGas == null) {
                break missingId;
            }

            id = R.id.layoutAmountContainer;
            LinearLayout layoutAmountContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutAmountContainer == null) {
                break missingId;
            }

            id = R.id.layoutgasContainer;
            LinearLayout layoutgasContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutgasContainer == null) {
                break missingId;
            }

            id = R.id.mGuideHorizontal;
            Guideline mGuideHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (mGuideHorizontal == null) {
                break missingId;
            }

            id = R.id.mTextViewTransactionDescription;
            MaterialTextView mTextViewTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewTransactionDescription == null) {
                break missingId;
            }

            id = R.id.textViewAddressYouAreSending;
            MaterialTextView textViewAddressYouAreSending = ViewBindings.findChildViewById(rootView, id);
            if (textViewAddressYouAreSending == null) {
                break missingId;
            }

            id = R.id.textViewCheckAmount;
            MaterialTextView textViewCheckAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCheckAmount == null) {
                break missingId;
            }

            id = R.id.textViewCheckGas;
            MaterialTextView textViewCheckGas = ViewBindings.findChildViewById(rootView, id);
            if (textViewCheckGas == null) {
                break missingId;
            }

            id = R.id.transaction_confirmed_title;
            MaterialTextView transactionConfirmedTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionConfirmedTitle == null) {
                break missingId;
            }

            id = R.id.txtToAddress;
            MaterialTextView txtToAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtToAddress == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the cast of rootView to
            // ConstraintLayout is the last check and throws ClassCastException if the layout root
            // has another type.
            return new ActivityApproveTransactionBinding((ConstraintLayout) rootView, btnCancelTransaction,
                    btnConfirmTransaction, checkAddressCheckBox, checkgasCheckBox, confirmGasPrice,
                    confirmTransactionAmount, lLCheckAddress, lLCheckAmout, lLCheckGas, layoutAmountContainer,
                    layoutgasContainer, mGuideHorizontal, mTextViewTransactionDescription, textViewAddressYouAreSending,
                    textViewCheckAmount, textViewCheckGas, transactionConfirmedTitle, txtToAddress);
        }
        // Example: if btnCancelTransaction is found but btnConfirmTransaction is not, id still
        // holds R.id.btnConfirmTransaction, getResourceName turns it into the
        // package:id/btnConfirmTransaction form, and that string ends the message; the lookups
        // after the break are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block, and it carries the readable
        // resource name rather than the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
