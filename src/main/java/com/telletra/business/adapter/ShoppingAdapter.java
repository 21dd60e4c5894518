/*
 * Feeds a BaseExpandableListAdapter from one ComputerAllPersonBean.DataBean, with departments as
 * groups and their users as children. A group shows the department name. A child shows the user's
 * name, job title and photo, and the last child of a group gets a different bottom background.
 * Holders kept in each view's tag let recycled views skip inflation. setData only swaps the bean,
 * so the caller must notify the list for it to redraw.
 */
package com.telletra.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.business.R;
import com.telletra.business.bean.ComputerAllPersonBean;
import com.telletra.business.utils.image.GlideUtils;

import java.util.List;

public class ShoppingAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Holds both levels: its department list gives the groups, and each department's user list
     * gives the children.
     */
    private ComputerAllPersonBean.DataBean groupList;

    public ShoppingAdapter(Context context, ComputerAllPersonBean.DataBean list) {
        this.mContext = context;
        this.groupList = list;
    }

    /**
     * Replaces the data without notifying the list.
     */
    public void setData(ComputerAllPersonBean.DataBean list) {
        this.groupList = list;
    }

    @Override
    public int getGroupCount() {
        // A null bean yields zero groups; otherwise getDepartmentList must be non-null.
        return groupList == null ? 0 : groupList.getDepartmentList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A department whose user list is null has zero children.
        return groupList.getDepartmentList().get(groupPosition).getUserList() == null ? 0 : groupList.getDepartmentList().get(groupPosition).getUserList().size();
    }

    @Override
    public List<ComputerAllPersonBean.DataBean.DepartmentListBean> getGroup(int groupPosition) {
        return groupList.getDepartmentList();
    }

    @Override
    public List<ComputerAllPersonBean.DataBean.UserListBean> getChild(int groupPosition, int childPosition) {
        return groupList.getDepartmentList().get(groupPosition).getUserList();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        // Reuses the holder stored in the tag, so a new view is inflated only when there is no
        // recycled one; the department's name is bound on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.inflate_manjian_root, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.inflate_manjian_root_name);
            viewHolder.coudan = (LinearLayout) convertView.findViewById(R.id.inflate_manjian_root_coudan);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(groupList.getDepartmentList().get(groupPosition).getDepartmentName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.inflate_manjian_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.view = convertView.findViewById(R.id.inflate_manjian_child_boottom);
            viewHolder.name = (TextView) convertView.findViewById(R.id.inflate_manjian_child_name);
            // The job title takes the line under the name.
            viewHolder.zhiwu = (TextView) convertView.findViewById(R.id.inflate_manjian_child_guige);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.inflate_manjian_child_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The user is looked up on every call, so holders keep only views and never data.
        ComputerAllPersonBean.DataBean.UserListBean user = groupList.getDepartmentList().get(groupPosition).getUserList().get(childPosition);
        viewHolder.name.setText(user.getUserName());
        viewHolder.zhiwu.setText(user.getJobTitle());
        // The photo loads into the recycled image view, with R.mipmap.kunyi passed for both
        // drawable arguments.
        GlideUtils.glideLoader(mContext, user.getImg(), R.mipmap.kunyi, R.mipmap.kunyi, viewHolder.image, 0, 0);

        int childrenCount = groupList.getDepartmentList().get(groupPosition).getUserList().size();
        // In a group of 3 users, child 2 gets gouwuche_bottom while 0 and 1 get gouwuche_white.
        // Both cases set a background, so a recycled view never keeps the wrong one.
        if (childPosition == childrenCount - 1) {
            viewHolder.view.setBackgroundResource(R.drawable.gouwuche_bottom);
        } else {
            viewHolder.view.setBackgroundResource(R.drawable.gouwuche_white);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child-click handling on the list receives taps.
        return true;
    }

    /**
     * 控件Holder
     */
    class GroupViewHolder {
        TextView name;
        LinearLayout coudan;
    }

    class ChildViewHolder {
        TextView name, zhiwu, manager;
        ImageView image;
        View view;
    }
}
