/*
 * Reads the display, moduleId, version and name attributes of an item element; absent attributes
 * read as empty strings. PropertyUIPlugin.createSISMemento uses the name, module id and version to
 * build a configuration memento.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import org.w3c.dom.Element;

public class Item extends AbstractNode {
  private String display;

	private String moduleId;

	private String version;

	private String name;

	public Item(final Element element, final AbstractNode parent) {
		super(parent);
		this.display = element.getAttribute(Constants.attDisplay);
		this.moduleId = element.getAttribute(Constants.attModuleId);
		this.version = element.getAttribute(Constants.attVersion);
		this.name = element.getAttribute(Constants.attName);
	}

	public String getDisplay() {
		return display;
	}

	public String getModuleId() {
		return moduleId;
	}

	public String getVersion() {
		return version;
	}

	public String getName() {
		return name;
	}

}
