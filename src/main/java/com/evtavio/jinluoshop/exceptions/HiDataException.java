/*
 * Checked exception holding an error code and a message in public fields that are set after
 * construction.
 */
package com.evtavio.jinluoshop.exceptions;

public class HiDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int ERROR_RESULT_UNKNOW = -100;

    public int ErrorCode;

    public String Message;

}
