package app.activation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.k_2
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.ui.base.ServiceHolder
import app.ui.binding.GuidedFormBinding
import com.weltaren.promaxlite.R

/** Modal panel that shows one error message and the action buttons named in
 *  [buttonIds] ("exit", "retry", "enterCode"). Taps are handed to [ServiceHolder]. */
class ErrorFragment(
    @param:StringRes private val messageResId: Int,
    private val buttonIds: List<String>,
    val actions: ServiceHolder,
) : DialogFragment() {

    /** Used when the system rebuilds the dialog; message and actions are not kept, so it closes. */
    constructor() : this(0, emptyList(), ServiceHolder(null, 1))

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: GuidedFormBinding? = null

    /**
     * Must only be read while binding is assigned, or the !! calls throw; the map is rebuilt
     * from the current binding on each read.
     */
    private val buttonMap get() = mapOf(
        "exit"      to binding!!.logo as Button,
        "retry"     to binding!!.input as Button,
        "enterCode" to binding!!.submitButton,
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.error_fragment, container, false)

        // Same failure as a generated view binding when a required child is absent.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val activationCodeEnd = k_2.o(root, R.id.activation_code_end) as Guideline?
            ?: missing(R.id.activation_code_end)
        val activationCodeStart = k_2.o(root, R.id.activation_code_start) as Guideline?
            ?: missing(R.id.activation_code_start)
        val enterCode = k_2.o(root, R.id.enter_code) as Button?
            ?: missing(R.id.enter_code)
        val errorMessage = k_2.o(root, R.id.errorMessage) as TextView?
            ?: missing(R.id.errorMessage)
        val errorTitle = k_2.o(root, R.id.errorTitle) as TextView?
            ?: missing(R.id.errorTitle)
        val exitButton = k_2.o(root, R.id.exit_btn) as Button?
            ?: missing(R.id.exit_btn)
        val retryButton = k_2.o(root, R.id.retry_btn) as Button?
            ?: missing(R.id.retry_btn)

        // Assigned before the button loop because that loop is what first reads buttonMap.
        binding = GuidedFormBinding(
            root as ConstraintLayout, activationCodeEnd, activationCodeStart, enterCode,
            errorMessage, errorTitle, exitButton, retryButton,
        )
        errorMessage.setText(messageResId)

        // An id missing from buttonMap throws through !!. A listed id turns its button visible,
        // and a repeated id only reassigns the same listener. A press leaves the dialog.
        buttonIds.forEach { id ->
            buttonMap[id]!!.apply {
                visibility = View.VISIBLE
                setOnClickListener { dismiss(); actions.provider.invoke(id, it) }
            }
        }
        // Initial focus goes to the view that buttonMap keys as "exit".
        (binding!!.logo as Button).requestFocus()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are swallowed; the dialog is left through its buttons.
        (dialog as ComponentDialog).onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because a DialogFragment style must be set before its dialog is created.
        setStyle(STYLE_NORMAL, R.style.dialogError)
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onButtonTapped(action: String) {
        actions.perform(action)
    }

}
