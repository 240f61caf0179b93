/*
 * Base allocatable for MSPI channels under the ip1 setting id. Both id and name are the level-0
 * channel, and the type is empty. When the option source is set up, options are first shown or
 * hidden according to the "Mode" selection in the allocator context's filter. Then the CS8–CS11
 * options, drive strength options, interrupt selection options and a fixed set of hardware trigger
 * items are masked. The last three steps are protected, non-final hooks, so a subclass can
 * override them to keep those options visible.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractMspiAllcatable extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1";
	}

	@Override
	public String getId() {
		// getId and getName return the same channel string, so the allocatable's id and its
		// displayed name are always equal.
		return getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "";
	}

	/**
	 * Scans the context filter for the option with id "Mode" and returns the id of its selected
	 * item. It rescans on every call, and it returns "" when the filter has no such option.
	 */
	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}

		return "";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Mode handling runs first. Everything after it only masks further options, so it can add
		// to what the mode step hid but never unhides anything.
		initOptionsByFilterMode(optionSource);

		// mask out unused option
		optionSource.getAnyOption("CS8Item").setMasked(true);
		optionSource.getAnyOption("CS9Item").setMasked(true);
		optionSource.getAnyOption("CS10Item").setMasked(true);
		optionSource.getAnyOption("CS11Item").setMasked(true);
		optionSource.getAnyOption("CS8use").setMasked(true);
		optionSource.getAnyOption("CS9use").setMasked(true);
		optionSource.getAnyOption("CS10use").setMasked(true);
		optionSource.getAnyOption("CS11use").setMasked(true);

		initDriveStrengthOptions(optionSource);
		initInterruptSelectionOptions(optionSource);
		initHardwareTriggerOption(optionSource);
	}

	protected void initOptionsByFilterMode(AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("Mode");

		// set mode value and option visible
		option.setSelection(getFilterMode());
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);

		// Case-insensitive, so "Transmit" or "TRANSMIT" also match. Transmit mode hides the
		// receive-side options (priority, callback, sampling time) and the SafeSpi options, and it
		// sets transmit wording on the two phase items.
		if (getFilterMode().equalsIgnoreCase("transmit")) {
			optionSource.getAnyOption("rxpriority").setMasked(true);
			optionSource.getAnyOption("receivecallback").setMasked(true);
			optionSource.getAnyOption("samplingtime").setMasked(true);
			optionSource.getAnyOption("SafeSpiFunction").setMasked(true);
			optionSource.getAnyOption("SafeSpiInterrupt").setMasked(true);
			optionSource.getAnyOption("phase").getItem("shiftevenedges").setName(Messages.transmitDataphaseItemEvenName);
			optionSource.getAnyOption("phase").getItem("shiftoddedges").setName(Messages.transmitDataphaseItemOddName);
		} else if (getFilterMode().equalsIgnoreCase("receive")) {
			optionSource.getAnyOption("DataConsistency").setMasked(true);
			optionSource.getAnyOption("txpriority").setMasked(true);
			optionSource.getAnyOption("transmitcallback").setMasked(true);
			optionSource.getAnyOption("SafeSpiFunction").setMasked(true);
			optionSource.getAnyOption("SafeSpiInterrupt").setMasked(true);
			optionSource.getAnyOption("frameoperation").setMasked(true);
			optionSource.getAnyOption("IdleLevelSetting").setMasked(true);
			optionSource.getAnyOption("phase").getItem("shiftevenedges").setName(Messages.receiveDataphaseItemOddName);
			optionSource.getOption("phase").getItem("shiftoddedges").setName(Messages.receiveDataphaseItemEvenName);
		} else {
			// Any other mode, including "" when the filter has no Mode option, keeps every mode
			// option visible and uses the combined transmit/receive phase labels.
			optionSource.getAnyOption("phase").getItem("shiftevenedges").setName(Messages.trDataphaseItemEvenName);
			optionSource.getAnyOption("phase").getItem("shiftoddedges").setName(Messages.trDataphaseItemOddName);
		}
	}

	protected void initDriveStrengthOptions(AllocatableOptionSource optionSource) {
		// mask "MSPInSCDriveStrength" 'MSPInSODriveStrength' options
		optionSource.getAnyOption("MSPInSCDriveStrength").setMasked(true);
		optionSource.getAnyOption("MSPInSODriveStrength").setMasked(true);
	}

	protected void initInterruptSelectionOptions(AllocatableOptionSource optionSource) {
		// mask "INTMSPInCSTXIntSelection" 'INTMSPInCSRXIntSelection' 'INTMSPInCSERRIntSelection' 'INTMSPInCSFEIntSelection' options
		optionSource.getAnyOption("INTMSPInCSTXIntSelection").setMasked(true);
		optionSource.getAnyOption("INTMSPInCSRXIntSelection").setMasked(true);
		optionSource.getAnyOption("INTMSPInCSERRIntSelection").setMasked(true);
		optionSource.getAnyOption("INTMSPInCSFEIntSelection").setMasked(true);
	}
	
	protected void initHardwareTriggerOption(AllocatableOptionSource optionSource) {
		// mask invalid items
		String[] hwTrigerMask = {
			"IRQ0",            
  			"IRQ1",            
  			"IRQ2",            
  			"IRQ3",            
  			"GTMMSPICFG00",    
  			"GTMMSPICFG01",    
  			"GTMMSPICFG02",    
  			"GTMMSPICFG10",    
  			"GTMMSPICFG11",    
  			"GTMMSPICFG12",    
  			"GTMMSPICFG20",    
  			"GTMMSPICFG21",    
  			"GTMMSPICFG22",    
  			"GTMMSPICFG30",    
  			"GTMMSPICFG31",    
  			"GTMMSPICFG32",    
  			"GTMMSPICFG40",    
  			"GTMMSPICFG41",    
  			"GTMMSPICFG42",    
  			"GTMMSPICFG50",    
  			"GTMMSPICFG51",    
  			"GTMMSPICFG52",    
  			"GTMMSPICFG60",    
  			"GTMMSPICFG61",    
  			"GTMMSPICFG62",    
  			"GTMMSPICFG70",    
  			"GTMMSPICFG71",    
  			"GTMMSPICFG72",    
  			"GTMMSPICFG80",    
  			"GTMMSPICFG81",    
  			"GTMMSPICFG82",    
  			"GTMMSPICFG90",    
  			"GTMMSPICFG91",    
  			"GTMMSPICFG92",    
  			"AtuInterruptTriggerChannel0",
  			"AtuInterruptTriggerChannel1",
  			"AtuInterruptTriggerChannel2",
  			"AtuInterruptTriggerChannel3",
  			"AtuInterruptTriggerChannel4",
  			"AtuInterruptTriggerChannel5",
  			"AtuInterruptTriggerChannel6",
  			"AtuInterruptTriggerChannel7",
  			"AtuInterruptTriggerChannel8",
  			"AtuInterruptTriggerChannel9",
  			"AtuInterruptTriggerChannel10",
  			"AtuInterruptTriggerChannel11",
  			"AtuInterruptTriggerChannel12",
  			"AtuInterruptTriggerChannel13",
  			"AtuInterruptTriggerChannel14",
  			"AtuInterruptTriggerChannel15",
  			"AtuInterruptTriggerChannel16",
  			"AtuInterruptTriggerChannel17",
  			"AtuInterruptTriggerChannel18",
  			"AtuInterruptTriggerChannel19",
  			"AtuInterruptTriggerChannel20",
  			"AtuInterruptTriggerChannel21",
  			"AtuInterruptTriggerChannel22",
  			"AtuInterruptTriggerChannel23",
  			"AtuInterruptTriggerChannel24",
  			"AtuInterruptTriggerChannel25",
  			"AtuInterruptTriggerChannel26",
  			"AtuInterruptTriggerChannel27",
  			"AtuInterruptTriggerChannel28",
  			"AtuInterruptTriggerChannel29",
  			"AtuInterruptTriggerChannel30",
  			"AtuInterruptTriggerChannel31",
  			"INTTAUDX1",        
  			"INTTAUDX2",        
  			"INTTAUDX3",        
  			"INTTAUDX4",        
  			"INTTAUDX5",        
  			"INTTAUDX6",        
  			"INTTAUDX7",        
		};
		
		// Each listed id is looked up as an item of the "hwTrigger" option and masked, so only
		// those choices disappear and the option itself stays visible. Every id must exist as an
		// item, because getItem's result is used directly.
		for (String item : hwTrigerMask) {
			optionSource.getOption("hwTrigger").getItem(item).setMasked(true);
		}
	}

}
