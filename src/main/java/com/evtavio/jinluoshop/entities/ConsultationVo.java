/*
 * Holds one product question with its answer and the product it concerns.
 */
package com.evtavio.jinluoshop.entities;

public class ConsultationVo {
    public String Question;
    public String Answer;
    public String Name;
    public String ProductId;
    public String Url;
}
