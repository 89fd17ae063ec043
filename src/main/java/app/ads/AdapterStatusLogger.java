/*
 * Receives the ads SDK initialization result and writes one debug log line per mediation adapter,
 * giving the adapter's key from the status map, its description and its latency.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/**
 * Log ads adapter
 */
public final class AdapterStatusLogger implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Each status is looked up by its key, so a map holding three adapters gives three log
        // lines under the AdsKit tag, in the map's iteration order.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            Log.d("AdsKit", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}
