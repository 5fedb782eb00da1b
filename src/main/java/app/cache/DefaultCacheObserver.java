/*
 * Empty final implementation of the cache client's observer interface, adding no behaviour.
 */
package app.cache;

import app.cache.core.CacheClient.CacheObserver;

public final class DefaultCacheObserver implements CacheObserver {
}
