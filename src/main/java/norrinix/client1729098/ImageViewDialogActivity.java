/*
 * Shows one image in a dialog-style activity. onCreate reads the SourceID extra and builds a sized
 * image URL at four fifths of the screen. AsyncHelper then loads that image into the ImageView,
 * with the app icon as placeholder. The enter button's ImageViewOpenListener gets this activity
 * and can read the id through getSourceId. Any touch that reaches the activity closes it.
 */
package norrinix.client1729098;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppLog;
import unnamed.AsyncHelper;
import unnamed.DisplayUtil;
import unnamed.ImageViewOpenListener;

public class ImageViewDialogActivity extends Activity
{
	private AsyncHelper imageLoader;
	private ImageView imageView;
	private ImageButton enterButton;
	private String sourceId;
    private int width;
    private int height;
    private Bitmap placeholder;
    
    public static String getSourceId(ImageViewDialogActivity activity) {
    	return activity.sourceId;
    }


	@Override
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

        MyApplication.activityManager.addActivity(this);
        
        if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackCreate(this);
		setContentView(R.layout.imageview_dialog);

        imageLoader = new AsyncHelper(this);        

        // The placeholder comes from the icon drawable, turned into a bitmap and then through
        // DisplayUtil.toIconBitmap.
        Drawable drawable = this.getResources().getDrawable(R.drawable.icon);
        Bitmap bitmap = DisplayUtil.drawableToBitmap(drawable);
        placeholder = DisplayUtil.toIconBitmap(bitmap);

		this.sourceId = this.getIntent().getStringExtra("SourceID");

		this.imageView = (ImageView) this.findViewById(R.id.image_dialog);
        enterButton = (ImageButton) this.findViewById(R.id.enter);

        //获取手机屏幕宽度和高度的4/5
        this.width = this.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        this.height = this.getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
        // The same width and height go into both the URL and the load call, so the requested image
        // size and the displayed size match.
        String imageUrl = AppLog.buildSizedImageUrl(this, sourceId, width, height);
        // 装载图片
        imageLoader.loadImage(this, imageUrl, imageView, placeholder,
                width, height, null, 0);
        
        enterButton.setOnClickListener(new ImageViewOpenListener(this));                

	}

    @Override
    protected void onResume() {  
        super.onResume();
        
        if (getString(R.string.AnalyticsType).equals("1"))
            NdAnalytics.onStartSession(this);
        else if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackResume(this);        
    }    

    @Override
    protected void onPause() {
        super.onPause();
        
        if (getString(R.string.AnalyticsType).equals("1"))
            NdAnalytics.onStopSession(this);
        else if (getString(R.string.AnalyticsType).equals("2"))
            AppLog.trackPause(this);
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Activity.onTouchEvent only gets touches that no view consumed, so a tap on the enter
		// button reaches its listener. Other taps close the dialog on their first event.
		this.finish();
		//需要调用父类的同名方法
		return super.onTouchEvent(event);
	}
}
