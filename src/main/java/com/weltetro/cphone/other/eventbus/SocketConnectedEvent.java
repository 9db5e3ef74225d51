package com.weltetro.cphone.other.eventbus;

/**
 * Posted each time the IM socket connects.
 */
public class SocketConnectedEvent {
}
