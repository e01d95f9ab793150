package unnamed;

import java.io.Serializable;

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
	public CardObject(JsonWrapper jobj) throws JsonException {
		if(jobj != null){			
			cType=jobj.has("CType") ? jobj.getInt("CType") : 0;
			switch(cType){
			case 1:
			case 1101:
				JsonWrapper taobaoListItemobj = jobj.has("TaobaoListItem") ? jobj.getObject("TaobaoListItem") : null;
				taobaoListItem = new GoodsItem(taobaoListItemobj);
				break;
			case 2:
			case 1102:
			case 1109:
				JsonWrapper weiboTimelineItemobj = jobj.has("WeiboTimelineItem") ? jobj.getObject("WeiboTimelineItem") : null;
				weiboTimelineItem = new Tweet2(weiboTimelineItemobj);
				break;
			case 3:
				JsonWrapper forumPostListItemobj = jobj.has("ForumPostListItem") ? jobj.getObject("ForumPostListItem") : null;
				forumPostListItem = new TopicInfo(forumPostListItemobj);
				break;
			case 10:
				JsonWrapper mapListItemobj = jobj.has("MapListItem") ? jobj.getObject("MapListItem") : null;
				mapListItem = new StoreInfo(mapListItemobj);
				break;
			case 101:
				JsonWrapper taobaoItemobj = jobj.has("TaobaoItem") ? jobj.getObject("TaobaoItem") : null;
				taobaoItem = new GoodsDetailBundle(taobaoItemobj);
				break;
			case 201:
				weiboItem = jobj.has("WeiboItem") ? new TweetDetail(jobj.getObject("WeiboItem")) : null;
				weiboTweetSubList = jobj.has("WeiboTweetSubList") ? new ItemListInfo(jobj.getObject("WeiboTweetSubList")) : null;
				break;
			case 202:
				weiboPersonal = jobj.has("WeiboPersonal") ? new UserTimelineBundle(jobj.getObject("WeiboPersonal")) : null;
				break;
			case 1108:
				JsonWrapper weiboUsersItemobj = jobj.has("WeiboUsersItem") ? jobj.getObject("WeiboUsersItem") : null;
				weiboUsersItem = new UserInfo(weiboUsersItemobj);
				break;
			case 4:
				JsonWrapper infoListItemobj = jobj.has("InfoListItem") ? jobj.getObject("InfoListItem") : null;
				infoListItem = new ArticleSummary(infoListItemobj);
				break;
			}
		}else{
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
