/*
 * Groups tracking by package. Each DataBean pairs a courier name and tracking number with its own
 * list of trace entries, so a screen walks data and then each expInfo. Lists are stored by
 * reference and read null until set.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * order/orderExpressDetail answer: one entry per package with its courier, number and trace.
 */
public class WuliuBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String expressCompany;
        private String expressNo;
        /**
         * expInfo can be null or empty separately for each package. Iterating a null list throws
         * NullPointerException.
         */
        private List<ExpInfoBean> expInfo;

        public String getExpressCompany() {
            return expressCompany;
        }

        public void setExpressCompany(String expressCompany) {
            this.expressCompany = expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public List<ExpInfoBean> getExpInfo() {
            return expInfo;
        }

        public void setExpInfo(List<ExpInfoBean> expInfo) {
            this.expInfo = expInfo;
        }

        /**
         * One trace entry; ftime reads "yyyy-MM-dd HH:mm:ss".
         */
        public static class ExpInfoBean extends BaseRowsBean {

            /**
             * ftime is text. To sort or compare it, parse it with SimpleDateFormat("yyyy-MM-dd
             * HH:mm:ss"), since string order matches time order only when every value keeps that
             * exact zero-padded layout.
             */
            private String ftime;
            private String context;

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
