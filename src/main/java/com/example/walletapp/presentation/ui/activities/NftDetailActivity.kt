/*
 * Shows the details of a single NFT and lets the user start its transfer. The NFT arrives under
 * the "data" extra set by newIntent. init fills the views, wires the copy actions and opens a
 * transfer bottom sheet. onTransferSuccess returns RESULT_OK with the NFT under "nftData" and
 * closes, which NftActivity's launcher then passes further up.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.walletapp.R
import com.example.walletapp.databinding.ActivityNftDetailsBinding
import com.example.walletapp.presentation.ui.fragments.bottomsheets.NFTTransferBottomSheetFragment
import com.example.walletapp.presentation.ui.interfaces.OnTransferSuccessLauncher
import com.example.walletapp.presentation.ui.models.NFTModel
import com.example.walletapp.presentation.ui.models.TokenResultModel
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.presentation.ui.view.MyToast
import com.galbedex.wallet.sdk.create.prefs.WalletManager

class NftDetailActivity : AppCompatActivity() , OnTransferSuccessLauncher {
    private lateinit var binding: ActivityNftDetailsBinding
    private lateinit var nftData: NFTModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The extra is required. Without it, !! throws and the screen cannot open.
        nftData = intent.getParcelableExtra("data")!!


        init()

    }


    private fun init() {
        binding.backBtn.setOnClickListener {
            finish()
        }

        Glide.with(binding.imgNft)
            .load(nftData.image)
            .placeholder(Utils.GetPlaceHolder(binding.imgNft, -1))
            .error(R.drawable.ic_no_nft_found)
            .into(binding.imgNft)

        binding.nftName.text = nftData.name
        // tokenId fills both nftCode and nftId.
        binding.nftCode.text = nftData.tokenId.toString()
        binding.contractAddress.text = nftData.tokenAddress.toString()
        binding.nftId.text = nftData.tokenId.toString()
        binding.nftStandardId.text = nftData.contractType.toString()
        binding.nftQuantity.text = nftData.totalQuantity.toString()

        val  walletManager = WalletManager(this)
        // The chain label comes from the wallet's current chain, not from the NFT itself.
        binding.txtChain.text = walletManager.currentChain.getName(this)

        // ERC-721 tokens hide the quantity row; other types show totalQuantity.
        if (nftData.isERC721) {
            binding.layoutNftQty.visibility = View.GONE
        }


        binding.contractAddress.setOnClickListener {
            // Copies the address as text, so a null address is copied as "null".
            Utils.CopyToClipboard(this, nftData.tokenAddress.toString(), "Copied")
        }


        binding.nftId.setOnClickListener {
            // Copies the displayed text, which is tokenId.toString() set above.
            Utils.CopyToClipboard(this, binding.nftId.text.toString(), "Copied")
        }




        binding.btnTransfer.setOnClickListener {

            // A null or empty quantity blocks the transfer and shows a snackbar instead of the
            // sheet.
            if (nftData.totalQuantity.isNullOrEmpty()) {
                MyToast.ShowSnackBar(this, "No Quantity Found", true)
                return@setOnClickListener
            }

            val bottomSheetFragment = NFTTransferBottomSheetFragment.newInstance(nftData)
            val fragmentManager = supportFragmentManager


            // The tag check keeps a quick second tap from stacking another sheet while one is
            // already shown.
            if (fragmentManager.findFragmentByTag("NFTTransferBottomSheetFragment") == null)
                bottomSheetFragment.show(
                    fragmentManager,
                    "NFTTransferBottomSheetFragment"
                )




        }


    }

    /**
     * tokenDataModel is ignored; the result carries the NFT this screen was opened with.
     */
    override fun onTransferSuccess(tokenDataModel: TokenResultModel?) {

        val returnIntent = Intent()
        returnIntent.putExtra("nftData",nftData)
        setResult(RESULT_OK, returnIntent)
        finish()





    }

    companion object {
        fun newIntent(mActivity: Context, data: NFTModel): Intent {
            val intent = Intent(mActivity, NftDetailActivity::class.java)
            // The "data" key must match the one read in onCreate.
            intent.putExtra("data", data)
            return intent
        }

    }
}
