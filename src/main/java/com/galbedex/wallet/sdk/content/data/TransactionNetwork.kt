package com.galbedex.wallet.sdk.content.data

import androidx.annotation.StringRes
import com.galbedex.wallet.sdk.R

/**
 * EVM networks a dApp transaction can name, by chain id, with the string resource of their name.
 */
enum class TransactionNetwork(val chainId: Long, @StringRes val title: Int) {
    ETH(1, R.string.transaction_network_eth),
    EXP(2, R.string.transaction_network_exp),
    ROPSTEN(3, R.string.transaction_network_ropsten_eth),
    RINKEBY(4, R.string.transaction_network_rin),
    UBQ(8, R.string.transaction_network_ubq),
    EOSC(20, R.string.transaction_network_eosc),
    ETSC(28, R.string.transaction_network_etsc),
    KOVAN(42, R.string.transaction_network_kov),
    GO(60, R.string.transaction_network_go),
    ETC(61, R.string.transaction_network_etc),
    ELLA(64, R.string.transaction_network_ella),
    TOMO(88, R.string.transaction_network_tomo),
    POA(99, R.string.transaction_network_poa),
    CLO(820, R.string.transaction_network_clo),
    EGEM(1987, R.string.transaction_network_egem),
    ESN(31102, R.string.transaction_network_esn),
    AKA(200625, R.string.transaction_network_aka),
    ETHO(1313114, R.string.transaction_network_etho),
    MUSIC(7762959, R.string.transaction_network_music),
    SEPOLIA(11155111, R.string.transaction_network_ropsten_eth_sepolia),
    PIRL(3125659152, R.string.transaction_network_pirl);

    companion object {
        fun findByChaidId(chainId: Long): TransactionNetwork? {
            return values().firstOrNull { it.chainId == chainId }
        }
    }
}
