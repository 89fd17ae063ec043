/*
 * Static wrappers that each forward one call to an Android platform API: a notification
 * big-picture icon, expedited jobs, package checksums, playback metrics fields, a content link URI
 * and a view's accepted content types. No method keeps state or adds checks of its own, and each
 * passes its arguments straight to the platform object it is given.
 */
package api.compat;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.View;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class ApiCompat {

    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // The flag is fixed to true, so this method can only turn expediting on.
        builder.setExpedited(true);
    }

    public static void requestChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList trustedInstallers,
            PackageManager.OnChecksumsReadyListener listener
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passes false for includeSplits and a fixed required-checksum mask of 8. Results arrive
        // later through the listener, and an unknown package name throws NameNotFoundException.
        packageManager.requestChecksums(
                packageName,
                false,
                8,
                trustedInstallers,
                listener
        );
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setReceiveContentTypes(View view, String[] strArr) {
        view.setOnReceiveContentListener(strArr, null);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }
}
