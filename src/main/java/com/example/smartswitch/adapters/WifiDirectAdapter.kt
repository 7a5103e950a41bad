/*
 * Shows Wi-Fi Direct peers from a list of WifiDirectModel, one row per device with its name and
 * connection status text, and reports a tap anywhere on a row to RVItemListener by index. Holders
 * cache the two TextViews, and each bind copies the strings in and sets the row's click listener
 * again.
 */
package com.example.smartswitch.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.smartswitch.R
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.models.WifiDirectModel
import java.util.ArrayList

class WifiDirectAdapter(
    private val context: Context,
    private val arrayList: ArrayList<WifiDirectModel>,
    private val rvItemListener: RVItemListener,
) : RecyclerView.Adapter<WifiDirectAdapter.MyViewHolder>() {
   inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDeviceName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDeviceStatus: TextView = itemView.findViewById(R.id.tv_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.itemview_wifi_direct, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tvDeviceName.text = arrayList[position].deviceName
        holder.tvDeviceStatus.text = arrayList[position].connectionStatus
        // The listener is replaced on each bind, so a reused row reports the position it was last
        // bound to.
        holder.itemView.setOnClickListener {
            rvItemListener.onRvItemClick(position)
        }
    }
}
