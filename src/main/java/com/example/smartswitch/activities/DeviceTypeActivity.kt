/*
 * Chooses whether this device acts as the "OLD" or "NEW" side before MainActivity starts, and fine
 * location permission gates that choice. Both buttons take the same path. If the permission is
 * already granted, moveToNextActivity runs at once. Otherwise a custom explanation dialog appears
 * first, and its yes button triggers the runtime request. A denial leads to an alert that offers
 * the app settings page or exiting. The screen also loads a native ad when
 * Utils.verifyAppInstallation allows it, and it replaces Back with an exit/rate dialog.
 */
package com.example.smartswitch.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.example.smartswitch.R
import com.example.smartswitch.ads.AdIds
import com.example.smartswitch.ads.AdsManager
import com.example.smartswitch.databinding.ActivityDeviceTypeBinding
import com.example.smartswitch.utils.Utils
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

class DeviceTypeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The permission is checked at tap time rather than once in onCreate, so a grant made in
        // system settings while the screen was open takes effect on the next tap.
        binding.btnOld.setOnClickListener {
            when {


                    checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> moveToNextActivity(
                        "OLD"
                    )
                else -> showLocationDialog("OLD")

            }
        }

            binding.btnNew.setOnClickListener {

                when {

                    checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED -> moveToNextActivity(
                        "NEW"
                    )

                    else -> showLocationDialog("NEW")

                }


                }
nativeAds()
    }
    /**
     * Builds a fresh non-cancelable sheet on every call, so the isShowing check only ever sees a
     * new, unshown dialog; the agree button's listener currently does nothing.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = LayoutInflater.from(this).inflate(R.layout.permission_bottom_sheet, null)




        bottomSheetDialog.setContentView(bottomSheetView)

        // Make sure the dialog is not cancelable by outside touch
        bottomSheetDialog.setCancelable(false)

        // Handle button click
        val btnAgree = bottomSheetView.findViewById<Button>(R.id.btnAgree)
        btnAgree.setOnClickListener {
        }

        // Show the dialog if not already showing
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }


    /**
     * deviceType is captured by the grant callback, so the same dialog serves both buttons and
     * continues to the side the user tapped. The window is made transparent and full-width so the
     * inflated layout supplies its own background and sizing.
     */
    private fun showLocationDialog(deviceType: String) {
        val dialog = Dialog(this)

        dialog.setContentView(R.layout.dailogue_for_permission)
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.getWindow()
                ?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
        dialog.show()

        val no = dialog.findViewById<TextView>(R.id.btn_no_p)
        val yes = dialog.findViewById<TextView>(R.id.btn_yes_p)


        no.setOnClickListener {
            dialog.dismiss()

        }

        yes.setOnClickListener {
            // The two nulls leave the library's own rationale and option settings at their
            // defaults. onGranted dismisses the explanation dialog before navigating, so it does
            // not stay on top when the user comes back.
            Permissions.check(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                null,
                null,

                object : PermissionHandler() {
                    override fun onGranted() {






                            dialog.dismiss()
                            moveToNextActivity(deviceType)



                    }

                    override fun onDenied(
                        context: Context?,
                        deniedPermissions: ArrayList<String>?
                    ) {
                        // The follow-up alert is non-cancelable, so the user must either open the
                        // app's details page in settings or exit. FLAG_ACTIVITY_NEW_TASK opens
                        // settings as a separate task, and the exit button calls finishAffinity,
                        // which closes every activity in this task.
                        super.onDenied(context, deniedPermissions)
                        showDialog(
                            "",
                            "You have denied some permissions. Allow all Permissions at[AppSettings] > [Permissions]",
                            "Go to AppSettings",
                            DialogInterface.OnClickListener { d, w ->
                                d.dismiss()
                                val i = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                );
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); startActivity(i);
                            },
                            "No Exit App",
                            DialogInterface.OnClickListener { d, w -> d.dismiss();finishAffinity() },
                            false
                        )
                    }
                })
        }

    }

    /**
     * Thin wrapper over AlertDialog.Builder that shows the dialog immediately and returns it, so
     * callers may dismiss it later.
     */
    fun showDialog(
        title: String?,
        msg: String?,
        positiveLabel: String?,
        positiveOnClick: DialogInterface.OnClickListener?,
        negativeLabel: String?,
        negativeOnClick: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setCancelable(isCancelable)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveLabel, positiveOnClick)
        builder.setNegativeButton(negativeLabel, negativeOnClick)

        val alertDialog = builder.create()
        alertDialog.show()
        return alertDialog
    }
    /**
     * The template view becomes visible only inside the load callback, so it stays in its
     * layout-defined state when no ad arrives or when the installation check fails.
     */
    private fun nativeAds() {
        if (Utils.verifyAppInstallation(this@DeviceTypeActivity)) {
            val adLoader =
                AdLoader.Builder(applicationContext, AdIds.getAdmobNativeId()).forNativeAd { unifiedNativeAd: NativeAd ->
                    val styles = NativeTemplateStyle.Builder().build()
                    binding.myTemplate.visibility = View.VISIBLE
                    binding.myTemplate.setStyles(styles)
                    binding.myTemplate.setNativeAd(unifiedNativeAd)
                }.build()

           adLoader.loadAd(
            AdManagerAdRequest.Builder()


                .build()
           )
        }
    }


    fun GoToFileExplorer(view: View) {
        startActivity(Intent(this, FileExplorerMainActivity::class.java))
    }


    /**
     * Only the NEW side with location granted goes through AdsManager's interstitial; the
     * MainActivity launch is passed in as its callback with the "HOME" tag. Every other case
     * starts MainActivity directly. For example, OLD with permission, or NEW reached without it,
     * skips the ad path. The "deviceType" extra is set identically in all three branches.
     */
    fun moveToNextActivity(deviceType: String) {
        if (deviceType == "NEW") {


            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                AdsManager.getInstance().showAdMobInterstitial(applicationContext, this@DeviceTypeActivity, {
                    startActivity(
                        Intent(
                            this@DeviceTypeActivity, MainActivity::class.java
                        ).putExtra("deviceType", deviceType)
                    )
                }, "HOME")

            } else {
                startActivity(
                    Intent(
                        this@DeviceTypeActivity, MainActivity::class.java
                    ).putExtra("deviceType", deviceType)
                )

            }
        } else {
            startActivity(
                Intent(this@DeviceTypeActivity, MainActivity::class.java).putExtra("deviceType", deviceType)
            )
        }
    }

    /**
     * super.onBackPressed is never called, so Back never closes this screen by itself. The dialog
     * can be dismissed with Back but not by an outside touch, and only "yes" ends the task through
     * finishAffinity.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.exit_dialog)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()


        val yes: Button = dialog.findViewById(R.id.yes)
        val rate: Button = dialog.findViewById(R.id.rateus)
        val no: Button = dialog.findViewById(R.id.no)
        yes.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }
        no.setOnClickListener {
            dialog.dismiss()
        }
        rate.setOnClickListener {

            dialog.dismiss()
            val appPackageName = packageName // getPackageName() from Context or Activity object
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }


        }


    }


}
