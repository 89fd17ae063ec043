package ads.pool;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Serves both as an object pool and as a single ad holder; the constructor's kind decides what
 * value holds.
 */
public abstract class AdPool {

    private final static int MAX_POOL_SIZE = 20;
    // Holds the AdState of an ad holder, or the queue of pooled items when created with kind 1
    public Serializable value;

    public abstract PoolItem createAd();

    /**
     * Only kind 1 makes value a queue, and acquire and release cast value to Queue; any other kind
     * holds an AdState instead.
     */
    public AdPool(int kind) {
        if (kind != 1) {
            value = AdState.AD_INIT;
            return;
        }
        value = new ArrayDeque<>(MAX_POOL_SIZE);
    }

    public final PoolItem acquire() {
        PoolItem result = (PoolItem) ((Queue) value).poll();
        return result == null ? createAd() : result;
    }

    public final void release(PoolItem adHolder) {
        // Once twenty items are pooled, further released items are dropped.
        if (((Queue) value).size() < MAX_POOL_SIZE) {
            ((Queue) value).offer(adHolder);
        }
    }
}
