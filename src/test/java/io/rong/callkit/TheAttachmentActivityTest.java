package io.rong.callkit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheAttachmentActivity.class)
                .putExtra("img", "http://127.0.0.1:9/file/a.png,http://127.0.0.1:9/file/b.png");
        TheAttachmentActivity activity = Robolectric.buildActivity(TheAttachmentActivity.class, intent).setup().get();
        RecyclerView thumbnails = activity.findViewById(R.id.recycler_view_question);
        RecyclerView details = activity.findViewById(R.id.recycler_details);
        layOut(thumbnails);
        assertEquals(2, thumbnails.getChildCount());

        thumbnails.getChildAt(1).findViewById(R.id.img).performClick();
        layOut(details);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(1, details.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:9/file/b.png", activity.listThis.get(0));

        details.getChildAt(0).findViewById(R.id.rv).performClick();
        assertEquals(View.GONE, details.getVisibility());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
