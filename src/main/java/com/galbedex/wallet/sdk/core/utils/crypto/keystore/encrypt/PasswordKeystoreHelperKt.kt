package com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt
