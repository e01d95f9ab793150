/*
 * Click handler for a card row's own picture that opens ImageViewDialogActivity with the card's
 * weiboTimelineItem picture as SourceID; ListFullAdapter attaches it only when there is no
 * reTweet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewDialogActivity;

final class PictureClickListener2 implements android.view.View.OnClickListener
{
    private ListFullAdapter adapter;

    private NewsItem item;

    PictureClickListener2(ListFullAdapter listFullAdapter, NewsItem newsItem)
    {
        adapter = listFullAdapter;
        item = newsItem;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.cardObject.weiboTimelineItem.picture);
        adapter.activity.startActivity(intent);
    }
}
