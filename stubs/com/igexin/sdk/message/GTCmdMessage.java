// Stands in for Getui's GTCmdMessage (com.igexin.sdk.message): the result of a command sent to the push
// service. The stand-in sends no commands, so none is ever delivered.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
