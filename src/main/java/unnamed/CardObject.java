/*
 * Decodes one server card object whose integer CType picks which payload fields are filled from
 * the JSON; the other payload fields stay null. Several codes share a payload type: for example, 1
 * and 1101 both fill the goods list item, and 2, 1102 and 1109 all fill the timeline item. Code
 * 201 fills two fields at once.
 */
package unnamed;

import java.io.Serializable;
import org.json.JSONObject;
import org.json.JSONException;

public final class CardObject implements Serializable {
	private static final long serialVersionUID = 30843943588518876L;
	public int cType = 0;
	public GoodsItem taobaoListItem = null;
	public Tweet2 weiboTimelineItem = null;
	public TopicInfo forumPostListItem = null;
	public StoreInfo mapListItem = null;
	public GoodsDetailBundle taobaoItem = null;
	public UserInfo weiboUsersItem = null;
	public ArticleSummary infoListItem = null;
	public TweetDetail weiboItem = null;
	public ItemListInfo weiboTweetSubList = null;
	public UserTimelineBundle weiboPersonal = null;
	public CardObject(JSONObject jobj) throws JSONException {
		if(jobj != null){			
			// A missing CType gives 0, which matches no case, so no payload is parsed.
			cType=jobj.has("CType") ? jobj.getInt("CType") : 0;
			// Unknown codes fall through the switch without error and leave every payload null.
			switch(cType){
			case 1:
			case 1101:
				// Unlike cases 201 and 202, an absent key here still constructs the payload and
				// passes it null.
				JSONObject taobaoListItemobj = jobj.has("TaobaoListItem") ? jobj.getJSONObject("TaobaoListItem") : null;
				taobaoListItem = new GoodsItem(taobaoListItemobj);
				break;
			case 2:
			case 1102:
			case 1109:
				JSONObject weiboTimelineItemobj = jobj.has("WeiboTimelineItem") ? jobj.getJSONObject("WeiboTimelineItem") : null;
				weiboTimelineItem = new Tweet2(weiboTimelineItemobj);
				break;
			case 3:
				JSONObject forumPostListItemobj = jobj.has("ForumPostListItem") ? jobj.getJSONObject("ForumPostListItem") : null;
				forumPostListItem = new TopicInfo(forumPostListItemobj);
				break;
			case 10:
				JSONObject mapListItemobj = jobj.has("MapListItem") ? jobj.getJSONObject("MapListItem") : null;
				mapListItem = new StoreInfo(mapListItemobj);
				break;
			case 101:
				JSONObject taobaoItemobj = jobj.has("TaobaoItem") ? jobj.getJSONObject("TaobaoItem") : null;
				taobaoItem = new GoodsDetailBundle(taobaoItemobj);
				break;
			case 201:
				// Here an absent key leaves the field null instead of constructing it from null;
				// the two keys are read independently, so either field may be null.
				weiboItem = jobj.has("WeiboItem") ? new TweetDetail(jobj.getJSONObject("WeiboItem")) : null;
				weiboTweetSubList = jobj.has("WeiboTweetSubList") ? new ItemListInfo(jobj.getJSONObject("WeiboTweetSubList")) : null;
				break;
			case 202:
				weiboPersonal = jobj.has("WeiboPersonal") ? new UserTimelineBundle(jobj.getJSONObject("WeiboPersonal")) : null;
				break;
			case 1108:
				JSONObject weiboUsersItemobj = jobj.has("WeiboUsersItem") ? jobj.getJSONObject("WeiboUsersItem") : null;
				weiboUsersItem = new UserInfo(weiboUsersItemobj);
				break;
			case 4:
				JSONObject infoListItemobj = jobj.has("InfoListItem") ? jobj.getJSONObject("InfoListItem") : null;
				infoListItem = new ArticleSummary(infoListItemobj);
				break;
			}
		}else{
			// A null source object resets every field to its empty state, which matches the field
			// defaults.
			cType=0;
			taobaoListItem=null;
			weiboTimelineItem=null;
			forumPostListItem=null;
			mapListItem=null;
			taobaoItem=null;
			weiboUsersItem=null;
			infoListItem=null;
			weiboItem=null;
			weiboTweetSubList=null;
			weiboPersonal=null;
		}
	}
}
