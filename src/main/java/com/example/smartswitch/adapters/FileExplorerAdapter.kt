/*
 * Lists file system entries as rows with an icon chosen from the path's extension, plus the file
 * name and its byte size. Row taps and radio changes both go to
 * ExploreFilesActivity.PathClickInterface with the adapter position and path. Selection state
 * lives in each FileModelExplorer's isSelected and in selectedItem, the last changed row. The
 * whole list is redrawn after each change so the radios follow the models.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.activities.ExploreFilesActivity
import com.example.smartswitch.models.FileModelExplorer
import com.example.smartswitch.utils.Constants

import java.io.File
import java.util.ArrayList
import java.util.Locale

class FileExplorerAdapter(
    var allFiles: ArrayList<FileModelExplorer>,
    val context: Context,
    var pathClickInterface: ExploreFilesActivity.PathClickInterface
) : RecyclerView.Adapter<FileExplorerAdapter.FileViewHolder>() {

    /**
     * -99 means no radio has changed yet. Otherwise it is an index into allFiles, and the uncheck
     * step uses it with no range check, so allFiles must still hold that entry.
     */
    var selectedItem = -99

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvSize: TextView = itemView.findViewById(R.id.tvSize)
        var rbSelected: RadioButton = itemView.findViewById(R.id.rbSelected)

        init {
            itemView.setOnClickListener {
                Log.e("TAG File Adapter", "Item Clicked")
                val position = adapterPosition

                // adapterPosition is -1 while the row is being removed or rebound, so the range
                // check drops such clicks.
                if (position >= 0 && position < allFiles.size) {
                    pathClickInterface.onItemClick(adapterPosition, allFiles[adapterPosition].mPath)
                }
            }

            rbSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                Log.e("TAG File Adapter", "Item Clicked")
                val position = adapterPosition
                // Bind setting the radio to the model's state is no change to act on
                if (position >= 0 && position < allFiles.size && allFiles[position].isSelected != isChecked) {
                    // The previously changed row is unchecked before the new one takes over. For
                    // example, with row 2 selected, checking row 5 sets row 2 false, row 5 true
                    // and selectedItem to 5.
                    if (selectedItem != -99 && selectedItem != position) {
                        allFiles[selectedItem].isSelected = false
                    }
                    allFiles[position].isSelected = isChecked
                    selectedItem = position
                    Toast
                        .makeText(context, "IsSelected$isChecked", Toast.LENGTH_SHORT)
                        .show()
                    // Redrawing every row lets bind copy each model's isSelected into its radio,
                    // so row 2 visibly unchecks.
                    notifyDataSetChanged()
                    pathClickInterface.onRadioButtonClicked(position, allFiles[position].mPath, isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_file_explorer, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        if (position >= 0 && position < allFiles.size) {
            val path = allFiles[position].mPath
            val file = File(allFiles[position].mPath)
            // lastIndexOf returns -1 when the path has no dot, so ext becomes the whole path.
            // "/a/b.JPG" gives "JPG", which is lowercased to "jpg" for the lookups.
            val ext = path.substring(path.lastIndexOf(".") + 1)
            val folder = R.drawable.ic_icon_folder
            val audio = R.drawable.ic_audios
            val zip = R.drawable.ic_archives
            val pdf = R.drawable.ic_files
            val apk = R.drawable.ic_apks
            // Branches are tried in order, so an extension found in several lists takes the first.
            // Images and videos are drawn from the file itself, and the rest show a fixed
            // drawable.
            when {

                Constants.imagesExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    Glide.with(context).load(path).into(holder.ivIcon)
                }

                Constants.videosExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    Glide.with(context).load(path).into(holder.ivIcon)
                }

                Constants.audiosExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    Glide.with(context).load(audio).into(holder.ivIcon)
                }

                Constants.docsExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    // Docs get the same icon as unmatched paths.
                    Glide.with(context).load(folder).into(holder.ivIcon)
                }

                Constants.pdfsExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    Glide.with(context).load(pdf).into(holder.ivIcon)
                }

                Constants.zipsExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    Glide.with(context).load(zip).into(holder.ivIcon)
                }

                Constants.apksExtensions.contains(ext.lowercase(Locale.ROOT)) -> {
                    Glide.with(context).load(apk).into(holder.ivIcon)
                }

                else -> {
                    Glide.with(context).load(folder).into(holder.ivIcon)
                }
            }
            holder.tvName.text = file.name
            // Holders are reused, so the radio shows this row's own state
            holder.rbSelected.isChecked = allFiles[position].isSelected
            // File.length() gives the raw byte count, or 0 when the path does not exist.
            holder.tvSize.text = file.length().toString()
        }
    }

    override fun getItemCount(): Int {
        return allFiles.size
    }
}
