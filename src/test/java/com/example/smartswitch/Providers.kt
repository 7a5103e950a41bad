/*
 * Two in-memory content providers answer the app's media store and contacts queries, so tests can
 * seed files and contacts and read back what the app writes. Seed data lives in companion objects
 * shared by every instance, filled through the add functions before the screen under test starts.
 * Queries are answered with MatrixCursors built from that data. Only the contacts provider keeps
 * inserts, as new raw contacts plus their name and phone rows.
 */
package com.example.smartswitch

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.MediaStore
import java.io.File

/** Plays Android's MediaStore: files by collection (images, video, audio, file). */
class MediaProvider : ContentProvider() {
    companion object {
        /**
         * Files keyed by collection name, which query matches against the second path segment of
         * the URI.
         */
        val collections = HashMap<String, MutableList<File>>()

        fun add(collection: String, file: File) {
            collections.getOrPut(collection) { ArrayList() }.add(file)
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val collection = if (uri.pathSegments[1] == "file") "file" else uri.pathSegments[1]
        val cursor = MatrixCursor(projection)
        // Each file's _ID is its index in its own list, so IDs start at 0 and repeat across
        // collections.
        collections[collection].orEmpty().forEachIndexed { id, file ->
            val values = mapOf(
                MediaStore.MediaColumns._ID to id, MediaStore.MediaColumns.DISPLAY_NAME to file.name,
                MediaStore.MediaColumns.DATA to file.path, MediaStore.MediaColumns.SIZE to file.length()
            )
            // Values are picked in projection order, and a column missing from the map comes back
            // null; a null projection throws.
            cursor.addRow(projection!!.map { values[it] })
        }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Plays Android's contacts provider: raw contacts by account, their names and phone numbers. */
class ContactsProvider : ContentProvider() {
    class Contact(val id: Long, var name: String?, val accountName: String?, val accountType: String?) {
        /**
         * Numbers are kept in the order added; an empty list reports HAS_PHONE_NUMBER as 0.
         */
        val numbers = ArrayList<String>()
    }

    companion object {
        val contacts = ArrayList<Contact>()

        fun add(name: String, accountName: String, accountType: String, vararg numbers: String) {
            // IDs run 1, 2, 3 by list position, the same scheme insert uses, so seeded and
            // inserted contacts keep distinct IDs.
            contacts.add(Contact(contacts.size + 1L, name, accountName, accountType).also { it.numbers.addAll(numbers) })
        }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        return when (uri.pathSegments[0]) {
            "raw_contacts" -> MatrixCursor(arrayOf(ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.ACCOUNT_NAME, ContactsContract.RawContacts.ACCOUNT_TYPE)).apply {
                // Every contact is listed with its account, whatever the selection.
                contacts.forEach { addRow(arrayOf(it.id, it.accountName, it.accountType)) }
            }
            "contacts" -> {
                val accountName = uri.getQueryParameter(ContactsContract.RawContacts.ACCOUNT_NAME)
                val accountType = uri.getQueryParameter(ContactsContract.RawContacts.ACCOUNT_TYPE)
                val columns = projection ?: arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER)
                MatrixCursor(columns).apply {
                    // A missing account parameter matches any value, so with neither given every
                    // contact is returned; LOOKUP_KEY is "key" followed by the ID.
                    contacts.filter { (accountName == null || it.accountName == accountName) && (accountType == null || it.accountType == accountType) }
                        .forEach { contact ->
                            val values = mapOf(ContactsContract.Contacts._ID to contact.id, ContactsContract.Contacts.LOOKUP_KEY to "key${contact.id}",
                                ContactsContract.Contacts.DISPLAY_NAME to contact.name,
                                ContactsContract.Contacts.HAS_PHONE_NUMBER to if (contact.numbers.isEmpty()) 0 else 1)
                            addRow(columns.map { values[it] })
                        }
                }
            }
            else -> MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER)).apply {
                // Any other path is read as a phone lookup: args[0] holds the contact ID, and no
                // match throws NoSuchElementException.
                val contact = contacts.first { it.id == args!![0].toLong() }
                contact.numbers.forEach { addRow(arrayOf(contact.id, it)) }
            }
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (uri.pathSegments[0] == "raw_contacts") {
            // A new raw contact starts with no name or account; the returned URI ends in its ID,
            // which equals the new list size.
            contacts.add(Contact(contacts.size + 1L, null, null, null))
            return ContentUris.withAppendedId(uri, contacts.size.toLong())
        }
        // Data rows find their contact by RAW_CONTACT_ID. A structured-name row sets only the
        // given name, a phone row appends its number, and other MIME types change nothing.
        val contact = contacts.first { it.id == values!!.getAsLong(ContactsContract.Data.RAW_CONTACT_ID) }
        when (values!!.getAsString(ContactsContract.Data.MIMETYPE)) {
            StructuredName.CONTENT_ITEM_TYPE -> contact.name = values.getAsString(StructuredName.GIVEN_NAME)
            Phone.CONTENT_ITEM_TYPE -> contact.numbers.add(values.getAsString(Phone.NUMBER))
        }
        return uri
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
