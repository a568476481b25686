/*
 * Draws a round countdown badge: a filled circle, a stroked ring and the current number centred
 * inside. The two-argument constructor reads limits, colours, size and font from the counter
 * styleable, then init builds the paints from them. startCountdown sets the value and shows the
 * view, and onDraw then drives the ticks and an optional beep. stopCountdown ends the redraw loop
 * and hides the view.
 */
package com.zenrivik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrivik.R;
import com.zenrivik.controllers.imageanalyze.CameraManagerController;

/**
 * Round countdown badge. While counting, each draw shows the current number, then lowers it by
 * one, clamped at endInteger, and requests another draw one second later.
 */
public class Counter extends ImageView {
    private Typeface CounterTypface;
    private float totalTime;
	private Paint borderPaint;
    private Paint circlePaint;
    private TextPaint textPaint;
    private final float strokeWidth=5;
    private Path path;
	private String counterFont = "BOLD";
    private Rect textBounds;
	// start number of counter
	private int startInteger = 2;
	/**
	 * Floor of the countdown: onDraw never lets countDownValue go below it, so with the default 0
	 * the badge settles on 0 and keeps showing it until stopCountdown.
	 */
	private int endInteger = 0;
    private int initialValue;
    private int countDownValue=0;
	/**
	 * The colour fields hold resource ids, not colour values; init converts them with getColor, so
	 * they must be set before init runs.
	 */
	private int backgroundColor = R.color.counter_background;
	private int borderColor = R.color.counter_border_color;
	private int textColor = R.color.camera_counter_text_color;
	private int beepSound=0;
    private boolean isStartCountdown;
    private float mSpacingMult = 1.0f;
	private float mSpacingAdd = 0.0f;
	private float textSize = 38;
    private Context context;

	//Get Text height
	private int getTextHeight(CharSequence source, TextPaint textPaint,
			int width, float textSize) {
		textPaint.setTextSize(textSize);
		StaticLayout staticLayout = new StaticLayout(source, textPaint, width,
				Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);

		staticLayout.draw(sTextResizeCanvas);

		return staticLayout.getHeight();
	}
	
	/**
	 * One offscreen Canvas shared by all instances, used only as a draw target in getTextHeight.
	 */
	private static final Canvas sTextResizeCanvas = new Canvas();
	
	private final long defaultInterval = 1000;

	/**
	 * Creates the counter from XML attributes.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public Counter(Context context, AttributeSet attrs) {

		super(context, attrs);
        this.context=context;
		TypedArray attr = context.obtainStyledAttributes(attrs,
				R.styleable.counter);

		// Missing attributes fall back to the current field values, so XML without
		// countDownStartValue keeps 2.
		startInteger = attr.getInteger(R.styleable.counter_countDownStartValue,
				startInteger);
		endInteger = attr.getInteger(R.styleable.counter_countDownStopValue,
                endInteger);
		backgroundColor = attr.getResourceId(R.styleable.counter_counterBackground, R.color.counter_background);
		textColor = attr.getResourceId(R.styleable.counter_counterTextColor,R.color.camera_counter_text_color);
		borderColor=	attr.getResourceId(R.styleable.counter_counterBorderColor,R.color.counter_border_color);
		textSize=		attr.getFloat(R.styleable.counter_counterTextSize,38);
		// getString returns null when the attribute is absent; the check below restores BOLD so
		// that init's equals calls have a non-null receiver.
		counterFont= attr.getString(R.styleable.counter_counterFont);

		if(counterFont == null){
			counterFont = "BOLD";
		}

		attr.recycle();
		init();
		
	}

	/**
	 * This constructor reads no XML attributes, so colours, size, limits and font keep their field
	 * defaults.
	 */
	public Counter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.context=context;

