/* Stand-in for the Getui push SDK's command result message; the app only logs it. */
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Getui's class carries the action and client id; this one carries nothing.
 */
public class GTCmdMessage implements Serializable {
    private static final long serialVersionUID = 1L;
}
