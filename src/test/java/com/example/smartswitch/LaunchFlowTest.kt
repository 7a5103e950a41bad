/*
 * Walks the app's start-up path under Robolectric. The launcher resolves to the splash screen,
 * whose start button appears after a delay and checks five runtime permissions. The device-type
 * screen asks for location before opening the main screen with an OLD or NEW type. The main
 * screen's switches open location settings or a connection screen. Tests grant permissions, toggle
 * location through the LocationManager shadow, click views and check the resulting dialogs, toasts
 * and intents; the last one checks when the store-install check allows ads.
 */
package com.example.smartswitch

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.example.smartswitch.activities.DeviceTypeActivity
import com.example.smartswitch.activities.FileExplorerMainActivity
import com.example.smartswitch.activities.HotSpotConnectionActivity
import com.example.smartswitch.activities.HotSpotNewPhoneConnectionActivity
import com.example.smartswitch.activities.MainActivity
import com.example.smartswitch.activities.SplashActivity
import com.example.smartswitch.activities.WifiDirectActivity
import com.example.smartswitch.databinding.ActivityMainBinding
import com.example.smartswitch.utils.Constants
import com.example.smartswitch.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {
    /**
     * Storage, contacts and camera; the start button goes straight on only when all five are
     * granted.
     */
    private val fivePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA
    )

    private fun launchSplash(): SplashActivity {
        // Resolving the launcher intent first checks that the manifest makes SplashActivity the
        // entry point; the activity is then built with that same intent.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, info.name)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    private fun SplashActivity.startButton(): Button = findViewById(R.id.btn_start)

    @Test
    fun launcherOpensSplashWhoseStartShowsAfterThreeSeconds() {
        val splash = launchSplash()
        // The start button is still hidden at 2900 ms and shows at 3000 ms, when the progress
        // indicator hides.
        idle(2900)
        assertEquals(View.GONE, splash.startButton().visibility)
        idle(100)
        assertEquals(View.VISIBLE, splash.startButton().visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun privacyTextOpensThePolicy() {
        val splash = launchSplash()
        splash.findViewById<TextView>(R.id.tv_pp).performClick()
        val shadow = shadowOf(latestAlert())
        assertEquals(splash.getString(R.string.privacy_Policy), shadow.message.toString())
    }

    @Test
    fun startWithEveryPermissionGoesToDeviceType() {
        grant(*fivePermissions)
        val splash = launchSplash()
        idle(3000)
        splash.startButton().performClick()
        assertEquals(DeviceTypeActivity::class.java.name, started(splash)!!.component!!.className)
    }

    @Test
    fun startWithoutPermissionsAsksInTheBottomSheet() {
        // copyOf(4) grants the first four permissions and leaves CAMERA denied.
        grant(*fivePermissions.copyOf(4).requireNoNulls())
        val splash = launchSplash()
        idle(3000)
        splash.startButton().performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertNull(started(splash))

        // Agree while one is still denied: the sheet stays and the settings-or-exit dialog shows.
        sheet.findViewById<Button>(R.id.btnAgree).performClick()
        assertTrue(sheet.isShowing)
        val denied = latestAlert()
        assertEquals("Go to AppSettings", denied.getButton(AlertDialog.BUTTON_POSITIVE).text)
        denied.click(AlertDialog.BUTTON_POSITIVE)
        val settings = started(splash)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's details page through a package: URI.
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)

        // Agree once everything is granted closes the sheet.
        grant(Manifest.permission.CAMERA)
        sheet.findViewById<Button>(R.id.btnAgree).performClick()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun deniedPermissionsNoExitAppClosesTheSplash() {
        // No permission is granted here, so agreeing on the sheet leads straight to the denied
        // dialog.
        val splash = launchSplash()
        idle(3000)
        splash.startButton().performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<Button>(R.id.btnAgree).performClick()
        val denied = latestAlert()
        assertEquals("No Exit App", denied.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        denied.click(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun oldAndNewWithLocationOpenMainWithTheirType() {
        // With fine location granted, both buttons go on without a dialog, and the type travels as
        // the deviceType extra, OLD or NEW.
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        val deviceType = launch(DeviceTypeActivity::class.java).get()
        deviceType.findViewById<Button>(R.id.btn_old).performClick()
        assertEquals("OLD", started(deviceType)!!.getStringExtra("deviceType"))
        deviceType.findViewById<Button>(R.id.btn_new).performClick()
        val main = started(deviceType)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("NEW", main.getStringExtra("deviceType"))
    }

    @Test
    fun withoutLocationTheDialogAsksAndGoesOnWithTheChosenType() {
        val deviceType = launch(DeviceTypeActivity::class.java).get()
        deviceType.findViewById<Button>(R.id.btn_new).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Declining closes the dialog and opens nothing, leaving the screen ready for another try.
        dialog.findViewById<TextView>(R.id.btn_no_p).performClick()
        assertFalse(dialog.isShowing)
        assertNull(started(deviceType))

        deviceType.findViewById<Button>(R.id.btn_new).performClick()
        val again = ShadowDialog.getLatestDialog()
        // The grant comes before the yes click, so the location check passes at that click and the
        // chosen type goes on.
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        again.findViewById<TextView>(R.id.btn_yes_p).performClick()
        assertFalse(again.isShowing)
        assertEquals("NEW", started(deviceType)!!.getStringExtra("deviceType"))
    }

    @Test
    fun deniedLocationOffersSettingsOrExit() {
        val deviceType = launch(DeviceTypeActivity::class.java).get()
        deviceType.findViewById<Button>(R.id.btn_old).performClick()
        // Yes without a grant leads to the settings-or-exit alert: positive opens app settings,
        // negative finishes the screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_yes_p).performClick()
        val denied = latestAlert()
        denied.click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(deviceType)!!.action)

        deviceType.findViewById<Button>(R.id.btn_old).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_yes_p).performClick()
        latestAlert().click(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(deviceType.isFinishing)
    }

    @Test
    fun backShowsTheExitDialog() {
        val deviceType = launch(DeviceTypeActivity::class.java).get()
        // Each call presses back and returns the exit dialog it shows, so every button is tried on
        // a fresh dialog.
        fun exitDialog(): Dialog {
            deviceType.onBackPressed()
            return ShadowDialog.getLatestDialog()
        }
        val stay = exitDialog()
        stay.findViewById<Button>(R.id.no).performClick()
        assertFalse(stay.isShowing)
        assertFalse(deviceType.isFinishing)

        // Rate us: with no store app the market link fails and the web page opens.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        exitDialog().findViewById<Button>(R.id.rateus).performClick()
        assertEquals(web.data, started(deviceType)!!.data)

        exitDialog().findViewById<Button>(R.id.yes).performClick()
        assertTrue(deviceType.isFinishing)
    }

    @Test
    fun fileExplorerControlOpensTheFileExplorer() {
        val deviceType = launch(DeviceTypeActivity::class.java).get()
        viewWithText(deviceType.window.decorView, "File Explorer").performClick()
        assertEquals(FileExplorerMainActivity::class.java.name, started(deviceType)!!.component!!.className)
    }

    private fun setLocation(gps: Boolean) {
        // Sets the master switch and both the GPS and network providers together, so however the
        // app reads location state it sees the same answer.
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(gps)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, gps)
    }

    private fun launchMain(type: String): MainActivity =
        launch(MainActivity::class.java, Intent().putExtra("deviceType", type)).get()

    /**
     * Binds the generated binding to the root view under the content frame, giving typed access to
     * views the activity already inflated.
     */
    private val MainActivity.binding: ActivityMainBinding get() = ActivityMainBinding.bind(findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })

    @Test
    fun mainShowsTheTypeAndClearsThePreviousSelection() {
        // Seeds a stored selection and non-zero sizes so that the reset on opening the main screen
        // can be seen.
        app.getSharedPreferences("Smart Switch", Context.MODE_PRIVATE).edit().putString("selectedFiles", "[]").commit()
        Constants.imagesSize = "5 MB"
        Constants.filesSize = "1 KB"
        assertEquals("New Phone", launchMain("NEW").binding.tvDeviceType.text)
        assertEquals("Old Phone", launchMain("OLD").binding.tvDeviceType.text)
        // After launch the saved selection is removed and both size fields read 0 KB.
        assertFalse(app.getSharedPreferences("Smart Switch", Context.MODE_PRIVATE).contains("selectedFiles"))
        assertEquals("0 KB", Constants.imagesSize)
        assertEquals("0 KB", Constants.filesSize)
    }

    @Test
    fun locationSwitchShowsTheProviderAndOpensSettings() {
        setLocation(true)
        val main = launchMain("NEW")
        assertTrue(main.binding.switchLocation.isChecked)
        main.binding.switchLocation.performClick()
        // The location switch opens location source settings for a result instead of toggling
        // anything itself.
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // Back unchanged: the switch shows the provider again and nothing else opens.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(main.binding.switchLocation.isChecked)
        // A null here means handling the result opened nothing further.
        assertNull(shadowOf(main).nextStartedActivityForResult)

        main.binding.switchLocation.performClick()
        // Location goes off while settings are open; on return the switch follows the provider
        // state and unchecks.
        setLocation(false)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertFalse(main.binding.switchLocation.isChecked)
    }

    @Test
    fun withLocationOnEachConnectionOpensItsScreen() {
        setLocation(true)
        // Each choice uses a fresh main screen of the given type, which finishes after handing off
        // to the connection screen.
        fun choose(type: String, switch: (ActivityMainBinding) -> SwitchMaterial): Intent {
            val main = launchMain(type)
            switch(main.binding).performClick()
            assertTrue(main.isFinishing)
            return started(main)!!
        }
        // Hotspot picks its screen by type, NEW or OLD; Wi-Fi Direct is tried with OLD only.
        val newHotspot = choose("NEW") { it.switchHotSpot }
        assertEquals(HotSpotNewPhoneConnectionActivity::class.java.name, newHotspot.component!!.className)
        assertEquals("NEW", newHotspot.getStringExtra("deviceType"))
        val oldHotspot = choose("OLD") { it.switchHotSpot }
        assertEquals(HotSpotConnectionActivity::class.java.name, oldHotspot.component!!.className)
        assertEquals("OLD", oldHotspot.getStringExtra("deviceType"))
        val direct = choose("OLD") { it.switchWifiDirect }
        assertEquals(WifiDirectActivity::class.java.name, direct.component!!.className)
        assertEquals("OLD", direct.getStringExtra("deviceType"))
    }

    @Test
    fun withLocationOffAConnectionSaysSoAndTurnsItsSwitchBackOff() {
        setLocation(false)
        val main = launchMain("NEW")
        for (switch in listOf(main.binding.switchHotSpot, main.binding.switchWifiDirect)) {
            switch.performClick()
            assertFalse(switch.isChecked)
            assertEquals("Please enable your location.", ShadowToast.getTextOfLatestToast())
        }
        assertNull(started(main))
    }

    @Test
    fun adsAreAskedForOnlyWhenTheStoreInstalledTheApp() {
        // verifyAppInstallation is false with no installer recorded and false for another
        // installer, and true once the installer is com.android.vending.
        assertFalse(Utils.verifyAppInstallation(app))
        app.packageManager.setInstallerPackageName(app.packageName, "com.example.sideloader")
        assertFalse(Utils.verifyAppInstallation(app))
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        assertTrue(Utils.verifyAppInstallation(app))
        // Even then the ads stand-in serves none, so the template stays hidden.
        val deviceType = launch(DeviceTypeActivity::class.java).get()
        assertEquals(View.GONE, deviceType.findViewById<View>(R.id.my_template).visibility)
    }
}
