/*
 * Binds the views of the activity_wallet_pick_password layout into one object that holds a typed,
 * non-null field for each required view. A caller either lets inflate build the view tree from the
 * layout resource or hands an existing tree to bind. Both paths end in bind, which looks up every
 * required view by id. It stops at the first absent view with a NullPointerException that names
 * its resource, and otherwise passes all the views to the private constructor. Every field is
 * final and set once, so a binding always reflects the tree it was built from.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.galbedex.wallet.sdk.R;

public final class ActivityWalletPickPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView btnBack;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final TextInputEditText edtPickPassword;
    /**
     * A Guideline only positions other children of a ConstraintLayout, but bind still treats it as
     * required, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideHorizontal;
    @NonNull
    public final LinearLayout pickPasswordContentContainer;
    @NonNull
    public final TextView pickPasswordDescription;
    @NonNull
    public final TextInputLayout pickPasswordInputLayout;
    @NonNull
    public final LinearLayout pickPasswordStrengthContainer;
    @NonNull
    public final ProgressBar pickPasswordStrengthProgress;
    @NonNull
    public final TextView pickPasswordStrengthText;
    @NonNull
    public final TextView pickPasswordTitle;
    @NonNull
    public final Toolbar staticToolbarBar;
    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument that reaches
     * here is null.
     */
    private ActivityWalletPickPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnBack,
            @NonNull MaterialButton btnNext, @NonNull TextInputEditText edtPickPassword,
            @NonNull Guideline guideHorizontal, @NonNull LinearLayout pickPasswordContentContainer,
            @NonNull TextView pickPasswordDescription, @NonNull TextInputLayout pickPasswordInputLayout,
            @NonNull LinearLayout pickPasswordStrengthContainer, @NonNull ProgressBar pickPasswordStrengthProgress,
            @NonNull TextView pickPasswordStrengthText, @NonNull TextView pickPasswordTitle,
            @NonNull Toolbar staticToolbarBar, @NonNull ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.edtPickPassword = edtPickPassword;
        this.guideHorizontal = guideHorizontal;
        this.pickPasswordContentContainer = pickPasswordContentContainer;
        this.pickPasswordDescription = pickPasswordDescription;
        this.pickPasswordInputLayout = pickPasswordInputLayout;
        this.pickPasswordStrengthContainer = pickPasswordStrengthContainer;
        this.pickPasswordStrengthProgress = pickPasswordStrengthProgress;
        this.pickPasswordStrengthText = pickPasswordStrengthText;
        this.pickPasswordTitle = pickPasswordTitle;
        this.staticToolbarBar = staticToolbarBar;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletPickPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the returned root is detached; the caller must still
        // place getRoot() somewhere, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletPickPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToRoot is always false. The inflater can then use the
        // parent to build layout parameters for the root without adding it, and inflate returns
        // the layout's own top view rather than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_wallet_pick_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletPickPasswordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id before its lookup and breaks out on null. A break skips the return and
        // lands on the throw below. Lookups run in field order, so if btnBack and btnNext are both
        // absent, only btnBack is reported.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById returns the view with that id under rootView, cast to the declared
            // type, or null when there is none.
            MaterialTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.edtPickPassword;
            TextInputEditText edtPickPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPickPassword == null) {
                break missingId;
            }
            id = R.id.guideHorizontal;
            Guideline guideHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideHorizontal == null) {
                break missingId;
            }
            id = R.id.pick_password_content_container;
            LinearLayout pickPasswordContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordContentContainer == null) {
                break missingId;
            }
            id = R.id.pick_password_description;
            TextView pickPasswordDescription = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordDescription == null) {
                break missingId;
            }
            id = R.id.pick_password_input_layout;
            TextInputLayout pickPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordInputLayout == null) {
                break missingId;
            }
            id = R.id.pick_password_strength_container;
            LinearLayout pickPasswordStrengthContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordStrengthContainer == null) {
                break missingId;
            }
            id = R.id.pick_password_strength_progress;
            ProgressBar pickPasswordStrengthProgress = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordStrengthProgress == null) {
                break missingId;
            }
            id = R.id.pick_password_strength_text;
            TextView pickPasswordStrengthText = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordStrengthText == null) {
                break missingId;
            }
            id = R.id.pick_password_title;
            TextView pickPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (pickPasswordTitle == null) {
                break missingId;
            }
            id = R.id.static_toolbar_bar;
            Toolbar staticToolbarBar = ViewBindings.findChildViewById(rootView, id);
            if (staticToolbarBar == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned non-null. The cast requires the
            // layout's top view to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityWalletPickPasswordBinding((ConstraintLayout) rootView, btnBack, btnNext, edtPickPassword, guideHorizontal, pickPasswordContentContainer, pickPasswordDescription, pickPasswordInputLayout, pickPasswordStrengthContainer, pickPasswordStrengthProgress, pickPasswordStrengthText, pickPasswordTitle, staticToolbarBar, toolbarLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so if the btnNext
        // lookup failed, the message ends in id/btnNext.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
