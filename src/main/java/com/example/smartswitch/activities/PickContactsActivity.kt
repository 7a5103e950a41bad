/*
 * Lets the user choose which contact accounts on the device to carry over, and saves that choice
 * to shared preferences. onCreate fills the accepted account types, builds the list view, then
 * scans raw contacts to make one selectable row per account name, ticking rows from the saved
 * names. Row taps and the select-all radio only flip each row's isSelected flag. Proceed rebuilds
 * selectedAccountsList from those flags, reads each ticked account's phone numbers into
 * savedContactsList, then saves, or asks first when nothing is ticked. Saving writes JSON to the
 * preferences, returns RESULT_OK and finishes.
 */
package com.example.smartswitch.activities

import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.smartswitch.adapters.DataDisplayAdapter
import com.example.smartswitch.databinding.ActivityPickContactsBinding
import com.example.smartswitch.interfaces.RVItemListener
import com.example.smartswitch.models.ContactModel
import com.example.smartswitch.models.FileModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.gson.Gson

/**
 * As RVItemListener, the activity is handed to the adapter with the rows, and row taps come back
 * through onRvItemClick.
 */
class PickContactsActivity : AppCompatActivity(), RVItemListener {

    private val TAG = javaClass.canonicalName
    private lateinit var binding : ActivityPickContactsBinding
    /**
     * Account types accepted by exact match in loadContactsWithType; addDeviceList must fill it
     * before that scan.
     */
    private val devicesContactsAccountsList = ArrayList<String>()
    /**
     * The adapter's own backing list, so any change here shows only after notifyDataSetChanged.
     */
    private val mArrayList = ArrayList<FileModel>()
    private lateinit var adapter: DataDisplayAdapter
    /**
     * Gets one entry per phone number, so a contact with two numbers is added twice under the same
     * name.
     */
    private val savedContactsList = ArrayList<ContactModel>()
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Mirrors the select-all radio, which the click handler toggles by hand because a checked
     * radio button stays checked when tapped again.
     */
    private var isRadioChecked = false
    private var selectedAccountsList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Utils reads the earlier picks from these same preferences, and saveSelectedFiles writes
        // the new ones here.
        sharedPreferences = getSharedPreferences("Smart Switch", MODE_PRIVATE)

        // Order matters: the type list must exist before the scan filters on it, and the adapter
        // must exist before the scan calls notifyDataSetChanged on it.
        addDeviceList()
        initRV()
        loadContactsWithType()

        //Proceed

        binding.ivProceed.setOnClickListener{
            // Every selected row's account name is recorded once, even if a row tap already added
            // it, and that account's contacts are gathered into savedContactsList. The list is
            // rebuilt from the rows, so select all's changes count too.
            selectedAccountsList.clear()
            for (i in 0 until mArrayList.size) {
                if (mArrayList[i].isSelected) {
                    if (!selectedAccountsList.contains(mArrayList[i].fileName)) {
                        selectedAccountsList.add(mArrayList[i].fileName)
                    }
                    addContactsOfAccount(i)
                }
            }
            if (selectedAccountsList.isEmpty()) {
                showEmptyListDialog()
            } else {
                saveSelectedFiles()
            }
        }

