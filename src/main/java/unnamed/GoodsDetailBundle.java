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
			this.goodsInfo	= new PromotionInfo(obj.has("GoodsInfo") ? obj.getObject("GoodsInfo") : null);
			this.remarkList = new RemarkInfo(obj.has("RemarkList") ? obj.getObject("RemarkList")	: null);
			this.ownerShop = new ShopInfo(obj.has("OwnerShop") ? obj.getObject("OwnerShop") : null);
			this.goodsDetail = new ActionButtonInfo(obj.has("GoodsDetail") ? obj.getObject("GoodsDetail") : null);
			
			if (obj.has("RelateGoodList")) {
				JsonArrayWrapper array = obj.getArray("RelateGoodList");
				int size = array.items.size();
				for (int i = 0; i < size; ++i) {
					this.relateGoodList.add(new RelateGood(array.getObject(i)));
				}
			}
		}
	}

}
