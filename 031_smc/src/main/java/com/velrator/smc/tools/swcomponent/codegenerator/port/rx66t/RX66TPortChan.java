/*
 * Models one port of the RX66T tree. It is built from the port's pin list and PDR default value.
 * On initialize it adds one item child per pin, and it adds an option that sets high drive for all
 * pins of the port at once. It adds PDR tags only when a default value is present.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx66t.ui.RX66TPortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;

public class RX66TPortChan extends AbstractPortChan {


    /**
     * portnInfor is the pin list of this port, and pdrDefaultValue may be null or empty, in which
     * case initializeTags adds no PDR tag.
     */
    public RX66TPortChan(List<PortPin> portnInfor,String pdrDefaultValue) {
        super(portnInfor,pdrDefaultValue);
    } 

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		addPortChanChildren();
	}

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TPortChanCompositeSource(this);
    }

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();

		// Offers four choices (normal, high drive output, high-speed interface, disable), with
		// normal both as the default and as the initial selection.
		Option optionHDRselect = new Option();
		optionHDRselect.setId(RX66TPortchanConstants.OPTHDR_ALL);
		optionHDRselect.setName(Messages.Port_HighdriveAll);
		optionHDRselect.setDefaultSelection(RX66TPortchanConstants.HDRNORMAL_ALL);
		optionHDRselect.setSelection(RX66TPortchanConstants.HDRNORMAL_ALL);
		optionHDRselect.setEnabled(true);
		
		StaticItem itemHDRNormal = new StaticItem();
		itemHDRNormal.setId(RX66TPortchanConstants.HDRNORMAL_ALL);
		itemHDRNormal.setName(Messages.Port_NormalHighdriveAll);
		itemHDRNormal.setEnabled(true);
		
		StaticItem itemHDROut = new StaticItem();
		itemHDROut.setId(RX66TPortchanConstants.HDROUT_ALL);
		itemHDROut.setName(Messages.Port_HighdriveAll);
		itemHDROut.setEnabled(true);
		
		StaticItem itemHDRInterface = new StaticItem();
		itemHDRInterface.setId(RX66TPortchanConstants.HDRHISPEED_ALL);
		itemHDRInterface.setName(Messages.Port_HighdriveInterfaceAll);
		itemHDRInterface.setEnabled(true);
		
		StaticItem itemHDRDisable = new StaticItem();
		itemHDRDisable.setId(RX66TPortchanConstants.HDRDISABLE_ALL);
		itemHDRDisable.setName(Messages.Port_Disable);
		itemHDRDisable.setEnabled(true);
		
		// The choices are listed in the order they are added here.
		optionHDRselect.addValue(itemHDRNormal);
		optionHDRselect.addValue(itemHDROut);
		optionHDRselect.addValue(itemHDRInterface);
		optionHDRselect.addValue(itemHDRDisable);
		
		// initializeOption masks only an option whose id equals HighdriveAll ignoring case; this
		// option's id is HighdriveSelectAll, so it stays unmasked.
		initializeOption(optionHDRselect);
		optionSource.addOption(optionHDRselect);
		
		return optionSource;
	}

	/**
	 * Subclasses can override this to mask options by their id.
	 */
	protected void initializeOption(Option option) {
		if(option.getId().equalsIgnoreCase("HighdriveAll")){
			option.setMasked(true);
		}
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		// Skips the PDR tag when the default value is null or empty.
		if (pdrdefaultValue != null && !pdrdefaultValue.isEmpty()) {
			setPDRTag(tagSource, pdrdefaultValue);
		}
		return tagSource;
	}
	
	/**
	 * Adds a pin child for each pin of this port to support PORT channel
	 * level.
	 * 
	 */
	private void addPortChanChildren() {
		// Returns without adding children when there is no pin list.
		if(portninfor == null)
			return;
		
		for (int i = 0; i < portninfor.size(); i++) {
			RX66TPortItem portmn = new RX66TPortItem();
			// Each pin's channel name is its pin name without the first two characters.
			portmn.setChannel(ChannelLevel.Level2, portninfor.get(i).getpinname().substring(2));
			portmn.setPinInfo(portninfor.get(i));
			addChild(portmn);
		}
	}
}
