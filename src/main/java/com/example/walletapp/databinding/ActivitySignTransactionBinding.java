/*
 * Binds the views of the activity_sign_transaction layout to typed fields. The two inflate
 * overloads and bind form one path: inflation produces a root, bind checks the nine required ids
 * under it in a fixed order, and the private constructor stores them. A missing view stops binding
 * with an exception that names the first absent id, so a caller never holds an instance with a
 * null field.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;

/**
 * Every instance comes from bind, so the root and all nine view fields are non-null.
 */
public final class ActivitySignTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelTransaction;

  @NonNull
  public final AppCompatButton btnConfirmTransaction;

  @NonNull
  public final ImageView imgDapp;

  @NonNull
  public final Guideline mGuideHorizontal;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrView;

  /**
   * The field name is the camelCase form of the id R.id.transaction_confirmed_title, unlike the
   * other fields, whose ids match their names exactly.
   */
  @NonNull
  public final AppCompatTextView transactionConfirmedTitle;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ActivitySignTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelTransaction, @NonNull AppCompatButton btnConfirmTransaction,
      @NonNull ImageView imgDapp, @NonNull Guideline mGuideHorizontal,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrView,
      @NonNull AppCompatTextView transactionConfirmedTitle, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancelTransaction = btnCancelTransaction;
    this.btnConfirmTransaction = btnConfirmTransaction;
    this.imgDapp = imgDapp;
    this.mGuideHorizontal = mGuideHorizontal;
    this.recyclerView = recyclerView;
    this.scrView = scrView;
    this.transactionConfirmedTitle = transactionConfirmedTitle;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only supplies layout params because attachToRoot is false.
    // Attaching happens in the next step, so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_sign_transaction, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnCancelTransaction first and txtTitle last, stopping at the first miss. The root must
   * be a ConstraintLayout for the cast in the return statement to succeed.
   */
  @NonNull
  public static ActivitySignTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btnCancelTransaction;
      AppCompatButton btnCancelTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTransaction == null) {
        break missingId;
      }

      id = R.id.btnConfirmTransaction;
      AppCompatButton btnConfirmTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTransaction == null) {
        break missingId;
      }

      id = R.id.imgDapp;
      ImageView imgDapp = ViewBindings.findChildViewById(rootView, id);
      if (imgDapp == null) {
        break missingId;
      }

      id = R.id.mGuideHorizontal;
      Guideline mGuideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (mGuideHorizontal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrView;
      ScrollView scrView = ViewBindings.findChildViewById(rootView, id);
      if (scrView == null) {
        break missingId;
      }

      // The lookup uses the snake_case id while the local variable and field use the camelCase
      // name, so renaming the id in the layout means changing this line.
      id = R.id.transaction_confirmed_title;
      AppCompatTextView transactionConfirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionConfirmedTitle == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null views.
      return new ActivitySignTransactionBinding((ConstraintLayout) rootView, btnCancelTransaction,
          btnConfirmTransaction, imgDapp, mGuideHorizontal, recyclerView, scrView,
          transactionConfirmedTitle, txtMessage, txtTitle);
    }
    // If scrView is the first missing view, id still holds R.id.scrView and the message ends with
    // com.example.walletapp:id/scrView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
