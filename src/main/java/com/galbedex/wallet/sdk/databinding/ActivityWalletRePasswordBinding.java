/*
 * Binds the views of the activity_wallet_re_password layout, the screen where a password is typed
 * a second time, into one object with a typed, non-null field per view. It shares most view ids
 * with the pick-password layout: the back and next buttons, the edit field, the guideline, the
 * content, description and strength views, and the static toolbar. It swaps in its own input
 * layout, title and toolbar container. Field names follow the ids, so the field for the retyped
 * password is still edtPickPassword. inflate builds the tree from the layout resource and hands it
 * to bind. bind resolves every id, fails on the first missing one, and otherwise builds the
 * binding.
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

public final class ActivityWalletRePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView btnBack;
    @NonNull
    public final MaterialButton btnNext;
    /**
     * The id is shared with the pick-password layout, so code reading this field gets the second
     * entry of the password, not the first.
     */
    @NonNull
    public final TextInputEditText edtPickPassword;
    @NonNull
    public final Guideline guideHorizontal;
    @NonNull
    public final LinearLayout pickPasswordContentContainer;
    @NonNull
    public final TextView pickPasswordDescription;
    @NonNull
    public final LinearLayout pickPasswordStrengthContainer;
    @NonNull
    public final ProgressBar pickPasswordStrengthProgress;
    @NonNull
    public final TextView pickPasswordStrengthText;
    /**
     * This field, re_password_title and toolbarLayoutRetypePassword are the ids this layout does
     * not share with the pick-password layout; bind fails if any of them is renamed to the
     * pick-password id.
     */
    @NonNull
    public final TextInputLayout rePasswordInputLayout;
    @NonNull
    public final TextView rePasswordTitle;
    @NonNull
    public final Toolbar staticToolbarBar;
    @NonNull
    public final ConstraintLayout toolbarLayoutRetypePassword;

    /**
     * Private so that bind, after checking every view, is the only way to create a binding.
     */
    private ActivityWalletRePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView btnBack,
            @NonNull MaterialButton btnNext, @NonNull TextInputEditText edtPickPassword,
            @NonNull Guideline guideHorizontal, @NonNull LinearLayout pickPasswordContentContainer,
            @NonNull TextView pickPasswordDescription, @NonNull LinearLayout pickPasswordStrengthContainer,
            @NonNull ProgressBar pickPasswordStrengthProgress, @NonNull TextView pickPasswordStrengthText,
            @NonNull TextInputLayout rePasswordInputLayout, @NonNull TextView rePasswordTitle,
            @NonNull Toolbar staticToolbarBar, @NonNull ConstraintLayout toolbarLayoutRetypePassword) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.edtPickPassword = edtPickPassword;
        this.guideHorizontal = guideHorizontal;
        this.pickPasswordContentContainer = pickPasswordContentContainer;
        this.pickPasswordDescription = pickPasswordDescription;
        this.pickPasswordStrengthContainer = pickPasswordStrengthContainer;
        this.pickPasswordStrengthProgress = pickPasswordStrengthProgress;
        this.pickPasswordStrengthText = pickPasswordStrengthText;
        this.rePasswordInputLayout = rePasswordInputLayout;
        this.rePasswordTitle = rePasswordTitle;
        this.staticToolbarBar = staticToolbarBar;
        this.toolbarLayoutRetypePassword = toolbarLayoutRetypePassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletRePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so layout parameters on the root
        // are not generated from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletRePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the inflater returns the
        // inflated top view rather than the parent, which is the view bind expects; the parent
        // only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_wallet_re_password, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, still leaves root as the layout's own top view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletRePasswordBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so it names the missing view when control leaves the
        // block early.
        int id;
        // Any null lookup breaks out of this block past the return, leaving id set to the failed
        // lookup. Checks follow field order: if re_password_title and static_toolbar_bar are both
        // absent, only re_password_title is reported.
        missingId: {
            id = R.id.btnBack;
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
            id = R.id.re_password_input_layout;
            TextInputLayout rePasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (rePasswordInputLayout == null) {
                break missingId;
            }
            id = R.id.re_password_title;
            TextView rePasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (rePasswordTitle == null) {
                break missingId;
            }
            id = R.id.static_toolbar_bar;
            Toolbar staticToolbarBar = ViewBindings.findChildViewById(rootView, id);
            if (staticToolbarBar == null) {
                break missingId;
            }
            id = R.id.toolbarLayoutRetypePassword;
            ConstraintLayout toolbarLayoutRetypePassword = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutRetypePassword == null) {
                break missingId;
            }
            // Runs only when every lookup succeeded. It throws ClassCastException if the layout's
            // top view is not a ConstraintLayout.
            return new ActivityWalletRePasswordBinding((ConstraintLayout) rootView, btnBack, btnNext, edtPickPassword, guideHorizontal, pickPasswordContentContainer, pickPasswordDescription, pickPasswordStrengthContainer, pickPasswordStrengthProgress, pickPasswordStrengthText, rePasswordInputLayout, rePasswordTitle, staticToolbarBar, toolbarLayoutRetypePassword);
        }
        // Turns the failed id into its full resource name, such as one ending in
        // id/re_password_input_layout, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
