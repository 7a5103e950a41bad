/*
 * Drives the app's screens under Robolectric, from picking data to receiving it. Each test seeds
 * files, installed packages and rows of the MediaProvider and ContactsProvider test providers,
 * opens a screen and clicks through it. Picks pass between screens through the "selectedFiles"
 * preference. Tests write that entry directly to give a screen earlier picks, and read it back
 * through Utils to check what a picker saved. Category sizes are checked through the static
 * strings on Constants. Transfers run over a loopback socket pair handed to SocketHandler: the
 * send screen is awaited before the receive screen opens on the other end, and background work is
 * awaited with waitUntil.
 */
package com.example.smartswitch

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import com.example.smartswitch.activities.DataPickerActivity
import com.example.smartswitch.activities.DisplayDataToPick
import com.example.smartswitch.activities.PickContactsActivity
import com.example.smartswitch.activities.ReceiveDataActivity
import com.example.smartswitch.activities.SendDataActivity
import com.example.smartswitch.activities.ShowReceivedFilesActivity
import com.example.smartswitch.connection.SocketHandler
import com.example.smartswitch.models.FileModel
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransferTest {
    /**
     * Picks are kept here as Gson JSON of a FileModel list, so this name has to match the
     * preferences file the screens read and write.
     */
    private val prefs get() = app.getSharedPreferences("Smart Switch", Context.MODE_PRIVATE)
    private val storage: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun providers() {
        // Both providers keep their rows in collections reached through the class, not an
        // instance, so without these clears one test's rows would leak into the next.
        MediaProvider.collections.clear()
        ContactsProvider.contacts.clear()
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        Robolectric.setupContentProvider(ContactsProvider::class.java, "com.android.contacts")
    }

    /**
     * Each byte is its index times 7 plus the length of the relative name, wrapped into a byte, so
     * files of equal size still differ. For example, "DCIM/cat.jpg" (12 characters) starts 12, 19,
     * 26. The byte comparisons after a transfer therefore catch a file saved under the wrong name.
     */
    private fun file(name: String, size: Int): File =
        File(storage, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { (it * 7 + name.length).toByte() }) }

    /**
     * sourceDir points at the given file, whose length the apps picker is expected to count as the
     * app's size. FLAG_SYSTEM marks an app the picker should leave out.
     */
    private fun installApp(packageName: String, label: String, apk: File?, system: Boolean = false) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                sourceDir = apk?.path
                flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            }
        })
    }

    private fun saved(): List<FileModel> = Utils.getSelectedFiles(prefs)

    /**
     * Opens the list picker the way DataPickerActivity does, naming the category under
     * "dataToPick".
     */
    private fun pick(dataToPick: String): DisplayDataToPick =
        launch(DisplayDataToPick::class.java, Intent().putExtra("dataToPick", dataToPick)).get()

    private fun Activity.listRows(id: Int): List<View> = rows(findViewById<ViewGroup>(id))

    private fun View.name() = findViewById<TextView>(R.id.tv_item_name).text.toString()

    private fun View.tick() = findViewById<RadioButton>(R.id.radio_item).performClick()

    private fun View.ticked() = findViewById<RadioButton>(R.id.radio_item).isChecked

    @Test
    fun dataPickerOpensEachPickerAndSendsOnlyAfterAPick() {
        val picker = launch(DataPickerActivity::class.java).get()
        // started() takes the intent it returns off the queue, so each pass sees only what its own
        // click started.
        for ((id, category) in listOf(R.id.layout_images to "Images", R.id.layout_videos to "Videos",
                R.id.layout_audios to "Audios", R.id.layout_apps to "Apps", R.id.layout_files to "Files")) {
            picker.findViewById<View>(id).performClick()
            val intent = started(picker)!!
            assertEquals(DisplayDataToPick::class.java.name, intent.component!!.className)
            assertEquals(category, intent.getStringExtra("dataToPick"))
        }
        picker.findViewById<View>(R.id.layout_contacts).performClick()
        val contacts = started(picker)!!
        assertEquals(PickContactsActivity::class.java.name, contacts.component!!.className)

        picker.findViewById<View>(R.id.iv_send).performClick()
        assertEquals("No file selected!", ShadowToast.getTextOfLatestToast())
        assertNull(started(picker))

        // The pick is saved straight to preferences, then a result is delivered for the contacts
        // intent, as if that screen had saved and finished. Only after this is send expected to
        // open SendDataActivity.
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(FileModel("a.jpg", "/a.jpg", 1, "Images", true)))).commit()
        shadowOf(picker).receiveResult(contacts, Activity.RESULT_OK, Intent())
        picker.findViewById<View>(R.id.iv_send).performClick()
        assertEquals(SendDataActivity::class.java.name, started(picker)!!.component!!.className)
    }

    @Test
    fun listPickerTicksAndSavesTheImagesPicked() {
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(FileModel("a.mp3", "/a.mp3", 1, "Audios", true)))).commit()
        MediaProvider.add("images", file("DCIM/cat.jpg", 3072))
        MediaProvider.add("images", file("DCIM/dog.png", 2048))
        val picker = pick("Images")
        val rows = picker.listRows(R.id.rv_data_to_pick)
        assertEquals(listOf("cat.jpg", "dog.png"), rows.map { it.name() })
        rows[0].tick()
        rows[1].tick()
        picker.findViewById<View>(R.id.iv_proceed).performClick()

        assertEquals(listOf("a.mp3", "cat.jpg", "dog.png"), saved().map { it.fileName })
        // 3072 + 2048 = 5120 bytes, expected as "5 KB".
        assertEquals("5 KB", Constants.imagesSize)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)

        // Opened again, the earlier picks are ticked; an untick takes the place of them.
        val again = pick("Images")
        val ticked = again.listRows(R.id.rv_data_to_pick)
        assertEquals(listOf(true, true), ticked.map { it.ticked() })
        // Unticking cat.jpg leaves only dog.png, and saving replaces all earlier image picks while
        // the Audios pick stays.
        ticked[0].tick()
        again.findViewById<View>(R.id.iv_proceed).performClick()
        assertEquals(listOf("a.mp3", "dog.png"), saved().map { it.fileName })
    }

    @Test
    fun selectAllTicksEveryRowAndTheSecondTapClearsThem() {
        MediaProvider.add("video", file("Movies/a.mp4", 1024))
        MediaProvider.add("video", file("Movies/b.mkv", 1024))
        val picker = pick("Videos")
        val all = picker.findViewById<RadioButton>(R.id.radio_main)
        all.performClick()
        assertEquals(listOf(true, true), picker.listRows(R.id.rv_data_to_pick).map { it.ticked() })
        all.performClick()
        assertEquals(listOf(false, false), picker.listRows(R.id.rv_data_to_pick).map { it.ticked() })
    }

    @Test
    fun filesPickerListsDocumentsAndSetsTheFilesSize() {
        // Of six files only four are expected as rows: song.mid and the upper-case scan.PDF should
        // be left out.
        for (name in listOf("report.pdf", "notes.txt", "cv.docx", "sums.xlsx", "song.mid", "scan.PDF")) {
            MediaProvider.add("file", file("Documents/$name", 2048))
        }
        val picker = pick("Files")
        val rows = picker.listRows(R.id.rv_data_to_pick)
        assertEquals(listOf("report.pdf", "notes.txt", "cv.docx", "sums.xlsx"), rows.map { it.name() })
        picker.findViewById<RadioButton>(R.id.radio_main).performClick()
        picker.findViewById<View>(R.id.iv_proceed).performClick()
        // All four rows are saved: 4 × 2048 = 8192 bytes, expected as "8 KB".
        assertEquals("8 KB", Constants.filesSize)
    }

    @Test
    fun appsPickerListsInstalledAppsThatAreNotSystemApps() {
        installApp("com.example.notes", "Notes", file("apps/notes.apk", 4096))
        installApp("com.android.phone", "Phone", file("apps/phone.apk", 1024), system = true)
        installApp("com.example.maps", "Maps", file("apps/maps.apk", 8192))
        val picker = pick("Apps")
        // The rows fill in some time after launch, so the test polls until Notes shows.
        waitUntil { picker.listRows(R.id.rv_data_to_pick).any { it.name() == "Notes" } }
        val rows = picker.listRows(R.id.rv_data_to_pick)
        assertFalse(rows.any { it.name() == "Phone" })
        rows.first { it.name() == "Notes" }.tick()
        picker.findViewById<View>(R.id.iv_proceed).performClick()
        // An app pick carries its package name as the path, and its size is the 4096-byte apk.
        assertEquals(listOf("com.example.notes"), saved().map { it.filePath })
        assertEquals("4 KB", Constants.appsSize)

        // An app removed while the picker is open adds nothing to the size, and the picks are saved.
        val again = pick("Apps")
        // Notes is still ticked from the first save, and Maps is ticked and then uninstalled
        // before proceeding. Its 8192 bytes should count for nothing, yet both picks are saved, in
        // no fixed order, hence the sort.
        waitUntil { again.listRows(R.id.rv_data_to_pick).map { it.name() }.containsAll(listOf("Notes", "Maps")) }
        again.listRows(R.id.rv_data_to_pick).first { it.name() == "Maps" }.tick()
        shadowOf(app.packageManager).removePackage("com.example.maps")
        again.findViewById<View>(R.id.iv_proceed).performClick()
        assertTrue(again.isFinishing)
        assertEquals(listOf("com.example.maps", "com.example.notes"), saved().map { it.filePath }.sorted())
        assertEquals("4 KB", Constants.appsSize)
    }

    @Test
    fun anEmptyPickAsksFirst() {
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(FileModel("a.mp3", "/a.mp3", 1, "Audios", true)))).commit()
        val picker = pick("Images")
        // With nothing ticked, proceeding asks first. "No" keeps the screen, while "yes" finishes
        // it without touching the Audios pick.
        picker.findViewById<View>(R.id.iv_proceed).performClick()
        val ask = latestAlert()
        assertEquals("No Images selected. Do you want to proceed?", shadowOf(ask).message.toString())
        ask.click(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(picker.isFinishing)
        picker.findViewById<View>(R.id.iv_proceed).performClick()
        latestAlert().click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(picker.isFinishing)
        assertEquals(listOf("a.mp3"), saved().map { it.fileName })
    }

    private fun addSenderContacts() {
        // Alice and Bob share one Google account, which the picker is expected to list once.
        // Carol's SIM account should show as "Sim 1", while Dave's account type and Eve's lack of
        // one keep them off the list.
        ContactsProvider.add("Alice", "me@gmail.com", "com.google", "111")
        ContactsProvider.add("Bob", "me@gmail.com", "com.google", "222")
        // A raw contact kept under no account at all
        ContactsProvider.contacts.add(ContactsProvider.Contact(3, "Eve", null, null))
        ContactsProvider.add("Carol", "sim.1", "vnd.sec.contact.sim", "333")
        ContactsProvider.add("Dave", "dave", "com.whatsapp", "444")
    }

    @Test
    fun contactsPickerSavesTheTickedAccountsBesideTheOtherPicks() {
        addSenderContacts()
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(FileModel("a.jpg", "/a.jpg", 1, "Images", true)))).commit()
        val picker = launch(PickContactsActivity::class.java).get()
        val rows = picker.listRows(R.id.rv_contacts)
        assertEquals(listOf("me@gmail.com", "Sim 1"), rows.map { it.name() })
        rows[0].tick()
        picker.findViewById<View>(R.id.iv_proceed).performClick()

        assertTrue(picker.isFinishing)
        // The ticked account is saved as a "Contacts" FileModel named by the account, after the
        // Images pick. Its size is expected to equal what Utils computes from the account names.
        assertEquals(listOf("a.jpg" to "Images", "me@gmail.com" to "Contacts"), saved().map { it.fileName to it.fileType })
        assertEquals(listOf("me@gmail.com"), Utils.getSavedContactsType(prefs))
        assertEquals(Utils.convertIntoDataSize(Utils.getBytesFromList(arrayListOf("me@gmail.com"))), Constants.contactsSize)

        // Opened again, the picked account is ticked; ticking the other one replaces the contacts pick.
        val again = launch(PickContactsActivity::class.java).get()
        val rowsAgain = again.listRows(R.id.rv_contacts)
        assertEquals(listOf(true, false), rowsAgain.map { it.ticked() })
        // Switching the tick from the Google account to the SIM one replaces the contacts pick
        // with sim.1.
        rowsAgain[0].tick()
        again.listRows(R.id.rv_contacts)[1].tick()
        again.findViewById<View>(R.id.iv_proceed).performClick()
        assertEquals(listOf("a.jpg", "sim.1"), saved().map { it.fileName })
        assertEquals(listOf("sim.1"), Utils.getSavedContactsType(prefs))
    }

    @Test
    fun contactsPickerAsksBeforeSavingNothing() {
        addSenderContacts()
        val picker = launch(PickContactsActivity::class.java).get()
        picker.findViewById<View>(R.id.iv_proceed).performClick()
        val ask = latestAlert()
        assertEquals("No Contacts selected. Do you want to proceed?", shadowOf(ask).message.toString())
        ask.click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(picker.isFinishing)
        assertEquals(emptyList<FileModel>(), saved())
    }

    private fun loopback(): Pair<Socket, Socket> {
        // Port 0 lets the system pick a free port. Closing the server socket after accept leaves
        // both connected ends open: the first for the sender, the second for the receiver.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val sender = Socket(InetAddress.getLoopbackAddress(), server.localPort)
            return sender to server.accept()
        }
    }

    @Test
    fun sentFilesAppAndContactsArriveOnTheReceivingPhone() {
        // The FileModel sizes sum to 3000 + 5000 + 0 + 0 = 8000 bytes, and both screens are
        // expected to show "8 KB of 8 KB" and 4 of 4 items: two files, one app and one account.
        val photo = file("DCIM/photo.jpg", 3000)
        val pdf = file("Documents/report.pdf", 5000)
        installApp("com.example.notes", "Notes", file("apps/base.apk", 2048))
        addSenderContacts()
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(
            FileModel("photo.jpg", photo.path, photo.length(), "Images", true),
            FileModel("report.pdf", pdf.path, pdf.length(), "Files", true),
            FileModel("Notes", "com.example.notes", 0, "Apps", true),
            FileModel("me@gmail.com", "com.google", 0, "Contacts", true)))).commit()
        // This deliberately differs from the photo's real size, so the check below shows the send
        // screen takes the size from Constants.
        Constants.imagesSize = "2 KB"
        val (senderSide, receiverSide) = loopback()

        SocketHandler.setSocket(senderSide)
        val send = launch(SendDataActivity::class.java).get()
        assertEquals("2 KB", send.findViewById<TextView>(R.id.tv_size_images).text)
        // Until a dialog exists, the nullable lookup gives false instead of failing.
        waitUntil { shadowOf(latestAlertOrNull() ?: return@waitUntil false).title == "Finished" }
        assertEquals("Your Data Has Been Sent Successfully.", shadowOf(latestAlert()).message.toString())
        assertEquals("4/4", send.findViewById<TextView>(R.id.tv_total_files_transfer).text)
        assertEquals(4, send.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertEquals("8 KB of 8 KB", send.findViewById<TextView>(R.id.tv_transfer_data_size).text)

        // The receiving phone has its own contacts: Bob's number is there already.
        ContactsProvider.contacts.clear()
        // Both phones share this process and provider, so the send must be over before the
        // contacts are swapped. It ends with nothing read yet, which works only while all it wrote
        // fits in the socket buffers.
        ContactsProvider.add("Robert", "me@phone", "com.google", "222")
        SocketHandler.setSocket(receiverSide)
        val receive = launch(ReceiveDataActivity::class.java).get()
        // The send's Finished dialog is still the latest until the receive screen shows its own,
        // so the wait matches the message.
        waitUntil { shadowOf(latestAlert()).message.toString() == "Your Data Has Been Received Successfully." }
        assertEquals("4/4", receive.findViewById<TextView>(R.id.tv_total_files_receive).text)
        assertEquals(4, receive.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertEquals("8 KB of 8 KB", receive.findViewById<TextView>(R.id.tv_transfer_data_size).text)

        val folder = File(receive.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Smart Switch")
        assertArrayEquals(photo.readBytes(), File(folder, "photo.jpg").readBytes())
        assertArrayEquals(pdf.readBytes(), File(folder, "report.pdf").readBytes())
        // The app arrives as its label plus ".apk", holding the 2048 bytes of its sourceDir file.
        assertEquals(2048L, File(folder, "Notes.apk").length())
        // Bob's 222 already exists here as Robert's, so only Alice's number is expected to be
        // added. Carol, Dave and Eve were not on the picked account.
        assertEquals(listOf("Robert" to "222", "Alice" to "111"),
            ContactsProvider.contacts.flatMap { c -> c.numbers.map { c.name to it } })

        // The files list holds the paths of the files and the apk in send order; the contacts pick
        // adds none.
        latestAlert().click(AlertDialog.BUTTON_POSITIVE)
        val shown = started(receive)!!
        assertEquals(ShowReceivedFilesActivity::class.java.name, shown.component!!.className)
        assertEquals(listOf("photo.jpg", "report.pdf", "Notes.apk"), shown.getStringArrayListExtra("filesList")!!.map { File(it).name })
    }

    /**
     * latestAlert's non-null return type makes Kotlin throw when no dialog has been shown, so
     * polls that may start earlier use this.
     */
    private fun latestAlertOrNull(): AlertDialog? = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()

    private fun awaitMessage(message: String) =
        waitUntil { latestAlertOrNull()?.let { shadowOf(it).message.toString() } == message }

    @Test
    fun aFileOrAppGoneSincePickingIsReportedOnBothPhones() {
        val pdf = file("Documents/report.pdf", 5000)
        // gone.jpg was never written and com.example.removed never installed, so only report.pdf
        // can travel.
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(
            FileModel("gone.jpg", File(storage, "DCIM/gone.jpg").path, 3000, "Images", true),
            FileModel("Notes", "com.example.removed", 0, "Apps", true),
            FileModel("report.pdf", pdf.path, pdf.length(), "Files", true)))).commit()
        val (senderSide, receiverSide) = loopback()

        SocketHandler.setSocket(senderSide)
        launch(SendDataActivity::class.java)
        awaitMessage("Your Data Could Not Be Sent Completely.")

        SocketHandler.setSocket(receiverSide)
        val receive = launch(ReceiveDataActivity::class.java).get()
        awaitMessage("Your Data Could Not Be Received Completely.")
        latestAlert().click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(listOf("report.pdf"), started(receive)!!.getStringArrayListExtra("filesList")!!.map { File(it).name })
    }

    @Test
    fun aDroppedConnectionIsReportedOnBothPhones() {
        val (senderSide, receiverSide) = loopback()
        // The connection that an earlier transfer closed
        senderSide.close()
        SocketHandler.setSocket(senderSide)
        launch(SendDataActivity::class.java)
        awaitMessage("Your Data Could Not Be Sent Completely.")

        // Its other end never gets a header
        SocketHandler.setSocket(receiverSide)
        launch(ReceiveDataActivity::class.java)
        awaitMessage("Your Data Could Not Be Received Completely.")
    }

    @Test
    fun cancellingTheSendStopsSendingAndShowsNoFinishedDialog() {
        // 32 shl 20 = 33554432 bytes, big enough that the send is expected to be still under way
        // when the cancel is confirmed.
        val video = file("Movies/big.mp4", 32 shl 20)
        prefs.edit().putString("selectedFiles", Gson().toJson(listOf(
            FileModel("big.mp4", video.path, video.length(), "Videos", true)))).commit()
        val (senderSide, receiverSide) = loopback()
        SocketHandler.setSocket(senderSide)
        val send = launch(SendDataActivity::class.java).get()
        send.onBackPressed()
        latestAlert().click(AlertDialog.BUTTON_POSITIVE)

        // The receiving phone gets what was already on its way, then the end of the stream.
        var received = 0L
        val buffer = ByteArray(1 shl 16)
        receiverSide.getInputStream().use { input ->
            try {
                // read gives -1 at end of stream, which takeIf turns into null and so into break.
                // A reset connection throws instead, and the empty catch ends the loop too. Each
                // pass adds at most 65536 bytes.
                while (true) received += input.read(buffer).takeIf { it >= 0 } ?: break
            } catch (e: IOException) {
            }
        }
        assertTrue(received < video.length())
        // Waiting until no SendFiles thread runs, then draining the main queue, gives a late
        // Finished dialog its chance to appear before the check that the cancel question is still
        // the latest.
        waitUntil { Thread.getAllStackTraces().keys.none { it is SendDataActivity.SendFiles } }
        idle()
        assertEquals("Are you sure you want to cancel?", shadowOf(latestAlert()).message.toString())
    }

    @Test
    fun backOnTheSendOrReceiveScreenAsksToCancel() {
        SocketHandler.setSocket(loopback().first)
        for (type in listOf(SendDataActivity::class.java, ReceiveDataActivity::class.java)) {
            val screen = launch(type).get()
            screen.onBackPressed()
            val ask = latestAlert()
            assertEquals("Are you sure you want to cancel?", shadowOf(ask).message.toString())
            ask.click(AlertDialog.BUTTON_NEGATIVE)
            assertFalse(screen.isFinishing)
            screen.onBackPressed()
            latestAlert().click(AlertDialog.BUTTON_POSITIVE)
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun receivedApkInstallsThroughTheFileProvider() {
        // Ten pattern bytes are no readable package, so this row should show its file name, while
        // the copied archive shows the app's label.
        val apk = file("received/Notes.apk", 10)
        val photo = file("received/photo.jpg", 10)
        val gone = File(storage, "received/Gone.apk")
        // The build's resource package is an APK of this app, whose label is its name
        val readable = File("target/resources.ap_").copyTo(File(storage, "received/Switch.apk"))
        val shown = launch(ShowReceivedFilesActivity::class.java, Intent()
            .putStringArrayListExtra("filesList", arrayListOf(apk.path, photo.path, gone.path, readable.path))).get()
        val rows = shown.listRows(R.id.rv_files)
        assertEquals(listOf("Notes.apk", "photo.jpg", "Gone.apk", "Smart Switch"), rows.map { it.name() })
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.btn_install).visibility)

        // Gone.apk was never written, so its install starts nothing.
        rows[2].findViewById<Button>(R.id.btn_install).performClick()
        assertNull(shadowOf(app).nextStartedActivity)

        // The install should be a VIEW of a content: URI under the file provider's authority with
        // read permission granted. Reading that URI back must give the apk's own bytes.
        rows[0].findViewById<Button>(R.id.btn_install).performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.smartswitch.phoneclone.tranferdata.switchmobile.tranferfile.share.provider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(apk.readBytes(), app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() })
    }
}
