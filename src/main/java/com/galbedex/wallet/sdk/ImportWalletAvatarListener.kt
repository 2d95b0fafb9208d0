/*
 * Writes each generated avatar path into a shared reference, overwriting any earlier value, for a
 * later reader such as ImportWalletCreatedListener.
 */
package com.galbedex.wallet.sdk

import com.galbedex.wallet.sdk.listener.OnWalletAvatarGenerateListener
import kotlin.jvm.internal.Ref

internal class ImportWalletAvatarListener(
    private val avatarImagePath: Ref.ObjectRef<String>,
) : OnWalletAvatarGenerateListener {
    override fun onAvatarGenerated(avatarPath: String) {
        avatarImagePath.element = avatarPath
    }
}
