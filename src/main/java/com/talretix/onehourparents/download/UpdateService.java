/*
 * Handles one APK update per intent on the IntentService worker thread, so the blocking network
 * read stays off the main thread, and the service stops itself once onHandleIntent returns. It
 * reads the app name and URL from the Key_App_Name and Key_Down_Url extras and streams the file
 * into update.apk under the app's external files folder. While it downloads, a low-importance
 * notification shows the percentage. When the download ends, it cancels that notification and
 * opens the package installer on a FileProvider URI. Any exception instead leaves a failure
 * notification in place.
 */
package com.talretix.onehourparents.download;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Downloads the new APK with a progress notification, then opens the installer; stops itself.
public class UpdateService extends IntentService {
    /**
     * One id serves both the progress and the failure notification, so each notify replaces the
     * previous one and cancel removes it.
     */
    private static final int NOTIFY_ID = 0x5a1;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String appName = intent.getStringExtra("Key_App_Name");
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification must name an existing channel, so the "update" channel is
        // created before the builder uses it; creating it again on later runs only refreshes its
        // name.
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("update", appName, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "update")
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(appName).setOnlyAlertOnce(true);
        // A fixed file name means each run overwrites the previous download.
        File apk = new File(getExternalFilesDir(null), "update.apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(intent.getStringExtra("Key_Down_Url")).openConnection();
            // getContentLength returns -1 when the server sends no length; total then stays at or
            // below 0, the bar becomes indeterminate and the text shows 0%.
            long total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            long done = 0;
            int n, shown = -1;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                // Worked example: with total 2,000,000 and done 500,000, the result is 500,000 ×
                // 100 / 2,000,000 = 25; done is a long, so the multiplication by 100 cannot
                // overflow.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Notifies only when the whole percent changes, so a download posts at most 101
                // progress updates however many 8 KB chunks it reads.
                if (percent != shown) {
                    shown = percent;
                    nm.notify(NOTIFY_ID, builder.setProgress(100, percent, total <= 0).setContentText(percent + "%").build());
                }
            }
            out.close();
            in.close();
            nm.cancel(NOTIFY_ID);
            // The content URI comes from FileProvider with a read grant for the installer;
            // NEW_TASK is needed because the activity is started from a service, which has no task
            // of its own.
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        } catch (Exception e) {
            // Setting the progress max to 0 removes the bar and leaves only the failure text; this
            // covers a bad URL, I/O errors and a missing extra alike.
            nm.notify(NOTIFY_ID, builder.setProgress(0, 0, false).setContentText("下载失败").build());
        }
    }
}
