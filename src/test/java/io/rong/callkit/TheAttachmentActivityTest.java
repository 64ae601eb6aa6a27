package io.rong.callkit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrarel.doctor.JobRun;
import com.ixrarel.doctor.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A call's attachments (the "img" extra the call screen hands on): one thumbnail each; a tap shows
 * that one large, a tap on the large view closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TheAttachmentActivityTest {

    @Test
    public void eachAttachmentIsAThumbnailAndATapShowsThatOneLarge() {
        // Entered as the connected remote-clinic call screen starts it (tv_look): the call stand-in has
        // no callee that could answer, so that screen is never connected in a test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheAttachmentActivity.class)
                .putExtra("img", "http://127.0.0.1:9/file/a.png,http://127.0.0.1:9/file/b.png");
        TheAttachmentActivity activity = Robolectric.buildActivity(TheAttachmentActivity.class, intent).setup().get();
        RecyclerView thumbnails = activity.findViewById(R.id.recycler_view_question);
        RecyclerView details = activity.findViewById(R.id.recycler_details);
        JobRun.until("two thumbnails", () -> thumbnails.getChildCount() == 2);

        Taps.view(thumbnails.getChildAt(1).findViewById(R.id.img));
        JobRun.until("the large one", () -> details.getChildCount() == 1);
        assertEquals(1, details.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:9/file/b.png", activity.listThis.get(0));

        Taps.view(details.getChildAt(0).findViewById(R.id.rv));
        assertEquals(View.GONE, details.getVisibility());
    }
}
