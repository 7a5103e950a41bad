/*
 * Callback for a list item tap, identified only by its adapter position.
 */
package com.example.smartswitch.interfaces

interface RVItemListener {
    fun onRvItemClick(position: Int)
}
