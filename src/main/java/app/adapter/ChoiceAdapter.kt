/*
 * Rows are bound from items, which must be filled with ResolveInfo entries. Each row loads its
 * icon and label through the package manager, and all rows share the one clickListener, which
 * reads the chosen app back from the row's tag. refresh must be called after items changes, since
 * the adapter does not observe the list.
 */
package app.adapter

import android.app.Activity
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanrilor.sound.loud.equalizer.speaker.virtualizer.booster.bassbooster.R

/** Lists the music apps of the chooser dialog: icon and label; a row's tag is its ResolveInfo. */
class ChoiceAdapter : RecyclerView.Adapter<ChoiceAdapter.Holder>() {
    var items: ArrayList<Any?>? = null
    var clickListener: View.OnClickListener? = null
    var activity: Activity? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun refresh() = notifyDataSetChanged()

    /**
     * A null items list shows an empty chooser instead of failing.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_choice_app, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every entry must be a ResolveInfo, since any other type fails the cast.
        val info = items!![position] as ResolveInfo
        val pm = holder.itemView.context.packageManager
        holder.itemView.findViewById<ImageView>(R.id.choice_icon).setImageDrawable(info.loadIcon(pm))
        holder.itemView.findViewById<TextView>(R.id.choice_label).text = info.loadLabel(pm)
        holder.itemView.tag = info
        // The tag is set on every bind, before the listener, so a click on a recycled holder
        // always sees the app of the row now shown.
        holder.itemView.setOnClickListener(clickListener)
    }
}
