package com.example.walletapp.host

import android.view.View
import com.example.walletapp.R
import com.example.walletapp.presentation.ui.activities.AddWalletActivity
import com.example.walletapp.presentation.ui.activities.HomeActivity
import com.galbedex.wallet.sdk.R as SdkR
import com.galbedex.wallet.sdk.activities.GenerateWalletActivity
import com.galbedex.wallet.sdk.activities.PickPasswordActivity
import com.galbedex.wallet.sdk.activities.WalletImportedSuccessfullyActivity
import com.galbedex.wallet.sdk.activities.backup.WalletAuthActivity
import com.galbedex.wallet.sdk.keySharedPreference.SharedPreferencesHelper
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/*
 * Preconditions for tests, driven through the real screens. createWallet and importWallet start from the app's start
 * (fresh install) or from an AddWalletActivity already on top; unlock launches the app again (a restart).
 * Each returns once HomeActivity is on top.
 */

/**
 * Launches the app unless it runs, and waits out the splash as a user does, while it fetches its auth token: the
 * Add-wallet screen (or the unlock screen).
 */
private fun start(host: AppHost) {
    if (host.top == null) {
        host.launch()
        host.pumpUntil { SharedPreferencesHelper.getAuthToken(RuntimeEnvironment.getApplication()) != null }
    }
    host.pump(Duration.ofSeconds(3))
}

/** Picks the password and re-types it on PickPasswordActivity. */
fun pickPassword(host: AppHost, password: String) {
    check(host.top is PickPasswordActivity) { "not on the password screen: ${host.top}" }
    host.type(SdkR.id.edtPickPassword, password)
    host.click(SdkR.id.btnNext)
    host.type(SdkR.id.edtPickPassword, password)
    host.click(SdkR.id.btnNext)
}

/** Creates a wallet (AddWallet "create" -> password if none -> backup -> 24 words -> generate). Returns its address. */
fun createWallet(host: AppHost, password: String): String {
    start(host)
    check(host.top is AddWalletActivity) { "not on Add-wallet: ${host.top}" }
    host.click(R.id.mCardViewCreateNewWallet)
    if (host.top is PickPasswordActivity) pickPassword(host, password)
    host.click(SdkR.id.yesCheckBox)
    host.click(SdkR.id.backUpWalletConfirm)
    host.click(SdkR.id.btnContinue)
    return finishGenerated(host)
}

/** Imports a recovery phrase (has spaces) or a private key through ImportWalletBottomSheetFragment. Returns its address. */
fun importWallet(host: AppHost, phraseOrKey: String, password: String): String {
    start(host)
    check(host.top is AddWalletActivity) { "not on Add-wallet: ${host.top}" }
    host.click(R.id.importWalletCardView)
    host.type(if (phraseOrKey.trim().contains(' ')) R.id.mTextViewWalletPhrase else R.id.mEdtPrivateKey, phraseOrKey)
    host.click(R.id.btnConfirmWallet)
    if (host.top is PickPasswordActivity) pickPassword(host, password)
    return finishGenerated(host)
}

/** Waits for GenerateWalletActivity (if on the way) and the success screen, confirms them, and waits for Home. */
fun finishGenerated(host: AppHost): String {
    if (host.top is GenerateWalletActivity) {
        host.pump(Duration.ofSeconds(60)) // the typing animation
        check(host.pumpUntil {
            val generate = host.top as? GenerateWalletActivity
            generate != null && runCatching { generate.walletAddressCreated }.isSuccess &&
                generate.binding.btnStartUsingWallet.let { it.visibility == View.VISIBLE && it.isEnabled }
        }) { "wallet not generated: ${host.top}" }
        host.click(SdkR.id.btnStartUsingWallet)
    }
    check(host.pumpUntil { host.top is WalletImportedSuccessfullyActivity }) { "no success screen: ${host.top}" }
    val address = host.text(SdkR.id.mTextViewImportedWalletAddress)
    host.click(SdkR.id.btnGotIt)
    check(host.pumpUntil { host.top is HomeActivity }) { "Home not reached: ${host.top}" }
    return address
}

/** Restarts the app (launcher -> splash -> WalletAuthActivity) and unlocks it with the password. */
fun unlock(host: AppHost, password: String) {
    host.launch()
    host.pump(Duration.ofSeconds(3))
    check(host.top is WalletAuthActivity) { "not on the unlock screen: ${host.top}" }
    host.type(SdkR.id.edtWalletPassword, password)
    host.click(SdkR.id.btnConfirm)
    check(host.pumpUntil { host.top is HomeActivity }) { "Home not reached: ${host.top}" }
}

