/*
 * JAXB binding for a "dependency" element; its "name" attribute fills the field, and since there
 * is no setter, unmarshalling is what sets it.
 */
package com.velrator.smc.tools.board.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "dependency")
public class ComponentDependency {

    @XmlAttribute(name = "name")
    private String dependency;

    public String getDependency() {
        return dependency;
    }
}
