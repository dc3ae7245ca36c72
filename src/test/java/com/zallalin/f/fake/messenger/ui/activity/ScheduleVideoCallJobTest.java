/*
 * Taps the second of five delay entries on the video call screen and checks two results. An alarm
 * aimed at AlarmBroadcast is set about ten seconds ahead, and a countdown text, driven by the main
 * looper, runs down to 0.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.service.AlarmBroadcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScheduleVideoCallJobTest {
    @Test
    public void tapOnTenSecondsSetsTheAlarmAndCountsDown() {
        VideoCallActivity screen = Robolectric.setupActivity(VideoCallActivity.class);
        RecyclerView delays = screen.findViewById(R.id.rv_videos);
        assertEquals(5, delays.getAdapter().getItemCount());

        // before is read ahead of the tap, so the alarm time minus before is at most 10000 ms. The
        // lower bound of 8000 leaves room for a slow run.
        long before = System.currentTimeMillis();
        delays.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_minute).performClick();

        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmBroadcast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        long delay = alarm.triggerAtTime - before;
        assertTrue("delay " + delay, delay > 8000 && delay <= 10000);

        TextView countdown = screen.findViewById(R.id.tv_coutdown);
        // Idling without moving the clock runs the first tick, which shows 10. Five more seconds
        // bring it to 5, and ten more go past the end, yet the text stays at 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("5", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0", countdown.getText().toString());
    }
}
