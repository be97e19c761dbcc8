// Stand-in for androidx.viewpager's ViewPager: a plain View group that holds the adapter's current
// page and tells its listeners when another page is selected.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	private final List<OnPageChangeListener> listeners = new ArrayList<>();
	private PagerAdapter adapter;
	private Object page;
	private int current;

	public ViewPager(Context context) {
		super(context);
	}

	/** Shows the adapter's first page. */
	public void setAdapter(PagerAdapter adapter) {
		if (this.adapter != null && page != null) {
			this.adapter.destroyItem(this, current, page);
		}
		this.adapter = adapter;
		current = 0;
		page = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return current;
	}

	/** Replaces the shown page by that of the item and reports the selection. */
	public void setCurrentItem(int item) {
		if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) {
			return;
		}
		adapter.destroyItem(this, current, page);
		current = item;
		page = adapter.instantiateItem(this, item);
		for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
			listener.onPageSelected(item);
		}
	}

	public void addOnPageChangeListener(OnPageChangeListener listener) {
		listeners.add(listener);
	}
}
