/*
 * Runs a shake screen whose look depends on the item's uiControl type; types 11, 12, 18 and 19 are
 * handled. bind looks up the child views and picks panels and a height for the type. It then loads
 * a shake sound into a SoundPool, attaches a ShakeHandler to a ShakeDetector, starts the waiting
 * frame animation and registers three callbacks with the activity. showResultLayout swaps the
 * waiting panel for the result panel once, reveals the info block for the type and starts a
 * ShakeFetchTask on a background thread. The shared Handler carries posted work such as
 * ShakeErrorDialogTask back to the thread that built the view, and helper classes reach the state
 * through the static accessors.
 */
package com.pelvazo.app.client1471151.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvazo.app.client1471151.BaseActivity;
import com.pelvazo.app.client1471151.R;

import java.util.HashMap;

import unnamed.ShakeViewHolder;
import unnamed.NewsItem;
import unnamed.PageContent;
import unnamed.DensityUtil;
import unnamed.ActionInfo;
import unnamed.ShakeDetector;
import unnamed.ShakeHandler;
import unnamed.SoundResources;
import unnamed.ShakeStartListener;
import unnamed.ShakeStopListener;
import unnamed.ShakeFetchTask;
import unnamed.ShakeResultRenderer;
import unnamed.ShakeErrorDialogTask;

public class CShakeView extends LinearLayout
{
    private BaseActivity activity;
    private ActionInfo shakeItem;
    private NewsItem shakeData;
    /**
     * This is a height in pixels, set only for types 11, 12 and 19; any other type leaves it at 0.
     */
    private int shakeHeightPx;
    /**
     * bind copies this from shakeItem.uiControl, and it decides both the panels shown and the
     * height.
     */
    private int shakeType;
    private ImageView goodsPic;
    private TextView goodsName;
    private TextView goodsPrice;
    private RelativeLayout goodsInfoLayout;
    private ImageView albumPic;
    private RelativeLayout albumInfoLayout;
    private ImageView shakeTable1;
    private RelativeLayout shakeWeiboTable1;
    private RelativeLayout shakeLayout1;
    private RelativeLayout shakeLayout2;
    private ImageView shakeAnimImage;
    private AnimationDrawable shakeAnimation;
    private RelativeLayout personInfoLayout;
    private PageContent pageParams;
    private ImageView tapeImage;
    private ImageView lightImage;
    private ImageView sloganImage;
    /**
     * The constructor sets this to false, and afterwards it changes only through setShaking.
     */
    private boolean shaking;
    private ImageView personAvatar;
    private TextView personName;
    private ImageView personGender;
    private TextView personLocation;
    private TextView personDescription;
    private RelativeLayout weiboInfoLayout;
    private ImageView weiboAvatar;
    private TextView weiboName;
    private TextView weiboText;
    private ImageView weiboPic;
    private ShakeDetector shakeSensor;
    private SoundResources soundPlayer;
    /**
     * Created during construction with no looper argument, so it posts to the looper of the
     * constructing thread.
     */
    private Handler shakeHandler = new Handler();
    /**
     * This is built in the field initializer with this, before bind has set any view field. This
     * class only hands it out through getShakeTask and never runs it.
     */
    private Runnable shakeTask = new ShakeResultRenderer(this);
    private Animation shakeMoveAnim;

    // Accessors used by the helper classes of this view.
    public static ImageView getLightImage(CShakeView view)
    {
        return view.lightImage;
    }

    public static boolean isShaking(CShakeView view)
    {
        return view.shaking;
    }

    public static RelativeLayout getShakeLayout2(CShakeView view)
    {
        return view.shakeLayout2;
    }

    public static Animation getShakeMoveAnim(CShakeView view)
    {
        return view.shakeMoveAnim;
    }

    public static SoundResources getSoundPlayer(CShakeView view)
    {
        return view.soundPlayer;
    }

    public static NewsItem setShakeData(CShakeView view, NewsItem shakeData)
    {
        view.shakeData = shakeData;
        return shakeData;
    }

    public static PageContent setPageParams(CShakeView view, PageContent pageParams)
    {
        view.pageParams = pageParams;
        return pageParams;
    }

    public static ShakeDetector getShakeSensor(CShakeView view)
    {
        return view.shakeSensor;
    }

    public static boolean setShaking(CShakeView view, boolean shaking)
    {
        view.shaking = shaking;
        return shaking;
    }

    public static BaseActivity getActivity(CShakeView view)
    {
        return view.activity;
    }

    public static ActionInfo getShakeItem(CShakeView view)
    {
        return view.shakeItem;
    }

    public static int getShakeHeightPx(CShakeView view)
    {
        return view.shakeHeightPx;
    }

    public static PageContent getPageParams(CShakeView view)
    {
        return view.pageParams;
    }

    public static Runnable getShakeTask(CShakeView view)
    {
        return view.shakeTask;
    }

    public static Handler getShakeHandler(CShakeView view)
    {
        return view.shakeHandler;
    }

    public static NewsItem getShakeData(CShakeView view)
    {
        return view.shakeData;
    }

