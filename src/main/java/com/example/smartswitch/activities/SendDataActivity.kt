/*
 * Sends the user's picked items over a socket that is already open, and shows progress while it
 * does. onCreate loads the selection from shared preferences and collects phone numbers for each
 * picked contacts account. It then sums the item sizes in KB and starts a SendFiles thread. That
 * thread writes a header, then for each item a FileModel followed by either the contact list or
 * the file's bytes, flushing and resetting the stream after every item. The UI changes from the
 * thread go through runOnUiThread. The failed flag, which the thread and the UI both use, picks
 * the closing dialog's message, and Back can close the socket to stop the transfer.
 */
package com.example.smartswitch.activities

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.connection.SocketHandler
import com.example.smartswitch.databinding.ActivitySendDataBinding
import com.example.smartswitch.models.ContactModel
import com.example.smartswitch.models.FileModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.net.Socket

class SendDataActivity : AppCompatActivity() {
    private val TAG = javaClass.canonicalName

    private lateinit var binding: ActivitySendDataBinding
    /**
     * The index order of this list is the order the items are sent in and numbered on screen.
     */
    private var filesToSendList = ArrayList<FileModel>()
    /**
     * Filled on the main thread in onCreate before SendFiles starts, so the thread reads a
     * complete list; contacts from every picked account share this one list, and every Contacts
     * item sends all of it.
     */
    private var contactsToTransferList = ArrayList<ContactModel>()
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Both totals are counted in KB, not bytes.
     */
    private var totalDataToSend: Long = 0
    private var dataSent: Long = 0
    /**
     * Formatted once, then used both as the on-screen denominator and as the header string sent to
     * the receiver.
     */
    private var totalSizeString: String = ""
    // Set when an item or the connection fails, so the closing dialog does not claim success
    private var failed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("Smart Switch", MODE_PRIVATE)

        filesToSendList = Utils.getSelectedFiles(sharedPreferences)
        getAllContacts()

        // Total size is accumulated in KB
        for (item in filesToSendList.indices) {
            val file: File = try {
                fileToSend(filesToSendList[item])
            } catch (e: PackageManager.NameNotFoundException) {
                // A picked app removed since then adds nothing; sending it fails and is reported.
                continue
            }
            // Integer division per file, so a 1536-byte file adds 1 and anything under 1024 bytes
            // adds 0; a Contacts item's filePath holds an account type, so File.length returns 0
            // for it unless that string names an existing file.
            totalDataToSend += file.length() / 1024
        }
        Log.e(TAG, "onCreate: ${filesToSendList.size}")
        totalSizeString = Utils.convertIntoDataSize(totalDataToSend)
        binding.tvTransferDataSize.text = "0 KB of $totalSizeString"

        binding.tvSizeImages.text = Constants.imagesSize
        binding.tvSizeVideos.text = Constants.videosSize
        binding.tvSizeAudios.text = Constants.audiosSize
        binding.tvSizeFiles.text = Constants.filesSize
        binding.tvSizeApps.text = Constants.appsSize
        binding.tvSizeContacts.text = Constants.contactsSize

