/*
 * Shows the device's account details on a settings screen: the activation code, creation and
 * expiry dates, and Wi-Fi, Ethernet and auth MAC addresses, all read from a preference store
 * obtained when the fragment attaches to SettingsActivity. onCreateView resolves every child view,
 * throws naming the first one that is absent, and builds the binding that onViewCreated then
 * fills. When an activation code exists, it is also encoded as a QR bitmap, and the image view is
 * sized to a whole multiple of that bitmap. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.weltaren.app.ui.settings

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat as BarcodeType
import com.google.zxing.EncodeHintType as EncodeOption
import com.google.zxing.WriterException as EncodingException
import com.weltaren.promaxlite.R
import app.common.AppDefaults
import databinding.SettingsAccountFragmentBinding
import app.di2.AppComponentImpl
import com.google.zxing.qrcode.encoder.Encoder as QrEncoder
import app.preferences.PreferenceStore
import java.util.Hashtable

class AccountFragment : Fragment() {

    /**
     * Set in onAttach, which runs before onViewCreated reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefRepository: PreferenceStore
    /**
     * Non-null only from the end of a successful onCreateView until onDestroyView, so the
     * binding!! uses in onViewCreated rely on that window.
     */
    private var binding: SettingsAccountFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both casts throw if the host is not a SettingsActivity or its settings component is not
        // a SettingsActionsImpl; SettingsActivity builds that component before its own
        // super.onCreate, so it already exists when this runs.
        prefRepository = AppComponentImpl.createPreferenceStore(
            ((activity as SettingsActivity).getSettingsComponent() as AppComponentImpl.SettingsActionsImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.settings_account_fragment, container, false)
        // Id of the required child view that could not be found
        var missingId = R.id.account
        // The lookups run in a fixed order and missingId is advanced before each one, so when a
        // lookup yields null the nested ifs fall through to the throw with the ID of the first
        // absent view; for example, if account and activationCodeQR resolve but
        // activationCodeTitle does not, the error names activationCodeTitle.
        val account = k_2.o(view, R.id.account) as TextView?
        if (account != null) {
            missingId = R.id.activationCodeQR
            val activationCodeQR = k_2.o(view, R.id.activationCodeQR) as ImageView?
            if (activationCodeQR != null) {
                missingId = R.id.activationCodeTitle
                val activationCodeTitle = k_2.o(view, R.id.activationCodeTitle) as TextView?
                if (activationCodeTitle != null) {
                    missingId = R.id.activationCodeValue
                    val activationCodeValue = k_2.o(view, R.id.activationCodeValue) as TextView?
                    if (activationCodeValue != null) {
                        missingId = R.id.authMacAddress
                        val authMacAddress = k_2.o(view, R.id.authMacAddress) as LinearLayout?
                        if (authMacAddress != null) {
                            missingId = R.id.authMacAddressTitle
                            val authMacAddressTitle = k_2.o(view, R.id.authMacAddressTitle) as TextView?
                            if (authMacAddressTitle != null) {
                                missingId = R.id.authMacAddressValue
                                val authMacAddressValue = k_2.o(view, R.id.authMacAddressValue) as TextView?
                                if (authMacAddressValue != null) {
                                    missingId = R.id.creationDate
                                    val creationDate = k_2.o(view, R.id.creationDate) as LinearLayout?
                                    if (creationDate != null) {
                                        missingId = R.id.creationDateTitle
                                        val creationDateTitle = k_2.o(view, R.id.creationDateTitle) as TextView?
                                        if (creationDateTitle != null) {
                                            missingId = R.id.creationDateValue
                                            val creationDateValue = k_2.o(view, R.id.creationDateValue) as TextView?
                                            if (creationDateValue != null) {
                                                missingId = R.id.ethMacAddress
                                                val ethMacAddress = k_2.o(view, R.id.ethMacAddress) as LinearLayout?
                                                if (ethMacAddress != null) {
                                                    missingId = R.id.ethMacAddressTitle
                                                    val ethMacAddressTitle =
                                                        k_2.o(view, R.id.ethMacAddressTitle) as TextView?
                                                    if (ethMacAddressTitle != null) {
                                                        missingId = R.id.ethMacAddressValue
                                                        val ethMacAddressValue =
                                                            k_2.o(view, R.id.ethMacAddressValue) as TextView?
                                                        if (ethMacAddressValue != null) {
                                                            missingId = R.id.expirationDate
                                                            val expirationDate =
                                                                k_2.o(view, R.id.expirationDate) as LinearLayout?
                                                            if (expirationDate != null) {
                                                                missingId = R.id.expirationDateTitle
                                                                val expirationDateTitle =
                                                                    k_2.o(view, R.id.expirationDateTitle) as TextView?
                                                                if (expirationDateTitle != null) {
                                                                    missingId = R.id.expirationDateValue
                                                                    val expirationDateValue =
                                                                        k_2.o(view, R.id.expirationDateValue) as TextView?
                                                                    if (expirationDateValue != null) {
                                                                        // The inflated view itself is cast, so a layout
                                                                        // whose root is not a ConstraintLayout fails with
                                                                        // ClassCastException rather than the missing-view
                                                                        // error.
                                                                        val root = view as ConstraintLayout
                                                                        missingId = R.id.hr
                                                                        val hr = k_2.o(view, R.id.hr) as ImageView?
                                                                        if (hr != null) {
                                                                            missingId = R.id.title_bottom
                                                                            val titleBottom =
                                                                                k_2.o(view, R.id.title_bottom) as Guideline?
                                                                            if (titleBottom != null) {
                                                                                missingId = R.id.wifiMacAddress
                                                                                val wifiMacAddress =
                                                                                    k_2.o(view, R.id.wifiMacAddress) as LinearLayout?
                                                                                if (wifiMacAddress != null) {
                                                                                    missingId = R.id.wifiMacAddressTitle
                                                                                    val wifiMacAddressTitle =
                                                                                        k_2.o(view, R.id.wifiMacAddressTitle) as TextView?
                                                                                    if (wifiMacAddressTitle != null) {
                                                                                        missingId = R.id.wifiMacAddressValue
                                                                                        val wifiMacAddressValue =
                                                                                            k_2.o(view, R.id.wifiMacAddressValue) as TextView?
                                                                                        if (wifiMacAddressValue != null) {
                                                                                            // Apart from the leading root, the arguments follow
                                                                                            // the exact order of the steps above, including root
                                                                                            // at the point where it was cast, so root fills both
                                                                                            // the first and the eighteenth slots.
                                                                                            binding = SettingsAccountFragmentBinding(
                                                                                                root, account, activationCodeQR,
                                                                                                activationCodeTitle, activationCodeValue,
                                                                                                authMacAddress, authMacAddressTitle,
                                                                                                authMacAddressValue, creationDate,
                                                                                                creationDateTitle, creationDateValue,
                                                                                                ethMacAddress, ethMacAddressTitle,
                                                                                                ethMacAddressValue, expirationDate,
                                                                                                expirationDateTitle, expirationDateValue,
                                                                                                root, hr, titleBottom, wifiMacAddress,
                                                                                                wifiMacAddressTitle, wifiMacAddressValue
                                                                                            )
                                                                                            // This return is the only exit that skips the throw
                                                                                            // below, and it is reached only when every required
                                                                                            // view was non-null.
                                                                                            return root
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, so a missing hr is reported with an
        // ID ending in :id/hr.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself may outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The code is read once and used for both the text field and the QR image, so both show
        // the same value.
        val code = prefRepository.getActivationCode()

        binding!!.creationDateValue.text = prefRepository.getOrcaActivationDate()
        binding!!.expirationDateValue.text = prefRepository.getOrcaExpDate()
        binding!!.activationCodeValue.text = code
        binding!!.wifiMacAddressValue.text = prefRepository.getDeviceMacWifi()
        // An empty Ethernet MAC is shown as a dash; the Wi-Fi and auth MACs are shown as returned,
        // even when empty.
        binding!!.ethMacAddressValue.text = prefRepository.getDeviceMacEth().ifEmpty { "-" }
        binding!!.authMacAddressValue.text = prefRepository.getDeviceMacAuth()

        // With no activation code no QR is built, and the image view keeps the size from its
        // layout.
        if (code.isNotEmpty()) {
            // targetSize is the largest side the QR may take; margin is the 1sdp dimension
            // truncated to an int and passed to the encoder as its margin hint.
            val targetSize = resources.getDimensionPixelSize(R.dimen._100sdp)
            val margin = resources.getDimension(R.dimen._1sdp).toInt()
            val backColor = AppDefaults.backgroundColor
            var bitmap: Bitmap? = null
            try {
                val errorCorrectionLevel = AppDefaults.defaultScaleType
                // The probe encodes with the same code and error correction level as the real
                // encode (null hints means default options), so matrix.width is the module count
                // of the symbol that will be drawn, without quiet zone, e.g. 25 for a version 2
                // symbol; that count is then requested as both width and height.
                val b = QrEncoder.encode(code, errorCorrectionLevel, null).matrix.width
                val hints = Hashtable<EncodeOption, Any>()
                hints[EncodeOption.MARGIN] = margin
                hints[EncodeOption.ERROR_CORRECTION] = errorCorrectionLevel
                val matrix =
                    AppDefaults.defaultConfig.encode(code, BarcodeType.QR_CODE, b, b, hints)

                val width = matrix.width
                val height = matrix.height
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    // pixels is row-major: module (x, y) lands at y * width + x, e.g. (3, 2) in a
                    // 29-wide matrix lands at 61.
                    val offset = y * width
                    for (x in 0 until width) {
                        // backColor paints the set modules, and unset modules get 0, which in
                        // ARGB_8888 is fully transparent, so whatever is behind the view shows
                        // through.
                        pixels[offset + x] = if (matrix.get(x, y)) {
                            backColor
                        } else 0
                    }
                }
                // ARGB_8888 keeps the alpha the transparent pixels need, and setPixels with stride
                // width copies the whole array into the bitmap row by row.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            } catch (e: EncodingException) {
            }
            // A WriterException leaves bitmap null, so this check skips the image and the view
            // keeps its layout size.
            if (bitmap != null) {
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                // Turning off filtering keeps module edges hard when the drawable is scaled up.
                bitmapDrawable.isFilterBitmap = false

                // Scale by a whole factor so the QR modules stay sharp
                val correctedSize: Int = targetSize / bitmapDrawable.intrinsicHeight
                // For example, targetSize 300 px and a 29 px bitmap give factor 300 / 29 = 10 and
                // finalSize 290, so the view side is an exact multiple of the bitmap side rather
                // than about 10.34 times it.
                val finalSize: Int = bitmapDrawable.intrinsicHeight * correctedSize
                // Only the height feeds the size, which works because the QR bitmap is square;
                // both layout dimensions are set to that value.
                binding!!.activationCodeQR.layoutParams.apply {
                    height = finalSize
                    width = finalSize
                }
                // Changing layoutParams in place does not start a new layout pass, so
                // requestLayout is needed for the new size to apply.
                binding!!.activationCodeQR.requestLayout()
                binding!!.activationCodeQR.setImageDrawable(bitmapDrawable)
            }
        }
    }
}
