package com.pelvazo.app.client1471151;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ImageLoader;
import unnamed.DensityUtil;
import unnamed.EnterClickListener;
import unnamed.AppUtils;

/**
 * Dialog-style viewer for the image named by the "SourceID" extra. Any touch that no view consumes
 * closes it.
 */
public class ImageViewDialogActivity extends Activity {  
    private ImageView imageView;
    private ImageButton enterButton;
    private Bitmap placeholder;
    private ImageLoader loader;
    private String sourceId;
    private int width;
    private int height;
    
    public static String getSourceId(ImageViewDialogActivity activity)
    {
    	return activity.sourceId;
    }
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
	    	MyApplication.instance.registerActivity(this);
	    	if (getString(R.string.AnalyticsType).equals("2")) {
	  			AppUtils.trackCreate(this);
	  	  	}
        setContentView(R.layout.imageview_dialog);  
        loader = new ImageLoader(this);
    	// The scaled app icon is the placeholder handed to the loader.
    	placeholder = DensityUtil.scaleBitmap(
    			DensityUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icon)));
    	sourceId = getIntent().getStringExtra("SourceID");
		    imageView = (ImageView)findViewById(R.id.image_dialog);  
		    enterButton = (ImageButton)findViewById(R.id.enter);  
		
		    //Get the width of the window 
		    width = getWindowManager().getDefaultDisplay().getWidth()*4/5; 
		    height = getWindowManager().getDefaultDisplay().getHeight()*4/5; 
		    loader.loadImage(this, AppUtils.buildResizedImageUrl(this, sourceId, width, height), imageView,
					placeholder, width, height, null, 0);
		    enterButton.setOnClickListener(new EnterClickListener(this));
    }  
    
	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStartSession(this); 
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.trackResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this); 
		}else if(getString(R.string.AnalyticsType).equals("2")){
			AppUtils.trackPause(this);
		}
	}
	
	@Override  
    public boolean onTouchEvent(MotionEvent event) {  
        finish();  
        return super.onTouchEvent(event);  
    }  
}