        // Progress counts items, not bytes; SendFiles sets it to index + 1 as each item begins.
        binding.progressBar.max = filesToSendList.size
        binding.ivBack.setOnClickListener {
            this.onBackPressed()
        }
        // Started last, so the contact list and the totals are ready before the thread reads them.
        SendFiles().start()
    }

    @SuppressLint("SetTextI18n")
    private fun calculateSendDataSize(currentSizeSent: Long) {
        // Only called through runOnUiThread, so dataSent changes on the main thread alone; it is
        // added when an item starts, before its bytes are written.
        dataSent += currentSizeSent
        binding.tvTransferDataSize.text =
            Utils.convertIntoDataSize(dataSent) + " of $totalSizeString"
    }

    @SuppressLint("Range")
    private fun getAllContacts() {
        // For a Contacts entry, fileName holds the account name and filePath the account type, as
        // passed to contacts below.
        val dataList = Utils.getSelectedFiles(sharedPreferences)
        for (item in dataList.indices) {
            if (dataList[item].fileType == "Contacts") {
                contacts(dataList[item].fileName, dataList[item].filePath)
            }

        }
    }

    @SuppressLint("Range")
    private fun contacts(accountName: String, accountType: String) {
        val cr: ContentResolver = contentResolver
        // The account name and type go in as query parameters on the contacts URI.
        val builder: Uri.Builder = ContactsContract.Contacts.CONTENT_URI.buildUpon()
        builder.appendQueryParameter(
            ContactsContract.RawContacts.ACCOUNT_NAME, accountName
        )
        builder.appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)

        val cur: Cursor? = cr.query(
            builder.build(),
            arrayOf(
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
            ),
            null,
            null,
            null
        )
        // A null cursor simply yields no contacts.
        while (cur != null && cur.moveToNext()) {
            val contactDisplayName: String? =
                cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            val contactId: String? = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
            Log.e(TAG, "OnAudioClick: $contactDisplayName")

            // Only contacts that have a phone number are looked up; each number becomes its own
            // ContactModel, so a contact with two numbers is added twice.
            if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                val cursorPhone: Cursor? = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId),
                    null
                )
                // Throws if the phone query returns a null cursor.
                while (cursorPhone!!.moveToNext()) {
                    val phoneNumValue: String = cursorPhone.getString(
                        cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )

                    Log.e(TAG, "OnAudioClick: Number is$phoneNumValue")
                    contactsToTransferList.add(ContactModel(contactDisplayName, phoneNumValue))
                }
                cursorPhone.close()
            }
        }
        cur?.close()
    }

    fun getSize(size: Long): String {
        var s = ""
        val kb = (size / 1024).toDouble()
        val mb = kb / 1024
        val gb = mb / 1024
        val tb = gb / 1024

        if (size < 1024) {
            s = "$size Bytes"
        } else if (size >= 1024 && size < 1048576) {
            s = String.format("%.2f", kb) + " KB"
        } else if (size >= 1048576 && size < 1073741824) {
            s = String.format("%.2f", mb) + " MB"
        } else if (size >= 1073741824 && size < 1099511627776) {
            s = String.format("%.2f", gb) + " GB"
        } else if (size >= 1099511627776) {
            s = String.format("%.2f", tb) + " TB"
        }
        return s

    }

    /**
     * Called on the UI thread from SendFiles, either after all items are sent or when the header
     * write fails.
     */
    private fun showDialog() {
        // A transfer cancelled with Back shows nothing on the closed screen
        if (isFinishing) return
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // Not cancelable, so only the ok button closes it, and that button finishes the activity.
        builder.setTitle("Finished").setCancelable(false)
            .setMessage(
                if (failed) "Your Data Could Not Be Sent Completely."
                else "Your Data Has Been Sent Successfully."
            )
            .setPositiveButton("ok") { dialog, _ ->
                finish()
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * On "yes" the activity finishes and the socket is closed. Later writes in SendFiles then
     * throw, those items are marked failed, and showDialog returns early because isFinishing is
     * true.
     */
    override fun onBackPressed() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setTitle("Cancel?").setCancelable(false)
            .setMessage("Are you sure you want to cancel?")
            .setPositiveButton("yes") { dialog, _ ->
                finish()
                // Closing the connection stops the transfer that is still sending
                SocketHandler.getSocket()?.close()
                dialog.dismiss()
            }.setNegativeButton("no") { dialog, _ ->
                dialog.dismiss()
            }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * The file that carries an item: an app's installed APK, or the picked file itself. Throws
     * NameNotFoundException for an app removed since it was picked.
     */
    private fun fileToSend(item: FileModel): File =
        if (item.fileType == "Apps") File(packageManager.getApplicationInfo(item.filePath, 0).sourceDir)
        else File(item.filePath)

    /**
     * A NameNotFoundException here is caught by the per-item catch in SendFiles and marks the item
     * failed.
     */
    private fun getAppName(packageName: String): String {
        val packageManager = applicationContext.packageManager
        val ai: ApplicationInfo =
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return packageManager.getApplicationLabel(ai) as String
    }

    /**
     * An inner class, so it reads the activity's lists and totals and sets failed directly.
     */
    inner class SendFiles : Thread() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            super.run()
            // With no socket the thread does nothing and no dialog appears.
            val socket: Socket? = SocketHandler.getSocket()
            if (socket != null) {
                val oms: ObjectOutputStream
                try {
                    val out: OutputStream = socket.getOutputStream()
                    // The DataOutputStream wraps the ObjectOutputStream, so the header ints and
                    // strings and the objects that follow share one stream, and the receiver must
                    // read them in the same order through an ObjectInputStream.
                    oms = ObjectOutputStream(out)
                    val dos = DataOutputStream(oms)

                    // Header: number of items and total size, then a FileModel and its payload per item
                    dos.writeInt(filesToSendList.size)
                    dos.writeUTF(totalSizeString)
                } catch (e: IOException) {
                    // A connection already closed or reset is reported instead of ending this thread
                    // with an uncaught exception.
                    failed = true
                    runOnUiThread {
                        showDialog()
                    }
                    return
                }
                for (index in filesToSendList.indices) {
                    try {
                        // The counter and progress bar move to this item before any of its data is
                        // written.
                        runOnUiThread {
                            binding.tvTotalFilesTransfer.text =
                                "${index + 1}/${filesToSendList.size}"
                            binding.progressBar.progress = index + 1
                        }
                        val mFile: File

                        if (filesToSendList[index].fileType == "Contacts") {
                            Log.e(TAG, "run: Sending Contacts")
                            // A placeholder model with an empty name and path and size 0, so the
                            // running total gains 0 KB; the list written after it carries the
                            // contacts.
                            val f = FileModel(
                                "",
                                "",
                                0,
                                filesToSendList[index].fileType,
                                false
                            )
                            runOnUiThread {
                                calculateSendDataSize(f.fileSize/1024)
                            }

                            oms.writeObject(f)
                            oms.writeObject(contactsToTransferList)

                        } else {
                            mFile = fileToSend(filesToSendList[index])
                            val name: String =
                                if (filesToSendList[index].fileType == "Apps") {
                                    getAppName(filesToSendList[index].filePath) + ".apk"
                                } else {
                                    mFile.name
                                }
                            val f = FileModel(
                                name.replace(":", "_"),
                                mFile.path,
                                mFile.length(),
                                filesToSendList[index].fileType,
                                false
                            )
                            runOnUiThread {
                                calculateSendDataSize(f.fileSize/1024)
                            }
                            try {
                                // The whole file is held in memory; on OutOfMemoryError neither
                                // the model nor the bytes are written for this item, and the
                                // transfer is reported as incomplete.
                                val data = ByteArray(mFile.length().toInt())
                                val fileInputStream: FileInputStream = FileInputStream(mFile)
                                val bufferedInputStream = BufferedInputStream(fileInputStream)
                                // A single read call into the array; use closes the streams even
                                // if the read throws.
                                bufferedInputStream.use { it.read(data, 0, data.size) }

                                // The model is written only after the bytes are read, so an item
                                // that fails earlier writes neither.
                                oms.writeObject(f)
                                oms.writeObject(data)

                            } catch (e: OutOfMemoryError) {
                                failed = true
                            }
                        }
                    } catch (e: Exception) {
                        // An app removed or a file unreadable since it was picked is not sent
                        e.printStackTrace()
                        failed = true
                    } finally {
                        // flush pushes the item out, and reset makes the stream forget objects it
                        // already wrote, so it stops holding the earlier byte arrays and lists and
                        // writes later objects in full. Errors here are ignored so the loop can go
                        // on.
                        try {
                            with(oms) {
                                flush()
                                reset()
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
                // Shown after the loop, saying whether any item failed.
                runOnUiThread {
                    showDialog()
                }
                // Closing the object stream also closes the socket's output stream; errors while
                // closing are ignored.
                try {
                    with(oms) {
                        close()
                    }
                    with(socket) {
                        close()
                    }
                } catch (e: Exception) {

                }
            }
        }
    }
}
