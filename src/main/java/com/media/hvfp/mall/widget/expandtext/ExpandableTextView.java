/*
 * Shows mContent either as it is or, when it takes more than mMaxLine lines at the current width,
 * cut with "… " and a clickable expand link, or whole with a contract link. render measures the
 * text with a StaticLayout at the padded width, so it needs a laid-out view. setContent and width
 * changes therefore post a render. A link click runs toggle, which flips mStatus, stores it in the
 * bound StatusHolder and renders again. bindEntity only sets the status, so the stored state shows
 * once setContent or another render runs after it.
 */
package com.media.hvfp.mall.widget.expandtext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.status.StatusHolder;
import com.media.mall.AppResources;

/**
 * Text cut to ep_max_line lines with an "expand" link at the end; the link shows the whole text
 * with a "contract" link (ep_need_contract). The state lives in the bound StatusHolder so a
 * recycled list row keeps it.
 */
public class ExpandableTextView extends AppCompatTextView {
    private final int mMaxLine;
    private final String mExpandText;
    private final String mContractText;
    private final int mExpandColor;
    private final int mContractColor;
    private final boolean mNeedExpend;
    private final boolean mNeedContract;
    /**
     * Never null; setContent replaces null with an empty string.
     */
    private CharSequence mContent = "";
    private StatusHolder mEntity;
    /**
     * Cut is the default whenever no entity or no stored status is bound.
     */
    private StatusType mStatus = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.ExpandableTextView);
        mMaxLine = ta.getInt(AppResources.Styleable.ExpandableTextView_ep_max_line, 4);
        String expand = ta.getString(AppResources.Styleable.ExpandableTextView_ep_expand_text);
        String contract = ta.getString(AppResources.Styleable.ExpandableTextView_ep_contract_text);
        mExpandText = expand == null ? "展开" : expand;
        mContractText = contract == null ? "收起" : contract;
        mExpandColor = ta.getColor(AppResources.Styleable.ExpandableTextView_ep_expand_color, Color.parseColor("#999999"));
        mContractColor = ta.getColor(AppResources.Styleable.ExpandableTextView_ep_contract_color, Color.parseColor("#999999"));
        mNeedExpend = ta.getBoolean(AppResources.Styleable.ExpandableTextView_ep_need_expand, true);
        mNeedContract = ta.getBoolean(AppResources.Styleable.ExpandableTextView_ep_need_contract, true);
        ta.recycle();
        // LinkMovementMethod is what lets the ClickableSpan links receive taps; the transparent
        // highlight hides the pressed-link background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** Binds the row's entity; its status decides expanded or cut, and a toggle is stored back in it. */
    public void bindEntity(StatusHolder entity) {
        mEntity = entity;
        // A null entity or null status falls back to the contracted state.
        mStatus = entity != null && entity.getStatus() != null ? entity.getStatus() : StatusType.STATUS_CONTRACT;
    }

    public void setCommentEntity(StatusHolder entity) {
        bindEntity(entity);
    }

    public void setContent(CharSequence content) {
        mContent = content == null ? "" : content;
        // Before layout the width is zero, so a render is queued for after layout; the immediate
        // render then just sets the plain text.
        if (getWidth() == 0) {
            post(this::render);
        }
        render();
    }

    public StatusType getStatus() {
        return mStatus;
    }

    private void toggle() {
        mStatus = mStatus == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
        // Writing the status back lets a recycled row restore it on its next bindEntity.
        if (mEntity != null) mEntity.setStatus(mStatus);
        render();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With no usable width, or expanding turned off, the full text is shown with no link.
        if (width <= 0 || !mNeedExpend) {
            setText(mContent);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = new StaticLayout(mContent, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // Text that fits gets no link in either state, so a short text can't be toggled.
        if (layout.getLineCount() <= mMaxLine) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (mStatus == StatusType.STATUS_CONTRACT) {
            String tail = "… " + mExpandText;
            // End offset of the last allowed line. The loop trims characters from that line until
            // the line plus "… " and the link fit, e.g. width 300 with a 40 px tail leaves at most
            // 260 px of text. It stops at the line start.
            int end = layout.getLineEnd(mMaxLine - 1);
            float tailWidth = paint.measureText(tail);
            while (end > 0 && layout.getLineStart(mMaxLine - 1) < end
                    && paint.measureText(mContent, layout.getLineStart(mMaxLine - 1), end) + tailWidth > width) {
                end--;
            }
            CharSequence cut = mContent.subSequence(0, end);
            // Drops a trailing newline so the ellipsis and link stay on the last visible line
            // instead of starting a new one.
            if (cut.length() > 0 && cut.charAt(cut.length() - 1) == '\n') cut = cut.subSequence(0, cut.length() - 1);
            sb.append(cut).append("… ");
            appendLink(sb, mExpandText, mExpandColor);
        } else {
            sb.append(mContent);
            // Without the contract option the expanded text has no link back to the cut state.
            if (mNeedContract) {
                sb.append(' ');
                appendLink(sb, mContractText, mContractColor);
            }
        }
        setText(sb);
    }

    private void appendLink(SpannableStringBuilder sb, String text, int color) {
        // The span covers only the link text, and the EXCLUSIVE flags keep it from growing over
        // text added at its edges.
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                // Each link is drawn in its own colour without the default underline.
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes where lines break, so the cut is recomputed, posted so it runs after
        // the layout pass.
        if (w != oldw) post(this::render);
    }
}
