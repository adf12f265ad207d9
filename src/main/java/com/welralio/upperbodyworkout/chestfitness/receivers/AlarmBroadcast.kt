/*
 * Builds and posts a high-priority custom notification when an alarm broadcast arrives. onReceive
 * reads the event text and the date and time extras, and it logs whether they match the time
 * captured when the receiver was created. Whatever that result, it then fills a RemoteViews
 * layout. It adds a tap action that opens MainActivity with the event text and a button action
 * that re-sends the received intent, and it posts the notification under id 1.
 */
package com.welralio.upperbodyworkout.chestfitness.receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.welralio.upperbodyworkout.chestfitness.R
import com.welralio.upperbodyworkout.chestfitness.ui.activities.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AlarmBroadcast : BroadcastReceiver()  {
    /**
     * Captured once when the receiver object is constructed, not on each onReceive call; formatted
     * as a 12-hour time with AM/PM marker, then day-month-year without leading zeros on day and
     * month.
     */
    private val date: Date = getCurrentDateTime()
    private val dateInString: String = date.toString("hh:mm aa d-M-yyyy", Locale.getDefault())


    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        val event = bundle?.getString("event")
        // With no extras both lookups give null and the template yields the text "null null",
        // which then appears in the notification's date field.
        val dateToCompare = "${bundle?.getString("date")} ${bundle?.getString("time")}"

        Log.e("DATE", "dateInString: ${dateInString}")
        Log.e("DATE", "date: ${dateToCompare}")
        // The comparison only chooses which log line is written; it does not change the
        // notification.
        if (dateInString == dateToCompare) {
            Log.e("DATE", "CALLING: ${dateToCompare}")
        }else{
            Log.e("DATE", "ELSE date: ${dateToCompare}")
        }
        Log.e("123 tag", "onReceive: notification", )
        val intent1 = Intent(context, MainActivity::class.java)
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A missing event gives three spaces here, while the layout's message text below gets an
        // empty string.
        intent1.putExtra("message",event ?: "   ")
        val pendingIntent =
            PendingIntent.getActivity(context, 1, intent1, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mBuilder = NotificationCompat.Builder(context, "notify_001")
        val mView = RemoteViews(context.packageName, R.layout.notification_layout)
        mView.setImageViewResource(R.id.icon, R.drawable.ic_app_icon)

        // Tapping flashButton sends the same received intent, with its extras, back out as a
        // broadcast.
        val pending = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mView.setOnClickPendingIntent(R.id.flashButton, pending)
        mView.setTextViewText(R.id.message, event ?: "")
        mView.setTextViewText(R.id.date, dateToCompare)
        mBuilder.setAutoCancel(true)
        mBuilder.setSmallIcon(R.drawable.ic_app_icon)
        mBuilder.setOngoing(true)
        mBuilder.setAutoCancel(true)
        mBuilder.priority = NotificationCompat.PRIORITY_HIGH
        mBuilder.setOnlyAlertOnce(true)
        val notification = mBuilder.build()
        notification.flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_SHOW_LIGHTS
        mBuilder.setContent(mView)
        mBuilder.setContentIntent(pendingIntent)
        // Below API 26 the builder keeps the notify_001 channel id. From API 26 a channel with id
        // channel_id is created, and creating an existing id again adds no second channel. The
        // builder then switches to that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "channel_id"
            val channel = NotificationChannel(channelId, "channel name", NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            mNotificationManager.createNotificationChannel(channel)
            mBuilder.setChannelId(channelId)
        }
        // The fixed id 1 means each new alarm replaces the previous notification rather than
        // adding another.
        mNotificationManager.notify(1, mBuilder.build())
    }
    private fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }
    private fun Date.toString(format: String, locale: Locale): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }
}
