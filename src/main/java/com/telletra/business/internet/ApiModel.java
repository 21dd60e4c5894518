/*
 * Builds the parameter maps for server requests: each static method makes a new HashMap, puts its
 * arguments under fixed key names and returns it, and the caller hands the map to the request
 * code. Nothing here checks, trims or encodes a value, and a null argument is stored as a null
 * value, since HashMap allows it. Each call returns a fresh mutable map, so keys added to one
 * request do not leak into another. Key order is not kept.
 */
package com.telletra.business.internet;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求参数
 */
public class ApiModel {

    /**
     * The password is stored exactly as passed; no hashing happens in this method.
     */
    public static Map<String, String> pwLogin(String loginName, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("password", password);
        return map;
    }

    /**
     * findUser and sendMeassageCode build the same one-key map; only the endpoint the caller sends
     * it to differs.
     */
    public static Map<String, String> findUser(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    public static Map<String, String> sendMeassageCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    public static Map<String, String> codeLogin(String phone, String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        return map;
    }

    public static Map<String, String> checkInvitedCode(String invitedCode) {
        Map<String, String> map = new HashMap<>();
        map.put("invitedCode", invitedCode);
        return map;
    }

    /**
     * Sends the invitation code, phone, SMS code and password together; register2 takes the
     * company fields separately, keyed by customerId.
     */
    public static Map<String, String> register1(String invitedCode, String phone, String smsCode, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("invitedCode", invitedCode);
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        map.put("password", password);
        return map;
    }

    public static Map<String, String> register2(String customerId, String companyName, String companyAddress, String linkName, String area) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("companyName", companyName);
        map.put("companyAddress", companyAddress);
        map.put("linkName", linkName);
        map.put("area", area);
        return map;
    }

    public static Map<String, String> findPwd(String phone, String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsCode", smsCode);
        return map;
    }

    /**
     * The verification code goes under "code" here, while codeLogin, findPwd and changePhone put
     * theirs under "smsCode".
     */
    public static Map<String, String> resetPwd(String phone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        return map;
    }

    public static Map<String, String> userUpdatePwd(String oldPassword, String newPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        return map;
    }

