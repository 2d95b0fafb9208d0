package com.example.walletapp.host

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for the app store (the Play Store app, which this machine lacks) as far as the app meets it: the
 * install-referrer service that the installreferrer library binds to by intent. [install] puts the store's package
 * with that service into Robolectric's package manager and answers the bind with a binder that hands out [referrer],
 * as the store does for an app installed through a link that carried one. Without it the store is missing and the
 * library reports SERVICE_UNAVAILABLE. The launcher installs it when `wallet.install.referrer` names a referrer.
 */
object AppStore {
    private const val PACKAGE = "com.android.vending"
    private const val SERVICE = "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
    private const val ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"

    fun install(app: Application, referrer: String) {
        val component = ComponentName(PACKAGE, SERVICE)
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            @Suppress("DEPRECATION")
            versionCode = 80837300 // the library asks for this version or later
        })
        packages.addServiceIfNotPresent(component)
        packages.addIntentFilterForService(component, IntentFilter(ACTION))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(ACTION).setComponent(component), component,
            object : IGetInstallReferrerService.Stub() {
                override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
            })
    }
}
