package com.weltetro.cphone.other.eventbus;

/**
 * Posted after the nickname was changed.
 */
public class NickNameUpdatedEvent {
}
