package ads.pool;

/**
 * Element type of AdPool's pool (createAd, acquire, release). The ad holders are never pooled.
 */
public interface PoolItem {
}
