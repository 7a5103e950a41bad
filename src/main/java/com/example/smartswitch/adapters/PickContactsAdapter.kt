/*
 * Shows contact account types as rows of the shared itemview_display_data layout, turning account
 * names into short labels. A row's radio only mirrors the model's isCheck. A tap passes the bound
 * position to the RVItemListener, which must update the list and refresh the adapter.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.models.ContactsTypesModel

import java.util.ArrayList

class PickContactsAdapter(
    private val context: Context,
    private val arrayList: ArrayList<ContactsTypesModel>,
    private val rvItemListener: RVItemListener
) : RecyclerView.Adapter<PickContactsAdapter.MyViewHolder>() {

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

        // accountName must be non-null for every row, because the !! throws otherwise.
        val name = arrayList[position].accountName!!
        // Matches in order: "sim." first, then "sim2.", then "phone" or "Phone", and otherwise the
        // raw name. A name containing both "sim." and "phone" shows "Sim 1".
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

        holder.radioButton.isChecked = arrayList[position].isCheck
        holder.radioButton.setOnClickListener { rvItemListener.onRvItemClick(position) }

    }


}
