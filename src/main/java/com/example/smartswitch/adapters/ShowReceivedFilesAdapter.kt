/*
 * Lists received files by path. APKs show their app icon, app name and an install button, and
 * other files show as rounded thumbnails. Each path becomes a File on bind, and a name ending in
 * ".apk" is parsed by the PackageManager, with sourceDir and publicSourceDir pointed at the file
 * so that its icon and label can load. A tap on the install button reports the row index to
 * RVItemListener, which decides what to do with it.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.content.pm.PackageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemListener
import java.io.File
import java.util.ArrayList

class ShowReceivedFilesAdapter(
    private val context: Context,
    private val arrayList: java.util.ArrayList<String>,
    private val rvItemListener: RVItemListener,
) : RecyclerView.Adapter<ShowReceivedFilesAdapter.MyViewHolder>() {

    /**
     * The three views are looked up once per holder, so later binds don't search the row's view
     * tree again.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_data)
        val itemName: TextView = itemView.findViewById(R.id.tv_item_name)
        val installButton: Button = itemView.findViewById(R.id.btn_install)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.itemview_received_data, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val file = File(arrayList[position])
        val fileName = file.name
        // An APK read below shows its app name in place of the file name
        holder.itemName.text = file.name

        // The check is case sensitive, so a name such as APP.APK goes to the thumbnail branch.
        if (fileName.endsWith(".apk")) {
            try {
                val packageManager = context.packageManager
                // Flags of 0 ask only for basic package info. The !! throws when the archive can't
                // be parsed, and the catch below handles that throw.
                val packageInfo: PackageInfo = packageManager.getPackageArchiveInfo(
                    file.absolutePath,
                    0
                )!!
                // An archive that is not installed has no source path set, so without these two
                // assignments loadIcon and loadLabel can't read the APK's own resources.
                packageInfo.applicationInfo.sourceDir = file.absolutePath
                packageInfo.applicationInfo.publicSourceDir = file.absolutePath
                val appIcon = packageInfo.applicationInfo.loadIcon(packageManager)
                val appName = packageInfo.applicationInfo.loadLabel(packageManager) as String

                // Load the app icon using Glide
                Glide.with(context)
                    .load(appIcon)
                    .placeholder(R.drawable.ic_place_holder_file)
                    .centerCrop()
                    .into(holder.imageView)

                holder.itemName.text = appName
                holder.installButton.visibility = View.VISIBLE

            } catch (e: Exception) {
                // Unreadable archive: the placeholder takes the place of a reused row's icon, and
                // the file name stays
                holder.imageView.setImageResource(R.drawable.ic_place_holder_file)
            }
            // An APK row keeps its install button even when parsing failed and only the file name
            // is shown.
            holder.installButton.visibility = View.VISIBLE
        } else {
            // Use Glide to load image files
            Glide.with(context)
                .load(file.path)
                .placeholder(R.drawable.ic_place_holder_file)
                .transform(CenterCrop(), RoundedCorners(20))
                .into(holder.imageView)
            // Hiding the button here matters because a holder reused from an APK row would
            // otherwise still show it.
            holder.installButton.visibility = View.GONE
        }

        // The listener is replaced on every bind and captures this bind's position, so it reports
        // the index the row had when it was last bound.
        holder.installButton.setOnClickListener {
            rvItemListener.onRvItemClick(position)
        }
    }
}
