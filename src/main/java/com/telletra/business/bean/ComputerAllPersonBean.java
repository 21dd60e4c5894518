/*
 * Nested shape for departments and their people. The outer class has no members of its own, so
 * only DataBean holds content. DataBean lists departments, each with a name and a list of users,
 * and each user has a name, a job title and an image string.
 */
package com.telletra.business.bean;

import java.util.List;

/**
 * Departments and their people, as ShoppingAdapter's groups and children read them.
 */
public class ComputerAllPersonBean {

    /**
     * Reached as ComputerAllPersonBean.DataBean. departmentList may be null, which leaves no
     * groups.
     */
    public static class DataBean {
        private List<DepartmentListBean> departmentList;

        public List<DepartmentListBean> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(List<DepartmentListBean> departmentList) {
            this.departmentList = departmentList;
        }

        public static class DepartmentListBean {
            private String departmentName;
            /**
             * May be null or empty. A department then has no children to count or show.
             */
            private List<UserListBean> userList;

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }
        }

        /**
         * Held as a plain string; nothing here loads or checks the image.
         */
        public static class UserListBean {
            private String userName;
            private String jobTitle;
            private String img;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
