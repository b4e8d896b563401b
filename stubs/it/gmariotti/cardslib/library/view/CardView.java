// Stand-in for the card library's CardView (it.gmariotti.cardslib, not served here): the members this app calls.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.Card;

/**
 * Shows one card: its thumbnail on the left and its inner layout beside it. Clicks and long clicks
 * go to the card's listeners.
 */
public class CardView extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFFFFFFFF;
    private static final int COLOR_ACTIVATED = 0xFFB3D4F5;

    protected Card card;
    protected ImageView thumbnailView;
    protected FrameLayout innerContainer;
    protected View innerView;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Pressed and checked (activated) cards stand out from the others.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_activated}, new ColorDrawable(COLOR_ACTIVATED));
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(COLOR_ACTIVATED));
        background.addState(new int[0], new ColorDrawable(COLOR_NORMAL));
        setBackground(background);

        thumbnailView = new ImageView(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        thumbnailView.setPadding(pad, pad, 0, pad);
        thumbnailView.setVisibility(GONE);
        addView(thumbnailView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        innerContainer = new FrameLayout(context);
        addView(innerContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Shows the card. The inner layout is inflated again only when it differs from the one shown,
     * so a recycled view keeps its inner views and the card binds them anew.
     */
    public void setCard(final Card card) {
        int oldLayout = this.card == null ? 0 : this.card.getInnerLayout();
        if (this.card != null && this.card.getCardView() == this) {
            this.card.setCardView(null);
        }
        this.card = card;
        card.setCardView(this);

        if (innerView == null || oldLayout != card.getInnerLayout()) {
            innerContainer.removeAllViews();
            innerView = LayoutInflater.from(getContext())
                    .inflate(card.getInnerLayout(), innerContainer, false);
            innerContainer.addView(innerView);
        }
        card.setupInnerViewElements(innerContainer, innerView);

        Bitmap thumbnail = card.getCardThumbnail() == null ? null : card.getCardThumbnail().getBitmap();
        thumbnailView.setImageBitmap(thumbnail);
        thumbnailView.setVisibility(thumbnail == null ? GONE : VISIBLE);

        if (card.getOnClickListener() != null) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    card.getOnClickListener().onClick(card, v);
                }
            });
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
        if (card.getOnLongClickListener() != null) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return card.getOnLongClickListener().onLongClick(card, v);
                }
            });
        } else {
            setOnLongClickListener(null);
            setLongClickable(false);
        }
    }

    public Card getCard() {
        return card;
    }
}
