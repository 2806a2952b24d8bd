// Stand-in for haibison's android-lockpattern LockPatternActivity (the library is not served by any registry):
// a 3x3 grid of dots, built in code, on which a pattern is entered by tapping dots in order and
// then the confirm button. ACTION_CREATE_PATTERN asks for a pattern of at least AlpSettings'
// minimum dots twice and, with auto-save on, keeps it (as a digest) in AlpSettings; it answers
// RESULT_OK. ACTION_COMPARE_PATTERN checks an entered pattern against the kept one: RESULT_OK on a
// match, RESULT_FAILED after AlpSettings' retries, RESULT_FORGOT_PATTERN from the forgot button
// (shown when a forgot-pattern PendingIntent is given, which it sends). Back answers RESULT_CANCELED.
package haibison.android.lockpattern;

import android.app.Activity;
import android.app.PendingIntent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import haibison.android.lockpattern.utils.AlpSettings;
import hu.gallaren.mtv.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class LockPatternActivity extends Activity {
    private static final String PREFIX = LockPatternActivity.class.getName();

    public static final String ACTION_CREATE_PATTERN = PREFIX + ".CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = PREFIX + ".COMPARE_PATTERN";
    /** Style resource id the screen is shown in. */
    public static final String EXTRA_THEME = PREFIX + ".THEME";
    /** PendingIntent sent when the user says the pattern is forgotten (compare only). */
    public static final String EXTRA_PENDING_INTENT_FORGOT_PATTERN = PREFIX + ".PENDING_INTENT_FORGOT_PATTERN";

    /** Compare: the retries ran out. */
    public static final int RESULT_FAILED = RESULT_FIRST_USER + 1;
    /** Compare: the user forgot the pattern. */
    public static final int RESULT_FORGOT_PATTERN = RESULT_FIRST_USER + 2;

    /** Ids of the dots, row by row: index 0 is the top left dot, 8 the bottom right one. */
    public static final int[] DOT_IDS = {R.id.alp_dot_0, R.id.alp_dot_1, R.id.alp_dot_2,
            R.id.alp_dot_3, R.id.alp_dot_4, R.id.alp_dot_5, R.id.alp_dot_6, R.id.alp_dot_7, R.id.alp_dot_8};

    private static final int DOT_COLOR = Color.rgb(0x9E, 0x9E, 0x9E);
    private static final int DOT_SELECTED_COLOR = Color.rgb(0x4F, 0xC3, 0xF7);

    private final List<Integer> mPattern = new ArrayList<>();
    private final TextView[] mDots = new TextView[DOT_IDS.length];
    private boolean mCreating;
    private List<Integer> mFirstPattern;
    private int mRetries;
    private TextView mMessage;
    private Button mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getIntent().getIntExtra(EXTRA_THEME, R.style.Alp_42447968_Theme_Dark));
        super.onCreate(savedInstanceState);
        mCreating = ACTION_CREATE_PATTERN.equals(getIntent().getAction());
        setTitle(mCreating ? R.string.alp_title_create : R.string.alp_title_compare);

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        final int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        mMessage = new TextView(this);
        mMessage.setId(R.id.alp_message);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mMessage.setPadding(0, 0, 0, pad);
        root.addView(mMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (int i = 0; i < DOT_IDS.length; i++) {
            final int index = i;
            final TextView dot = new TextView(this);
            dot.setId(DOT_IDS[i]);
            dot.setGravity(Gravity.CENTER);
            dot.setTextColor(Color.BLACK);
            // Each dot is added by a tap of its own here, whereas in the library a pattern is
            // drawn by dragging across the dots of its lock pattern view.
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDot(index);
                }
            });
            final GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(56);
            lp.height = dp(56);
            lp.setMargins(dp(12), dp(12), dp(12), dp(12));
            grid.addView(dot, lp);
            mDots[i] = dot;
        }
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        final Button clear = new Button(this);
        clear.setId(R.id.alp_clear);
        clear.setText(R.string.alp_cmd_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPattern();
            }
        });
        buttons.addView(clear);
        final PendingIntent forgotIntent = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT_FORGOT_PATTERN);
        if (!mCreating && forgotIntent != null) {
            final Button forgot = new Button(this);
            forgot.setId(R.id.alp_forgot);
            forgot.setText(R.string.alp_cmd_forgot);
            forgot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        forgotIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        // the caller withdrew it; the result still tells it
                    }
                    setResult(RESULT_FORGOT_PATTERN);
                    finish();
                }
            });
            buttons.addView(forgot);
        }
        mConfirm = new Button(this);
        mConfirm.setId(R.id.alp_confirm);
        mConfirm.setText(mCreating ? R.string.alp_cmd_continue : R.string.alp_cmd_confirm);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<Integer> pattern = new ArrayList<>(mPattern);
                clearPattern();
                onPatternEntered(pattern);
            }
        });
        buttons.addView(mConfirm);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        clearPattern();
        mMessage.setText(mCreating ? R.string.alp_msg_draw_new : R.string.alp_msg_draw);
    }

    /**
     * Enters a pattern as a user does: taps the dots with these indices (0 top left to 8 bottom
     * right, row by row) in order, then the confirm button.
     */
    public void enterPattern(int... dots) {
        for (int dot : dots) {
            mDots[dot].performClick();
        }
        mConfirm.performClick();
    }

    private void addDot(int index) {
        if (mPattern.contains(index)) {
            return;
        }
        mPattern.add(index);
        mDots[index].setBackground(dotDrawable(DOT_SELECTED_COLOR));
        mDots[index].setText(String.valueOf(mPattern.size()));
    }

    private void clearPattern() {
        mPattern.clear();
        for (TextView dot : mDots) {
            dot.setBackground(dotDrawable(DOT_COLOR));
            dot.setText("");
        }
    }

    private void onPatternEntered(List<Integer> pattern) {
        if (pattern.isEmpty()) {
            return;
        }
        if (mCreating) {
            if (mFirstPattern == null) {
                final int minDots = AlpSettings.Display.getMinWiredDots(this);
                if (pattern.size() < minDots) {
                    mMessage.setText(getString(R.string.alp_msg_connect_at_least, minDots));
                    return;
                }
                mFirstPattern = pattern;
                mMessage.setText(R.string.alp_msg_redraw);
                mConfirm.setText(R.string.alp_cmd_confirm);
            } else if (pattern.equals(mFirstPattern)) {
                if (AlpSettings.Security.isAutoSavePattern(this)) {
                    AlpSettings.Security.setPattern(this, digest(pattern));
                }
                // Back here, the RESULT_OK answer to a created pattern carries no result data; in
                // the library it carries the new pattern in its EXTRA_PATTERN extra.
                setResult(RESULT_OK);
                finish();
            } else {
                mFirstPattern = null;
                mMessage.setText(R.string.alp_msg_mismatch);
                mConfirm.setText(R.string.alp_cmd_continue);
            }
        } else if (digest(pattern).equals(AlpSettings.Security.getPattern(this))) {
            setResult(RESULT_OK);
            finish();
        } else {
            mRetries++;
            final int maxRetries = AlpSettings.Display.getMaxRetries(this);
            if (mRetries >= maxRetries) {
                setResult(RESULT_FAILED);
                finish();
            } else {
                mMessage.setText(getString(R.string.alp_msg_wrong, maxRetries - mRetries));
            }
        }
    }

    private static String digest(List<Integer> pattern) {
        final StringBuilder text = new StringBuilder();
        for (int dot : pattern) {
            text.append(dot);
        }
        try {
            final byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            final StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private GradientDrawable dotDrawable(int color) {
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
