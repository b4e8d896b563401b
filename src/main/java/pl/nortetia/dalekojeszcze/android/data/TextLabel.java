/*
 * Builds the text and subtext for an item with two names, taken from a LabelSource or a cursor
 * row, and writes them into a pair of TextViews. resolve combines the item's type with the global
 * label setting from AppGlobals into one code that decides which name leads and which follows.
 * getText, getSubText and bindTexts each call resolve first, and setFallback clears the cached
 * result so the next call recomputes it.
 */
package pl.nortetia.dalekojeszcze.android.data;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import pl.nortetia.dalekojeszcze.LabelSource;
import pl.nortetia.dalekojeszcze.android.AppGlobals;

/**
 * Picks the displayed text and subtext from two names, a label type and the global label setting. The
 * result is computed once and cached.
 */
public class TextLabel {
    private String primary;
    private String secondary;
    /**
     * Shown only when both names are empty; null unless setFallback was called.
     */
    private String fallback;
    /**
     * Types 1 to 3 combined with a setting of 0, 1 or 2 give the nine codes handled in resolve.
     */
    private int type;

    private boolean resolved;
    private String text;
    private String subText;

    public TextLabel(LabelSource source) {
        this.primary = source.getPrimary();
        this.secondary = source.getSecondary();
        this.type = source.getType();
    }

    public TextLabel(Cursor cursor, String primaryColumnName, String secondaryColumnName, String primaryTypeColumnName) {
        // Reads the cursor's current row, so the cursor must already be positioned on one.
        primary = cursor.getString(cursor.getColumnIndex(primaryColumnName));
        secondary = cursor.getString(cursor.getColumnIndex(secondaryColumnName));
        type = cursor.getInt(cursor.getColumnIndex(primaryTypeColumnName));
    }

    protected void resolve() {
        if (!resolved) {
            int pref = AppGlobals.getInstance().getLabelSetting();
            // tens: global setting, units: label type
            int code = type + pref * 10;
            // Checked before the switch, so the fallback wins whatever the type and setting are.
            if (TextUtils.isEmpty(primary) && TextUtils.isEmpty(secondary)) {
                text = fallback;
                subText = null;
                resolved = true;
            } else {
                // Example: type 3 with setting 0 gives code 3, primary over secondary. A code no
                // case lists leaves text and subText at their earlier values.
                switch (code) {
                    case 1:
                    case 11:
                        text = primary;
                        subText = null;
                        break;

                    case 2:
                    case 22:
                        text = secondary;
                        subText = null;
                        break;

                    case 3:
                    case 13:
                        text = primary;
                        subText = secondary;
                        break;

                    case 12:
                        // Code 12 (type 2, setting 1): primary leads when present, otherwise
                        // secondary is shown alone.
                        if (TextUtils.isEmpty(primary)) {
                            text = secondary;
                            subText = null;
                        } else {
                            text = primary;
                            subText = secondary;
                        }
                        break;

                    // Code 21 (type 1, setting 2): secondary leads over primary, or primary is
                    // shown alone if secondary is empty.
                    case 21:
                        if (TextUtils.isEmpty(secondary)) {
                            text = primary;
                            subText = null;
                        } else {
                            text = secondary;
                            subText = primary;
                        }
                        break;

                    case 23:
                        text = secondary;
                        subText = primary;
                        break;
                }

                // Cached, so a later label setting change does not reach a label already resolved.
                resolved = true;
            }
        }
    }

    public String getText() {
        resolve();
        return text;
    }

    public String getSubText() {
        resolve();
        return subText;
    }

    public void bindViews(View view, int primaryId, int secondaryId) {
        // findViewById returns null for an id not found in the view, and bindTexts skips a null
        // view.
        bindTexts((TextView) view.findViewById(primaryId), (TextView) view.findViewById(secondaryId));
    }

    public void bindTexts(TextView primaryView, TextView secondaryView) {
        resolve();
        if (primaryView != null) {
            primaryView.setText(getText());
        }
        if (secondaryView != null) {
            // GONE hides an empty subtext so that its view takes no layout space.
            secondaryView.setVisibility(TextUtils.isEmpty(getSubText()) ? View.GONE : View.VISIBLE);
            secondaryView.setText(getSubText());
        }
    }

    public void setFallback(String fallback) {
        // The next getter recomputes, which also picks up the current label setting.
        resolved = false;
        this.fallback = fallback;
    }
}
