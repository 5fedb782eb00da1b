package app.cache;

import android.content.Context;

import app.cache.core.CacheClient;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheManager {
	private static final AtomicReference<CacheManager> instance = new AtomicReference<CacheManager>();
	
	private CacheManager(final Context context) {
		super();
	}
	
	/**
	 * Gets the singleton instance of the {@link CacheManager}
	 * @param context the context to use
	 * @return the singleton instance
	 */
	public static CacheManager getInstance(final Context context) {
		// A new CacheManager is built on every call, even when one exists; compareAndSet keeps
		// only the first, and the context passed later is ignored.
		instance.compareAndSet(null, new CacheManager(context));		
		return instance.get();
	}
	
	/**
	 * Does nothing with the client, so registering has no effect.
	 */
	public static void register(final CacheClient client) {
		
	}
}
