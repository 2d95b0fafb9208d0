/*
 * Subclasses web3j's TypeReference so a Utf8String ABI type has a named class.
 */
package com.galbedex.wallet.sdk

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Utf8String

class Utf8StringTypeReference : TypeReference<Utf8String>() {

}
