/*
 * Plain holder for the balance-list answer: YueBean carries the three totals and a DataBean, whose
 * rows list holds RowsBean entries. It only has getters and setters, so nothing here parses,
 * checks or totals a value. A field missing from the answer stays null, or 0 for incomeExpenses.
 */
package com.telletra.business.bean;

import com.telletra.business.base.BaseBean;
import com.telletra.business.base.BaseRowsBean;

import java.util.List;

/**
 * mallCustomer/balanceList answer: balance, income and pay sit beside data, which holds one page of
 * balance entries.
 */
public class YueBean extends BaseBean {

    /**
     * balance, income and pay are strings, so a caller must parse them before doing any
     * arithmetic.
     */
    private String balance;
    private String income;
    private String pay;
    /**
     * Null until setData is called, so callers check it before reading rows.
     */
    private DataBean data;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setRows is called; an empty page and a missing list are not the same here.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One balance entry; incomeExpenses 1 refund, 2 order deduction, 3 and 4 booking.
         */
        public static class RowsBean extends BaseRowsBean {

            /**
             * An int, so an entry without this field reads as 0, which matches none of the kinds 1
             * to 4 in the class comment.
             */
            private int incomeExpenses;
            private String remark;
            private String orderCode;
            private String orderId;
            private String createTime;
            /**
             * The amount stays a string, like the totals on YueBean.
             */
            private String price;

            public int getIncomeExpenses() {
                return incomeExpenses;
            }

            public void setIncomeExpenses(int incomeExpenses) {
                this.incomeExpenses = incomeExpenses;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
