/*
 * Fills the view with a colour and, unless couponMode is 0, draws a diagonal band across the
 * top-right corner with text rotated along it. Each setter changes a paint, the mode or the text
 * and calls invalidate, so the next onDraw picks up the change. Mode 2 draws a check mark, and any
 * other non-zero mode draws slantedText.
 */
package weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 卡券左侧色块, 右上角可画一条斜角标签.
 * couponMode 0: 可用(无标签), 1: 不可用(标签显示 slantedText, 如"已使用"), 2: 已选中(标签显示 ✓)
 */
public class MySlantedTextView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int couponMode = 0;
    private String slantedText = "";

    public MySlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.LTGRAY);
        bandPaint.setColor(0x33000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 12 scaled pixels, so it follows the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCouponMode(int couponMode) {
        this.couponMode = couponMode;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public MySlantedTextView setSlantedTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public MySlantedTextView setmSlantedText(String text) {
        // Null becomes an empty string, so drawText always receives a string.
        slantedText = text == null ? "" : text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, backgroundPaint);
        if (couponMode == 0) {
            return;
        }
        // 右上角斜带: 从上边 (w - 2d, 0)-(w - d, 0) 到右边 (w, d)-(w, 2d)
        float d = Math.min(w, h) / 4f;
        // The band width scales with the shorter side; e.g. w=200 and h=100 give d=25 and band
        // corners (150,0), (175,0), (200,25), (200,50).
        path.reset();
        path.moveTo(w - 2 * d, 0);
        path.lineTo(w - d, 0);
        path.lineTo(w, d);
        path.lineTo(w, 2 * d);
        path.close();
        canvas.drawPath(path, bandPaint);
        String text = couponMode == 2 ? "\u2713" : slantedText;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // 斜带中心 (w - 0.75d, 0.75d), 文字沿斜带旋转 45 度
        float cx = w - 0.75f * d;
        // With w=200 and d=25 the centre is (181.25, 18.75), which lies on the line x - y = w -
        // 1.5d, midway between the band's two edges.
        float cy = 0.75f * d;
        canvas.save();
        canvas.rotate(45, cx, cy);
        // ascent is negative, so subtracting half of ascent plus descent puts the middle of the
        // glyphs on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
