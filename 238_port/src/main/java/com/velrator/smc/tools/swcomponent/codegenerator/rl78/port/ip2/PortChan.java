/*
 * Models one port as a configurable channel that owns one child item per pin. The constructor
 * takes the pin list and the PM and PMC default strings. initialize attaches an enable condition
 * keyed to "PORT" plus the level-one channel, then builds a PortItem child for each pin, splitting
 * the pin name into a level-one unit and a level-two bit. The default strings are written into the
 * tag source when it is initialised.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class PortChan extends EditorGeneratedAllcatable {
	protected PortConfiguraitonTagCustomize	customTagCollection;
	protected static final String PORT="PORT";
	protected static final String CHAN="_Chan";
	protected static final String FALSE = "false";
	/**
	 * Pin descriptions, in the order the child items are created. When this is null, as the
	 * no-argument constructor leaves it, no children are added.
	 */
	protected List<PortPin> portninfor;// PORTN infor
	protected String pmcdefaultValue;
	protected String pmdefaultValue;	
	
	protected TrueCondition condTrue = new TrueCondition();
	
	protected  ArrayList<PortPin> tempportninfor;
	protected  PortPin tempportPin;
		

	protected AllocatableOptionSource options;
	
	public PortChan() {
	}
	public PortChan(List<PortPin> portnInfor, String pmcDefaultValue,String pmDefaultValue) {
		portninfor = portnInfor;		
		pmcdefaultValue = pmcDefaultValue;
		pmdefaultValue =pmDefaultValue;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		// The customiser is built on the first request and reused after that, so every caller
		// shares one instance. Other adapter types fall through to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (customTagCollection == null){
                customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T)customTagCollection;
		}
		
		return super.getAdapter(adapterType);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new PortChanCompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		// The condition name follows the level-one channel, so level one "3" gives "PORT3".
		// PortChanAllocatableCondition then looks for a child named "PORT3_Check".
		setCondition(new PortChanAllocatableCondition(PORT+ getChannel(ChannelLevel.Level1)));
		
		// create children allocations under this channel
		addPortChanChildren();
		
	}
	
	protected void addPortChanChildren()
	{
		if (portninfor != null)
		{
		for (int i= 0; i<portninfor.size();i++){
			
			PortItem portmn = addNewPortItem();			
			String portName = portninfor.get(i).getPinName();
			// Drops the first and last characters, so "P137" gives unit "13" and bit "7", and
			// "P12" gives "1" and "2". Names need at least two characters or substring throws, and
			// a two-character name gives an empty unit.
			String unit  = portName.substring(1, portName.length()-1);
			String channel = portName.substring(portName.length()-1);			
			portmn.setChannel(ChannelLevel.Level1, unit);
			portmn.setChannel(ChannelLevel.Level2, channel);
			portmn.setPinInfo(portninfor.get(i));
			
			addChild(portmn);
		}
	}
}
	

	protected PortItem addNewPortItem()
	{
		return new PortItem();
	}

	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		// Each default is written only when it is non-empty; otherwise the tag keeps the value the
		// tag source gave it. getTag's result is used without a check, so the tag source must
		// define tags with these ids.
		if((pmdefaultValue != null) && !pmdefaultValue.isEmpty())
		{
		    TagBinding tag = tagSource.getTag("PMdefaultValue");
		
		    tag.setValue(pmdefaultValue);
		}
		if ((pmcdefaultValue != null) && !pmcdefaultValue.isEmpty())
		{
		    TagBinding tag = tagSource.getTag("PMCdefaultValue");
		    tag.setValue(pmcdefaultValue);
		    
		}
		
		
	}

	@Override
	public String getId() {
		// Id and type are identical, so level one "3" gives "PORT3_Chan", while getName drops the
		// suffix and returns "PORT3".
		return PORT + this.getChannel(ChannelLevel.Level1)+CHAN;
	}

	@Override
	public String getName() {
		return PORT + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		 return PORT + this.getChannel(ChannelLevel.Level1)+ CHAN;
	}
	public List<PortPin> getPortnInfo() {
		return portninfor;
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portchan2";
	}
	protected String getBindingId() {
		return null;
	}
	
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level1.subSequence(), this.getChannel(ChannelLevel.Level1));
	}
}
