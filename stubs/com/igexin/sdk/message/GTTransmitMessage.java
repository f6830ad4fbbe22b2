/* Stand-in for the Getui push SDK's pass-through message: the task id and the raw payload. */
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Getui's message also carries messageId, appid and clientId; this one does not.
 */
public class GTTransmitMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String taskId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, byte[] payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
