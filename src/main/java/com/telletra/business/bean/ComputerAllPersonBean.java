package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;

import java.util.List;

/**
 * Departments and their people, as ShoppingAdapter's groups and children read them.
 */
public class ComputerAllPersonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DepartmentListBean> departmentList;

        public List<DepartmentListBean> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(List<DepartmentListBean> departmentList) {
            this.departmentList = departmentList;
        }

        public static class DepartmentListBean {
            private List<UserListBean> userList;

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }
        }

        public static class UserListBean {
        }
    }
}
