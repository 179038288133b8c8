package com.intellij.ide.client.events;

/** An event of an item of a licensing view (selected, opened). */
public class ItemEvent {
}
