/*
 * Id and value pair bound from the attributes of one system item element.
 */
package com.velrator.smc.tools.board.model;

import javax.xml.bind.annotation.XmlAttribute;

public class SystemItem {

    @XmlAttribute(name="id")
    private String fId;
    
    @XmlAttribute(name="value")
    private String fValue;
    
    public String getId() {
        return fId;
    }
    
    public String getValue() {
        return fValue;
    }
    
}
