/*
 * Holds site and app release information, including the app URL, version and a forcible flag, and
 * is Serializable so it can be put in Intents.
 */
package com.evtavio.jinluoshop.entities;

import java.io.Serializable;

public class AppInformationVo implements Serializable {
    /**
     * Fixed at 1, so serialised instances stay readable as long as this value does not change.
     */
    private static final long serialVersionUID = 1L;
    public String SiteCode;
    public String Title;
    public String Description;
    public String splashImage;
    public String AppUrl;
    public String Version;
    public boolean Forcible;
}
