/*
 * Binds the send bottom sheet layout and exposes twenty-two required child views as typed final
 * fields, plus the root through getRoot. Both inflate overloads end in bind. bind searches the
 * root for each view ID in a fixed order and passes every result to the private constructor. Any
 * missing ID aborts binding with a NullPointerException naming that resource, so a returned
 * binding never holds a null view. A root that is not a CoordinatorLayout fails at the cast in
 * bind. The fields are final, so each binding keeps the same view references for its whole life.
 */
package com.example.walletapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.walletapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSendBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type rests on the unchecked cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bottomSheetSend;

  @NonNull
  public final MaterialTextView btnMaxAmount;

  /**
   * Typed as plain View, so the layout may use any view class here, and callers get only View
   * methods such as click listeners without casting.
   */
  @NonNull
  public final View btnPaste;

  /**
   * Like btnPaste, declared as plain View, so no widget-specific API is available without a cast.
   */
  @NonNull
  public final View btnScan;

  @NonNull
  public final MaterialButton btnSendToken;

  @NonNull
  public final ConstraintLayout constraintTitleLayout;

  /**
   * A TextInputEditText, so the entered amount is read through getText. Any parsing or validation
   * of that text happens outside this class.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final Guideline guideLineBtn;

  /**
   * The three divider fields are plain Views and still required. Deleting a divider from the
   * layout therefore breaks bind, even though nothing may read the field.
   */
  @NonNull
  public final View lineDividerCoinValue;

  @NonNull
  public final View lineDividerToAddress;

  @NonNull
  public final View lineDividerVertical;

  @NonNull
  public final MaterialTextView mTextTitleSend;

  @NonNull
  public final MaterialTextView mTextViewAmount;

  @NonNull
  public final MaterialTextView mTextViewRecoveryPhrase;

  @NonNull
  public final MaterialTextView mTextViewSelectedChain;

  @NonNull
  public final ImageView sheetIndicator;

  @NonNull
  public final MaterialCardView toAddressCardView;

  @NonNull
  public final MaterialTextView txtBalance;

  @NonNull
  public final MaterialTextView txtBalanceCurrency;

  @NonNull
  public final MaterialTextView txtBalanceValue;

  /**
   * The second editable field, next to edtAmount. It is bound the same way, so both text inputs
   * are guaranteed present once a binding exists.
   */
  @NonNull
  public final TextInputEditText txtToAddress;

  private FragmentSendBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull FrameLayout bottomSheetSend,
      @NonNull MaterialTextView btnMaxAmount, @NonNull View btnPaste, @NonNull View btnScan,
      @NonNull MaterialButton btnSendToken, @NonNull ConstraintLayout constraintTitleLayout,
      @NonNull TextInputEditText edtAmount, @NonNull Guideline guideLineBtn,
      @NonNull View lineDividerCoinValue, @NonNull View lineDividerToAddress,
      @NonNull View lineDividerVertical, @NonNull MaterialTextView mTextTitleSend,
      @NonNull MaterialTextView mTextViewAmount, @NonNull MaterialTextView mTextViewRecoveryPhrase,
      @NonNull MaterialTextView mTextViewSelectedChain, @NonNull ImageView sheetIndicator,
      @NonNull MaterialCardView toAddressCardView, @NonNull MaterialTextView txtBalance,
      @NonNull MaterialTextView txtBalanceCurrency, @NonNull MaterialTextView txtBalanceValue,
      @NonNull TextInputEditText txtToAddress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetSend = bottomSheetSend;
    this.btnMaxAmount = btnMaxAmount;
    this.btnPaste = btnPaste;
    this.btnScan = btnScan;
    this.btnSendToken = btnSendToken;
    this.constraintTitleLayout = constraintTitleLayout;
    this.edtAmount = edtAmount;
    this.guideLineBtn = guideLineBtn;
    this.lineDividerCoinValue = lineDividerCoinValue;
    this.lineDividerToAddress = lineDividerToAddress;
    this.lineDividerVertical = lineDividerVertical;
    this.mTextTitleSend = mTextTitleSend;
    this.mTextViewAmount = mTextViewAmount;
    this.mTextViewRecoveryPhrase = mTextViewRecoveryPhrase;
    this.mTextViewSelectedChain = mTextViewSelectedChain;
    this.sheetIndicator = sheetIndicator;
    this.toAddressCardView = toAddressCardView;
    this.txtBalance = txtBalance;
    this.txtBalanceCurrency = txtBalanceCurrency;
    this.txtBalanceValue = txtBalanceValue;
    this.txtToAddress = txtToAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view passed to bind. This is the top of the inflated hierarchy, not
    // bottomSheetSend.
    return rootView;
  }

  @NonNull
  public static FragmentSendBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root itself, while parent, if
    // given, still supplies the correct LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_send_bottom_sheet, parent, false);
    // Attaching manually only when requested means attachToParent set to true with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSendBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as an early exit. Each lookup first writes its ID to id, then breaks
    // out on null. The order is backButton first and txtToAddress last, so only the earliest
    // missing view is reported. For example, a layout lacking both btnScan and txtBalance reports
    // btnScan.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetSend;
      FrameLayout bottomSheetSend = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSend == null) {
        break missingId;
      }

      id = R.id.btnMaxAmount;
      MaterialTextView btnMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxAmount == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      View btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btnScan;
      View btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSendToken;
      MaterialButton btnSendToken = ViewBindings.findChildViewById(rootView, id);
      if (btnSendToken == null) {
        break missingId;
      }

      id = R.id.constraintTitleLayout;
      ConstraintLayout constraintTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitleLayout == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      TextInputEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.guideLineBtn;
      Guideline guideLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBtn == null) {
        break missingId;
      }

      id = R.id.lineDividerCoinValue;
      View lineDividerCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerCoinValue == null) {
        break missingId;
      }

      id = R.id.lineDividerToAddress;
      View lineDividerToAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerToAddress == null) {
        break missingId;
      }

      id = R.id.lineDividerVertical;
      View lineDividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerVertical == null) {
        break missingId;
      }

      id = R.id.mTextTitleSend;
      MaterialTextView mTextTitleSend = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitleSend == null) {
        break missingId;
      }

      id = R.id.mTextViewAmount;
      MaterialTextView mTextViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewAmount == null) {
        break missingId;
      }

      id = R.id.mTextViewRecoveryPhrase;
      MaterialTextView mTextViewRecoveryPhrase = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewRecoveryPhrase == null) {
        break missingId;
      }

      id = R.id.mTextViewSelectedChain;
      MaterialTextView mTextViewSelectedChain = ViewBindings.findChildViewById(rootView, id);
      if (mTextViewSelectedChain == null) {
        break missingId;
      }

      id = R.id.sheetIndicator;
      ImageView sheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetIndicator == null) {
        break missingId;
      }

      id = R.id.toAddressCardView;
      MaterialCardView toAddressCardView = ViewBindings.findChildViewById(rootView, id);
      if (toAddressCardView == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      MaterialTextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBalanceCurrency;
      MaterialTextView txtBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceCurrency == null) {
        break missingId;
      }

      id = R.id.txtBalanceValue;
      MaterialTextView txtBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceValue == null) {
        break missingId;
      }

      id = R.id.txtToAddress;
      TextInputEditText txtToAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtToAddress == null) {
        break missingId;
      }

      // Reached only with every lookup non-null. The argument order must match the constructor's
      // parameter order, because several parameters share types such as View and MaterialTextView.
      // A swap there would still compile but bind the wrong views.
      return new FragmentSendBottomSheetBinding((CoordinatorLayout) rootView, backButton,
          bottomSheetSend, btnMaxAmount, btnPaste, btnScan, btnSendToken, constraintTitleLayout,
          edtAmount, guideLineBtn, lineDividerCoinValue, lineDividerToAddress, lineDividerVertical,
          mTextTitleSend, mTextViewAmount, mTextViewRecoveryPhrase, mTextViewSelectedChain,
          sheetIndicator, toAddressCardView, txtBalance, txtBalanceCurrency, txtBalanceValue,
          txtToAddress);
    }
    // Turns the ID left by the break into its full package:type/entry resource name, so the error
    // points at the specific view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as NullPointerException, not as a resource error. Callers
    // catching exceptions from bind should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
