package com.weltetro.cphone.other.eventbus;

/**
 * Posted when a purchase or renewal is paid.
 */
public class PaySuccessEvent {
}
