/*
 * Holds one toolchain's filter rule, grouped by product in FilteredFileInfo. A file is filtered
 * out when ccrx, endian, groups and fpu all fit the current target and its path ends with a listed
 * file or contains a listed folder.
 */
package com.velrator.smc.tools.swcomponent.fit.model.packs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FilteredToolchainKind represents the unsupported files for certain toolchain
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class FilteredToolchainKind {
    @XmlElement(name = "product")
    public String toolchain;
    @XmlElement(name = "fpu")
    public String fpu;
    @XmlElement(name = "groups")
    public List<String> groups;
    /**
     * Left empty when absent, which FilteredFileInfo reads as matching any endian.
     */
    @XmlElement(name = "endian")
    public String endian = "";
    @XmlElement(name = "ccrx_ver")
    public String ccrx = "";

    @XmlElement(name = "file")
    public List<String> fileList = new ArrayList<String>();
    @XmlElement(name = "folder")
    public List<String> folderList = new ArrayList<String>();
}
