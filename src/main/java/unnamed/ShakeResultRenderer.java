/*
 * Fills the CShakeView card that matches the view's shake type from the current shake data, then
 * shows the light image and clears the shaking flag. Types 11, 12, 18 and 19 load images through
 * the activity's image loader at sizes set by AppUtils.buildResizedImageUrl, fill text fields, and
 * give the card's layout a click listener that runs the shake data's first action. Nothing happens
 * when there is no shake data. Any other type fills no card but still shows the light image and
 * clears the flag.
 */
package unnamed;

import android.view.View;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CShakeView;

public final class ShakeResultRenderer implements Runnable {
	final CShakeView view;
	public ShakeResultRenderer(CShakeView view) {
		this.view = view;
	}
	@Override
	public final void run() {
		if(CShakeView.getShakeData(this.view)==null)
			return;
		
		switch(CShakeView.getShakeType(this.view))
		{
		// Type 11 is the product card: a square picture sized to the shake height, the item name,
		// and the promotion price after the currency string.
		case 11:
		{
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					AppUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeData(this.view).cardObject.taobaoListItem.picture, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)), 
					CShakeView.getGoodsPic(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getGoodsName(this.view).setText(CShakeView.getShakeData(this.view).cardObject.taobaoListItem.name);
			CShakeView.getGoodsPrice(this.view).setText(CShakeView.getActivity(this.view).getString(R.string.yuan)+CShakeView.getShakeData(this.view).cardObject.taobaoListItem.promotionPrice);
			CShakeView.getGoodsInfoLayout(this.view).setOnClickListener(new ShakeFirstItemClickListener(this));
		}
			break;
		case 12:
		{
			// Type 12 is the post card; its avatar is requested at 32 dp, converted to pixels, for
			// both width and height.
			int faceSize = DensityUtil.dipToPx(CShakeView.getActivity(this.view), 32.0f);
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					AppUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
							CShakeView.getShakeData(this.view).cardObject.weiboTimelineItem.avatar, faceSize, faceSize),
					CShakeView.getWeiboAvatar(this.view), 
					CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getWeiboName(this.view).setText(CShakeView.getShakeData(this.view).cardObject.weiboTimelineItem.name + ":");
			String weiboText = CShakeView.getShakeData(this.view).cardObject.weiboTimelineItem.content;
			CShakeView.getWeiboText(this.view).setText(weiboText);
			// An empty picture string hides the picture view; otherwise the view is shown and the
			// picture loads at a square size equal to the shake height.
			if(!CShakeView.getShakeData(this.view).cardObject.weiboTimelineItem.picture.equals("")) {
				CShakeView.getWeiboPic(this.view).setVisibility(View.VISIBLE);
				CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
						AppUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
								CShakeView.getShakeData(this.view).cardObject.weiboTimelineItem.picture, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)),
						CShakeView.getWeiboPic(this.view), 
						CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			}else {
				CShakeView.getWeiboPic(this.view).setVisibility(View.GONE);
			}
			CShakeView.getWeiboInfoLayout(this.view).setOnClickListener(new ShakeSecondItemClickListener(this));
		}
			break;
		// Type 18 is the user card, with avatar, name, location, description, and a gender icon
		// that is male when the flag is true and female otherwise.
		case 18:
		{
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					AppUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
							CShakeView.getShakeData(this.view).cardObject.weiboUsersItem.profileImage, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)),
					CShakeView.getPersonAvatar(this.view), 
					CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getPersonName(this.view).setText(CShakeView.getShakeData(this.view).cardObject.weiboUsersItem.nick);
			if(CShakeView.getShakeData(this.view).cardObject.weiboUsersItem.gender) 
			{
				CShakeView.getPersonGender(this.view).setImageResource(R.drawable.weibo_user_male);
			}else {
				CShakeView.getPersonGender(this.view).setImageResource(R.drawable.weibo_user_female);
			}				
			CShakeView.getPersonLocation(this.view).setText(CShakeView.getShakeData(this.view).cardObject.weiboUsersItem.location);
			CShakeView.getPersonDescription(this.view).setText(CShakeView.getShakeData(this.view).cardObject.weiboUsersItem.description);
			CShakeView.getPersonInfoLayout(this.view).setOnClickListener(new ShakeThirdItemClickListener(this));
		}
			break;
		// Type 19 is the album card, which shows only the timeline item's picture.
		case 19:
		{
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					AppUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
							CShakeView.getShakeData(this.view).cardObject.weiboTimelineItem.picture, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)),
					CShakeView.getAlbumPic(this.view), 
					CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getAlbumInfoLayout(this.view).setOnClickListener(new ShakeFourthItemClickListener(this));
		}
			break;
		}
		// These last two steps run after every type, including types the switch does not match.
		CShakeView.getLightImage(this.view).setVisibility(View.VISIBLE);
		CShakeView.setShaking(this.view, false);
	}
}
