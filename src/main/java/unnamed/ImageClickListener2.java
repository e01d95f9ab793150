/*
 * Click handler for a list row's small image that opens ImageViewerActivity with the row item's
 * imgUrl as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvazo.app.client1471151.ImageViewerActivity;

final class ImageClickListener2 implements android.view.View.OnClickListener
{
    private ListFullAdapter adapter;

    private NewsItem item;

    ImageClickListener2(ListFullAdapter listFullAdapter, NewsItem newsItem)
    {
        adapter = listFullAdapter;
        item = newsItem;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.imgUrl);
        adapter.activity.startActivity(intent);
    }
}
