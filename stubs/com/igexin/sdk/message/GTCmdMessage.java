// Stand-in for the Getui push SDK (com.igexin.sdk.message): the result of a push command; the app
// reads none of its fields.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
