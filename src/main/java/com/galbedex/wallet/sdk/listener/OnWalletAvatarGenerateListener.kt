/*
 * Receives the file path of a generated wallet avatar image.
 */
package com.galbedex.wallet.sdk.listener

interface OnWalletAvatarGenerateListener {
    fun onAvatarGenerated(avatarPath: String)
}