    public static int getShakeType(CShakeView view)
    {
        return view.shakeType;
    }

    public static ImageView getGoodsPic(CShakeView view)
    {
        return view.goodsPic;
    }

    public static TextView getGoodsName(CShakeView view)
    {
        return view.goodsName;
    }

    public static TextView getGoodsPrice(CShakeView view)
    {
        return view.goodsPrice;
    }

    public static RelativeLayout getGoodsInfoLayout(CShakeView view)
    {
        return view.goodsInfoLayout;
    }

    public static ImageView getWeiboAvatar(CShakeView view)
    {
        return view.weiboAvatar;
    }

    public static TextView getWeiboName(CShakeView view)
    {
        return view.weiboName;
    }

    public static TextView getWeiboText(CShakeView view)
    {
        return view.weiboText;
    }

    public static ImageView getWeiboPic(CShakeView view)
    {
        return view.weiboPic;
    }

    public static RelativeLayout getWeiboInfoLayout(CShakeView view)
    {
        return view.weiboInfoLayout;
    }

    public static ImageView getPersonAvatar(CShakeView view)
    {
        return view.personAvatar;
    }

    public static TextView getPersonName(CShakeView view)
    {
        return view.personName;
    }

    public static ImageView getPersonGender(CShakeView view)
    {
        return view.personGender;
    }

    public static TextView getPersonLocation(CShakeView view)
    {
        return view.personLocation;
    }

    public static TextView getPersonDescription(CShakeView view)
    {
        return view.personDescription;
    }

    public static RelativeLayout getPersonInfoLayout(CShakeView view)
    {
        return view.personInfoLayout;
    }

    public static ImageView getAlbumPic(CShakeView view)
    {
        return view.albumPic;
    }

    public static RelativeLayout getAlbumInfoLayout(CShakeView view)
    {
        return view.albumInfoLayout;
    }
    
    public CShakeView(Context context)
    {
        super(context);
    	this.shaking = false;
    	// Only the layout is inflated here, so every child-view field stays null until bind runs.
    	inflate(context, R.layout.shake, this);
    }
    
    public final void bind(BaseActivity activity, ActionInfo shakeItem)
    {
        this.activity = activity;
        this.shakeItem = shakeItem;
        this.shakeType = shakeItem.uiControl;
        // Each lookup searches the shake layout inflated by the constructor, so bind must be
        // called on a constructed instance before any accessor returns a usable view.
        this.shakeLayout1 = (RelativeLayout)this.findViewById(R.id.shakelayout1);
        this.shakeLayout2 = (RelativeLayout)this.findViewById(R.id.shakelayout2);
        this.shakeTable1 = (ImageView)this.findViewById(R.id.shaketable1);
        this.shakeWeiboTable1 = (RelativeLayout)this.findViewById(R.id.shake_weibo_table1);
        this.goodsInfoLayout = (RelativeLayout)this.findViewById(R.id.goodsinfo);
        this.personInfoLayout = (RelativeLayout)this.findViewById(R.id.personinfo);
        this.weiboInfoLayout = (RelativeLayout)this.findViewById(R.id.weiboinfo);
        this.albumInfoLayout = (RelativeLayout)this.findViewById(R.id.albuminfo);
        this.tapeImage = (ImageView)this.findViewById(R.id.tape);
        this.lightImage = (ImageView)this.findViewById(R.id.light);
        this.sloganImage = (ImageView)this.findViewById(R.id.slogan);
        this.shakeAnimImage = (ImageView)this.findViewById(R.id.shake_anim);
        // The shake_anim view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        this.shakeAnimation = (AnimationDrawable)this.shakeAnimImage.getBackground();
        this.goodsPic = (ImageView)this.findViewById(R.id.goodspic);
        this.goodsName = (TextView)this.findViewById(R.id.goodsname);
        this.goodsPrice = (TextView)this.findViewById(R.id.goodsprice);
        // The animation is loaded with activity as the context, which is why activity is assigned
        // at the top of bind.
        this.shakeMoveAnim = AnimationUtils.loadAnimation(this.activity, R.anim.shake_move);
        this.personAvatar = (ImageView)this.findViewById(R.id.shake_person_avatar);
        this.personName = (TextView)this.findViewById(R.id.shake_person_name);
        this.personGender = (ImageView)this.findViewById(R.id.shake_person_gender);
        this.personLocation = (TextView)this.findViewById(R.id.shake_person_location);
        this.personDescription = (TextView)this.findViewById(R.id.shake_person_description);
        this.weiboAvatar = (ImageView)this.findViewById(R.id.shake_weibo_avatar);
        this.weiboName = (TextView)this.findViewById(R.id.shake_weibo_name);
        this.weiboText = (TextView)this.findViewById(R.id.shake_weibo_text);
        this.weiboPic = (ImageView)this.findViewById(R.id.shake_weibo_pic);
        this.albumPic = (ImageView)this.findViewById(R.id.shake_album_pic);
        // Type 11 shows the table image and the tape and hides the other table layout; every other
        // type shows that layout and hides both images.
        if (this.shakeType == 11)
        {
            this.shakeTable1.setVisibility(View.VISIBLE);
            this.tapeImage.setVisibility(View.VISIBLE);
            this.shakeWeiboTable1.setVisibility(View.GONE);
        } else
        {
            this.shakeTable1.setVisibility(View.GONE);
            this.tapeImage.setVisibility(View.GONE);
            this.shakeWeiboTable1.setVisibility(View.VISIBLE);
        }
        // Heights are dp values turned into pixels by DensityUtil.dipToPx: type 12 gets 96, 11
        // gets 230 and 19 gets 215. Type 18 and any other type fall to default and keep 0.
        switch (this.shakeType)
        {
        default:
            break;
        case 12:
            this.shakeHeightPx = DensityUtil.dipToPx(this.activity, 96f);
            break;
        case 11:
            this.shakeHeightPx = DensityUtil.dipToPx(this.activity, 230f);
            break;
        case 19:
            this.shakeHeightPx = DensityUtil.dipToPx(this.activity, 215f);
        }
        this.activity.updateHeader(null, null);
        this.soundPlayer = new SoundResources();
        // context must be set first, because the AudioManager lookup and the sound load below both
        // read it back from soundPlayer.
        this.soundPlayer.context = this.activity;
        // Up to 4 streams can play at once on the music stream, and the quality argument is 0.
        this.soundPlayer.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        this.soundPlayer.soundMap = new HashMap();
        this.soundPlayer.audioManager = (AudioManager)this.soundPlayer.context.getSystemService(Context.AUDIO_SERVICE);
        // The sound id that load returns is stored under key 1. SoundPool loads asynchronously, so
        // the id exists at once but the sound may not be playable until loading completes.
        this.soundPlayer.soundMap.put(Integer.valueOf(1), Integer.valueOf(this.soundPlayer.soundPool.load(this.soundPlayer.context, R.raw.shake, 1)));
        this.shakeSensor = new ShakeDetector(this.activity);
        // The ShakeHandler listener is attached right after the detector is created, and the frame
        // animation starts only once the sensor is set up.
        this.shakeSensor.setListener(new ShakeHandler(this));
        this.shakeAnimation.start();
        // These are registered last, so every field assigned above is in place before the activity
        // holds the callbacks.
        this.activity.registerCallback(new ShakeViewHolder(this));
        this.activity.registerCallback(new ShakeStartListener(this));
        this.activity.registerCallback(new ShakeStopListener(this));
    }

