/*
 * Builds a Property node from a property element: its attributes, every option and constraint
 * element beneath it, and the first description. Options are kept in document order and filtered
 * once, on first use, down to those whose isSupport holds. Indexes, lookups, display text and
 * setModuleInfo all work on that filtered map. The selection starts at the default attribute and
 * can be changed by id or by index. Failed constraints decide whether the property is disabled or
 * in error, and child properties can be attached through addChildren.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Property extends AbstractNode {
	private String id;
	private String display;
	private String jaDisplay;
	private String defaultSelection;
	private String controlType;
	private String selection;
	private String resourceType;
	private String bindingKey;

	private Collection<Constraint> constraints;
	private Map<String, Option> options;
	private Description description;
	private ISMCProject project;
	private String parentId;
	private String parentAttribute;
	private Collection<Property> properties;
	private Map<String, Option> filterOptions;

	public Property(Element element, AbstractNode parent, ISMCProject project) {
		super(parent);
		constraints = new ArrayList<Constraint>();
		// LinkedHashMap keeps options in document order, which the selection indexes depend on. An
		// option whose id repeats replaces the earlier one's value but keeps the first position.
		options = new LinkedHashMap<String, Option>();
		this.project = project;
		this.id = element.getAttribute("id");
		this.parentId = element.getAttribute("parentId");
		this.display = element.getAttribute("display");
		this.jaDisplay = element.getAttribute("jaDisplay");
		this.defaultSelection = element.getAttribute("default");
		this.parentAttribute = element.getAttribute("parentAttribute");
		this.controlType = element.getAttribute("type");
		this.resourceType = element.getAttribute("resourceType");
		this.bindingKey = element.getAttribute("bindingKey");
		// The selection holds the default attribute value until a setter changes it.
		this.selection = defaultSelection;

		NodeList itemlist = element.getElementsByTagName("option");
		NodeList conditionList = element.getElementsByTagName("constraint");
		NodeList descriptionList = element.getElementsByTagName("description");

		if (itemlist != null && itemlist.getLength() > 0) {
			for (int i = 0; i < itemlist.getLength(); i++) {
				Element subElement = (Element) itemlist.item(i);
				Option option = new Option(subElement, this, project);
				options.put(option.getId(), option);
			}
		}

		if (conditionList != null && conditionList.getLength() > 0) {
			for (int i = 0; i < conditionList.getLength(); i++) {
				Element subElement = (Element) conditionList.item(i);
				constraints.add(new Constraint(subElement, this));
			}
		}

		if (descriptionList != null && descriptionList.getLength() > 0) {
			Element desElement = (Element) descriptionList.item(0);
			this.description = new Description(desElement);
		}
	}

	public String getParentId() {
		return parentId;
	}

	/**
	 * The children list is created on the first add, so getChildrenProperties returns null before
	 * any child is added. A child already present by equals is not added again.
	 */
	public void addChildren(Property childrenProperty) {
		if (properties == null) {
			properties = new ArrayList<Property>();
		}

		if (!properties.contains(childrenProperty)) {
			properties.add(childrenProperty);
		}
	}

	public Collection<Property> getChildrenProperties() {
		return properties;
	}

	public String getParentAttribute() {
		return parentAttribute;
	}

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

	public String getResourceType() {
		return resourceType;
	}

	/**
	 * Counts positions among supported options only. Example: with supported options a, b, c and
	 * selection b, the result is 1; a selection not among them, such as an unsupported option,
	 * gives -1.
	 */
	public int getCurrentSelectionIndex() {

		int index = 0;
		for (String key : getSupportOptions().keySet()) {
			if (key.equals(selection)) {
				return index;
			}

			index++;
		}

		return -1;
	}

	@Override
	public void setModuleInfo(ModuleInfo moduleInfo) {
		super.setModuleInfo(moduleInfo);
		for (Constraint constraint : constraints) {
			constraint.setModuleInfo(moduleInfo);
		}

		// Only supported options receive the module, and this call also builds and fixes the
		// filtered option cache.
		for (Option option : getSupportOptions().values()) {
			option.setModuleInfo(moduleInfo);
		}
	}

	/**
	 * An index outside 0 to size minus one falls back to the first supported option; for example,
	 * index 5 with three options selects the first.
	 */
	public void setCurrentSelectedIndex(int index) {
		if (index >= 0 && index < getSupportOptions().keySet().size()) {
			this.selection = (String) getSupportOptions().keySet().toArray()[index];
		} else {
			this.selection = (String) getSupportOptions().keySet().toArray()[0];
		}

	}

	public void setSelectionValue(String value) {
		selection = value;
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

	/**
	 * Textbox properties show the raw selection text. Other types show the display text of the
	 * supported option whose id equals the selection.
	 */
	public String getValueDisplay() {
		if (getControlType().equals(ControlType.TEXTBOX)) {
			return selection;
		}

		return getSupportOptions().get(selection).getDisplay();
	}

	public String getDefaultSelection() {
		return defaultSelection;
	}

	/**
	 * Disable outranks Error: if one failed constraint disables and another errors, Disable is
	 * returned. None comes back only when no failed constraint has either action.
	 */
	public ActionType getActionType() {
		// If one constraints fails and the action is Disable,
		// the property should be disabled.
		for (Constraint constraint : constraints) {
			if (!constraint.isValid() && (constraint.getActionOnFail().equals(ActionType.Disable))) {
				return ActionType.Disable;
			}
		}

		// If one constraints fails and the action is Error,
		// the property should be as Error.
		for (Constraint constraint : constraints) {
			if (!constraint.isValid() && (constraint.getActionOnFail().equals(ActionType.Error))) {
				return ActionType.Error;
			}
		}

		return ActionType.None;
	}

	/**
	 * Follows the same priority as getActionType. Nothing is sent while a disabling constraint
	 * fails; otherwise each failed Error constraint with non-empty display text is sent as a
	 * message.
	 */
	public void outPutErrorMessage() {
		for (Constraint constraint : constraints) {
			if (!constraint.isValid() && (constraint.getActionOnFail().equals(ActionType.Disable))) {
				return;
			}
		}

		for (Constraint constraint : constraints) {
			if (!constraint.isValid() && (constraint.getActionOnFail().equals(ActionType.Error))) {
				if (constraint.getDisplay() != null) {
					if (!constraint.getDisplay().isEmpty())
						PropertyUIPlugin.sendMessage(constraint.getDisplay());
				}
			}
		}
	}

	public boolean isDisabled() {
		for (Constraint constraint : constraints) {
			if (constraint.getActionOnFail().equals(ActionType.Disable) && !constraint.isValid()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Matching ignores case, and a missing or unrecognized type attribute gives UNKNOWN.
	 */
	public ControlType getControlType() {
		if ("combobox".equalsIgnoreCase(controlType))
			return ControlType.COMBOBOX;
		else if ("textbox".equalsIgnoreCase(controlType))
			return ControlType.TEXTBOX;
		else if ("checkbox".equalsIgnoreCase(controlType))
			return ControlType.CHECKBOX;
		else
			return ControlType.UNKNOWN;
	}

	public String getSelection() {
		return selection;
	}

	/**
	 * The assert runs only when assertions are enabled; otherwise an id without a supported option
	 * returns null.
	 */
	public Option getOption(String id) {
		assert getSupportOptions().containsKey(id);
		return getSupportOptions().get(id);
	}

	public Collection<Constraint> getConstraints() {
		return constraints;
	}

	/**
	 * Built once and cached. The project services are queried on the first call only, so later
	 * changes to what the project supports do not alter the set.
	 */
	private Map<String, Option> getSupportOptions() {
		if (filterOptions == null) {
			filterOptions = new LinkedHashMap<String, Option>();
			options.values().spliterator().forEachRemaining(n -> {
				if ((n.isSupport())) {
					filterOptions.put(n.getId(), n);
				}
			});
		}
		return filterOptions;
	}

	/**
	 * Read-only view of the supported options in document order.
	 */
	public Collection<Option> getOptions() {
		return Collections.unmodifiableCollection(getSupportOptions().values());
	}

	/**
	 * Returns the English text of the first description element, or an empty string when the
	 * property has none.
	 */
	public String getDescription() {
		if (description != null) {
			return description.getEnString();
		}

		return "";
	}
}
