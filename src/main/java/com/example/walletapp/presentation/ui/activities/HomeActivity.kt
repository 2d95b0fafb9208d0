/*
 * Runs the app's main screen, which has a four-page ViewPager2 driven by the bottom navigation, a
 * side drawer listing the stored wallets, and a toolbar strip showing the dapp connection state.
 * The wallet SDK reports connection status through walletConnectionStatusListener, which moves the
 * work onto the UI thread, updates the toolbar, stores the latest status in the companion object
 * and passes the connected flag to WalletManager. Wallets come from WalletManager and fill the
 * drawer adapter. Picking a wallet publishes it to MyWalletViewModel, and name edits from
 * EditWalletViewModel flow back into the adapter. A drawer row's menu opens a popup, which leads
 * to either the edit bottom sheet or the remove dialog.
 */
package com.example.walletapp.presentation.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.walletapp.MyApplication
import com.example.walletapp.R
import com.example.walletapp.databinding.ActivityHomeBinding
import com.example.walletapp.databinding.EditWalletDialogBoxBinding
import com.example.walletapp.presentation.ui.adapters.WalletsDrawerAdapter
import com.example.walletapp.presentation.ui.dialog.DialogHelper
import com.example.walletapp.presentation.ui.fragments.BrowserFragment
import com.example.walletapp.presentation.ui.fragments.EditWalletBottomSheetFragment
import com.example.walletapp.presentation.ui.fragments.NFTMarketplaceFragment
import com.example.walletapp.presentation.ui.fragments.SettingFragment
import com.example.walletapp.presentation.ui.fragments.WalletFragment
import com.example.walletapp.presentation.ui.interfaces.OnDrawerItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnDrawerListener
import com.example.walletapp.presentation.ui.interfaces.OnItemClickListener
import com.example.walletapp.presentation.ui.interfaces.OnMenuClickListener
import com.example.walletapp.presentation.ui.utils.MainActivityUtils
import com.example.walletapp.presentation.ui.utils.Utils
import com.example.walletapp.presentation.ui.view.MyToast
import com.example.walletapp.viewmodel.ChainViewModel
import com.example.walletapp.viewmodel.EditWalletViewModel
import com.example.walletapp.viewmodel.MyWalletViewModel
import com.google.android.material.textview.MaterialTextView
import com.galbedex.wallet.sdk.Wallet
import com.galbedex.wallet.sdk.WebSocketManager
import com.galbedex.wallet.sdk.core.utils.crypto.keystore.encrypt.BaseEncryptHelper
import com.galbedex.wallet.sdk.create.helpers.Network
import com.galbedex.wallet.sdk.create.prefs.WalletManager
import com.galbedex.wallet.sdk.listener.OnWalletAuthSuccessListener
import com.galbedex.wallet.sdk.listener.WebConnectionStatusListener
import com.galbedex.wallet.sdk.model.MyWallet
import com.galbedex.wallet.sdk.utils.Status