		init();
	}

	/**
	 * Method for getting the Start Counter value
	 */
	public int getCountDownStartNumber() {
		// Only reports the XML value; startCountdown takes its own start value and does not read
		// this one.
		return startInteger;
	}

	/** Init paints */

	private void init() {
		// In the layout editor no paints are created.
		if (isInEditMode()) {
			return;
		}

		circlePaint = new Paint();
		circlePaint.setStyle(Style.FILL);
		circlePaint.setAntiAlias(true);
		circlePaint.setColor(context.getResources().getColor(
				backgroundColor));

		borderPaint = new Paint();
		borderPaint.setStyle(Style.STROKE);
		borderPaint.setStrokeWidth(strokeWidth);
		borderPaint.setColor(context.getResources().getColor(borderColor));
		borderPaint.setAntiAlias(true);

		textPaint = new TextPaint();

		// An unknown font name falls through to the final else and also gets BOLD.
		if(counterFont.equals("BOLD")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
        else if(counterFont.equals("BOLD_ITALIC")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
		}
        else if(counterFont.equals("ITALIC")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }
        else if(counterFont.equals("NORMAL")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        else
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


		textPaint.setTextSize(textSize);
		textPaint.setStyle(Style.FILL);
		textPaint.setColor(context.getResources().getColor(textColor));

		textPaint.setAntiAlias(true);
		path = new Path();

		textBounds = new Rect();
	}

	/**
	 * Each call restarts from InitialValue; invalidate triggers the first onDraw, which shows
	 * InitialValue before lowering it.
	 */
	public void startCountdown(int InitialValue){
		this.isStartCountdown = true;
		this.initialValue=InitialValue;
		this.countDownValue=this.initialValue;
		this.setVisibility(View.VISIBLE);
		invalidate();
	}
	
	/**
	 * Clearing the flag stops onDraw from scheduling another frame, so the one-second loop ends
	 * after at most one more draw.
	 */
	public void stopCountdown(){
		this.isStartCountdown = false;
		this.setVisibility(View.GONE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int radius = getWidth() / 2;
		// The fill circle is centred 2 px up and left of the view centre, with its radius reduced
		// by 4, so it stays inside the border ring drawn next.
		canvas.drawCircle(radius-2, radius-2, radius-4, circlePaint);
		path.addCircle(radius, radius, radius - strokeWidth, Direction.CW);
		canvas.drawPath(path, borderPaint);

		String countInteger = String.valueOf(countDownValue);

        int textHeight=getTextHeight(countInteger,textPaint,this.getWidth(), textSize);

		textPaint.getTextBounds(countInteger, 0, countInteger.length(),
				textBounds);
		int textWidth = textBounds.width();
		// Horizontal centring: a width of 100 and a text width of 20 give x = 40, and a lone 1 is
		// moved 5 px further left, to 35.
		int textForXAxis = (getWidth() - textWidth) / 2;
		if(countInteger.equals("1"))
		    textForXAxis = textForXAxis-5;
		// The baseline is (height + textHeight) / 2 plus half of textBounds.top, which is
		// negative. A height of 100, textHeight 45 and top -28 give 72 - 14 = 58.
		canvas.drawText(countInteger,
                textForXAxis,

                (this.getHeight()+ textHeight) / 2+textBounds.top/2, textPaint);

		if (this.isStartCountdown) {
			MediaPlayer sound = MediaPlayer.create(context,
					R.raw.beep_android);
			// The value drops only after it has been drawn: startCountdown(3) with endInteger 0
			// shows 3, 2, 1, 0, then 0 on every later frame.
			--this.countDownValue;
            this.countDownValue = (this.countDownValue < this.endInteger) ? this.endInteger : this.countDownValue;

            AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            // The beep plays only in normal ringer mode and only when
            // CameraManagerController.countDownSound is true; silent and vibrate modes skip it.
            switch( audio.getRingerMode() ){
                case AudioManager.RINGER_MODE_NORMAL:
                    if(CameraManagerController.countDownSound){
                        sound.start();
                    }
                    break;
            }

			// The next draw, one interval later, sets the 1000 ms step between numbers.
			postInvalidateDelayed(defaultInterval);
		}
	}

}
