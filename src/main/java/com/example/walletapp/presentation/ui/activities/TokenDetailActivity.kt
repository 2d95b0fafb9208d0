package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.walletapp.databinding.ActivityTokenDetailBinding
import com.example.walletapp.presentation.ui.fragments.bottomsheets.SendBottomSheetFragment
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.Utils
import com.galbedex.wallet.sdk.Wallet

class TokenDetailActivity : AppCompatActivity(), OnTransferSuccessLauncher {
    private lateinit var binding: ActivityTokenDetailBinding
    private lateinit var tokenData: TokenResultModel

    companion object {
        /**
         * The extra key "tokenData" must match the one onCreate reads. Starting the screen through
         * this intent guarantees the extra is present.
         */
        fun newIntent(mContext: Context, data: TokenResultModel): Intent {
            val intent = Intent(mContext, TokenDetailActivity::class.java)
            intent.putExtra("tokenData", data)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTokenDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 the typed getParcelableExtra overload is used, and older versions use the
        // untyped one. In both cases `!!` throws if the extra is missing.
        tokenData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("tokenData", TokenResultModel::class.java)!!
        } else {
            intent.getParcelableExtra("tokenData")!!
        }
        intialize()
    }

    private fun intialize() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.tokenName.text = tokenData.NAME
        binding.tokenAddress.text = tokenData.TOKEN
        binding.tokenSymbol.text = tokenData.SYMBOL
        binding.tokenDecimals.text = tokenData.DECIMAL.toString()

        Glide.with(this).load(com.galbedex.wallet.sdk.R.drawable.circlegrayremove)
            .into(binding.tokenImage)
        binding.iconSymbol.text = tokenData.SYMBOL
        // The balance is only fetched when TOKEN is non-null; otherwise the balance text keeps its
        // layout value.
        tokenData.TOKEN?.let { fetchBalance(it) }

        binding.lLayoutCopyAddress.setOnClickListener {
            tokenData.TOKEN?.let { Utils.CopyToClipboard(this, it, "Copied") }
        }

        binding.btnSendToken.setOnClickListener {
            val bundle = Bundle()
            // The send sheet reads the token under "tokenDataModel", not "tokenData".
            bundle.putParcelable("tokenDataModel", tokenData)
            val bottomSheetFragment: SendBottomSheetFragment =
                SendBottomSheetFragment.newInstance()
            // Avoid showing the send sheet twice
            if (supportFragmentManager.findFragmentByTag("SendBottomSheetFragment") == null) {
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "SendBottomSheetFragment")
            }

        }
    }


    private fun fetchBalance(tokenAddress: String) {
        Wallet().tokenBalance(this, tokenAddress) { balance ->
            binding.root.post {
                binding.tokenBalance.text = balance
            }
        }
    }

    /**
     * A transfer that completes from the send sheet also closes this detail screen.
     */
    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {
        finish()
    }
}
