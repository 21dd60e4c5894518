package com.telletra.business.bean;

import java.util.List;

/**
 * Departments and their people, as ShoppingAdapter's groups and children read them.
 */
public class ComputerAllPersonBean {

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
