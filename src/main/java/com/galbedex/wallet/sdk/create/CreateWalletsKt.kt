package com.galbedex.wallet.sdk.create
