package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;

/**
 * FilterPartNumber model
 */
public class FilterPartNumber {

    private String group = "";
    private String filterPartNumber = "";

    /**
     * FilterPartNumber
     * 
     * @param element     element
     */
    public FilterPartNumber(Element element) {
        // getAttribute gives "" when the group attribute is absent; the text content is stored
        // untrimmed.
        this.group = element.getAttribute("group");
        this.filterPartNumber = element.getTextContent();
    }

    /**
     * Get filter part number
     * 
     * @return filterPartNumber
     */
    public String getFilterPartNumber() {
        return this.filterPartNumber;
    }

    /**
     * Get group
     * 
     * @return group
     */
    public String getGroup() {
        return this.group;
    }
}