        //Select all
        binding.radioMain.setOnClickListener{
            // First tap checks the radio and ticks every row; the next tap unchecks it and unticks
            // them all.
            if (isRadioChecked) {
                binding.radioMain.isChecked = false
                isRadioChecked = false
            } else {
                binding.radioMain.isChecked = true
                isRadioChecked = true
            }
            // Only isSelected changes here; Proceed rebuilds selectedAccountsList from these flags.
            for (i in 0 until mArrayList.size) {
                mArrayList[i].isSelected = isRadioChecked
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun initRV() {
        adapter = DataDisplayAdapter(this, mArrayList, this)
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        binding.rvContacts.adapter = adapter
    }

    /**
     * Each row keeps the account name in fileName and the account type in filePath;
     * addContactsOfAccount reads both back.
     */
    private fun loadContactsWithType() {
        val accountNamesList = ArrayList<String?>()

        // Every column of every raw contact comes back, one cursor row per raw contact, so an
        // account appears many times.
        val cursor: Cursor? = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, null, null, null, null)

        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts._ID))
                val accountName = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME))
                val accountType = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE))
                Log.e("TAG", "....Account is: $accountType... Name: $accountName")
                // A raw contact with no account type is passed over, and the scan goes on.
                if (accountType == null) continue
                // Passes on an exact match in the list, or on any type containing the lowercase
                // text "sim"; the test is case-sensitive.
                if (((devicesContactsAccountsList.contains(accountType)) || (accountType.contains("sim")))) {
                    // Rows are deduplicated by account name alone, so two accounts sharing a name
                    // but differing in type give one row with the type seen first.
                    if (!accountNamesList.contains(accountName)){
                        // A row starts selected when the saved value contains its account name.
                        val checkSelected  = Utils.getSavedContactsType(sharedPreferences).contains(accountName)
                        accountNamesList.add(accountName)
                        // The "Contacts" type is what saveSelectedFiles uses to tell these rows
                        // from other categories' saved picks.
                        mArrayList.add(FileModel(accountName, accountType, 0, "Contacts", checkSelected))
                    }
                }
            }
        }
        // Reached whether or not the cursor had rows, so an empty result is still closed.
        cursor?.close()
        adapter.notifyDataSetChanged()
    }

    private fun addContactsOfAccount(pos : Int) {
        val cr = contentResolver
        // The row's account name and type ride on the URI as query parameters rather than in a
        // selection.
        val uriBuilder = ContactsContract.Contacts.CONTENT_URI.buildUpon()
        uriBuilder.appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME, mArrayList[pos].fileName)
        uriBuilder.appendQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE, mArrayList[pos].filePath)
        // Phone._ID is the same "_id" column as Contacts._ID, so the read below finds it in this
        // projection.
        val cur: Cursor? = cr.query(uriBuilder.build(), arrayOf(ContactsContract.Data.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER ), null, null, null)
        while (cur != null && cur.moveToNext()) {
            val name = cur.getString(cur.getColumnIndex(
                ContactsContract.Contacts.DISPLAY_NAME))
            val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
            Log.e(TAG, "OnAudioClick: $name")
            // Only contacts with a number get the second query, on the phone table by CONTACT_ID,
            // which yields one ContactModel per number row.
            if (cur.getInt(cur.getColumnIndex(
                    ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                val pCur: Cursor? = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(id),
                    null)
                while (pCur!!.moveToNext()) {
                    val phoneNo = pCur.getString(pCur.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER))
                    Log.e(TAG, "OnAudioClick: Number is$phoneNo")
                    savedContactsList.add(ContactModel(name, phoneNo))
                }
                pCur.close()
            }
        }
        cur!!.close()
    }

    private fun addDeviceList() {
        devicesContactsAccountsList.add("vnd.sec.contact.phone")
        devicesContactsAccountsList.add("com.htc.android.pcsc")
        devicesContactsAccountsList.add("com.sonyericsson.localcontacts")
        devicesContactsAccountsList.add("com.lge.sync")
        devicesContactsAccountsList.add("com.lge.phone")
        devicesContactsAccountsList.add("vnd.tmobileus.contact.phone")
        devicesContactsAccountsList.add("com.android.huawei.phone")
        devicesContactsAccountsList.add("Local Phone Account")
        devicesContactsAccountsList.add("com.xiaomi")
        devicesContactsAccountsList.add("com.oppo.contacts.device")
        devicesContactsAccountsList.add("com.google")
        devicesContactsAccountsList.add(".sim")
    }

    /**
     * Keeps selectedAccountsList in step with the row's flag.
     */
    override fun onRvItemClick(position: Int) {
        // A row ticked by select-all has no entry in selectedAccountsList, so unticking it here
        // makes the remove a no-op.
        if (mArrayList[position].isSelected) {
            mArrayList[position].isSelected = false
            selectedAccountsList.remove(mArrayList[position].fileName)
        } else {
            mArrayList[position].isSelected = true
            selectedAccountsList.add(mArrayList[position].fileName)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The ticked account rows take the place of the contacts picked before under "selectedFiles",
     * beside the other categories' picks, and their account names go under "contactsTypeList";
     * apply() writes in the background.
     */
    private fun saveSelectedFiles()
    {
        // The size comes from the selected account names, passed through Utils' byte count and
        // size formatting.
        Constants.contactsSize = Utils.convertIntoDataSize(Utils.getBytesFromList(selectedAccountsList))
        val tickedRows = mArrayList.filter { it.isSelected }
        // For example, saved [a photos entry, old contacts row A] with ticked row B gives [the
        // photos entry, B].
        val filesToSave = Utils.getSelectedFiles(sharedPreferences).filter { it.fileType != "Contacts" } + tickedRows
        val json = Gson().toJson(filesToSave)
        editor = sharedPreferences.edit()
        editor.putString("selectedFiles", json)
        editor.putString("contactsTypeList", Gson().toJson(tickedRows.map { it.fileName }))
        editor.apply()
        val returnIntent = Intent()
        // The result carries no extras; the choices are passed on only through the preferences.
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun showEmptyListDialog() {
        val alert = AlertDialog.Builder(this)
            .setMessage("No Contacts selected. Do you want to proceed?")
            .setNegativeButton("No") { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton("Yes") { dialog, which ->
                dialog.dismiss()
                // The dialog appears only when no row was ticked, so this save drops every saved
                // contacts entry and writes an empty name list.
                selectedAccountsList.clear()
                saveSelectedFiles()
            }.create()
        alert.show()
    }
}
