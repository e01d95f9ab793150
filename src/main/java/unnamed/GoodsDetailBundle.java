/*
 * Groups the parts of a goods detail response: promotion info, a remark, the owning shop, a detail
 * action button and a list of related goods.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * GoodsDetail 详情.
 */
public final class GoodsDetailBundle implements Serializable {
	private static final long serialVersionUID = -4076955828714132002L;

	public PromotionInfo goodsInfo = null;
	public RemarkInfo remarkList = null;
	public ShopInfo ownerShop = null;
	public ActionButtonInfo goodsDetail = null;
	/**
	 * Raw list holding RelateGood entries in array order; stays empty when obj is null or has no
	 * RelateGoodList.
	 */
	public ArrayList relateGoodList = new ArrayList();

	public GoodsDetailBundle(JSONObject obj) throws JSONException {
		if (obj != null) {
			// Each part is built even when its key is absent, by passing null to its constructor,
			// so these four fields are non-null whenever obj is non-null.
			this.goodsInfo	= new PromotionInfo(obj.has("GoodsInfo") ? obj.getJSONObject("GoodsInfo") : null);
			this.remarkList = new RemarkInfo(obj.has("RemarkList") ? obj.getJSONObject("RemarkList")	: null);
			this.ownerShop = new ShopInfo(obj.has("OwnerShop") ? obj.getJSONObject("OwnerShop") : null);
			this.goodsDetail = new ActionButtonInfo(obj.has("GoodsDetail") ? obj.getJSONObject("GoodsDetail") : null);
			
			if (obj.has("RelateGoodList")) {
				JSONArray array = obj.getJSONArray("RelateGoodList");
				int size = array.length();
				for (int i = 0; i < size; ++i) {
					this.relateGoodList.add(new RelateGood(array.getJSONObject(i)));
				}
			}
		}
	}

}
