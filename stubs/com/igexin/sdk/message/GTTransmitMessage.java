// Stand-in for the Getui push SDK (com.igexin.sdk.message): a pushed message; the app reads none of
// its fields.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
