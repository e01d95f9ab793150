package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * GoodsDetail 详情.
 */
public final class GoodsDetailBundle implements Serializable {
	private static final long serialVersionUID = -4076955828714132002L;

	public PromotionInfo goodsInfo = null;
	public RemarkInfo remarkList = null;
	public ShopInfo ownerShop = null;
	public ActionButtonInfo goodsDetail = null;
	public ArrayList relateGoodList = new ArrayList();

	public GoodsDetailBundle(JsonWrapper obj) throws JsonException {
		if (obj != null) {
			this.goodsInfo	= new PromotionInfo(obj.has("GoodsInfo") ? obj.getJsonObject("GoodsInfo") : null);
			this.remarkList = new RemarkInfo(obj.has("RemarkList") ? obj.getJsonObject("RemarkList")	: null);
			this.ownerShop = new ShopInfo(obj.has("OwnerShop") ? obj.getJsonObject("OwnerShop") : null);
			this.goodsDetail = new ActionButtonInfo(obj.has("GoodsDetail") ? obj.getJsonObject("GoodsDetail") : null);
			
			if (obj.has("RelateGoodList")) {
				JsonArrayWrapper array = obj.getJsonArray("RelateGoodList");
				int size = array.values.size();
				for (int i = 0; i < size; ++i) {
					this.relateGoodList.add(new RelateGood(array.getJsonObject(i)));
				}
			}
		}
	}

}
