/*
 * Splash screen that starts ad initialization, shows a progress indicator for delayLoading
 * milliseconds and then reveals the start button. Tapping start checks five runtime permissions.
 * If all are granted, it shows an interstitial ad whose callback opens DeviceTypeActivity.
 * Otherwise it shows a bottom sheet that requests permissionList through the Permissions library,
 * and a denial leads to an AlertDialog offering the app settings page or closing the activity. A
 * separate link shows the privacy policy text in a plain dialog.
 */
package com.example.smartswitch.activities

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.example.smartswitch.R
import com.example.smartswitch.ads.AdsManager
import com.example.smartswitch.databinding.ActivitySplashBinding
import com.example.smartswitch.utils.PrefUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class SplashActivity : AppCompatActivity() {
    /**
     * This array is what gets requested, while checkPermissions tests the same five permissions
     * one by one, so both must be edited together.
     */
    var permissionList = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.CAMERA
    )
    /**
     * Milliseconds before updateUI swaps the progress view for the start button; 3000 means three
     * seconds.
     */
    var delayLoading : Long = 3000
    private lateinit var binding : ActivitySplashBinding


    private lateinit var prefUtil: PrefUtil
    private var isSecondTime = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefUtil = PrefUtil(this)
        AdsManager.getInstance().initializeAds(applicationContext)
        // Runs on the main thread, so updateUI can touch views once the delay ends.
        Handler(Looper.getMainLooper()).postDelayed({
            updateUI()
        }, delayLoading)
        binding.btnStart.setOnClickListener {
            if (checkPermissions()) {
                // Navigation happens only inside the callback handed to AdsManager, so
                // DeviceTypeActivity opens when AdsManager invokes it.
                AdsManager.getInstance().showAdMobInterstitial(applicationContext,this,{
                    startNewActivity()
                },"")
            } else {
                // Show bottom sheet dialog if permissions are not granted
                showBottomSheetDialog()
            }
        }
        binding.tvPp.setOnClickListener {
            // Uses the platform AlertDialog rather than the AppCompat one used by showDialog; Okay
            // simply cancels it.
            val builder = android.app.AlertDialog.Builder(this)
            builder.setMessage(R.string.privacy_Policy).setCancelable(true)
                .setPositiveButton("Okay",
                    { dialogInterface: DialogInterface, i: Int -> dialogInterface.cancel() }).show()
        }
    }
    private fun updateUI(){
        binding.progress.setVisibility(View.GONE)
        binding.btnStart.setVisibility(View.VISIBLE)
    }
    private fun startNewActivity() {
        // The splash is not finished here, so pressing back from the next screen returns to it.
        startActivity(Intent(this,DeviceTypeActivity::class.java))
    }



    private fun checkPermissions(): Boolean {
        // True only when all five permissions are granted; the chain stops at the first one that
        // is not.
        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
    private fun showBottomSheetDialog() {
        val dialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.permission_bottom_sheet, null)
        dialog.setContentView(view)
        // Back presses and outside touches cannot close the sheet. It goes away only through
        // onGranted, or when finish closes the activity.
        dialog.setCancelable(false)

        val agreeButton = view.findViewById<Button>(R.id.btnAgree)
        agreeButton.setOnClickListener {
            // No rationale text or options are passed, so the library's defaults apply.
            Permissions.check(this, permissionList, null, null, object : PermissionHandler() {
                override fun onGranted() {
                    // Granting only closes the sheet; the user must tap start again to move on.
                    if (dialog.isShowing) dialog.dismiss()
                }

                override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                    super.onDenied(context, deniedPermissions)
                    showDialog("",
                        "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                        "Go to AppSettings",
                        { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                            // Opens this app's details page in system settings, built from its own
                            // package name, where permissions can be switched on by hand.
                            val intent: Intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        },
                        "No Exit App",
                        { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                            // Declining closes the splash activity.
                            finish()
                        },
                        false)
                }
            })
        }
        // Prevents showing a sheet that is already on screen again.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
    internal fun showDialog(
        title: String,
        msg: String,
        positiveLabel: String,
        positiveOnClick: DialogInterface.OnClickListener,
        negativeLabel: String,
        negativeOnClick: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ): AlertDialog {
        // Builds and shows an AppCompat dialog. A null negativeOnClick still gives a button that
        // just dismisses the dialog. The shown dialog is returned so a caller can dismiss it
        // later, though the caller above ignores it.
        val builder = AlertDialog.Builder(this)

        builder.setTitle(title)
        builder.setCancelable(isCancelable)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)

        val dialog = builder.create()

        dialog.show()

        return dialog
    }
}
