/*
 * Switches fragments inside one container from a RadioGroup. The constructor adds the fragment at
 * the start index and registers itself as the group's listener. Each checked change then maps the
 * checked button's position among the group's children to the fragment at the same position.
 * showTab adds that fragment the first time it is picked, shows it, and hides every other added
 * fragment in a single transaction. The fragment list and the group's children must be in the same
 * order, with a fragment for each child.
 */
package com.telletra.business.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.telletra.business.base.BaseFragment;

import java.util.List;

/**
 * Bottom tabs: radio button i of the group shows fragment i in the container and hides the others.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<BaseFragment> fragments;
    private RadioGroup rgs;
    private FragmentActivity fragmentActivity;
    private int fragmentContentId;
    private OnTabCheckedListener onTabCheckedListener;

    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<BaseFragment> fragments, int fragmentContentId, RadioGroup rgs, int index) {
        this.fragments = fragments;
        this.rgs = rgs;
        this.fragmentActivity = fragmentActivity;
        this.fragmentContentId = fragmentContentId;
        // Only the start fragment is added here, and the group's check state is not touched. The
        // other fragments are added the first time their tab is picked.
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        ft.add(fragmentContentId, fragments.get(index));
        ft.commit();
        rgs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The button's position selects the fragment, not its id. With fragments A, B and C,
        // checking the third child calls showTab(2) and shows C. The listener is told only after
        // the switch.
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                showTab(i);
                if (onTabCheckedListener != null) {
                    onTabCheckedListener.onTabChecked(radioGroup, checkedId, i);
                }
            }
        }
    }

    private void showTab(int idx) {
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = fragments.get(idx);
        if (!fragment.isAdded()) {
            ft.add(fragmentContentId, fragment);
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (i == idx) {
                ft.show(fragments.get(i));
            } else if (fragments.get(i).isAdded()) {
                ft.hide(fragments.get(i));
            }
        }
        ft.commit();
    }

    public void setOnTabCheckedListener(OnTabCheckedListener onTabCheckedListener) {
        this.onTabCheckedListener = onTabCheckedListener;
    }

    public interface OnTabCheckedListener {
        void onTabChecked(RadioGroup group, int checkedId, int index);
    }
}
