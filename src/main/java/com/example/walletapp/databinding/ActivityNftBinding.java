/*
 * Binds the NFT screen layout. inflate builds the tree from R.layout.activity_nft and passes its
 * root to bind, which finds a close image, a title text view and a RecyclerView by id before the
 * private constructor stores them. A binding is returned only when all three are found; otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityNftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btnClose is an ImageView here, while the field of the same name in the continue-in-browser
     * binding is a MaterialButton, so the two cannot be handled through one field type.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final MaterialTextView mTextViewNftTitle;

    /**
     * Only the RecyclerView itself is exposed; its adapter and layout manager are left for the
     * caller to set.
     */
    @NonNull
    public final RecyclerView nftExpandedRecyclerview;

    private ActivityNftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull MaterialTextView mTextViewNftTitle, @NonNull RecyclerView nftExpandedRecyclerview) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.mTextViewNftTitle = mTextViewNftTitle;
        this.nftExpandedRecyclerview = nftExpandedRecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout_ attributes into layout
        // params, and the root is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the new root; a true attachToParent needs a non-null parent
        // for the addView below.
        View root = inflater.inflate(R.layout.activity_nft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNftBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        // Three lookups, each recording its id before searching, so a break leaves id naming the
        // missing view.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.mTextViewNftTitle;
            MaterialTextView mTextViewNftTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTextViewNftTitle == null) {
                break missingId;
            }

            id = R.id.nftExpandedRecyclerview;
            RecyclerView nftExpandedRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (nftExpandedRecyclerview == null) {
                break missingId;
            }

            // Requires three non-null views and a ConstraintLayout root; the cast is the final
            // check.
            return new ActivityNftBinding((ConstraintLayout) rootView, btnClose, mTextViewNftTitle,
                    nftExpandedRecyclerview);
        }
        // For instance, a missing nftExpandedRecyclerview leaves id at
        // R.id.nftExpandedRecyclerview after the first two lookups succeed, and that resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
