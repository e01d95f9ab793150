/*
 * Filters an ItemAdapter's rows by a text prefix. On first use it copies the current items into
 * allItems; afterwards it keeps each row in which some space-separated word of a searched field
 * starts with the prefix, ignoring case. publishResults then swaps the result list into the
 * adapter and refreshes it.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchFilter extends Filter {
	private ItemAdapter adapter;

	private SearchFilter(ItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored; it only gives this constructor a distinct, package-visible
	 * signature.
	 */
	SearchFilter(ItemAdapter adapter, byte marker) {
		this(adapter);
	}

	protected final Filter.FilterResults performFiltering(CharSequence prefix) {
		Filter.FilterResults results = new Filter.FilterResults();

		// The copy is made once, so later filters search the full list rather than the previous
		// result.
		if (adapter.allItems == null) {
			adapter.allItems = new ArrayList(adapter.items);
		}

		// We're supposed to filter against the current prefix
		if (prefix == null || prefix.length() == 0) {
			results.values = adapter.allItems;
			results.count = adapter.allItems.size();
		} else {
			// For example, the prefix "Ba" matches a field "old bank" because the word "bank"
			// starts with "ba", but it does not match "abacus".
			String prefixStr = prefix.toString().toLowerCase();

			ArrayList allItemsArrayList = adapter.allItems;
			final int count = allItemsArrayList.size();

			ArrayList newArrayList = new ArrayList(count);

			for (int i = 0; i < count; i++) {
				Map item = (Map) allItemsArrayList.get(i);
				if (item != null) {
					// The field keys come from fields, indexed from 0 up to columns.length.
					int limit = adapter.columns.length;
					columns:
					for (int j = 0; j < limit; j++) {
						String filterablePart = (String) item
								.get(adapter.fields[j]);

						String[] words = filterablePart.split(" ");
						int len = words.length;

						for (int k = 0; k < len; k++) {
							// We only check the _beginning_ of words
							String word = words[k].toLowerCase();

							if (word.startsWith(prefixStr)) {
								newArrayList.add(item);
								// Breaking out of the labeled loop adds each row at most once,
								// even when several words match.
								break columns;
							}
						}
					}
				}
			}

			results.values = newArrayList;
			results.count = newArrayList.size();
		}

		return results;
	}

	@SuppressWarnings("unchecked")
	protected final void publishResults(CharSequence constraint,
			Filter.FilterResults results) {
		adapter.items = (List) results.values;

		// An empty result invalidates the list instead of only notifying a change.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
