package app.cache.core;

/**
 * A client of the {@link app.cache.CacheManager}; it and its observer have no members, since no
 * caller uses any.
 */
public interface CacheClient {

	/**
	 * Declares no methods, so implementing it asks nothing of a class.
	 */
	interface CacheObserver {
	}
}
