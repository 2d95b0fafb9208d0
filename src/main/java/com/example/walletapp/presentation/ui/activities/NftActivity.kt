/*
 * Shows one marketplace group's NFTs in a two-column grid and opens the detail screen for a tapped
 * item. The group arrives as a Parcelable extra written by newIntent. The detail screen is started
 * for a result. When it reports RESULT_OK (a completed transfer), this screen passes RESULT_OK to
 * its own caller and closes, so the chain of screens unwinds back.
 */
package com.example.walletapp.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.example.walletapp.databinding.ActivityNftBinding
import com.example.walletapp.presentation.ui.adapters.NFTAdapter
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.models.NFTMarketPlace
import com.example.walletapp.presentation.ui.models.NFTModel

class NftActivity : AppCompatActivity(),OnItemClickListener<NFTModel> {
    private lateinit var binding : ActivityNftBinding
    private lateinit var adapter: NFTAdapter
    private lateinit var marketPlace: NFTMarketPlace
    /**
     * Any result other than RESULT_OK, such as the user backing out of the details, keeps this
     * grid open.
     */
    private val onNftTransferSuccessLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()

    ){
        if (it.resultCode == RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // From Android 13 the typed getParcelableExtra is used; older versions use the untyped
        // form plus a cast. In both branches a missing extra throws, so callers must build the
        // intent with newIntent.
        marketPlace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("marketplace", NFTMarketPlace::class.java)!!

        } else {
            intent.getParcelableExtra("marketplace") as NFTMarketPlace
        }




        init()

    }

    private fun init() {
        binding.mTextViewNftTitle.text = marketPlace.groupName
        binding.btnClose.setOnClickListener {
            finish()
        }

        val layoutManager = GridLayoutManager(this,2)

        binding.nftExpandedRecyclerview.layoutManager = layoutManager

        // nftList must not be null. The activity is passed both as the context and as the click
        // listener.
        adapter  = NFTAdapter(this, marketPlace.nftList!!,this)
        binding.nftExpandedRecyclerview.adapter = adapter

    }

    override fun onResume() {
        super.onResume()
    }



    override fun onItemClick(position: Int, data: NFTModel) {


        val intent = NftDetailActivity.newIntent(this, data)
        onNftTransferSuccessLauncher.launch(intent)


    }

    companion object {
        fun newIntent(mContext: Context,data: NFTMarketPlace): Intent {
            val intent = Intent(mContext, NftActivity::class.java)
            // The "marketplace" key must match the one read in onCreate.
            intent.putExtra("marketplace",data)

            return intent
        }
    }


}
