/*
 * Checks that Logger.e, with or without a label, logs the message under the tag com.photovideo, in
 * call order.
 */
package net.ellazo.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void loggerLogsUnderPhotovideo() {
        Logger.e("one");
        Logger.e("label", "two");
        assertEquals("one", ShadowLog.getLogsForTag("com.photovideo").get(0).msg);
        assertEquals("two", ShadowLog.getLogsForTag("com.photovideo").get(1).msg);
    }
}
