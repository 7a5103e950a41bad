/*
 * Shows a list of MyFileModel entries as rows with an icon, and reports each tap to a
 * ShowFileClicked callback with the tapped item and its index. Each holder sets its click listener
 * once, when it is created, and looks up the adapter position only when the row is tapped. Binding
 * picks the icon by file type: Glide loads images and videos from their filePath, and every other
 * type gets the app_icon drawable. allFiles is read directly on every bind, count and tap, so a
 * caller that changes it must notify the adapter before rows and taps line up again.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.smartswitch.R
import com.example.smartswitch.databinding.ItemShowFilesBinding
import com.example.smartswitch.interfaces.ShowFileClicked
import com.example.smartswitch.models.MyFileEnum
import com.example.smartswitch.models.MyFileModel
import java.util.ArrayList

class ShowFilesAdapter(
    var context: Context,
    var allFiles: ArrayList<MyFileModel>,
    var onFileItemClick: ShowFileClicked
) : RecyclerView.Adapter<ShowFilesAdapter.ViewHolder>() {

    /**
     * The listener is set once per holder rather than on each bind, so it reads adapterPosition at
     * tap time. That value is NO_POSITION (-1) while the holder is being removed or is not yet
     * laid out, and the range check drops it, along with an index that has gone stale after the
     * list shrank.
     */
    inner class ViewHolder(val binding: ItemShowFilesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                if (position >= 0 && position < allFiles.size) {
                    onFileItemClick.onItemClick(allFiles[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(ItemShowFilesBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position >= 0 && position < allFiles.size) {
            // Images and videos go to Glide by filePath, so a picture, or a frame taken from the
            // video, shows in the row, with the placeholder shown until it loads.
            if (allFiles[position].fileType == MyFileEnum.Image || allFiles[position].fileType == MyFileEnum.Video) {
                Glide.with(context)
                    .load(allFiles[position].filePath)
                    .placeholder(R.drawable.app_icon)
                    .into(holder.binding.ivFileIcon)
            } else if (allFiles[position].fileType == MyFileEnum.Audio) {
                // This type, and every type handled after it, loads the app_icon drawable itself
                // through Glide. Calling into() on the reused ImageView also replaces a thumbnail
                // request that an earlier bind started.
                Glide.with(context)
                    .load(R.drawable.app_icon)
                    .placeholder(R.drawable.app_icon)
                    .into(holder.binding.ivFileIcon)
            } else if (allFiles[position].fileType == MyFileEnum.Document) {
                Glide.with(context)
                    .load(R.drawable.app_icon)
                    .placeholder(R.drawable.app_icon)
                    .into(holder.binding.ivFileIcon)
            } else if (allFiles[position].fileType == MyFileEnum.Pdf) {
                Glide.with(context)
                    .load(R.drawable.app_icon)
                    .placeholder(R.drawable.app_icon)
                    .into(holder.binding.ivFileIcon)
            } else if (allFiles[position].fileType == MyFileEnum.Zip) {
                Glide.with(context)
                    .load(R.drawable.app_icon)
                    .placeholder(R.drawable.app_icon)
                    .into(holder.binding.ivFileIcon)
            } else {
                Glide.with(context)
                    .load(R.drawable.app_icon)
                    .placeholder(R.drawable.app_icon)
                    .into(holder.binding.ivFileIcon)
            }
        }
    }

    override fun getItemCount(): Int {
        return allFiles.size
    }
}
