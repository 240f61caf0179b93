package com.velrator.smc.tools.swcomponent.fit.model.packs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class contains information about a module's dependencies
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class DepInfo {

	@XmlElement
	public String module;
	@XmlElement(name = "version")
	public List<String> versions;

	/**
	 * JAXB uses this constructor; versions starts empty so a dependency without version elements
	 * yields an empty list.
	 */
	public DepInfo() {
		versions = new ArrayList<String>();
	}

	/**
	 * DepInfo constructor
	 * @param module - the single module
	 * @param versions - the versions of the single module
	 */
    public DepInfo(String module, List<String> versions) {
        this.module = module;
        // The list is stored as given, not copied, so later changes by the caller show here and a
        // null argument stays null.
        this.versions = versions;
    }
}
