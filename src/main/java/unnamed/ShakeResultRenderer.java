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
		case 11:
		{
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					ZhuiUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), CShakeView.getShakeData(this.view).cardObject.goods.imageUrl, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)), 
					CShakeView.getGoodsPic(this.view), CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getGoodsName(this.view).setText(CShakeView.getShakeData(this.view).cardObject.goods.name);
			CShakeView.getGoodsPrice(this.view).setText(CShakeView.getActivity(this.view).getString(R.string.yuan)+CShakeView.getShakeData(this.view).cardObject.goods.price);
			CShakeView.getGoodsInfoLayout(this.view).setOnClickListener(new ShakeFirstItemClickListener(this));
		}
			break;
		case 12:
		{
			int faceSize = DensityUtil.dipToPx(CShakeView.getActivity(this.view), 32.0f);
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					ZhuiUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
							CShakeView.getShakeData(this.view).cardObject.weibo.avatarUrl, faceSize, faceSize),
					CShakeView.getWeiboAvatar(this.view), 
					CShakeView.getActivity(this.view).defaultAvatar, 0, 0, null, 0);
			CShakeView.getWeiboName(this.view).setText(CShakeView.getShakeData(this.view).cardObject.weibo.userName + ":");
			String weiboText = CShakeView.getShakeData(this.view).cardObject.weibo.text;
			CShakeView.getWeiboText(this.view).setText(weiboText);
			if(!CShakeView.getShakeData(this.view).cardObject.weibo.imageUrl.equals("")) {
				CShakeView.getWeiboPic(this.view).setVisibility(View.VISIBLE);
				CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
						ZhuiUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
								CShakeView.getShakeData(this.view).cardObject.weibo.imageUrl, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)),
						CShakeView.getWeiboPic(this.view), 
						CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			}else {
				CShakeView.getWeiboPic(this.view).setVisibility(View.GONE);
			}
			CShakeView.getWeiboInfoLayout(this.view).setOnClickListener(new ShakeSecondItemClickListener(this));
		}
			break;
		case 18:
		{
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					ZhuiUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
							CShakeView.getShakeData(this.view).cardObject.person.avatarUrl, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)),
					CShakeView.getPersonAvatar(this.view), 
					CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getPersonName(this.view).setText(CShakeView.getShakeData(this.view).cardObject.person.name);
			if(CShakeView.getShakeData(this.view).cardObject.person.male) 
			{
				CShakeView.getPersonGender(this.view).setImageResource(R.drawable.weibo_user_male);
			}else {
				CShakeView.getPersonGender(this.view).setImageResource(R.drawable.weibo_user_female);
			}				
			CShakeView.getPersonLocation(this.view).setText(CShakeView.getShakeData(this.view).cardObject.person.location);
			CShakeView.getPersonDescription(this.view).setText(CShakeView.getShakeData(this.view).cardObject.person.description);
			CShakeView.getPersonInfoLayout(this.view).setOnClickListener(new ShakeThirdItemClickListener(this));
		}
			break;
		case 19:
		{
			CShakeView.getActivity(this.view).imageLoader.loadImage(CShakeView.getActivity(this.view), 
					ZhuiUtils.buildResizedImageUrl(CShakeView.getActivity(this.view), 
							CShakeView.getShakeData(this.view).cardObject.weibo.imageUrl, CShakeView.getShakeHeightPx(this.view), CShakeView.getShakeHeightPx(this.view)),
					CShakeView.getAlbumPic(this.view), 
					CShakeView.getActivity(this.view).defaultImage, 0, 0, null, 0);
			CShakeView.getAlbumInfoLayout(this.view).setOnClickListener(new ShakeFourthItemClickListener(this));
		}
			break;
		}
		CShakeView.getLightImage(this.view).setVisibility(View.VISIBLE);
		CShakeView.setShaking(this.view, false);
	}
}
