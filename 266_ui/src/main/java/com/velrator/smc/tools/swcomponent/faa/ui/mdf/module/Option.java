/*
 * Reads one option element's attributes and its first constraint element into an Option node under
 * a parent node. isSupport uses resourceType to check whether the option's bindingKey exists in
 * the project's pin, interrupt or peripheral information. setModuleInfo passes the module on to
 * the constraint.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Option extends AbstractNode {
	private String id;
	private String display;
	private String jaDisplay;
	private String value;
	private Constraint constraint;
	private String resourceType;
	private String bindingKey;
	private ISMCProject project;

	public Option(Element element, AbstractNode parent, ISMCProject project) {
		super(parent);
		this.project = project;
		this.id = element.getAttribute("id");
		this.display = element.getAttribute("display");
		this.jaDisplay = element.getAttribute("jaDisplay");
		this.value = element.getAttribute("value");
		resourceType = element.getAttribute("resourceType");
		bindingKey = element.getAttribute("bindingKey");
		// Only the first matching constraint element is kept, so the option has at most one
		// constraint, and it is null when there is none.
		NodeList conditionList = element.getElementsByTagName("constraint");
		if (conditionList.getLength() > 0) {
			Element conditionElement = (Element) conditionList.item(0);
			constraint = new Constraint(conditionElement, this);
		}
	}

	public String getBindingKey() {
		return bindingKey;
	}

	/**
	 * Overridden so that the constraint, when present, gets the same module as this option.
	 */
	@Override
	public void setModuleInfo(ModuleInfo moduleInfo) {
		super.setModuleInfo(moduleInfo);

		if (constraint != null) {
			constraint.setModuleInfo(moduleInfo);
		}
	}

	public String getId() {
		return id;
	}

	public String getDisplay() {
		return display;
	}

	public String getJaDisplay() {
		return jaDisplay;
	}

	public String getValue() {
		return value;
	}

	public Constraint getConstraint() {
		return constraint;
	}

	/**
	 * Each known resource type asks the matching project service whether bindingKey exists; for
	 * example, resourceType pin checks the pin functions. Any other resource type counts as
	 * supported and returns true.
	 */
	public boolean isSupport() {
		if ("pin".equals(resourceType) && bindingKey != null) {
			IPinInformationServiceEntry pinInformationServiceEntry = PropertyUIPlugin.getPinInfoServiceEntry(project);
			return pinInformationServiceEntry.containsFun(bindingKey);
		} else if ("interrupt".equals(resourceType) && bindingKey != null) {
			IInterruptInformationServiceEntry interruptServiceEntry = PropertyUIPlugin.getInterruptInfoServiceEntry(project);
			return interruptServiceEntry.containsFunction(bindingKey);
		} else if ("peripheral".equals(resourceType) && bindingKey != null) {
			IPeripheralInformationServiceEntry peripheralInformationServiceEntry = PropertyUIPlugin.getPeripheralInformationServiceEntry(project);
			return peripheralInformationServiceEntry.containsPeripheral(bindingKey);
		}

		return true;
	}
}