    // "mobile", not "phone": OkHttps.put sets "phone" to the logged-in user's number
    public static Map<String, String> getUpPhoneSms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        return map;
    }

    /**
     * Uses "mobile" rather than "phone" for the same reason as getUpPhoneSms.
     */
    public static Map<String, String> changePhone(String mobile, String smsCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        return map;
    }

    /**
     * companyAddress and address are sent as two separate keys; neither is derived from the other
     * here.
     */
    public static Map<String, String> updata_basic(String companyAddress, String linkName, String companyLandline, String companyName, String area, String address) {
        Map<String, String> map = new HashMap<>();
        map.put("companyAddress", companyAddress);
        map.put("linkName", linkName);
        map.put("companyLandline", companyLandline);
        map.put("companyName", companyName);
        map.put("area", area);
        map.put("address", address);
        return map;
    }

    /**
     * Takes no arguments and returns an empty map, so the request carries only what the sending
     * code adds; get_OneType does the same.
     */
    public static Map<String, String> get_type_list() {
        return new HashMap<>();
    }

    public static Map<String, String> get_zhengjian_list(String customerTypeId) {
        Map<String, String> map = new HashMap<>();
        map.put("customerTypeId", customerTypeId);
        return map;
    }

    public static Map<String, String> saveCertificate(String customerTypeId, String certificateName, String certificateCode, String validityType, String validityStart, String validityEnd, String img) {
        Map<String, String> map = new HashMap<>();
        map.put("customerTypeId", customerTypeId);
        map.put("certificateName", certificateName);
        map.put("certificateCode", certificateCode);
        map.put("validityType", validityType);
        map.put("validityStart", validityStart);
        map.put("validityEnd", validityEnd);
        map.put("img", img);
        return map;
    }

    /**
     * Every argument here is a string, page included, so a caller holding an int page converts it
     * first, for example 1 to "1".
     */
    public static Map<String, String> showYue(String startTime, String endTime, String page, String dateSegmentType) {
        Map<String, String> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("page", page);
        map.put("dateSegmentType", dateSegmentType);
        return map;
    }

    public static Map<String, String> heardList(String page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        return map;
    }

    public static Map<String, String> getAssociate(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        return map;
    }

    public static Map<String, String> get_OneType() {
        return new HashMap<>();
    }

    public static Map<String, String> get_TwoType(String typeCode) {
        Map<String, String> map = new HashMap<>();
        map.put("typeCode", typeCode);
        return map;
    }

    /**
     * All seven keys are always put, so a filter the user left out arrives as null or as whatever
     * empty value the caller passes, never as a missing key.
     */
    public static Map<String, String> search1(String typeCode, String page, String drugName, String manufacturer, String supplierName, String specifications, String isHistoryBuy) {
        Map<String, String> map = new HashMap<>();
        map.put("typeCode", typeCode);
        map.put("page", page);
        map.put("drugName", drugName);
        map.put("manufacturer", manufacturer);
        map.put("supplierName", supplierName);
        map.put("specifications", specifications);
        map.put("isHistoryBuy", isHistoryBuy);
        return map;
    }

    /**
     * Unlike the other paged requests, page arrives as an int; page + "" turns 3 into "3".
     */
    public static Map<String, String> search2(String drugSkuId, String supplierId, String sort, String order, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("drugSkuId", drugSkuId);
        map.put("supplierId", supplierId);
        map.put("sort", sort);
        map.put("order", order);
        map.put("page", page + "");
        return map;
    }

    public static Map<String, String> getDrugDetails(String commodityId) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodityId);
        return map;
    }

    public static Map<String, String> addShopping(String commodityId, String commodityNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodityId);
        map.put("commodityNumber", commodityNumber);
        return map;
    }

    /**
     * shoppingTrolleyIds is a single string, so joining several ids is up to the caller; the same
     * holds for shoppingTrolleyIdList in getAllOrder and getKillOrder.
     */
    public static Map<String, String> delShopping(String shoppingTrolleyIds) {
        Map<String, String> map = new HashMap<>();
        map.put("shoppingTrolleyIds", shoppingTrolleyIds);
        return map;
    }

    public static Map<String, String> getAllOrder(String shoppingTrolleyIdList) {
        Map<String, String> map = new HashMap<>();
        map.put("shoppingTrolleyIdList", shoppingTrolleyIdList);
        return map;
    }

    public static Map<String, String> getKillOrder(String shoppingTrolleyIdList, String amount) {
        Map<String, String> map = new HashMap<>();
        map.put("shoppingTrolleyIdList", shoppingTrolleyIdList);
        map.put("amount", amount);
        return map;
    }

    /**
     * All ten values travel as strings. balance, activityAmount, couponAmount and freight are sent
     * as passed and are not computed or checked against each other here.
     */
    public static Map<String, String> commitOrder(String payType, String ciId, String balance, String orderCacheId, String remark, String customerCouponId, String allActivityId, String activityAmount, String couponAmount, String freight) {
        Map<String, String> map = new HashMap<>();
        map.put("payType", payType);
        map.put("ciId", ciId);
        map.put("balance", balance);
        map.put("orderCacheId", orderCacheId);
        map.put("remark", remark);
        map.put("customerCouponId", customerCouponId);
        map.put("allActivityId", allActivityId);
        map.put("activityAmount", activityAmount);
        map.put("couponAmount", couponAmount);
        map.put("freight", freight);
        return map;
    }

    public static Map<String, String> getCoupon(String customerId) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customerId);
        return map;
    }

    public static Map<String, String> saveFapiao(String type, String ciId, String address, String dutyNumber, String depositBank, String bankAccount, String fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("ciId", ciId);
        map.put("address", address);
        map.put("dutyNumber", dutyNumber);
        map.put("depositBank", depositBank);
        map.put("bankAccount", bankAccount);
        map.put("fileId", fileId);
        return map;
    }

    /**
     * AppUtils.fileToBase64 returns null when a file cannot be read, and passing that result
     * straight in stores a null value under "base64".
     */
    public static Map<String, String> loadImage(String base64) {
        Map<String, String> map = new HashMap<>();
        map.put("base64", base64);
        return map;
    }

    public static Map<String, String> saveImage(String orderId, String fileId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("fileId", fileId);
        return map;
    }

    /**
     * status, page and keyword are always put, so an empty filter still sends its key.
     */
    public static Map<String, String> getOrderDetailsList(String status, String page, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page);
        map.put("keyword", keyword);
        return map;
    }

    public static Map<String, String> aginBuyOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        return map;
    }

    public static Map<String, String> getOrderState(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        return map;
    }

    public static Map<String, String> getPayInfo(String orderId, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        return map;
    }
}
