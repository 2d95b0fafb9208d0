/*
 * Declares the midline horizontal ellipsis as a shared top-level constant.
 */
package com.galbedex.wallet.sdk.utils

const val ADDRESS_ELLIPSIS = "⋯"
