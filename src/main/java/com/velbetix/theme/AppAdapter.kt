/*
 * Shows each resolved activity as a row with its icon and label, and starts that activity when the
 * row is tapped. The context is taken from the parent in onCreateViewHolder and reused later when
 * binding rows and handling clicks.
 */
package com.velbetix.theme

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class AppAdapter(private val apps: List<ResolveInfo>) :
    RecyclerView.Adapter<AppAdapter.AppHolder>() {

    /**
     * Set only in onCreateViewHolder. Reading it before any holder is created would throw.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHolder {
        context = parent.context
        val view = View.inflate(context, R.layout.item_app, null)
        return AppHolder(view)
    }

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: AppHolder, position: Int) {
        val app = apps[position]
        val activityInfo = app.activityInfo

        holder.itemView.findViewById<ImageView>(R.id.ivIcon)
            .setImageDrawable(activityInfo.loadIcon(context.packageManager))

        holder.itemView.findViewById<TextView>(R.id.tvName)
            .text = app.loadLabel(context.packageManager)

        // The listener is set again on every bind, so a recycled row starts the activity for its
        // current position.
        holder.itemView.setOnClickListener {
            val intent = Intent()
            // An explicit package and class name target exactly this activity, with no intent
            // resolution.
            intent.component = ComponentName(activityInfo.packageName, activityInfo.name)
            context.startActivity(intent)
        }
    }

    class AppHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
