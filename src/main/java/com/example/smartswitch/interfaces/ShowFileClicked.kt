package com.example.smartswitch.interfaces

import com.example.smartswitch.models.MyFileModel

interface ShowFileClicked {
    /**
     * pos is the clicked item's position.
     */
    fun onItemClick(fileModel: MyFileModel, pos: Int)
}
