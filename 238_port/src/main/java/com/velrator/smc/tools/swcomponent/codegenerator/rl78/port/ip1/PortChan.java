/*
 * One port under Port, holding that port's pin list and its PM and PMC default strings. On
 * initialize it installs a PortChanAllocatableCondition for "PORT" plus its Level1 channel. It
 * then adds one PortItem per pin, with Level1 and Level2 channels cut from the pin name.
 * initializeTagSource copies two-character slices of the defaults into tags. Id and type read
 * "PORT<n>_Chan", while the name omits the suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class PortChan extends EditorGeneratedAllcatable {
	protected PortConfiguraitonTagCustomize customTagCollection;
	protected final static String  PORT = "PORT";
	protected final static String  CHAN = "_Chan";
	protected final static String  FALSE = "false";
	/**
	 * Null when built with the no-argument constructor; then addPortChanChildren adds nothing.
	 */
	protected List<PortPin>   portninfor;
	protected String          pinpack;
	protected String          pmcdefaultValue;
	protected String          pmdefaultValue;
	protected TrueCondition condTrue = new TrueCondition();
	protected ArrayList<PortPin> tempportninfor ;
	protected PortPin tempportPin ;
	protected AllocatableOptionSource options;

	public PortChan() {
		
	}
	
	public PortChan(List<PortPin> portninfor) {
		this.portninfor = portninfor;
	}
	
	public PortChan(List<PortPin> portninfor, String pmcdefaultValue, String pmdefaultValue) {
		this.portninfor = portninfor;
		this.pmcdefaultValue = pmcdefaultValue;
		this.pmdefaultValue = pmdefaultValue;
	}

	
	/**
	 * Lazily creates one tag customizer of the same class Port uses, then reuses it.
	 */
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null) {
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}

			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortChanCompositeSource(this);
	}
	
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Example: Level1 channel "3" gives the condition the channel string "PORT3", from which
		// it derives "PORT3_Check".
		setCondition(new PortChanAllocatableCondition(PORT + getChannel(ChannelLevel.Level1)));
		
		addPortChanChildren();
	}

	protected void addPortChanChildren() {
		if (portninfor != null) {
			for (int i = 0;i<portninfor.size();i++) {
				PortItem portmn = addNewPortItem();
				
				String portName = portninfor.get(i).getPinName();
				// Example: pin name "P31" gives unit "3" (everything between the first and last
				// character) and channel "1" (the last character). Names under two characters
				// throw StringIndexOutOfBoundsException.
				String unit = portName.substring(1,portName.length() - 1) ; 
				String channel = portName.substring(portName.length() - 1)  ;
				portmn.setChannel(ChannelLevel.Level1, unit);
				portmn.setChannel(ChannelLevel.Level2, channel);
				portmn.setPinInfo(portninfor.get(i));
				addChild(portmn);
			}
		}
	}

	protected PortItem addNewPortItem() {
		return new PortItem();
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// substring(1,3) keeps the characters at indexes 1 and 2. A non-empty value shorter than
		// three characters throws StringIndexOutOfBoundsException; null or empty values leave the
		// tag untouched.
		if(pmdefaultValue != null && !pmdefaultValue.isEmpty()){
		TagBinding tag = tagSource.getTag("PMdefaultValue");
		tag.setValue(pmdefaultValue.substring(1,3));
		}
		if(pmcdefaultValue != null && !pmcdefaultValue.isEmpty()){
		// The PMC default is written to the tag named "PMCAdefaultValue".
		TagBinding tag = tagSource.getTag("PMCAdefaultValue");
		tag.setValue(pmcdefaultValue.substring(1,3));
		}
	}

	@Override
	public String getId() {
		// Example: channel "3" gives id and type "PORT3_Chan", while getName gives "PORT3".
		return PORT + getChannel(ChannelLevel.Level1) + CHAN;
	}

	@Override
	public String getName() {
		return PORT + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return PORT + getChannel(ChannelLevel.Level1) + CHAN;
	}
	
	public void setPinpack(String pinpack) {
		this.pinpack = pinpack;
	}
	
	public List<PortPin> getPortnInfo(){	
		return  portninfor;
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portchan1";
	}

	protected String getBindingId() {
		return null;
	}
	
	protected String parseChannel(String string) {
		// Substitutes the Level1 channel for the Level1 placeholder sequence.
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}
}
