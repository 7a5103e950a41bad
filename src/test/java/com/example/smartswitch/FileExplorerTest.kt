/*
 * Drives the file explorer screens under Robolectric, working on sample files written into the
 * emulated external storage. It covers the main screen's storage gauge, category counts and
 * cleaner, the folder browser, and the per-type file grid with its open, share and delete dialog.
 * It also covers the image viewer and the video player's save and share. Helpers at the top write
 * files and launch activities; each test clicks views and checks the started intents, toasts,
 * dialogs and what remains on disk. Screens that load off the main thread are polled for a visible
 * condition before anything is asserted.
 */
package com.example.smartswitch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import android.widget.VideoView
import com.example.smartswitch.activities.ExploreFilesActivity
import com.example.smartswitch.activities.FileExplorerMainActivity
import com.example.smartswitch.activities.PlayVideoActivity
import com.example.smartswitch.activities.ShowFilesActivity
import com.example.smartswitch.activities.ShowImageActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

// Test names here stay clear of "temp" and "log": the storage folder's path holds the test's name.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileExplorerTest {
    private val storage: File get() = Environment.getExternalStorageDirectory()

    /**
     * Writes size bytes that count up from 0 and wrap as bytes do, creating missing parent
     * folders; the content only has to be non-empty and comparable, which the copy checks in the
     * video tests rely on.
     */
    private fun file(name: String, size: Int = 100): File =
        File(storage, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { it.toByte() }) }

    /**
     * Writes a real 30 by 20 PNG whatever the extension, so the viewer can decode it and its test
     * can check those dimensions.
     */
    private fun image(name: String): File = File(storage, name).apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Lays out two images, one file each of video, audio, text, PDF, zip and APK, and a .log and a
     * .tmp, which gives the counts 2,1,1,1,1,1,1,2 checked by the main-screen test.
     */
    private fun phoneFiles() {
        image("holiday.jpg")
        image("DCIM/photo.png")
        file("Movies/clip.mp4")
        file("Music/song.mp3")
        file("Docs/notes.txt")
        file("Docs/manual.pdf")
        file("Downloads/archive.zip")
        file("Downloads/tool.apk")
        file("app.log")
        file("temp_upload.tmp")
    }

    private fun count(activity: FileExplorerMainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun launchExplorerMain(): FileExplorerMainActivity {
        val activity = launch(FileExplorerMainActivity::class.java).get()
        // Tests click only after the internal-storage card has its listener, which marks the
        // screen as loaded.
        waitUntil { activity.findViewById<View>(R.id.clInternal).hasOnClickListeners() }
        return activity
    }

    @Test
    fun mainShowsStorageAndCountsEachCategory() {
        phoneFiles()
        // Registers 16777216 total blocks and 4194304 free and available blocks. At Robolectric's
        // 4096-byte StatFs block size that is 64 GB total and 16 GB free, so 48 GB is used, 25% is
        // free and both bars show 75.
        ShadowStatFs.registerStats(storage, 16777216, 4194304, 4194304)
        val activity = launchExplorerMain()
        assertEquals("48GB/64GB", count(activity, R.id.tvStorageDisk))
        assertEquals("25%", count(activity, R.id.tv_percentage))
        assertEquals(75, activity.findViewById<ProgressBar>(R.id.circularProgressIndicator).progress)
        assertEquals(75, activity.findViewById<ProgressBar>(R.id.progressInternalStorage).progress)
        assertEquals(listOf("2", "1", "1", "1", "1", "1", "1", "2"), listOf(R.id.tvNumberImage, R.id.tvNumberVideo,
            R.id.tvNumberAudio, R.id.tvNumberDocument, R.id.tvNumberPdf, R.id.tvNumberZip, R.id.tvNumberApk,
            R.id.tvNumberClean).map { count(activity, it) })

        // Each card must start ShowFilesActivity with its own dataType; nextStartedActivity pops
        // the oldest recorded intent, so reading it right after each click pairs each intent with
        // its card.
        for ((id, type) in listOf(R.id.clImage to "Images", R.id.clVideo to "Videos", R.id.clAudio to "Audios",
                R.id.clDocument to "Documents", R.id.clPdf to "Pdf", R.id.clZip to "Zip", R.id.clApk to "Apk")) {
            activity.findViewById<View>(id).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ShowFilesActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("dataType"))
        }
        activity.findViewById<View>(R.id.clInternal).performClick()
        assertEquals(ExploreFilesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun cleanDeletesWhatTheScanMarkedAndZeroesItsCount() {
        phoneFiles()
        val activity = launchExplorerMain()
        // The clean count comes from the scan at launch; once it reads 0 the deletion is done, so
        // only the two marked files are gone while the image stays.
        activity.findViewById<View>(R.id.clClean).performClick()
        waitUntil { count(activity, R.id.tvNumberClean) == "0" }
        assertFalse(File(storage, "app.log").exists())
        assertFalse(File(storage, "temp_upload.tmp").exists())
        assertTrue(File(storage, "holiday.jpg").exists())
    }

    private fun View.fileName() = findViewById<TextView>(R.id.tvName).text.toString()

    /**
     * Sorted so the assertions hold whatever order the adapter lists entries in.
     */
    private fun names(activity: ExploreFilesActivity): List<String> =
        rows(activity.findViewById(R.id.rv_files)).map { it.fileName() }.sorted()

    /**
     * Throws NoSuchElementException when no shown row carries that name.
     */
    private fun row(activity: ExploreFilesActivity, name: String): View =
        rows(activity.findViewById(R.id.rv_files)).first { it.fileName() == name }

    @Test
    fun folderBrowserEntersFoldersAndGoesBackUp() {
        file("Docs/notes.txt")
        file("Docs/manual.pdf")
        // An empty folder still shows as an entry, so the root lists exactly Docs and Empty.
        File(storage, "Empty").mkdirs()
        val activity = launch(ExploreFilesActivity::class.java).get()
        waitUntil { names(activity).isNotEmpty() }
        assertEquals(listOf("Docs", "Empty"), names(activity))

        row(activity, "Docs").performClick()
        // The folder is read off the main thread; the list that the rows show changes only on it.
        Thread.sleep(300)
        // Right after the click the backing list still holds the root entries, so the folder read
        // has not replaced it yet.
        assertEquals(listOf("Docs", "Empty"), activity.allFilesToShow.map { File(it.mPath).name }.sorted())
        waitUntil { names(activity) == listOf("manual.pdf", "notes.txt") }
        assertEquals(File(storage, "Docs").path, activity.findViewById<TextView>(R.id.tv_path).text)

        // Back climbs one folder while below the storage root; at the root it finishes the
        // activity.
        activity.onBackPressed()
        waitUntil { names(activity) == listOf("Docs", "Empty") }
        assertEquals(storage.path, activity.findViewById<TextView>(R.id.tv_path).text)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun folderBrowserSaysNoFilesForAnEmptyFolderAndKeepsOneRowPicked() {
        file("a.txt")
        file("b.txt")
        File(storage, "Empty").mkdirs()
        val activity = launch(ExploreFilesActivity::class.java).get()
        waitUntil { names(activity).size == 3 }
        val radios = rows(activity.findViewById(R.id.rv_files)).map { it.findViewById<RadioButton>(R.id.rbSelected) }
        radios[0].performClick()
        assertEquals("Show", ShadowToast.getTextOfLatestToast())
        // Picking a second row clears the first, so both the data flags and the radio states show
        // only row 1 picked.
        radios[1].performClick()
        assertEquals(listOf(false, true, false), activity.allFilesToShow.map { it.isSelected })
        assertEquals(listOf(false, true, false), radios.map { it.isChecked })

        // Entering a folder with nothing in it empties the list and says so by toast, rather than
        // keeping the old rows.
        row(activity, "Empty").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "no files" }
        assertEquals(emptyList<String>(), names(activity))
    }

    /**
     * Passes the category in the dataType extra and returns only once the activity's loaded flag
     * is set.
     */
    private fun showFiles(type: String): ShowFilesActivity {
        val activity = launch(ShowFilesActivity::class.java, Intent().putExtra("dataType", type)).get()
        waitUntil { activity.loaded }
        return activity
    }

    /**
     * Each grid row is a ViewGroup of tiles; the children of all rows are flattened into one list
     * in row order.
     */
    private fun tiles(activity: ShowFilesActivity): List<View> =
        rows(activity.findViewById(R.id.rvFiles)).flatMap { row -> (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) } }

    @Test
    fun fileGridScansForAtLeastThreeSecondsThenShowsThatType() {
        phoneFiles()
        image("DCIM/more.jpg")
        image("DCIM/last.jpeg")
        val activity = showFiles("Images")
        val scanning = ShadowDialog.getLatestDialog()
        assertEquals("Scanning Images Please wait ", scanning.findViewById<TextView>(R.id.textView2).text)
        assertEquals("Scanned Images: 4", scanning.findViewById<TextView>(R.id.textView14).text)
        assertTrue(scanning.isShowing)
        // The scanning dialog stays up for 3000 ms even though the scan has already counted four
        // images.
        idle(3000)
        assertFalse(scanning.isShowing)

        assertEquals(4, tiles(activity).size)
        // The four tiles are laid out over two rows.
        assertEquals(2, rows(activity.findViewById(R.id.rvFiles)).size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNoData).visibility)
        File(storage, "Downloads/archive.zip").delete()
        assertEquals(View.VISIBLE, showFiles("Zip").findViewById<View>(R.id.tvNoData).visibility)
    }

    /**
     * Lets the scan dialog's 3000 ms pass, then clicks the tile and returns the dialog it opens,
     * which holds the open, share and delete buttons.
     */
    private fun openTile(activity: ShowFilesActivity, index: Int): android.app.Dialog {
        idle(3000)
        tiles(activity)[index].performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun fileTileOpensSharesAndDeletesFromTheListAndStorage() {
        val photo = image("holiday.jpg")
        val clip = file("Movies/clip.mp4")

        val images = showFiles("Images")
        openTile(images, 0).findViewById<View>(R.id.btnOpen).performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(ShowImageActivity::class.java.name, view.component!!.className)
        assertEquals(photo.path, view.getStringExtra("path"))

        openTile(images, 0).findViewById<View>(R.id.btnShare).performClick()
        // Sharing is started from the grid activity itself, so its intent is read from that
        // activity's shadow, not the application's.
        val chooser = shadowOf(images).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/jpeg", share.type)
        assertSharedFile(photo, share)

        // Delete removes the tile and the file from storage, and shows the no-data label once the
        // list is empty.
        openTile(images, 0).findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(0, tiles(images).size)
        assertEquals(View.VISIBLE, images.findViewById<View>(R.id.tvNoData).visibility)
        assertFalse(photo.exists())

        val videos = showFiles("Videos")
        openTile(videos, 0).findViewById<View>(R.id.btnOpen).performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, play.component!!.className)
        // Videos, unlike images, are passed as a file URI string.
        assertEquals(Uri.fromFile(clip).toString(), play.getStringExtra("path"))
    }

    /** The shared stream is a content URI that the receiver may read, and it reads back [file]. */
    private fun assertSharedFile(file: File, share: Intent) {
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading the URI back through the app's own content resolver shows that it maps to the
        // shared file's bytes, not just a well-formed address.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun imageViewerShowsTheFile() {
        val photo = image("holiday.jpg")
        val viewer = launch(ShowImageActivity::class.java, Intent().putExtra("path", photo.path)).get()
        val bitmap = (viewer.findViewById<ImageView>(R.id.ivImage).drawable as BitmapDrawable).bitmap
        assertEquals(30, bitmap.width)
        assertEquals(20, bitmap.height)
    }

    @Test
    fun videoPlayerPlaysSavesAndSharesOnlyOnceSaved() {
        val clip = file("Movies/clip.mp4", 3000)
        val path = Uri.fromFile(clip).toString()
        val player = launch(PlayVideoActivity::class.java, Intent().putExtra("path", path)).get()
        assertEquals(path, shadowOf(player.findViewById<VideoView>(R.id.videoView)).videoURIString)
        val root = player.window.decorView

        // Controls are found by their visible text; sharing to either app is refused until a copy
        // has been saved.
        viewWithText(root, "WhatsApp").performClick()
        assertEquals("First save this Video", ShadowToast.getTextOfLatestToast())
        viewWithText(root, "Messenger").performClick()
        assertEquals("First save this Video", ShadowToast.getTextOfLatestToast())

        viewWithText(root, "Save").performClick()
        assertEquals("Video saved!", ShadowToast.getTextOfLatestToast())
        // Save copies the clip into Voice Changer Videos as Video-<digits>.mp4 with identical
        // bytes; single() also checks that exactly one file was written.
        val saved = File(storage, "Voice Changer Videos").listFiles()!!.single()
        assertTrue(saved.name.matches(Regex("Video-\\d+\\.mp4")))
        assertArrayEquals(clip.readBytes(), saved.readBytes())

        viewWithText(root, "Share").performClick()
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/*", share.type)
        assertSharedFile(saved, share)
    }

    @Test
    fun videoPlayerReportsAFailedSaveAndKeepsEarlierSavedVideos() {
        val folder = File(storage, "Voice Changer Videos").apply { mkdirs() }
        // Fills Video-0 through Video-99, each one byte equal to its index, so a new save can be
        // checked to neither overwrite nor reuse these names.
        val earlier = (0 until 100).map { File(folder, "Video-$it.mp4").apply { writeBytes(byteArrayOf(it.toByte())) } }
        val clip = file("Movies/clip.mp4", 3000)
        val player = launch(PlayVideoActivity::class.java, Intent().putExtra("path", Uri.fromFile(clip).toString())).get()
        val root = player.window.decorView

        // Removing the source before Save makes the copy fail.
        clip.delete()
        viewWithText(root, "Save").performClick()
        assertEquals("Video could not be saved", ShadowToast.getTextOfLatestToast())
        viewWithText(root, "WhatsApp").performClick()
        assertEquals("First save this Video", ShadowToast.getTextOfLatestToast())

        file("Movies/clip.mp4", 3000)
        viewWithText(root, "Save").performClick()
        assertEquals("Video saved!", ShadowToast.getTextOfLatestToast())
        // 101 files means the new save took a name that none of the hundred earlier files used.
        assertEquals(101, folder.listFiles()!!.size)
        earlier.forEachIndexed { i, video -> assertArrayEquals(byteArrayOf(i.toByte()), video.readBytes()) }
    }
}
