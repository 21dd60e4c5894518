package com.telletra.business.bean;

/**
 * Only named as the bound of NoQualificationActivity.aa(List<? extends Demo>), which nothing calls.
 */
public class Demo {
}
