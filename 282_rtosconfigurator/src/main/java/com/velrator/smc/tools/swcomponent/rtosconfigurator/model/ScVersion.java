/*
 * Holds a version string taken from an element's full text content, plus that element's ignore
 * attribute, which is kept as raw text and is empty when absent.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;

public class ScVersion
{
    private String ignore = "";
    private String scversion = "";

    public ScVersion(Element scversion)
    {
        setIgnore(scversion.getAttribute("ignore"));
        this.scversion = scversion.getTextContent();
    }

    public String getVersion()
    {
        return scversion;
    }

    private void setIgnore(String ignore)
    {
        this.ignore = ignore;
    }

    public String isIgnore()
    {
        return ignore;
    }

}
