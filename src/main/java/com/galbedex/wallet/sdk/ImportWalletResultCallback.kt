/*
 * Result callback for wallet import that does nothing with the success or failure it gets.
 */
package com.galbedex.wallet.sdk

import com.galbedex.wallet.sdk.core.platform.Either
import com.galbedex.wallet.sdk.core.platform.Failure

internal object ImportWalletResultCallback : Function1<Either<Failure, Any>, Unit> {
    override fun invoke(it: Either<Failure, Any>) {
    }
}