    public final void showResultLayout()
    {
        // This only acts while the result panel is GONE, so once that panel is shown, repeated
        // calls do nothing until shakeLayout2 is hidden again.
        if (this.shakeLayout2.getVisibility() == View.GONE)
        {
        	this.shakeLayout2.setVisibility(View.VISIBLE);
            // Each handled type shows exactly one info panel: 18 the person panel, 19 the album
            // panel with the tape, 12 its own info panel, and 11 the goods panel with the tape.
            // Any other type leaves all four panels and the tape as they were.
            switch (this.shakeType)
            {
            default:
                break;
            case 18:
                this.goodsInfoLayout.setVisibility(View.GONE);
                this.weiboInfoLayout.setVisibility(View.GONE);
                this.personInfoLayout.setVisibility(View.VISIBLE);
                this.albumInfoLayout.setVisibility(View.GONE);
                this.tapeImage.setVisibility(View.GONE);
                break;
            case 19:
                this.goodsInfoLayout.setVisibility(View.GONE);
                this.weiboInfoLayout.setVisibility(View.GONE);
                this.personInfoLayout.setVisibility(View.GONE);
                this.albumInfoLayout.setVisibility(View.VISIBLE);
                this.tapeImage.setVisibility(View.VISIBLE);
                break;
            case 12:
                this.goodsInfoLayout.setVisibility(View.GONE);
                this.weiboInfoLayout.setVisibility(View.VISIBLE);
                this.personInfoLayout.setVisibility(View.GONE);
                this.albumInfoLayout.setVisibility(View.GONE);
                this.tapeImage.setVisibility(View.GONE);
                break;
            case 11:
                this.goodsInfoLayout.setVisibility(View.VISIBLE);
                this.weiboInfoLayout.setVisibility(View.GONE);
                this.personInfoLayout.setVisibility(View.GONE);
                this.albumInfoLayout.setVisibility(View.GONE);
                this.tapeImage.setVisibility(View.VISIBLE);
            }
            // These steps run for every type: the slogan appears, the waiting panel hides and its
            // frame animation stops before fetching begins.
            this.sloganImage.setVisibility(View.VISIBLE);
            this.shakeLayout1.setVisibility(View.GONE);
            this.shakeAnimation.stop();
            this.startShakeLoop();
        }
    }
    
    public final void startShakeLoop()
    {
        // Each call starts its own thread with a new ShakeFetchTask and returns at once.
        new Thread(new ShakeFetchTask(this)).start();
    }

    public final void postShakeUpdate()
    {
        // The task is posted rather than run, so it executes later on the handler's thread;
        // Handler.post may be called from any thread.
        this.shakeHandler.post(new ShakeErrorDialogTask(this));
    }

}
