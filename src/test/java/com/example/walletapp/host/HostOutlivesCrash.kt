package com.example.walletapp.host

import android.content.Context
import org.acra.builder.ReportBuilder
import org.acra.config.CoreConfiguration
import org.acra.config.ReportingAdministrator
import org.acra.data.CrashReportData

/**
 * The host's part in a crash: on a phone ACRA ends the crashed app's process after its report (Process.killProcess,
 * then System.exit); here the app runs inside the JVM of the tests or the launcher, which must outlive the app.
 * ACRA asks its ReportingAdministrators (found through META-INF/services on the test classpath) before it kills;
 * this one answers no. Everything before that (report, mail sender, finishing the last activity) runs as on a phone.
 */
class HostOutlivesCrash : ReportingAdministrator {
    override fun shouldKillApplication(context: Context, config: CoreConfiguration, reportBuilder: ReportBuilder,
                                       crashReportData: CrashReportData?) = false
}
