/*
 * Draws a four-screen backup UI on a SurfaceView and turns taps into actions, switching on state:
 * 0 is the main menu (run, style, exit and home, or an SD-card notice), 1 is processing with a
 * pulsing icon, a sliding pin and a cancel button, 2 is the results list, and 3 is a colour
 * preview with arrows. drawFrame stores each button's top-left corner as it draws, and
 * onTouchEvent tests taps against those corners, so hit areas follow the latest drawn frame. The
 * run button starts an ExportThread; surfaceCreated starts a RenderThread, and both surface
 * callbacks flag the old one cancelled.
 */
package me.bazinga;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class myview extends SurfaceView implements SurfaceHolder.Callback
{
	private int designWidth;
	/**
	 * Guards the one-time layout in drawFrame; positions come from the first frame's view size and
	 * are not redone if the size later changes.
	 */
	private boolean initialized;
	/**
	 * Ratio of the view to a 320 x 480 design size; a 480 x 800 view gives scaleX 1.5 and scaleY
	 * about 1.67.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Top-left corners of the buttons, written while drawing and read by hitsBitmap in
	 * onTouchEvent; they stay 0 until set.
	 */
	private int exitX, exitY, leftX, leftY, rightX, rightY, cancelX, cancelY,
			okX, okY, previewX, previewY, styleX, styleY,
			runX, runY;
	private int homeX, homeY;
	
	/**
	 * Reset to 0 when a run starts.
	 */
	int progress = 0;
	

	// asset
	private Bitmap exitIcon = BitmapFactory.decodeResource(getResources(),
			R.drawable.exit);

	/**
	 * Read once per view, so mounted and readOnly do not follow a card that is inserted or removed
	 * later.
	 */
	private String storageState = Environment.getExternalStorageState();
	private boolean mounted = false;
	private boolean readOnly = false;

	/**
	 * Row positions in 320 x 480 design units, multiplied by scaleY when state 0 is drawn; 120
	 * becomes 200 on an 800-pixel-high view.
	 */
	private int topRowY = 120;
	private int bottomRowY = 280;
	private Bitmap leftIcon;
	private Bitmap rightIcon;
	private Bitmap cancelIcon;
	private Bitmap okIcon;
	private Bitmap styleIcon;
	private Bitmap runIcon;
	private Bitmap homeIcon;
	private Paint textPaint;
	private Bitmap titleIcon;
	private Bitmap title2Icon;
	private Bitmap styleTitleIcon;
	private Bitmap titleProcessIcon;
	private Bitmap completeIcon;
	private Bitmap contactIcon;
	private Bitmap bookmarkIcon;
	private Bitmap clockIcon;
	private Bitmap xlsIcon;
	private Bitmap sdIcon;
	private Paint iconPaint;
	private Bitmap okButtonIcon;
	private Bitmap pinIcon;
	private Bitmap poutIcon;
	/**
	 * Replaced on the first frame, which centres the preview's OK button below the colour preview.
	 */
	private int okButtonY = 100;
	private int okButtonX = 100;
	private Bitmap roIcon;
	private Paint barPaint;
	/**
	 * Selects the screen: 0 menu, 1 processing, 2 results, 3 colour preview; any other value draws
	 * nothing and ignores taps.
	 */
	int state;
	/**
	 * Text drawn above the progress bar in state 1; it is cleared when a run starts.
	 */
	String message;
	/**
	 * The pin's horizontal offset inside the progress bar, advanced on every state-1 frame and
	 * wrapped back to 0.
	 */
	private int barOffset;
	/**
	 * 0 means not yet computed; both values are set lazily on the first state-1 frame.
	 */
	private int barWidth;
	private int barHeight;

	/**
	 * Cycled one entry per processing frame to pulse the status icon.
	 */
	private ColorFilter[] filters = new ColorFilter[16];
	private int filterIndex;

	private Paint filterPaint;

	private Paint pinPaint;

	/**
	 * The current export; it is replaced on each run and dropped on cancel after its cancelled
	 * flag is set.
	 */
	private ExportThread worker;
	private RenderThread renderThread;
	private SurfaceHolder holder;
	// data
	int contactCount;
	/**
	 * Result figures shown in state 2; timeUsed gets an s suffix and fileSizeKb a Kb suffix.
	 */
	int bookmarkCount, timeUsed, fileSizeKb;
	/**
	 * Index into colorBitmaps, kept in 0..3 by the wrap-around in the arrow handlers.
	 */
	int selectedIndex;
	/**
	 * Must be non-null and at least as long as "EasyBackUp/" whenever state is 2, because
	 * drawFrame takes the substring after that prefix.
	 */
	String filePath;

	/**
	 * Taken by casting the constructor's context, so the view must be created inside a main
	 * activity or the cast throws.
	 */
	main mainActivity;

	public myview(Context context, AttributeSet attrs)
	{
		super(context);

		// Only MEDIA_MOUNTED enables the run, style and home buttons; a read-only or absent card
		// leaves mounted false, and state 0 shows a notice instead.
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			mounted = true;// 文件夹可以读写
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
			mounted = false;
			readOnly = true;// 文件夹只读
		} else {
			mounted = false;
		}
		topRowY = 120;
		bottomRowY = 280;
		/*
		 * asset
		 */
		colorBitmaps[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.blue);
		colorBitmaps[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.green);
		colorBitmaps[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.red);
		colorBitmaps[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.black);
		leftIcon = BitmapFactory.decodeResource(getResources(), R.drawable.left);
		rightIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.right);
		cancelIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.cancel);
		okIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ok);
		styleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.style);
		runIcon = BitmapFactory.decodeResource(getResources(), R.drawable.run);
		homeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.home);
		textPaint = new Paint();
		titleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.title);
		title2Icon = BitmapFactory.decodeResource(getResources(), R.drawable.title2);
		styleTitleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.styletitle);
		titleProcessIcon = BitmapFactory.decodeResource(getResources(), R.drawable.titleprocess);
		completeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.complete);
		
		contactIcon=BitmapFactory.decodeResource(getResources(), R.drawable.contac);
		bookmarkIcon=BitmapFactory.decodeResource(getResources(), R.drawable.bookmark);
		clockIcon=BitmapFactory.decodeResource(getResources(), R.drawable.clock);
		xlsIcon=BitmapFactory.decodeResource(getResources(), R.drawable.xls);
		sdIcon=BitmapFactory.decodeResource(getResources(), R.drawable.sd);
		iconPaint=new Paint();
		okButtonIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.ok);// 预览界面的确定
		pinIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pin);
		poutIcon = BitmapFactory.decodeResource(getResources(), R.drawable.pout);
		okButtonX = okButtonY = 100;// 临时寄存
		roIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ro);
		barPaint = new Paint();
		// pulsing filters: fade towards white and back, then towards dark and back
		filters[0] = new PorterDuffColorFilter(Color.argb(0, 255, 255, 255),
				PorterDuff.Mode.SRC_OVER);
		filters[1] = new PorterDuffColorFilter(Color.argb(33, 255, 255, 255),
				PorterDuff.Mode.SRC_OVER);
		filters[2] = new PorterDuffColorFilter(Color.argb(66, 255, 255, 255),
				PorterDuff.Mode.SRC_OVER);
		filters[3] = new PorterDuffColorFilter(Color.argb(100, 255, 255, 255),
				PorterDuff.Mode.SRC_OVER);
		filters[4] = filters[3];
		filters[5] = filters[2];
		filters[6] = filters[1];
		filters[7] = filters[0];
		// Darkening uses alpha 33, 33, 66 and 100 for indices 8 to 11 and mirrors back in 12 to
		// 15. SRC_ATOP keeps the icon's own alpha, so the dark tint stays inside its opaque
		// pixels.
		filters[8] = new PorterDuffColorFilter(Color.argb(33, 0, 0, 0),
				PorterDuff.Mode.SRC_ATOP);
		filters[9] = new PorterDuffColorFilter(Color.argb(33, 0, 0, 0),
				PorterDuff.Mode.SRC_ATOP);
		filters[10] = new PorterDuffColorFilter(Color.argb(66, 0, 0, 0),
				PorterDuff.Mode.SRC_ATOP);
		filters[11] = new PorterDuffColorFilter(Color.argb(100, 0, 0, 0),
				PorterDuff.Mode.SRC_ATOP);
		filters[12] = filters[11];
		filters[13] = filters[10];
		filters[14] = filters[9];
		filters[15] = filters[8];
		filterPaint = new Paint();
		pinPaint = new Paint();
		startTime = System.currentTimeMillis() - 6500L;
		mainActivity = (main) context;
		setFocusable(true); // make sure we get key events
		// Registering as the holder's callback makes surfaceCreated and surfaceDestroyed start and
		// stop the render thread.
		holder = getHolder();
		holder.addCallback(this);
	}

	/**
	 * Bounds are inclusive on both sides, so a 64-pixel-wide icon at x 100 takes taps from x 100
	 * to 164.
	 */
	private static boolean hitsBitmap(int xTest, int yTest, int xBitmap,
			int yBitmap, Bitmap bitmap) {
		return (xTest >= xBitmap) && (xTest <= xBitmap + bitmap.getWidth())
				&& (yTest >= yBitmap) && (yTest <= yBitmap + bitmap.getHeight());
	}

	private int flags = 0;

	/**
	 * Draws one frame onto the given canvas: it sets up the layout once, draws the screen selected
	 * by state, and records where buttons landed.
	 */
	public final void drawFrame(Canvas canvas) {
		if (!initialized) {
			initialized = true;
			// Layout happens here rather than in the constructor because getWidth and getHeight
			// are still 0 before the view is laid out.
			scaleX = getWidth() / 320f;
			scaleY = getHeight() / 480f;
			designWidth = 320;
			exitX = getWidth() / 2 - exitIcon.getWidth() / 2;
			exitY = 400;
			leftX = 20;
			leftY = 100;
			previewX = getWidth() / 2 - colorBitmaps[0].getWidth() / 2;
			previewY = (int) (getHeight() / 2 - colorBitmaps[0].getHeight()
					/ 2 - 30 * scaleY);
			// The arrows sit under the preview, the left one at its left edge and the right one
			// flush with its right edge.
			leftX = previewX;
			rightX = getWidth() / 2 + colorBitmaps[0].getWidth() / 2
					- leftIcon.getWidth();
			leftY = previewY + colorBitmaps[0].getHeight();
			rightY = previewY + colorBitmaps[0].getHeight();
			initialized = true;

			okX = getWidth() / 2 - okIcon.getWidth() / 2;
			// Centres the OK button in the space below the fifth results row; with scaleY 1 that
			// is 270 + (480 - 270) / 2 = 375.
			okY = (int) (70 * scaleY + 50 * scaleY * 4 + (getHeight()
					- 70 * scaleY - 50 * scaleY * 4) / 2f);
			okButtonX = getWidth() / 2 - okButtonIcon.getWidth() / 2;
			okButtonY = (int) (previewY + colorBitmaps[0].getHeight() + 50
					* scaleY);
			// cancelY is computed per frame in state 1 because it depends on barHeight, which is
			// set there.
			cancelX = getWidth() / 2 - cancelIcon.getWidth() / 2;
		}
		if (state == 0) {
			// These locals shadow the fields. The fields are written only when the card is
			// mounted, matching the mounted checks for run and style in onTouchEvent.
			int  styleX, runX;
			int rowY;
			styleX = getWidth() / 4 - styleIcon.getWidth() / 2;
			rowY = (int) (topRowY * scaleY);
			textPaint.setAntiAlias(true);
			textPaint.setTextAlign(Align.CENTER);
			textPaint.setTextSize(18);
			textPaint.setColor(0xff666666);
			if (mounted) {
				canvas.drawBitmap(styleIcon, styleX, rowY, iconPaint);
				this.styleX = styleX;
				this.styleY = rowY;
				runX = getWidth() * 3 / 4 - runIcon.getWidth() / 2;
				canvas.drawBitmap(runIcon, runX, rowY, iconPaint);
				this.runX = runX;
				this.runY = rowY;
			} else if (readOnly) {
				canvas.drawText("SD Card is Read-Only", getWidth() / 2, rowY,
						textPaint);
				// The second notice line sits two text heights (36 px) below the first.
				canvas.drawText("Please Set It Writtable", getWidth() / 2, rowY
						+ textPaint.getTextSize() * 2, textPaint);
			} else {
				canvas.drawText("Please Insert SD Card", getWidth() / 2, rowY,
						textPaint);
			}
			// Exit takes the style column from the local, which is computed even without a card,
			// and home takes the stored run column, both on the bottom row. exitY is truncated to
			// an int while the icon is drawn at the float position.
			exitX = styleX;
			exitY = (int) (bottomRowY * scaleY);
			canvas.drawBitmap(exitIcon, exitX,bottomRowY * scaleY,iconPaint );
			homeX=this.runX;
			homeY=exitY;
			canvas.drawBitmap(homeIcon,homeX,bottomRowY * scaleY,iconPaint );
		} else if (state == 1) {
			// The bar is 200 design pixels wide. Its height is the pin plus 3 pixels of margin
			// above and below, matching the +3 offsets used when the pin is drawn.
			if (barWidth == 0)
				barWidth = (int) (scaleX * 200);
			if (barHeight == 0)
				barHeight = pinIcon.getHeight() + 6;

			barPaint.setColor(0xff000000);
			barPaint.setStyle(Style.FILL);
			barPaint.setAntiAlias(true);
			barPaint.setFakeBoldText(true);
			barPaint.setColor(0xff666666);
			barPaint.setTextSize(20 * scaleX);

			// Blends 125-alpha white over the text and outlines drawn with this paint, so they
			// appear lighter than 0xff666666.
			barPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(125,
					255, 255, 255), PorterDuff.Mode.SRC_OVER));
			barPaint.setTextAlign(Align.CENTER);
			// One filter step per frame, so a full light-and-dark pulse takes 16 frames.
			filterIndex++;
			filterIndex %= filters.length;
			filterPaint.setColorFilter(filters[filterIndex]);
			canvas.drawBitmap(roIcon, canvas.getWidth() / 2 - roIcon.getWidth()
					/ 2, getHeight() / 2 - 50 - 60 * scaleY, filterPaint);
			canvas.drawText(message, canvas.getWidth() / 2, getHeight() / 2 - 50,
					barPaint);
			// Two stroke rectangles, the inner one inset by one pixel, give the bar a double
			// outline.
			barPaint.setStyle(Style.STROKE);
			canvas.drawRect(
					getWidth() / 2 - barWidth / 2,
					getHeight() / 2 - 30,
					getWidth() / 2 + barWidth / 2,
					getHeight() / 2 - 30 + barHeight,
					barPaint);
			canvas.drawRect(
					getWidth() / 2 - barWidth / 2 + 1,
					getHeight() / 2 - 30 + 1,
					getWidth() / 2 + barWidth / 2 - 1,
					getHeight() / 2 - 30 + barHeight - 1,
					barPaint);
			// The compound += truncates to int: with scaleX 1.5 each frame adds 10.5 and keeps 10,
			// so offsets run 10, 20, 30. The wrap test measures against the pout bitmap's width.
			barOffset += 7 * scaleX;
			if (barOffset + 3 + pinIcon.getWidth() + 10 > poutIcon.getWidth())
				barOffset = 0;
			canvas.drawBitmap(pinIcon, getWidth() / 2 - barWidth / 2 + 3
					+ barOffset, getHeight() / 2 - 30 + 3, pinPaint);
			// Recomputed every frame as 30 pixels below the bar; this is the value onTouchEvent
			// tests in state 1.
			cancelY = getHeight() / 2 - 30 + barHeight + 30;
			canvas.drawBitmap(cancelIcon, cancelX, cancelY,iconPaint);
		} else if (state == 2) {
			int xPad;
			// The left margin is half of 35 design pixels. Rows start 70 scaled pixels down and
			// are 50 apart, so on a 480-high view the five icons sit at y 70, 120, 170, 220 and
			// 270.
			xPad=(int)(35 * scaleX / 2);
			iconPaint.setAntiAlias(true);
			canvas.drawBitmap(contactIcon,xPad,  70 * scaleY,iconPaint);
			canvas.drawBitmap(bookmarkIcon,xPad, 70 * scaleY+ 50 * scaleY,iconPaint);
			canvas.drawBitmap(clockIcon,xPad,  70 * scaleY+ 50 * scaleY*2,iconPaint);
			canvas.drawBitmap(xlsIcon, xPad,  70 * scaleY+ 50 * scaleY*3,iconPaint);
			canvas.drawBitmap(sdIcon, xPad,  70 * scaleY+ 50 * scaleY*4,iconPaint);
			
			iconPaint.setTextAlign(Align.LEFT);
			iconPaint.setAntiAlias(true);
			iconPaint.setFakeBoldText(true);
			iconPaint.setColor(0xff666666);
			iconPaint.setTextSize(18 * scaleX);
			int textOff;
			textOff=xPad+10+contactIcon.getWidth();
			// Each baseline adds half the contact icon's width and half the text size to the row
			// top, so the text sits near the icon's middle.
			canvas.drawText("Contact",textOff ,  70 * scaleY+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText("BookMark",textOff, 70 * scaleY+ 50 * scaleY+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText("Time Used",textOff, 70 * scaleY+ 50 * scaleY*2+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText("File Size",textOff,  70 * scaleY+ 50 * scaleY*3+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText("File Path", textOff, 70 * scaleY+ 50 * scaleY*4+ 
					sdIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			
			// Values are right-aligned on the same baselines, xPad in from the right edge.
			iconPaint.setTextAlign(Align.RIGHT);
			canvas.drawText(""+contactCount, getWidth()-xPad ,  70 * scaleY+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText(""+bookmarkCount,getWidth()-xPad, 70 * scaleY+ 50 * scaleY*1+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText(timeUsed+"s",getWidth()-xPad, 70 * scaleY+ 50 * scaleY*2+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText(fileSizeKb+"Kb",getWidth()-xPad,  70 * scaleY+ 50 * scaleY*3+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText("EasyBackUp/", getWidth()-xPad, 70 * scaleY+ 50 * scaleY*4+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			canvas.drawText("EasyBackUp/", getWidth()-xPad, 70 * scaleY+ 50 * scaleY*4+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2,iconPaint);
			// filePath is the report's path, set by ExportThread.onFinished: "EasyBackUp/" and
			// the file name, which is drawn 1.5 text heights lower.
			canvas.drawText(filePath.substring("EasyBackUp/".length()), getWidth()-xPad, 70 * scaleY+ 50 * scaleY*4+ 
					contactIcon.getWidth()/2+iconPaint.getTextSize()/2+iconPaint.getTextSize()*3/2,iconPaint);
			
			canvas.drawBitmap(okIcon, okX, okY,iconPaint);
		} else if (state == 3) {

			// selectedIndex picks one of the four static colour bitmaps, with the arrows drawn
			// below it.
			canvas.drawBitmap(colorBitmaps[selectedIndex], previewX,previewY,iconPaint);
			canvas.drawBitmap(okButtonIcon, okButtonX,okButtonY,iconPaint );
			canvas.drawBitmap(leftIcon, leftX, leftY,iconPaint);
			canvas.drawBitmap(rightIcon, rightX, rightY,iconPaint);
		}
	}

	/**
	 * Acts only on ACTION_DOWN but returns true for every event, so the view consumes the whole
	 * gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x, y;
		x = (int) event.getX();
		y = (int) event.getY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			if (state == 0) // 主界面，点击开始和退出
			{
				// Starting a run resets the progress display, flags any earlier worker cancelled
				// and drops it, then starts a fresh ExportThread on this view.
				if (mounted && hitsBitmap(x, y, runX, runY, runIcon)) {
					state = 1;// processing
					progress = 0;
					message = "";
					barOffset = 0;
					mainActivity.postMessage("Processing");
					if (worker != null) {
						worker.cancelled = true;
						worker = null;
					}
					worker = new ExportThread(this);
					worker.start();
				}
				// These tests are separate ifs on the same point; exit is not guarded by mounted,
				// so it works without a card.
				if (hitsBitmap(x, y, exitX, exitY, exitIcon)) {
					mainActivity.finish();
				}
				// style
				if (mounted && hitsBitmap(x, y, styleX, styleY, styleIcon)) {
					Intent intent2 = new Intent();
					intent2.setClass(mainActivity, settings.class);
					mainActivity.startActivity(intent2);
					mainActivity
							.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					mainActivity.finish();
				}
				if (mounted && hitsBitmap(x, y, homeX, homeY, homeIcon)) {
					mainActivity.showDialog(999);
				}
			} else if (state == 1)// 等待界面点击取消
			{
				// Flags the worker and its workbook, if it has one, then returns to the menu at
				// once without waiting for the thread to end.
				if (hitsBitmap(x, y, cancelX, cancelY, cancelIcon)) {
					if (worker != null) {
						worker.cancelled = true;
						if(worker.workbook!=null)
						{
							worker.workbook.cancelled=true;
						}
						worker = null;
					}
					state = 0;// cancel
				}
			} else if (state == 2)// 背账完成界面点击确定
			{
				if (hitsBitmap(x, y, okX, okY, okIcon)) {
					state = 0;// back to menu
				}
			} else if (state == 3) {
				if (hitsBitmap(x, y, okButtonX, okButtonY, okButtonIcon)) {
					state = 0;// back to menu
					
				}
				// The arrows wrap around: left from 0 goes to 3, and right from 3 goes to 0.
				if (hitsBitmap(x, y, leftX, leftY, leftIcon)) {
					selectedIndex--;
					if (selectedIndex < 0)
						selectedIndex = 3;
				}
				if (hitsBitmap(x, y, rightX, rightY, rightIcon)) {
					selectedIndex++;
					if (selectedIndex > 3)
						selectedIndex = 0;
				}
			}
		}

		return true;
	}

	long startTime = 0;

	/**
	 * Shared by all instances and refilled by each constructor.
	 */
	static Bitmap colorBitmaps[] = new Bitmap[4];

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// A new surface gets a new RenderThread, and any earlier one is flagged cancelled first.
		if (renderThread != null)
			renderThread.cancelled = true;
		renderThread = new RenderThread(this, surfaceHolder);
		renderThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// Only sets the flag; it does not wait for the render thread to finish.
		if (renderThread != null)
			renderThread.cancelled = true;

	}

	
}
