/*
 * Binds the listitem_write_these_words layout, a ConstraintLayout row holding two TextViews,
 * writeTheseWordNumber and writeTheseWordText. inflate creates the row and calls bind. bind looks
 * up both TextViews and throws before construction if either is absent, so a returned binding
 * always holds both.
 */
package com.galbedex.wallet.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.wallet.sdk.R;

public final class ListitemWriteTheseWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView writeTheseWordNumber;

  @NonNull
  public final TextView writeTheseWordText;

  private ListitemWriteTheseWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView writeTheseWordNumber, @NonNull TextView writeTheseWordText) {
    this.rootView = rootView;
    this.writeTheseWordNumber = writeTheseWordNumber;
    this.writeTheseWordText = writeTheseWordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemWriteTheseWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemWriteTheseWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row. A parent only supplies layout params unless
    // attachToParent is true, in which case addView needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_write_these_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemWriteTheseWordsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // write_these_word_number is looked up first, so when neither view exists the exception names
    // it and write_these_word_text is not searched.
    missingId: {
      id = R.id.write_these_word_number;
      TextView writeTheseWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (writeTheseWordNumber == null) {
        break missingId;
      }

      id = R.id.write_these_word_text;
      TextView writeTheseWordText = ViewBindings.findChildViewById(rootView, id);
      if (writeTheseWordText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups pass. A root of another type
      // throws ClassCastException here.
      return new ListitemWriteTheseWordsBinding((ConstraintLayout) rootView, writeTheseWordNumber,
          writeTheseWordText);
    }
    // The failing numeric id becomes its package:type/entry resource name for the exception text.
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
