package com.galbedex.wallet.sdk.content.data

/**
 * Base of the messages a dApp request carries to the confirmation screens.
 */
abstract class BaseMessage
