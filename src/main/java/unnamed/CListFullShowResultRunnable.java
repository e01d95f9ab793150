package unnamed;

import com.pelvazo.app.client1471151.R;
import com.pelvazo.app.client1471151.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullShowResultRunnable implements Runnable
{
	private CListFullLoadTask loader;
	private StatusInfo result;
	private String text;
	
	CListFullShowResultRunnable(CListFullLoadTask owner, StatusInfo info, String msg)
	{
		loader = owner;
		result = info;
		text = msg;
	}
	
	@Override
	public final void run()
	{
		// 显示对话框
		loader.view.showOptionsDialog(result);

		// One map whose "text" key is bound to the loadingtext view yields exactly one row.
		ArrayList catalogData = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", text);
		catalogData.add(map);
		
    	// 创建适配器
    	ItemAdapter adapter = new ItemAdapter(CListFullView.getActivity(loader.view), catalogData, R.layout.listresultitem, new String[] {"text"},
                new int[] {R.id.loadingtext });
    	CListFullView.getCatalogList(loader.view).setAdapter(adapter);
	}
}
