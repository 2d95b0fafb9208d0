/*
 * Checks that text sealed with a password decrypts back under the same password, while a different
 * password gives an empty string instead of throwing.
 */
package com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordKeystoreHelperTest {

    @Test
    fun secretDecryptsOnlyUnderItsPassword() {
        val sealed = PasswordKeystoreHelper("correct horse").encrypt("app secret")!!

        assertEquals("app secret", PasswordKeystoreHelper("correct horse").decrypt(sealed))
        assertEquals("", PasswordKeystoreHelper("wrong horse").decrypt(sealed))
    }
}
