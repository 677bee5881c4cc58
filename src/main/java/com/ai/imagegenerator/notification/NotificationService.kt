/*
 * Handles incoming Firebase Cloud Messaging messages and turns those with a notification payload
 * into a local notification that opens SplashActivity when tapped. onMessageReceived checks that
 * the payload has both a title and a body, then hands them to sendNotification. sendNotification
 * builds the tap intent, makes sure the notification channel exists and posts the notification.
 * Exceptions in either step are printed and swallowed, so a bad message never crashes the service.
 */
package com.ai.imagegenerator.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.ai.imagegenerator.R
import com.ai.imagegenerator.scences.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService() {

    /**
     * Every call posts with notification id 0, so a new notification replaces one from this
     * service that is still showing.
     */
    private fun sendNotification(title: String, body: String) {
        try {
            val intent = Intent(this, SplashActivity::class.java)
            // If SplashActivity is already in the task, the activities above it are cleared
            // instead of stacking a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 is fixed, and FLAG_IMMUTABLE keeps the system or other apps from
            // changing the intent.
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "loenardoai_9999")

                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26 (Android O). Creating a channel that already exists
            // changes nothing, so repeating this on every message is harmless. The id must match
            // the one passed to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel: NotificationChannel = NotificationChannel("loenardoai_9999", "Image Art", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(0, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        try {
            // Data-only messages have no notification part, so no notification is posted for them.
            if (message.notification != null) {
                val body: String? = message.notification!!.body
                val title: String? = message.notification!!.title

                // A message missing either the title or the body is dropped silently.
                if (body != null && title != null) {
                    sendNotification(title, body)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
