/*
 * Concrete TypeReference that fixes Uint256 as an ABI type for web3j.
 */
package com.galbedex.wallet.sdk

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.generated.Uint256

class Uint256TypeReference : TypeReference<Uint256>()
