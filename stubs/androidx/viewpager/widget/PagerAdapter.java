// Stand-in for androidx.viewpager's PagerAdapter: the pages a ViewPager asks for, one at a time.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	public abstract int getCount();

	public abstract boolean isViewFromObject(View view, Object object);

	/** Adds the page's view to the container and returns the page's key object. */
	public Object instantiateItem(ViewGroup container, int position) {
		throw new UnsupportedOperationException("instantiateItem");
	}

	/** Removes the page of that key object from the container. */
	public void destroyItem(ViewGroup container, int position, Object object) {
		throw new UnsupportedOperationException("destroyItem");
	}
}
