/*
 * Carries one version attribute, bound under the field's own name.
 */
package com.velrator.smc.tools.board.model;

import javax.xml.bind.annotation.XmlAttribute;

public class VersionItem {
    @XmlAttribute
    private String version;
    
    public String getVersion(){
        return version;
    }
}
