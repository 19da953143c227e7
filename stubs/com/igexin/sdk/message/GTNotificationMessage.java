// Stands in for Getui's GTNotificationMessage (com.igexin.sdk.message): a notification the push service shows
// itself. The stand-in only carries transmitted messages, so none is ever delivered.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
