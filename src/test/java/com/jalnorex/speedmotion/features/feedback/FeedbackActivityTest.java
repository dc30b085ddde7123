/*
 * Runs the feedback screen under Robolectric: a chosen reason plus typed text must start a chooser
 * around an email intent and finish the screen, while sending without a reason only shows a toast.
 */
package com.jalnorex.speedmotion.features.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnorex.slowmotion.fastmotion.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.SupportContact;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendMailsTheChosenReasonAndTheText() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Four reasons; child 1 is the one whose text is checked in the mail body below.
        assertEquals(4, screen.groupReason.getChildCount());
        screen.groupReason.getChildAt(1).performClick();
        screen.edtFeedback.setText("Stutters at 0.25x");

        screen.txtSend.performClick();

        // The mail sits in the chooser as EXTRA_INTENT, addressed to SupportContact.EMAIL, with
        // the reason string and the typed text in its body.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(SupportContact.EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(screen.getString(R.string.slow_motion_not_smooth)));
        assertTrue(text.contains("Stutters at 0.25x"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sendWithoutReasonAsksForOneAndSendsNothing() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.edtFeedback.setText("Some text");

        screen.txtSend.performClick();

        // With no reason, nothing is started and the toast asks for one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.feedback_choose_reason), ShadowToast.getTextOfLatestToast());
    }
}
