/*
 * Holds a page of headline rows under page rather than under data as the other answers here do, so
 * a reader walks getPage().getRows(). Each row carries an int id, a title and a creation time as
 * text.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * 药头条列表
 */
public class YaoTouTiaoBean extends BaseBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean extends BaseRowsBean {
            /**
             * id is an int, unlike the text ids elsewhere here, so an unset id reads 0.
             */
            private int id;
            private String title;
            /**
             * createTime is text that nothing here parses or checks.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
