/*
 * Checks that CacheManager.getInstance returns one object for repeated calls, whether it is given
 * the application or a ContextWrapper around it; assertSame compares identity, not equality.
 */
package com.daldalin.calendarapp;

import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;

import app.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One shared CacheManager, whatever context asks. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void getInstanceGivesOneSharedInstance() {
        CacheManager first = CacheManager.getInstance(RuntimeEnvironment.getApplication());
        assertSame(first, CacheManager.getInstance(RuntimeEnvironment.getApplication()));
        // A wrapper is a different Context object, so passing this check shows the instance does
        // not depend on which context asks.
        assertSame(first, CacheManager.getInstance(new ContextWrapper(RuntimeEnvironment.getApplication())));
    }
}
