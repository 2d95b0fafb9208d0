package com.galbedex.wallet.sdk.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher for callers that only care about onTextChanged: the other two callbacks do nothing.
 */
interface EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
