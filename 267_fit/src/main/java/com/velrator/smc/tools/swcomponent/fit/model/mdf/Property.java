/*
 * Models one configurable property read from XML: its control type, options, default expressions
 * and the pin, interrupt and handler names it claims. After JAXB binding, initialize prepares the
 * options and selects the default, and postInitialize attaches named sub-elements as children. The
 * value is kept both as a selected option index and as text, and setTrackedValueByText keeps the
 * two in step. The hidden, conditionalDefault and codegencommand attributes are expressions passed
 * to the inherited evaluate. The pin, interrupt and handler lists are split from comma- or
 * semicolon-separated attributes and cached on first use.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings({"restriction","nls"})
public class Property extends NodeModel {
	
	// How interrupts are bound; every property starts as INTERRUPT_PRIORITY_COMBO and only
	// setInterruptBindType changes it.
	public enum InterruptBindingType {
		INTERRUPT_ONLY,
		PRIORITY_ONLY,
		INTERRUPT_PRIORITY_COMBO
	}

	@XmlAttribute(name = "type")
	private String controlType;
	@XmlAttribute(name = "default")
	private String defaultValue;

	// Expression for the default; initialize replaces it with conditionalDefault1 when that
	// attribute is present and non-empty.
	@XmlAttribute(name = "conditionalDefault")
	private String conditionalDefault;

	@XmlAttribute(name = "conditionalDefault1")
	private String conditionalDefault1;
	
	@XmlAttribute(name = "keyword")
	private String keyword;

	// Comma- or semicolon-separated pin names, for example "P10,P11;P12", split by the list
	// getters.
	@XmlAttribute(name = "pin")
	private String pinListRaw;
	
	@XmlAttribute(name = "interrupt")
	private String interruptListRaw;
	
	@XmlAttribute(name = "interruptHandler")
	private String interruptHandlerRaw;
	
	@XmlAttribute(name = "category")
	private String category;
	
	// Holds an expression, not a flag; isHidden evaluates it.
	@XmlAttribute(name = "hidden")
	private String visibilityCondition;

	@XmlAttribute(name = "codegencommand")
	private String codegencommand;
	
	@XmlAttribute(name = "subElement")
	private String subElement;
	
	@XmlElement(name = "option")
	private List<Option> optionList;
	@XmlElement(name = "description")
	private String description;
	// Position in optionList of the current value; meaningful only when options exist.
	@XmlTransient
	private int currentSelectedIndex;
	@XmlTransient
	private Set<NodeModel> affectedResources = null;

	// Created lazily, so the getter returns a non-null, live set that callers can add to directly.
	public Set<NodeModel> getAffectedResources() {
		if(affectedResources == null) {
			affectedResources = new HashSet<NodeModel>();
		}
		return affectedResources;
	}

	public void setAffectedResources(Set<NodeModel> affectedResources) {
		this.affectedResources = affectedResources;
	}

	// Text form of the value. With options it normally equals the selected option's value; without
	// options it is the free text itself.
	@XmlTransient
	private String currentValue;
	
	@XmlTransient
	private List<String> pinListTotal;

	@XmlTransient
	private List<String> interruptListTotal;
	
	@XmlTransient
	private List<String> pinList;
	
	@XmlTransient
	private List<String> interruptList;
	
	@XmlTransient
	private List<String> interruptHandlerList;
	
	// Starts empty; only setMultipleInterrupt changes it.
	@XmlTransient
	private String multipleInterrupt="";
	
	@XmlTransient
	private InterruptBindingType interruptBindType = InterruptBindingType.INTERRUPT_PRIORITY_COMBO;

	// An index at or past the end falls back to the raw defaultValue field, not getDefault, so the
	// conditional default is ignored here. For example, options A, B, C with default "B" and index
	// 5 give value "B" and index 1. If the default matches no option, the out-of-range index is
	// kept. A negative index goes to the else branch, where optionList.get throws
	// IndexOutOfBoundsException.
	public void setCurrentSelectedIndex(int fCurrentSelectedIndex) {
		currentSelectedIndex = fCurrentSelectedIndex;
		if(optionList.size() <= currentSelectedIndex) {
			currentValue = defaultValue;
			for (int index = 0; index < optionList.size(); index++) {
				if (optionList.get(index).getValue().equals(defaultValue)) {					
					currentSelectedIndex = index;
					break;
				}				
			}	
		}
		else {
			currentValue = optionList.get(currentSelectedIndex).getValue();
		}
	}

	public int getCurrentSelectedIndex() {
		return currentSelectedIndex;
	}

	public List<Option> getOptionList() {
		return optionList;
	}
	// An absent attribute, or any expression result other than a Boolean, counts as visible.
	public boolean isHidden()
	{
		if(null != visibilityCondition && !visibilityCondition.isEmpty())
		{
			Object result = evaluate(visibilityCondition);
			if(result instanceof Boolean)
				return (Boolean)result;
		}
		return false;
	}
	// The conditional expression wins only when it evaluates to a String; otherwise the plain
	// "default" attribute is returned, which may be null.
	public String getDefault()
	{
		if(null != conditionalDefault && !conditionalDefault.isEmpty())
		{
			Object result = evaluate(conditionalDefault);
			if(result instanceof String)
			{
				return (String) result;	
			}
		}
		return defaultValue;
	}
	
	public void setDefault(String defaultValue)
	{
		this.defaultValue = defaultValue;		
	}

	public String getDescription() {
		return description;
	}

	public Boolean getEditable() {
		return true;
	}

	// Code generation uses the evaluated codegencommand when it yields a String; otherwise it uses
	// the current text value.
	public String getEvaluatedValue() {
		if(null != codegencommand && !codegencommand.isEmpty()){
		Object result = evaluate(codegencommand);
		if(result instanceof String)
			return (String) result;
		}
		return getCurrentValue();
	}
	
	public String getCurrentValue()
	{
		return currentValue;
	}
	
	// Goes through setTrackedValueByText so the option index follows the new text.
	public void setCurrentValue(String currentValue) {
		setTrackedValueByText(currentValue);
	}

	// Unrecognised type strings fall through to COMBOBOX, the same as "combobox".
	public ControlType getControlType() {
		switch (this.controlType) {
		case "checkbox":
			return ControlType.CHECKBOX;

		case "textbox":
			return ControlType.TEXTBOX;

		case "combobox":
		default:
			return ControlType.COMBOBOX;
		}
	}

	public String getKeyword() {
		if (keyword == null)
			return "";
		return keyword;
	}
	
	public String getSubElement() {
		if (subElement == null)
			return "";
		return subElement;
	}

	// Options are initialized with this property as parent before the default is applied. A
	// missing option list becomes empty, so the later loops and size checks need no null test.
	@Override
	public void initialize(IConfiguration configuration, BaseNodeModel parent, Map<String, BaseNodeModel> nodeModelMap) {
		super.initialize(configuration, parent, nodeModelMap);
		
		// used conditional default only if conditionalDefault1 is available
		if (conditionalDefault1 != null && !conditionalDefault1.isEmpty())
			conditionalDefault = conditionalDefault1;
		
		if (optionList != null) {
			for (Option one : optionList) {
				one.initialize(configuration, this, nodeModelMap);
			}
		} else
			optionList = new ArrayList<Option>();
		setTrackedValueByText(getDefault());
	}
	
	// Each semicolon-separated id in subElement that names a node in the map is flagged as a child
	// of another node and attached as this property's child. Ids not found in the map are skipped
	// without notice.
	@Override
	public void postInitialize(Map<String, BaseNodeModel> nodeModelMap) {
		super.postInitialize(nodeModelMap);
		for (String element: getSubElement().split(";")) {
			if (nodeModelMap.containsKey(element)) {		
				BaseNodeModel baseNode = nodeModelMap.get(element);
				baseNode.setChildOfAnotherNode(true);
				getChild().add(baseNode);
			}
		}
	}
	
	// A null value is ignored. With options, the index resets to 0 and then moves to the first
	// option whose value equals the text. Unmatched text is logged but still stored, leaving index
	// 0. For example, with options X and Y, "Y" gives index 1, while "Z" gives index 0 with value
	// "Z".
	public void setTrackedValueByText(String value) {
		if (value == null)
			return;
		
		if (!this.optionList.isEmpty()) {
			this.currentSelectedIndex = 0;
			boolean found = false;
			for (int index = 0; index < this.optionList.size(); index++) {
				if (this.optionList.get(index).getValue().equals(value)) {
					this.currentSelectedIndex = index;
					found = true;
					break;
				}				
			}
			if (!found) {
				Activator.log(String.format("Tracked value (%s) not found in %s", value, this.getId()));
			}
		}
		this.currentValue = value;
	}
	
	// Expressions see the raw value, not the display label.
	@Override
	public String getExpressionValue() {
		return currentValue;
	}

	// Shows the selected option's label when the index is in range; a property without options
	// shows its text value.
	public String getDisplayValue() {
		String text = currentValue;
		if (this.currentSelectedIndex < optionList.size()) {
			text = optionList.get(currentSelectedIndex).getDisplay();
		}
		return text;
	}
	
	// Both branches write under the id: with options the index is saved (for example "2"),
	// otherwise the text itself.
	@Override
	public void saveCurrentValue(Map<String, String> moduleInfo) {
		if (!this.optionList.isEmpty()) {
			moduleInfo.put(this.getId(), String.valueOf(this.currentSelectedIndex));
		} else {
			moduleInfo.put(this.getId(), this.currentValue);
		}
	}
	
	@Override
	public String toString() {
		return display;
	}
	
	
	/**
	 * Get the entire list of the pin configurations from all available options
	 * @return
	 */
	public Collection<String> getTotalPinList() {
		// Built once and cached: the property's own pins followed by every option's pins, with
		// duplicates kept. Later changes to pinListRaw or the options do not show up. The returned
		// view cannot be modified.
		if (this.pinListTotal == null) {			
			if (this.pinListRaw!= null) {
				// The regex splits on either separator, so "P10,P11;P12" gives three names.
				this.pinListTotal = new ArrayList<String>(Arrays.asList(this.pinListRaw.split(",|;")));
			} else {
				this.pinListTotal = new ArrayList<String>();
			}
			
			// now add them all together
			for (Option opt : this.optionList) {
				this.pinListTotal.addAll(opt.getPinList());
			}						
		}		
		return Collections.unmodifiableCollection(this.pinListTotal);
	}
	
	/**
	 * Get the total interrupt list of a properties and all of it's options.
	 * @return
	 */
	public Collection<String> getTotalInterruptList() {
		if (this.interruptListTotal == null) {			
			if (this.interruptListRaw!= null) {
				this.interruptListTotal = new ArrayList<String>(Arrays.asList(this.interruptListRaw.split(",|;")));
			} else {
				this.interruptListTotal = new ArrayList<String>();
			}
			
			// now add them all together
			for (Option opt : this.optionList) {
				this.interruptListTotal.addAll(opt.getInterruptList());
			}						
		}		
		return Collections.unmodifiableCollection(this.interruptListTotal);
	}
	
	/**
	 * Return the primary pin list of this property it's selected option needs.
	 * @return
	 */
	public Collection<String> getPinList() {
		// Returns only the property's own pins, cached separately from the total list.
		if (this.pinList == null) {			
			if (this.pinListRaw != null) {
				this.pinList = new ArrayList<String>(Arrays.asList(this.pinListRaw.split(",|;")));
			} else {
				this.pinList = new ArrayList<String>();
			}									
		}		
		return Collections.unmodifiableCollection(this.pinList);
	}
	
	/**
	 * Return the primary interrupt list required by this property in this selected option.
	 * @return
	 */
	public Collection<String> getInterruptList() {
		if (this.interruptList == null) {			
			if (this.interruptListRaw != null) {
				this.interruptList = new ArrayList<String>(Arrays.asList(this.interruptListRaw.split(",|;")));
			} else {
				this.interruptList = new ArrayList<String>();
			}									
		}		
		return Collections.unmodifiableCollection(this.interruptList);
	}
	
	/**
	 * Get the entire list of the interrupt handler configurations from all available options
	 * @return
	 */
	public Collection<String> getTotalInterruptHandlerList() {
		// Cached like the total pin list. For getInterruptHandler, entries must line up by
		// position with getTotalInterruptList.
		if (this.interruptHandlerList == null) {			
			if (this.interruptHandlerRaw!= null) {
				this.interruptHandlerList = new ArrayList<String>(Arrays.asList(this.interruptHandlerRaw.split(",|;")));
			} else {
				this.interruptHandlerList = new ArrayList<String>();
			}
			
			// now add them all together
			for (Option opt : this.optionList) {
				this.interruptHandlerList.addAll(opt.getInterruptHandlerList());
			}						
		}		
		return Collections.unmodifiableCollection(this.interruptHandlerList);
	}
	/**
	 * get the corresponding interrupt handler		
	 * @param actualInterrupt
	 * @return new interrupt handler
	 */
	public String getInterruptHandler(String actualInterrupt) {
		// Handlers are matched by position: with interrupts A, B and handlers hA, hB, asking for
		// "B" reaches counter 1 and returns hB. When a name appears twice, the later match wins.
		// No match, or an empty handler list, gives an empty string. The handler list must reach
		// at least as far as the matching position.
		String interruptHandler = "";
		int counter=0;
		Collection<String> totalInterruptHandlerList = getTotalInterruptHandlerList();
		if (totalInterruptHandlerList.isEmpty()) {
			return interruptHandler;		
		}
		for (String interrupt : getTotalInterruptList()) {
			if (interrupt.equals(actualInterrupt))
				interruptHandler = (String) totalInterruptHandlerList.toArray()[counter]; 
			counter++;
		}		
		return interruptHandler;
	}
	
	// Replaces the raw text and the own-interrupt cache together. interruptListTotal is not reset,
	// so a total list already built keeps its earlier entries. A null argument throws at split.
	public void setInterruptList(String interruptListRaw) {
		this.interruptListRaw = interruptListRaw;
		this.interruptList = new ArrayList<String>(Arrays.asList(interruptListRaw.split(",|;")));
	}

	// Without a current error message the property reports NONE whatever actions are listed.
	// Otherwise DISABLE beats ERROR, which beats INFORMATION.
	@Override
	public Constraint.ActionType getAction() {
		if (this.getCurErrorMessage().isEmpty())
			return Constraint.ActionType.NONE;
		if (getCurActionList().contains(Constraint.ActionType.DISABLE)) // highest priority
			return Constraint.ActionType.DISABLE;
		if (getCurActionList().contains(Constraint.ActionType.ERROR)) // 2nd highest priority
			return Constraint.ActionType.ERROR;
		if (getCurActionList().contains(Constraint.ActionType.INFORMATION))
			return Constraint.ActionType.INFORMATION;

		return Constraint.ActionType.NONE;
	}

	// An absent category reads as an empty string.
	public String getCategory() {
		if (this.category == null)
			return "";
		return this.category;
	}

	public String getConditionalDefault() {
		return conditionalDefault;
	}

	public void setConditionalDefault(String conditionalDefault) {
		this.conditionalDefault = conditionalDefault;		
	}
	
	public InterruptBindingType getInterruptBindType() {
		return interruptBindType;
	}

	public void setInterruptBindType(InterruptBindingType interruptBindType) {
		this.interruptBindType = interruptBindType;
	}

	public String getMultipleInterrupt() {
		return multipleInterrupt;
	}
	
	public void setMultipleInterrupt(String str) {		
		multipleInterrupt = str;
	}
}
