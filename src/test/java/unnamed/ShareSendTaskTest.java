/*
 * Runs ShareSendTask on a bare Activity and reads the send intent wrapped in the chooser the task
 * starts. Run this way, the task shows that the shared text is cut to 140 characters with the link
 * kept whole, and that nothing is shared without a subject.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import norrinix.client1729098.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareSendTaskTest {

    private Intent share(Activity activity, Object... params) {
        // Runnable::run as executor makes doInBackground run at once on the test thread. Idling
        // the main looper then runs the result step the task posts there.
        new ShareSendTask(activity).executeOnExecutor(Runnable::run, params);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT. When no activity was
        // started, the helper returns null.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesSubjectAndLinkWithinOneHundredFortyCharacters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder subject = new StringBuilder();
        // Thirty times "word " is 150 characters. The 26-character link plus the connector must
        // fit into 140, so the subject is cut to 140 minus 26 minus the connector's length. The
        // link goes first and the subject second in the task's parameters.
        for (int i = 0; i < 30; i++) subject.append("word ");
        String link = "http://127.0.0.1:18080/app";

        Intent sent = share(activity, link, subject.toString());

        String connector = activity.getString(R.string.messagestring1);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The subject extra is share2u followed by the full, uncut subject. Only the text extra is
        // cut.
        assertEquals(activity.getString(R.string.share2u) + subject, sent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(140, text.length());
        assertEquals(subject.substring(0, 140 - (connector + link).length()) + connector + link, text);
    }

    @Test
    public void missingSubjectSharesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With only the link given, no chooser is started.
        assertNull(share(activity, "http://127.0.0.1:18080/app"));
    }
}
