/*
 * Receives a transfer over a socket that SocketHandler already holds, writes each incoming file
 * into a "Smart Switch" folder and adds incoming contacts to the phone's contact store. onCreate
 * starts a background thread. The thread reads a header with the item count and the total size as
 * text, then for each item reads a FileModel followed by either a contact list or the file's
 * bytes. After each item it posts progress to the UI thread, and when the stream ends or fails it
 * closes the socket and shows a closing dialog. The failed flag and the path list are filled by
 * that thread and read by the dialog, which can hand the paths to ShowReceivedFilesActivity.
 */
package com.example.smartswitch.activities

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.connection.SocketHandler
import com.example.smartswitch.databinding.ActivityReceiveDataBinding
import com.example.smartswitch.models.ContactModel
import com.example.smartswitch.models.FileModel
import com.example.smartswitch.utils.Utils
import com.google.android.material.internal.ContextUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class ReceiveDataActivity : AppCompatActivity() {
    private val TAG = javaClass.canonicalName
    private lateinit var binding: ActivityReceiveDataBinding
    /**
     * Running total shown as progress, in units of 1024 of whatever fileSize measures; each file
     * is divided on its own, so a fileSize of 1500 adds 1 and one of 900 adds 0. Contacts never
     * add to it.
     */
    private var receivedDataSize: Long = 0
    /**
     * Paths of files written during this transfer, handed to the next screen; contacts add nothing
     * here.
     */
    private var receivedFilesPathList = arrayListOf<String>()
    // Set when an item or the connection fails, so the closing dialog does not claim success
    private var failed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceiveDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Socket reads block, so the transfer runs off the main thread.
        ReceiveFiles().start()
    }

    inner class ReceiveFiles : Thread() {
        override fun run() {
            super.run()
            // With no stored socket the thread ends at once and no closing dialog appears.
            val socket = SocketHandler.getSocket() ?: return
            try {
                val objectInputStream = object : ObjectInputStream(socket.getInputStream()) {
                    // Only the classes that the sending phone writes are read; any other class in
                    // the stream is refused before it is created.
                    override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                        if (desc.name in listOf(FileModel::class.java.name, ContactModel::class.java.name,
                                "java.util.ArrayList", "[B")) super.resolveClass(desc)
                        else throw InvalidClassException(desc.name, "not part of a transfer")
                }
                // Both readers share one underlying stream position, so header reads and
                // readObject calls must follow the sender's order exactly: an int, a UTF string,
                // then one FileModel and one payload per item.
                val dataInputStream = DataInputStream(objectInputStream)
                // Header: number of incoming items, then the total size as text
                val totalSelectedFiles = dataInputStream.readInt()
                val totalDataSize = dataInputStream.readUTF()

                // A failure inside one item is caught within the loop, so the index still advances
                // and progress still moves on to the next item.
                for (i in 0 until totalSelectedFiles) {
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        // The FileModel always comes first, and its fileType decides which object
                        // is read next: a contact list for "Contacts", a byte array for anything
                        // else.
                        val fileModel: FileModel = objectInputStream.readObject() as FileModel
                        if (fileModel.fileType == "Contacts") {
                            Log.e(TAG, "run: Receiving Contacts")
                            val list = objectInputStream.readObject() as ArrayList<ContactModel>
                            insertContacts(list)
                        } else {
                            val fileData = objectInputStream.readObject() as ByteArray
                            // From Android 10 (Q) on, files go into this app's own Documents
                            // directory; on older versions they go under the root of shared
                            // external storage.
                            val path: File =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) File(
                                    ContextUtils.getActivity(this@ReceiveDataActivity)!!
                                        .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "/Smart Switch"
                                )
                                else File(Environment.getExternalStorageDirectory(), "/Smart Switch")
                            // mkdirs also creates any missing parent folders; its result is not
                            // checked, so a failure shows up when the file is opened.
                            if (!path.exists()) {
                                path.mkdirs()
                            }
                            // Only the name's last part is kept, so the file stays in this folder
                            val file = File(path, File(fileModel.fileName).name)
                            // Opening the stream truncates any existing file of the same name, so
                            // two items with the same name leave only the later one.
                            fileOutputStream = FileOutputStream(file)
                            fileOutputStream.write(fileData)
                            // Listed, counted and scanned once it is written
                            receivedFilesPathList.add(file.path)
                            receivedDataSize += fileModel.fileSize / 1024
                            val uri: Uri = Uri.fromFile(file)
                            // The scan broadcast lets media apps index the new file without
                            // waiting for a full rescan.
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "run Exception: $e")
                        e.printStackTrace()
                        failed = true
                    } finally {
                        // Runs whether or not the write succeeded; for a contact item the stream
                        // is still null, so nothing is closed.
                        fileOutputStream?.flush()
                        fileOutputStream?.close()
                    }
                    // Views may only be touched on the main thread. For the third of five items
                    // this shows "3/5" and sets the bar to 3 of 5.
                    runOnUiThread {
                        binding.tvTotalFilesReceive.text = "${i + 1}/$totalSelectedFiles"
                        binding.progressBar.max = totalSelectedFiles
                        binding.progressBar.progress = i + 1
                        binding.tvTransferDataSize.text =
                            "${Utils.convertIntoDataSize(receivedDataSize)} of $totalDataSize"
                    }
                }
            } catch (e: Exception) {
                // The connection dropped or the header could not be read: the user is told.
                Log.e(TAG, "run Exception: $e")
                failed = true
            } finally {
                // The socket is closed both after a complete transfer and after a dropped
                // connection, and only then is the closing dialog queued.
                socket.close()
            }
            runOnUiThread {
                showDialog()
            }
        }
    }

    private fun showDialog() {
        // A transfer cancelled with Back shows nothing on the closed screen
        if (isFinishing) return
        // Declared before it is built so both button handlers can refer to it.
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(this)
        dialog = builder.setTitle("Finished").setCancelable(false)
            .setMessage(
                if (failed) "Your Data Could Not Be Received Completely."
                else "Your Data Has Been Received Successfully."
            )
            .setPositiveButton(
                "Show Data"
            ) { di, _ ->
                val intent = Intent(this, ShowReceivedFilesActivity::class.java)
                // The whole path list goes in as a String ArrayList extra under "filesList".
                intent.putExtra("filesList", receivedFilesPathList)
                startActivity(intent)
                di.dismiss()
                dialog?.dismiss()
                // Finishing after the start keeps Back on the next screen from returning to this
                // finished transfer.
                finish()
            }
            .setNegativeButton(
                "No"
            ) { di, _ ->
                finish()
                dialog?.dismiss()
                di.dismiss()
            }
            .create()
        dialog.show()
    }

    /**
     * A null list adds nothing. A contact is skipped only when its number string exactly matches a
     * number already on the phone, so "+1 555" and "555" count as different. The existing numbers
     * are read once and never updated, so two incoming contacts with the same number are both
     * added.
     */
    private fun insertContacts(list: ArrayList<ContactModel>?) {
        if (list != null) {
            val numbersList = getUserContactList()
            for (i in list.indices) {
                if (!numbersList.contains(list[i].number)) {
                    val addContactsUri = ContactsContract.Data.CONTENT_URI
                    // Each contact gets a fresh raw contact row; the name and number rows below
                    // both point at its id.
                    val rowContactId = newRawContactId
                    insertContactName(addContactsUri, rowContactId,
                        list[i].name!!
                    )
                    insertContactNumber(
                        addContactsUri,
                        rowContactId,
                        list[i].number
                    )
                    Log.e(TAG, "insertContacts: ")
                } else Log.e(TAG, "number exists: ")
            }
        }
    }

    /**
     * Every read inserts a new empty RawContacts row and returns the id parsed from the returned
     * Uri, so it must be read once per contact.
     */
    private val newRawContactId: Long
        get() {
            val contentValues = ContentValues()
            val rawContactUri = contentResolver.insert(
                ContactsContract.RawContacts.CONTENT_URI,
                contentValues
            )
            return ContentUris.parseId(
                rawContactUri!!
            )
        }

    /**
     * The whole received name is stored as the given name only.
     */
    private fun insertContactName(addContactsUri: Uri, rawContactId: Long, displayName: String) {
        val contentValues = ContentValues()
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
        contentValues.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )
        contentValues.put(
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            displayName
        )
        contentResolver.insert(addContactsUri, contentValues)
    }

    /**
     * Every received number is stored with the mobile phone type.
     */
    private fun insertContactNumber(addContactsUri: Uri, rawContactId: Long, phoneNumber: String) {
        val contentValues = ContentValues()
        contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
        contentValues.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )
        contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
        contentValues.put(
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
        )
        contentResolver.insert(addContactsUri, contentValues)
    }

    @SuppressLint("Range")
    private fun getUserContactList(): ArrayList<String?> {
        val numbers = ArrayList<String?>()
        val cr = contentResolver
        val cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        if ((if (cur != null) cur.getCount() else 0) > 0) {
            while (cur != null && cur.moveToNext()) {
                val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                val name =
                    cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val pCur = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id), null
                    )!!
                    while (pCur.moveToNext()) {
                        val phoneNo =
                            pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        numbers.add(phoneNo)
                    }
                    pCur.close()
                }
            }
        }
        cur?.close()
        return numbers
    }

    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        // Confirming sets isFinishing, so a later showDialog returns without showing anything.
        // Closing the socket makes the blocked read throw inside the transfer thread, which then
        // marks the transfer failed and closes the socket again.
        builder.setTitle("Cancel?").setCancelable(false)
            .setMessage("Are you sure you want to cancel?")
            .setPositiveButton(
                "yes"
            ) { dialog, _ ->
                finish()
                // Closing the connection stops the transfer that is still reading
                SocketHandler.getSocket()?.close()
                dialog.dismiss()
            }
            .setNegativeButton(
                "no"
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }
}
