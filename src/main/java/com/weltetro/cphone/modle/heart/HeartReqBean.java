package com.weltetro.cphone.modle.heart;

import com.weltetro.cphone.modle.BaseRequestBean;

/**
 * Body of "heartbeat"; carries no fields.
 */
public class HeartReqBean extends BaseRequestBean {
}
