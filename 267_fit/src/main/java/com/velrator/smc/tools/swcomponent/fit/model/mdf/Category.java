/*
 * A tree node for a category. It adds a "description" child element, and its toString returns the
 * display attribute text rather than the name.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Category extends NodeModel {
    @XmlElement(name = "description")
    private String description;
    
    public String getDescription() {
        return description;
    }
    
    @Override
    public String toString() {
        return display;
    }
}
