package com.rallalio.mylibrary.bean;

/**
 * EventBus event posted when WeChat Pay reports a successful payment.
 */
public class WxPaySuccess {
}
