// Stand-in for support-v13's android.support.v13.app.FragmentStatePagerAdapter (not served by any
// Maven repository): pages of android.app.Fragment in an android.support.v4.view.ViewPager.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps only the pager's live pages as fragments: a page that leaves the pager, or that
 * getItemPosition reports as POSITION_NONE after notifyDataSetChanged, is removed, and a new
 * fragment is made from getItem when the page is needed again. Page state is not saved.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
  private final FragmentManager mFragmentManager;
  private FragmentTransaction mCurTransaction;
  private Fragment mCurrentPrimaryItem;

  public FragmentStatePagerAdapter(FragmentManager fm) {
    mFragmentManager = fm;
  }

  /** Returns a new fragment for the page at position. */
  public abstract Fragment getItem(int position);

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (mCurTransaction == null) {
      mCurTransaction = mFragmentManager.beginTransaction();
    }
    Fragment fragment = getItem(position);
    fragment.setMenuVisibility(false);
    fragment.setUserVisibleHint(false);
    mCurTransaction.add(container.getId(), fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (mCurTransaction == null) {
      mCurTransaction = mFragmentManager.beginTransaction();
    }
    mCurTransaction.remove((Fragment) object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != mCurrentPrimaryItem) {
      if (mCurrentPrimaryItem != null) {
        mCurrentPrimaryItem.setMenuVisibility(false);
        mCurrentPrimaryItem.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      mCurrentPrimaryItem = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (mCurTransaction != null) {
      mCurTransaction.commitAllowingStateLoss();
      mCurTransaction = null;
      mFragmentManager.executePendingTransactions();
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }
}
