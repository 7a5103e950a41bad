package com.example.smartswitch

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

val app: Application get() = RuntimeEnvironment.getApplication()

fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> =
    Robolectric.buildActivity(type, intent.setClass(app, type)).setup()

/** Runs what the main thread has due within the next [millis]. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets background threads work, running the main thread's tasks between looks, until [done]. */
fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        idle()
    }
}

fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

fun latestAlert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

fun AlertDialog.click(which: Int) {
    getButton(which).performClick()
    idle()
}

/** The visible view under [root] that shows [text]. */
fun viewWithText(root: View, text: String): View {
    val found = ArrayList<View>()
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    val view = found.firstOrNull { it is TextView && it.text.toString() == text }
    assertNotNull("no view shows \"$text\"", view)
    return view!!
}

/** The item views that a RecyclerView stand-in shows, in order. */
fun rows(list: ViewGroup): List<View> {
    val column = list.getChildAt(0) as ViewGroup
    return (0 until column.childCount).map { column.getChildAt(it) }
}
