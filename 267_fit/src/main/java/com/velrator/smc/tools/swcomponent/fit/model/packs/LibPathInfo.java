package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * LibPathInfo represents the library path info
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class LibPathInfo {
    /**
     * The XML attribute is named path but holds the relative/absolute kind, for example "rel"; the
     * path itself is the element text kept in value.
     */
    @XmlAttribute(name = "path")
    private String isRel;
    @XmlValue
    private String value;
    @XmlAttribute
    private String endian;
    @XmlAttribute
    private String toolchain;

    /**
     * LibPathInfo constructor
     * @param isRel - attribute to see whether or not this is a relative path to the library
     * @param path - the string path to the library
     * @param endian - the endian
     * @param toolchain - the toolchain used
     */
    public LibPathInfo(String isRel, String path, String endian, String toolchain) {
        this.isRel = isRel;
        this.value = path;
        this.endian = endian;
        this.toolchain = toolchain;
    }
    /**
     * LibPathInfo constructor
     */
    public LibPathInfo() {

    }

    /**
     * getIsRel returns the rel attribute
     * @return String - rel
     */
    public String getIsRel() {
        return isRel;
    }

    /**
     * getEndian returns the endian attribute
     * @return String - the endian
     */
    public String getEndian() {
        // Null when the endian attribute is absent; the LibInfo copy constructor then leaves the
        // entry out of both endian caches.
        return endian;
    }

    /**
     * getPath returns the path attribute
     * @return String - path the to library
     */
    public String getPath() {
        return value;
    }

    /**
     * getToolchain returns the toolchain attribute
     * @return String - the toolchain
     */ 
    public String getToolchain() {
        return toolchain;
    }
}
