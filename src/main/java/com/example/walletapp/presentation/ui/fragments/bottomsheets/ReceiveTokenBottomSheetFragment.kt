/*
 * Shows a bottom sheet with the current wallet's address as text and as a QR code, and lets the
 * user copy or share that address. onCreateView inflates the binding, creates the WalletManager
 * and then fills the address and QR image before fixing the sheet's size. onViewCreated then shows
 * the current chain's name and icon and wires the copy and share buttons. Both buttons read the
 * address back from the receiveTokenAddress view, so they copy or share whatever initQR wrote
 * there.
 */
package com.example.walletapp.presentation.ui.fragments.bottomsheets

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.example.walletapp.databinding.FragmentReceiveTokenBottomSheetBinding
import com.example.walletapp.presentation.ui.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.intuit.sdp.R
import com.galbedex.wallet.sdk.create.prefs.WalletManager

class ReceiveTokenBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Holds the inflated views. The binding getter below throws if it is read while this is null,
     * so it is only usable from onCreateView onward.
     */
    private var _binding: FragmentReceiveTokenBottomSheetBinding? = null
    private val binding
        get() = _binding!!
    private lateinit var walletManager: WalletManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReceiveTokenBottomSheetBinding.inflate(inflater, container, false)
        // Must be set before initQR, because initQR reads the address through this field.
        walletManager = WalletManager(requireContext())
        initQR()
        initBottomSheetBehavior()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val network = WalletManager(view.context).getCurrentChain()
            val icon = ContextCompat.getDrawable(requireContext(), network.icon)
            // setCompoundDrawables draws the drawable at its own bounds, so without this call the
            // icon would have zero size. It is scaled to the 18sdp dimension from the sdp
            // library's R, which is the R imported here.
            icon?.setBounds(0, 0,
                resources.getDimension(R.dimen._18sdp).toInt(),
                resources.getDimension(R.dimen._18sdp).toInt())
            mTextViewSelectedChain.setCompoundDrawables(icon, null, null, null)
            mTextViewSelectedChain.text = network.getName(view.context)

            btnCopyAddress.setOnClickListener {
                // Copies whatever text the address view currently holds, which is the address that
                // initQR set.
                Utils.Companion.CopyToClipboard(requireActivity(),
                    binding.receiveTokenAddress.text.toString(), "Copied!")
            }

            btnShare.setOnClickListener {
                Utils.Companion.ShareText(
                    btnShare.context,
                    receiveTokenAddress.text.toString(),
                    getString(com.example.walletapp.R.string.share_wallet_address_title))
            }
        }
    }

    private fun initQR()
    {
        // The non-null assertion throws if WalletManager has no current wallet address, before any
        // view is filled.
        val address = walletManager.getCurrentWalletAddress()!!
        val qrCodeSize = 300 // Set the desired size of the QR code
        // This can return null if encoding fails. setImageBitmap(null) then leaves the QR view
        // empty while the text address is still shown.
        val qrCodeBitmap = generateQRCode(address, qrCodeSize)

        binding.apply {
            receiveTokenAddress.setText(address)
            tokenQrCode.setImageBitmap(qrCodeBitmap)
        }


    }

    /**
     * Encodes text into a size-by-size black-and-white bitmap. Width and height are read back from
     * the matrix, which the writer can make larger than requested when the code needs more
     * modules. At size 300, the pixel loops make 300 × 300 = 90,000 setPixel calls. RGB_565 is
     * used because only black and white pixels are needed.
     */
    private fun generateQRCode(text: String, size: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        return try {
            val bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, size, size)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        } catch (e: WriterException) {
            // An encoding failure is only logged, and the caller gets null instead of an
            // exception.
            e.printStackTrace()
            null
        }
    }
    private fun initBottomSheetBehavior() {
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.receiveTokenBottomSheet)
        bottomSheetBehavior.peekHeight = 900
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = binding.receiveTokenBottomSheet.layoutParams
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a screen 2,000 px high gives 1,800 px. This sizes the sheet view itself,
        // separately from the fixed 900 px peek height above.
        val desiredHeight = (screenHeight * 0.9).toInt() // Set to 90% of the screen height
        layoutParams.height = desiredHeight
        binding.receiveTokenBottomSheet.layoutParams = layoutParams
    }
    companion object {
        /**
         * Arguments are an empty Bundle, because the fragment reads everything it shows from
         * WalletManager.
         */
        fun newInstance(): ReceiveTokenBottomSheetFragment {
            val args = Bundle()
            val fragment = ReceiveTokenBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
