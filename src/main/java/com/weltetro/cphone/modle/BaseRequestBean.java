package com.weltetro.cphone.modle;

import java.io.Serializable;

/**
 * Base of the beans sent with NettyTcpClient.sendMsg. Serializable because device lists travel in
 * Bundles.
 */
public class BaseRequestBean implements Serializable {
}