class HomeActivity : AppCompatActivity(), OnDrawerItemClickListener<MyWallet>, OnDrawerListener,
    OnWalletAuthSuccessListener {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var walletAdapter: WalletsDrawerAdapter
    private lateinit var editWalletViewModel: EditWalletViewModel
    val myWalletViewModel: MyWalletViewModel by viewModels()
    private lateinit var walletManager: WalletManager
    private val viewModelNetwork: ChainViewModel by viewModels()

    /**
     * Set by the first back press on page 0 and cleared by a delayed handler 2000 ms later; a
     * second press while it is true exits.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var application: MyApplication
    /**
     * Latest known dapp connection flag. The status listener and the disconnect button set it, and
     * it is always written to WalletManager after each change.
     */
    private var isDappConnected = false

    /**
     * These values live outside any instance, so they survive when the activity is recreated, for
     * example after a theme change.
     */
    companion object {
        /**
         * Reset to false whenever a wallet is picked in the drawer and when this activity is
         * destroyed.
         */
        var isWalletBackupDialogDismissed = false
        /**
         * The last status the listener handled. It is compared against the incoming status to show
         * the "connected" snackbar once per transition, and onCreate replays it into the listener.
         */
        var connectionStatus: Status? = null
    }

    /**
     * Handles SDK connection callbacks. Only the five statuses listed below change the UI; any
     * other status is still stored and the current flag is still pushed to WalletManager.
     */
    private val walletConnectionStatusListener = object : WebConnectionStatusListener {
        override fun walletConnectionStatus(status: Status, account: String?) {
            // The callback touches views, so the whole body runs through runOnUiThread; it runs at
            // once when already on the main thread and is posted otherwise.
            runOnUiThread {
                when {
                    status == Status.CONNECTING -> {
                        binding.mHomeToolbar.layoutWalletConnected.isVisible = true
                        binding.mHomeToolbar.txtConnecionStatus.text =
                            getString(R.string.web_wallet_connecting)
                        binding.mHomeToolbar.btnDisconnect.isVisible = false
                        isDappConnected = false
                    }

                    status == Status.CONNECTED -> {
                        // Wallet connected
                        binding.mHomeToolbar.txtConnecionStatus.text = "Connected to Sample App"
                        binding.mHomeToolbar.btnDisconnect.apply {
                            isVisible = false
                            isVisible = true
                        }
                        isDappConnected = true
                        binding.mHomeToolbar.layoutWalletConnected.isVisible = true
                        // The snackbar appears only when the previous status was not CONNECTED.
                        // For example, replaying CONNECTED after a theme recreation, when
                        // connectionStatus is kept, shows nothing new.
                        if (connectionStatus != Status.CONNECTED) {
                            MyToast.ShowSnackBar(
                                this@HomeActivity, getString(R.string.wallet_connected),
                                false
                            )
                        }
                    }

                    status == Status.DISCONNECTED -> {
                        // Wallet disconnected
                        binding.mHomeToolbar.layoutWalletConnected.isVisible = false
                        isDappConnected = false
                    }

                    // Looks up the chain id the dapp asked for among the known chains and falls
                    // back to the raw chainId when none matches. The requested and current chain
                    // names are then shown in a warning dialog.
                    status == Status.CHAIN_MISMATCHED -> {
                        val mContext = binding.mHomeToolbar.customToolbarHome.context
                        val walletManager = WalletManager(mContext)
                        val requestedNetwork: Network? =
                            walletManager.getChainIfAvailable(status.chainId)
                        val requestChainName = requestedNetwork?.getName(mContext)
                            ?: status.chainId
                        val currentSelectedNetworkName: String =
                            walletManager.currentChain.getName(mContext)

                        DialogHelper.createSingleButtonWithIconDialog(
                            mContext, "In order to connect please switch to chain \"" +
                                    requestChainName + "\", current chain is \"" +
                                    currentSelectedNetworkName + "\"", R.drawable.ic_dialog_warning,
                            "Switch", true
                        ) {
                            // The dialog's "Switch" button only moves the pager to page 0, the
                            // wallet page; it does not change the chain itself.
                            binding.viewPager.setCurrentItem(0, true)
                        }.show()
                        binding.mHomeToolbar.layoutWalletConnected.isVisible = false


                    }

                    status == Status.UNABLE_TO_CONNECT -> {
                        // unable to connect
                        val mContext = binding.mHomeToolbar.customToolbarHome.context
                        Toast.makeText(
                            mContext,
                            "Unable to connect. Please try again", Toast.LENGTH_LONG
                        ).show()
                        binding.mHomeToolbar.layoutWalletConnected.isVisible = false
                    }
                }
                // Stored after the when block so that the CONNECTED branch above compares against
                // the previous status, not the new one.
                connectionStatus = status

                // CHAIN_MISMATCHED and UNABLE_TO_CONNECT leave isDappConnected unchanged, so the
                // earlier value is written here again.
                walletManager.isDappConnected(isDappConnected)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        application = applicationContext as MyApplication

        // After a theme-triggered recreation, the SDK is not initialised again and the stored
        // status is kept. The flag is then cleared so that the next fresh creation initialises
        // normally.
        if (!SettingFragment.isThemeUpdated) {
            connectionStatus = null
            application.initWalletSDK(this)
        } else
            SettingFragment.isThemeUpdated = false
        // Registered on each creation and removed in onDestroy.
        application.addWalletStatusListener(walletConnectionStatusListener)

        editWalletViewModel = ViewModelProvider(this)[EditWalletViewModel::class.java]
        MainActivityUtils.initializeToolbar(
            binding.mHomeToolbar.customToolbarHome,
            binding.bottomNavigation
        )
        walletManager = WalletManager(this)

        // Sets the toolbar strip from the stored pairing state before any status callback arrives.
        if (Wallet.IsAlreadyPaired(this)) {
            binding.mHomeToolbar.layoutWalletConnected.isVisible = true
            binding.mHomeToolbar.btnDisconnect.isVisible = true
        } else {
            binding.mHomeToolbar.layoutWalletConnected.isVisible = false
            binding.mHomeToolbar.btnDisconnect.isVisible = false
        }

        // A manual disconnect clears the flag, persists it, asks MyApplication to drop the dapp
        // session on this activity's lifecycleScope and hides the strip, without waiting for a
        // DISCONNECTED callback.
        binding.mHomeToolbar.btnDisconnect.setOnClickListener {
            isDappConnected = false
            walletManager.isDappConnected(isDappConnected)
            MyApplication.DisconnectDapp(this, this.lifecycleScope)
            binding.mHomeToolbar.layoutWalletConnected.isVisible = false
        }
        // This local WalletManager shadows the field, so every walletManager use later in
        // onCreate, including inside the observers, refers to this instance.
        val walletManager = WalletManager(this)
        // Replays the last known status so that a recreated activity shows the same toolbar state
        // without waiting for the SDK.
        connectionStatus?.let {
            walletConnectionStatusListener.walletConnectionStatus(it)
        }
        viewModelNetwork.network.observe(this) { }

        // Tapping a drawer row publishes that wallet as selected and closes the drawer. The row's
        // menu callback is empty; the popup is reached through drawerItemClick, since this
        // activity is passed as the drawer listener.
        walletAdapter = WalletsDrawerAdapter(walletManager, object : OnItemClickListener<MyWallet> {
            override fun onItemClick(position: Int, data: MyWallet) {
                isWalletBackupDialogDismissed = false
                myWalletViewModel.selectedWallet.value = data
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                walletAdapter.clearSelection()
            }
        }, object : OnMenuClickListener<MyWallet> {
            override fun onMenuClick(position: Int, myWallet: MyWallet) {
            }
        }, this)
        val wallets: List<MyWallet> = walletManager.myWallets
        // Set the current chain in the view model
        viewModelNetwork.saveNetwork(walletManager.currentChain)

        // Refreshes the edited row. It also republishes the wallet when its walletId matches the
        // current wallet, so observers of selectedWallet see the new name.
        editWalletViewModel.walletNameLiveData.observe(this) { updatedWallet ->
            // Handle the wallet name change in the HomeActivity
            walletAdapter.update(updatedWallet)
            walletManager.currentWallet?.let { wallet ->
                if (updatedWallet.walletId == wallet.walletId) // current selected wallet
                    myWalletViewModel.selectedWallet.value = updatedWallet
            }
        }

        // Ensures a current wallet exists: with three stored wallets and no current address,
        // wallets[0] becomes current.
        if (walletManager.currentWalletAddress.isNullOrEmpty() && wallets.size > 0) {
            walletManager.currentWallet = wallets[0]
        }

        walletAdapter.updateList(wallets)
        walletAdapter.notifyDataSetChanged()

        val layoutManager = LinearLayoutManager(applicationContext)
        binding.customNavDrawer.walletRecyclerview.layoutManager = layoutManager
        // With no item animator, rows refreshed through notifyItemChanged are redrawn without a
        // change animation.
        binding.customNavDrawer.walletRecyclerview.itemAnimator = null
        binding.customNavDrawer.walletRecyclerview.adapter = walletAdapter

        binding.customNavDrawer.addWalletBtnDrawer.setOnClickListener {
            newOldWalletLauncher.launch(AddWalletActivity.newIntent(this))
        }
        // Swiping is off, so pages change only through the bottom navigation or code that sets
        // currentItem.
        binding.viewPager.isUserInputEnabled = false
        // Each menu id maps to a page index that matches the order in pagerAdapter. Returning true
        // marks the item as selected; an unknown id returns false and leaves the selection as it
        // is.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.walletFragment -> {
                    binding.viewPager.currentItem = 0
                    true
                }

                R.id.NFTFragment -> {
                    binding.viewPager.currentItem = 1
                    true
                }

                R.id.browserFragment -> {
                    binding.viewPager.currentItem = 2
                    true
                }

                R.id.settingFragment -> {
                    binding.viewPager.currentItem = 3
                    true
                }

                else -> false
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // Keeps the bottom navigation in step when code changes the page, such as the back handler
        // or the chain-mismatch dialog. This relies on menu item i matching page i.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })

        // When any wallet is stored, the address of the first connection entry goes to
        // WebSocketManager. A missing entry or an empty address is skipped.
        if (walletManager.myWallets.isNotEmpty()) {
            val conn = Wallet.getConnectionUI().getOrNull(0)
            if (!conn?.walletAddress.isNullOrEmpty()) {
                WebSocketManager.setMyWalletAddress(conn?.walletAddress)
            }
        }

        binding.viewPager.isVisible = true
    }

    /**
     * Any exception thrown by super.onResume is printed and swallowed, so showBottomNavigation
     * still runs.
     */
    override fun onResume() {
        try {
            super.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MainActivityUtils.showBottomNavigation()

    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the result
     * API requires. On RESULT_OK, the wallet list is reloaded from storage and the current wallet
     * is republished; the !! throws if storage has no current wallet.
     */
    val newOldWalletLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        if (result.resultCode == RESULT_OK) {
            val walletManager = WalletManager(this)
            val myWallets = walletManager.myWallets
            walletAdapter.updateList(myWallets)
            walletAdapter.notifyDataSetChanged()
            myWalletViewModel.selectedWallet.value = walletManager.currentWallet!!
        }
    }

    /**
     * Builds the popup menu for one drawer row. Edit, remove and an outside touch each dismiss the
     * popup and clear the adapter's row selection.
     */
    private fun openPopUp(
        position: Int,
        imageMenu: ImageView,
        anchorView: View,
        myWallet: MyWallet
    ) {
        val window = PopupWindow(this)
        val view: View =
            getLayoutInflater().inflate(R.layout.wallet_pop_up, null)
        window.contentView = view

        val textViewEdit: MaterialTextView = view.findViewById(R.id.mEditWallet)
        val textViewRemove: MaterialTextView = view.findViewById(R.id.mRemoveItem)
        textViewRemove.text = getString(R.string.remove_text_dialog_box)


        textViewEdit.setOnClickListener {
            openBottomSheet(myWallet)
            window.dismiss()
            walletAdapter.notifyItemChanged(position)
            walletAdapter.clearSelection()

        }
        textViewRemove.setOnClickListener {
            // Handle the remove action for the item at the specified position
            showDialogBox(position, myWallet)
            window.dismiss()
            walletAdapter.clearSelection()

        }
        window.setOutsideTouchable(true)
        window.setBackgroundDrawable(ColorDrawable(0))
        // An outside touch dismisses the popup and redraws the row. Returning false lets
        // PopupWindow continue its own touch handling.
        window.setTouchInterceptor { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                window.dismiss()
                walletAdapter.notifyItemChanged(position)
                // Clear selection in case the popup menu is dismissed
                walletAdapter.clearSelection()
            }
            false
        }

        // The vertical offset comes from Utils and depends on where the anchor row sits within the
        // wallet list and on a 7sdp margin.
        val yOffSet: Int = Utils.GetPOPUP_Y_OffSet(
            this,
            anchorView,
            window,
            binding.customNavDrawer.walletRecyclerview,
            resources.getDimension(com.intuit.sdp.R.dimen._7sdp).toInt(),
            false
        )
        // Width is 150sdp minus 35sdp; negating it moves the popup left of the menu icon by that
        // amount.
        val widthDp: Int =
            (resources.getDimension(com.intuit.sdp.R.dimen._150sdp) - resources.getDimension(
                com.intuit.sdp.R.dimen._35sdp
            )).toInt()
        val xOffSet = widthDp * -1
        window.showAsDropDown(imageMenu, xOffSet, yOffSet)
    }

    /**
     * The tag lookup stops a second sheet from opening if one is already showing. A new fragment
     * instance is still created, but it is dropped in that case.
     */
    private fun openBottomSheet(myWallet: MyWallet) {
        val editWalletFragment = EditWalletBottomSheetFragment.newInstance(myWallet)
        val fragmentTag = "editWalletFragment"
        val editFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (editFragment == null) {
            editWalletFragment.show(supportFragmentManager, fragmentTag)
        }
    }

    override fun drawerItemClick(
        position: Int, imageMenu: ImageView, anchorView: View,
        data: MyWallet
    ) {
        openPopUp(position, imageMenu, anchorView, data)
    }

    /**
     * Confirm removes the wallet from storage and then from the adapter. If no wallets remain, it
     * opens AddWalletActivity and finishes, so this screen is never left with an empty list.
     */
    private fun showDialogBox(position: Int, myWallet: MyWallet) {
        val dialog = Dialog(this, R.style.CustomDialog)
        val dialogBinding = EditWalletDialogBoxBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)

        dialogBinding.btnRemoveIt.setOnClickListener {
            val walletManager = WalletManager(this)
            walletManager.removeWallet(myWallet)

            walletAdapter.removeWallet(myWallet)

            if (walletManager.myWallets.isEmpty()) {
                // No wallets left, go to the add wallet screen
                val mainIntent = Intent(this, AddWalletActivity::class.java)
                startActivity(mainIntent)
                dialog.dismiss()
                finish()
            } else {
                dialog.dismiss()

            }

        }

        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Checks in order: close the start drawer, close the end drawer, apply double-tap-to-exit on
     * page 0, otherwise return to page 0. On page 0, the first press sets the flag and shows a
     * toast, a second press within 2000 ms exits, and after that the handler clears the flag.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            // Close the end drawer if it's open
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else if (binding.viewPager.currentItem == 0) {
            // On the first page,
            // press back button twice to exit the app
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                finish() // finish the activity and exit the app
                return
            }

            doubleBackToExitPressedOnce = true
            Toast.makeText(this, "Tap again to exit", Toast.LENGTH_SHORT).show()

            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)

        } else {
            // On any other page, navigate back to the first page
            binding.viewPager.currentItem = 0
        }
    }

    /**
     * Resets the shared backup flag and unregisters the status listener added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        isWalletBackupDialogDismissed = false
        application.removeWalletStatusListener()
    }

    /**
     * Initialised when the activity is constructed, so it is ready when onCreate assigns it at the
     * pager. It supplies four pages, and the else branch covers index 3.
     */
    val pagerAdapter = object : FragmentStateAdapter(this) {
        override fun getItemCount(): Int {
            return 4
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    WalletFragment()
                }

                1 -> {
                    NFTMarketplaceFragment()
                }

                2 -> {
                    BrowserFragment()
                }

                else -> {
                    SettingFragment()
                }
            }
        }
    }

    /**
     * Returns null once the activity is destroyed, so callers must handle a missing drawer.
     */
    override fun getDrawerLayout(): DrawerLayout? {
        if (isDestroyed.not()) {
            return binding.drawerLayout
        }
        return null
    }

    /**
     * A successful keystore verification shows the pager; onCreate already shows it at the end as
     * well.
     */
    override fun onVerifySuccess(keystoreHelper: BaseEncryptHelper) {
        binding.viewPager.isVisible = true
    }

    override fun onVerifyFailed() {
    }

}
