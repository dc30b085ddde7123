/*
 * setUpView binds the views, attaches the text field's touch and editor handlers and the send
 * click, then subscribes to a Flowable that emits the reason list. Each emitted list goes to
 * showReasons, which rebuilds the radio buttons and keeps the reasons list matched to them by id.
 * On send, the checked button's id maps back to its reason, and the message body is built from it
 * before the activity closes.
 */
package com.jalnorex.speedmotion.features.feedback;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorex.slowmotion.fastmotion.video.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import unnamed.BaseActivity;
import unnamed.FeedbackEditorActionListener;
import unnamed.FeedbackTouchListener;
import unnamed.ReasonItem;
import unnamed.ReasonSource;
import unnamed.SupportContact;
import unnamed.SwitchingCallback;

/**
 * Feedback screen: the user picks one of the reasons and may add a text; send hands both to a mail
 * app, addressed to the support address. Without a chosen reason nothing is sent.
 */
public class FeedbackActivity extends BaseActivity {
    /** Any SwitchingCallback kind but 10 loads the reasons. */
    public static final int KIND_REASONS = 3;

    /**
     * Public so that ActivityAction (kind 14) can scroll to the send button.
     */
    public ScrollView scrollView;
    public RadioGroup groupReason;
    public EditText edtFeedback;
    public TextView txtSend;
    /**
     * Index i holds the reason of the radio button whose id is i + 1.
     */
    public final List<ReasonItem> reasons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setUpView() {
        scrollView = findViewById(R.id.scrollView);
        groupReason = findViewById(R.id.groupReason);
        edtFeedback = findViewById(R.id.edtFeedback);
        txtSend = findViewById(R.id.txtSend);
        // Both handlers receive the activity itself.
        edtFeedback.setOnTouchListener(new FeedbackTouchListener(this));
        edtFeedback.setOnEditorActionListener(new FeedbackEditorActionListener(this));
        txtSend.setOnClickListener(v -> send());
        // Each list the source emits replaces the reasons on screen.
        Flowable.create(new SwitchingCallback(new ReasonSource(this), KIND_REASONS), BackpressureStrategy.BUFFER)
                .subscribe(list -> showReasons((List<ReasonItem>) list));
    }

    public void showReasons(List<ReasonItem> items) {
        // Clearing first keeps the list matched to the buttons when reasons arrive more than once.
        reasons.clear();
        reasons.addAll(items);
        groupReason.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1, clear of the −1 that means nothing is checked, so the third button
            // (id 3) maps back to reasons.get(2).
            button.setId(i + 1);
            button.setText(items.get(i).text);
            button.setTextColor(getResources().getColor(R.color.white));
            groupReason.addView(button);
        }
    }

    /** Sends the chosen reason and the text by mail; asks for a reason when none is chosen. */
    public void send() {
        int checked = groupReason.getCheckedRadioButtonId();
        // −1 is the group's value when no button is checked.
        if (checked == -1) {
            Toast.makeText(this, R.string.feedback_choose_reason, Toast.LENGTH_SHORT).show();
            return;
        }
        String subject = getString(R.string.mail_subject);
        // The body has three lines: the fixed intro, the reason text and the trimmed user text. An
        // empty text leaves the last line blank.
        String content = getString(R.string.mail_content) + "\n" + reasons.get(checked - 1).text
                + "\n" + edtFeedback.getText().toString().trim();
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, SupportContact.EMAIL);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
        // The chooser title is the subject followed by a colon.
        startActivity(Intent.createChooser(emailIntent, subject + ":"));
        // The screen closes as soon as the chooser is started, whether or not a mail is sent.
        finish();
    }
}
