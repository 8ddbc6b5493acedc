package home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltaren.promaxlite.R

/**
 * The home ticker's one item: the message shown, padded by the screen's width on both sides so that
 * it enters from one edge and leaves by the other.
 */
class MarqueeAdapter : RecyclerView.Adapter<MarqueeAdapter.MessageHolder>() {
    private var message: String? = null

    fun showMessage(message: String) {
        this.message = message
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (message == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_info_marquee, parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val width = holder.itemView.resources.displayMetrics.widthPixels
        holder.itemView.setPaddingRelative(width, 0, width, 0)
        holder.message.text = message
    }

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById(R.id.message)
    }
}
