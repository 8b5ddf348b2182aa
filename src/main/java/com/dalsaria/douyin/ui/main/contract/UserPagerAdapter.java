/*
 * Builds one pager page per user, each page a new WorkDetailView bound to the user's uid, the page
 * position and that user's first item. Pages are created in instantiateItem and removed in
 * destroyItem. The returned view is also the pager's key object, so isViewFromObject compares by
 * identity.
 */
package com.dalsaria.douyin.ui.main.contract;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.ui.base.adapter.BasePagerAdapter;
import com.dalsaria.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class UserPagerAdapter extends BasePagerAdapter {

    /**
     * getCount reads this list directly, so changing it outside this class also changes the page
     * count.
     */
    List<UserListResponse.UserBean> users = new ArrayList<>();
	
	private Context context;
	
    public UserPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    /**
     * The reference is replaced, not copied. This method does not notify the pager of the change.
     */
    public void setUsers(List<UserListResponse.UserBean> users) {
        this.users = users;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        XLog.log("test","instantiateItem "+position);
        WorkDetailView view = new WorkDetailView(container.getContext());
        view.setTag(position);
        // Each user must have at least one item, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        view.bindWork(users.get(position).getUid(),position,users.get(position).getItems().get(0));
        container.addView(view);
        return view;
    }
    

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        XLog.log("test","destroyItem "+position);
        container.removeView((WorkDetailView)object);
        // A garbage collection is requested after every page removal.
        System.gc();
    }

    @Override
    public boolean isViewFromObject(@NonNull  View view, @NonNull  Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is just the position as text, for example "2" for the third page.
        return String.valueOf(position);
    }
}
