/*
 * Binds a list of FileModel entries into rows of itemview_display_data, choosing an icon by file
 * type and a display name that turns contact backup names into short labels. The adapter never
 * changes selection itself. Each row's radio mirrors the model's isSelected, and a tap only passes
 * the row position to the RVItemListener. That listener must update the list and refresh the
 * adapter for the radio to change.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.models.FileModel

import java.util.ArrayList

class DataDisplayAdapter(
    private val context: Context,
    private val arrayList: ArrayList<FileModel>,
    private val rvItemListener: RVItemListener
) : RecyclerView.Adapter<DataDisplayAdapter.MyViewHolder>() {

      inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val imageView: ImageView = itemView.findViewById(R.id.iv_data)
       val itemName: TextView = itemView.findViewById(R.id.tv_item_name)
       val itemSize: TextView = itemView.findViewById(R.id.tv_item_size)
       val radioButton: RadioButton = itemView.findViewById(R.id.radio_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(context).inflate(R.layout.itemview_display_data,parent,false))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // For "Apps" entries, filePath holds a package name. PackageManager resolves it to the
        // installed app's icon drawable, which Glide then loads with a placeholder.
        if (arrayList[position].fileType == "Apps"){
            try {
                val appIcon = context.packageManager.getApplicationIcon(arrayList[position].filePath)
                Glide.with(context)
                    .load(appIcon)
                    .placeholder(R.drawable.ic_place_holder_file)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView)

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }else{
            // Every other type is loaded from its path, cropped to fill the view and given corners
            // of radius 20.
            Glide.with(context)
               .load(arrayList[position].filePath)
               .placeholder(R.drawable.ic_place_holder_file)
               .transform(CenterCrop(), RoundedCorners(20))
               .into(holder.imageView)
        }

        if (arrayList[position].fileType == "Contacts"){
            val name = arrayList[position].fileName
            // The first match wins. For example, "x_sim2.vcf" lacks "sim." (a "2" follows "sim"),
            // so it falls to the second branch and shows "Sim 2". A name that matches none keeps
            // its own text.
            when{
                name.contains("sim.") -> {
                    holder.itemName.text = "Sim 1"
                }
                name.contains("sim2.") ->{
                    holder.itemName.text = "Sim 2"
                }
                name.contains("phone") || name.contains("Phone") ->{
                    holder.itemName.text = "Device"
                }
                else ->{
                    holder.itemName.text = name
                }
            }

        }else{
            holder.itemName.text = arrayList[position].fileName
        }


        holder.radioButton.isChecked = arrayList[position].isSelected
        // The lambda captures the position bound here, and that index is what the listener
        // receives.
        holder.radioButton.setOnClickListener { rvItemListener.onRvItemClick(position) }

    }

}
