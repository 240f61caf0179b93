/*
 * Models one pin as a used/unused choice read from XML; the pin sits under a channel or directly
 * under a peripheral. After JAXB fills the attributes, initialize must run before getAssignedItem,
 * because initialize builds the two-entry label array and sets the selection to the XML default.
 * The selection is saved as an index under the pin's name. getAction disables the pin unless its
 * parent channel is enabled and set to index 1.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@SuppressWarnings({"restriction","nls"})
public class PinInfo  extends NodeModel{
	
	@XmlElement
	private PinConfiguration pinConfiguration;

	@XmlElement(name = "macro")
	private MacroInfo[] listMacro;
	// Read from the "default" attribute and copied into selectedIndex by initialize, so it is
	// meant to be 0 (unused) or 1 (used).
	@XmlAttribute(name = "default")
	private int defaultValue;

	@XmlAttribute(name = "readOnly")
	private boolean isReadOnly;
	@XmlTransient
	private ConfigOption pinOption=null;
	@XmlTransient
	private String[] portArray=null;
	@XmlTransient
	private int selectedIndex = 0;
	@XmlTransient
	private String[] pinMpcArray=null;
	// Starts true for every pin; only setHasRegisterInfo changes it.
	@XmlTransient
	private boolean hasRegisterInfo=true;

	public int getDefault() {
		return defaultValue;
	}
	
	public boolean isReadOnly() {
		return isReadOnly;
	}
	
	public void setIsReadOnly(boolean state) {
		this.isReadOnly = state;
	}
	public boolean hasRegisterInfo() {
		return hasRegisterInfo;
	}
	public void setHasRegisterInfo(boolean status) {
		this.hasRegisterInfo = status;
	}
	
	public ConfigOption getPinOption() {
		return pinOption;
	}
	
	public PinConfiguration getPinConfiguration() {
		return pinConfiguration;
	}
	
	// Needs initialize to have built portArray and selectedIndex to be 0 or 1; for example, index
	// 1 returns the used label.
	public String getAssignedItem() {
		return portArray[selectedIndex];
	}
	
	public String[] getPortArray() {
		return portArray;
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public void setSelectedIndex(int selectedindex) {
		this.selectedIndex = selectedindex;
	}
	
	public String[] getPinMpcArray() {
		return pinMpcArray;
	}
	
	public void setPinMpcArray(String[] pinMpcArray) {
		this.pinMpcArray = pinMpcArray;
	}
	
	public MacroInfo[] getListMacro() {
		return listMacro;
	}
	
	public void setListMacro(MacroInfo[] listmacro) {
		this.listMacro = listmacro;
	}

	// The parent setup runs first, then the labels are built and the selection starts at the XML
	// default.
	@Override
	public void initialize (IConfiguration configuration, BaseNodeModel parent, Map<String, BaseNodeModel> nodeModelMap) {
		super.initialize(configuration, parent, nodeModelMap);
		this.portArray = new String[] { Messages.Resource_Unused,
				Messages.Resource_Used };
		this.pinOption=ConfigOption.OPTIONAL;
		this.setSelectedIndex(getDefault());
	}
	@Override
	public void saveCurrentValue(Map<String, String> moduleInfo) {
		moduleInfo.put(this.getName(), String.valueOf(selectedIndex));
	}

	@Override
	public String toString() {
		return getName() + Messages.BaseNodeModel_2; //$NON-NLS-1$
	}
	// The pin's own DISABLE action is checked first. Under a channel, a disabled channel or a
	// channel at index 0 also disables the pin. A pin outside a channel is disabled only by its
	// own actions.
	@Override
	public Constraint.ActionType getAction() {
		
		if (getCurActionList().contains(Constraint.ActionType.DISABLE)) // highest priority
			return Constraint.ActionType.DISABLE;

		if (getParent() instanceof ChannelInfo) {
			ChannelInfo chan = (ChannelInfo) this.getParent();
			
			if(chan.getAction().equals(Constraint.ActionType.DISABLE))	
				return Constraint.ActionType.DISABLE;
			
			// pin is usable only when its channel is set to "used" (index 1)
			if (chan.getSelectedIndex() == 1)
				return Constraint.ActionType.NONE;
			return Constraint.ActionType.DISABLE;
		}
		
		return Constraint.ActionType.NONE;
	}

}
