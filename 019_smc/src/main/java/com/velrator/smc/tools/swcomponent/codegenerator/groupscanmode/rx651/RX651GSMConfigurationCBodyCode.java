package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class for the Code Generator of RX651 Configuration file(C body).
 */
public class RX651GSMConfigurationCBodyCode extends ConfigurationCBodyCode {
	
	/**
	 * Constructor.
	 * @param allocatable The Allocatable of component.
	 */
	public RX651GSMConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Gets the Global Collection of code generator.
	 * @return The Global Collection of code generator.
	 */
	@Override
	public Collection<Global> getGlobal() {
		
		final Collection<Global> globles = new LinkedList<Global>();
		
		// Inherited entries go first. The LinkedList keeps insertion order and keeps duplicates.
		globles.addAll(super.getGlobal());
		
		//Add for the Interrupt
		if(s12cmpaienable()) {
			String namespace = "GroupBL1";
			String key = "Type";
			String value = "GroupBL1";
			// Both interrupt branches add this same Type entry, so with A and B both enabled it is
			// listed twice.
			globles.add(new Global(namespace, key, value));
			
			// Both parts of the key use the Level0 channel. For channel 0 and a configuration
			// named Config this gives key GroupBL1_S12AD0_S12CMPAI0_ISR and value
			// r_Config_compare_interruptA.
			key = "GroupBL1_S12AD"+ getAllocatable().getChannel(ChannelLevel.Level0)+"_S12CMPAI"+getAllocatable().getChannel(ChannelLevel.Level0)+"_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName()+"_compare_interruptA";
			globles.add(new Global(namespace, key, value));
		}
		if(s12cmpbienable()) {
			String namespace = "GroupBL1";
			String key = "Type";
			String value = "GroupBL1";
			globles.add(new Global(namespace, key, value));
			
			key = "GroupBL1_S12AD"+ getAllocatable().getChannel(ChannelLevel.Level0)+"_S12CMPBI"+getAllocatable().getChannel(ChannelLevel.Level0)+"_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName()+"_compare_interruptB";
			globles.add(new Global(namespace, key, value));
		}
		
		return globles;
	}

	/**
	 * The decision for S12CMPAI0interrupt.
	 * @return If return 'true'. The interrupt will be used. If return 'false'. The interrupt will not be used.
	 */
	protected boolean s12cmpaienable() {
		
		boolean enable = false;
		final IAllocatableOptionSource options = 
			getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each getOption result is used without a null check, so these option ids must exist on
		// the allocatable.
		final IOption optS12CMPAIinterrupt = options.getOption("S12CMPAIinterruptcheck");
		final IOption optS12CMPA = options.getOption("WindowfunctionA");
		final IOption optDoubleTriggermode = options.getOption("DoubleTriggermode");
		final IOption optSDFmode = options.getOption("SDFmode");
		
		// The handler is generated only when the interrupt checkbox and window function A are both
		// "Use", double trigger mode is "Unuse" and SDF mode is "Unused". The literals differ per
		// option and must match each option's value names exactly.
		if(optS12CMPAIinterrupt.isActive("Use") && optS12CMPA.isActive("Use")
				&& optDoubleTriggermode.isActive("Unuse") && optSDFmode.isActive("Unused")) {
			enable = true;
		}
		return enable;
	}
	
	/**
	 * The decision for S12CMPBI0interrupt.
	 * @return If return 'true'. The interrupt will be used. If return 'false'. The interrupt will not be used.
	 */
	protected boolean s12cmpbienable() {
		
		boolean enable = false;
		final IAllocatableOptionSource options = 
			getAllocatable().getAdapter(IAllocatableOptionSource.class);
		final IOption optS12CMPBIinterrupt = options.getOption("S12CMPBIinterruptcheck");
		final IOption optS12CMPB = options.getOption("WindowfunctionB");
		final IOption optDoubleTriggermode = options.getOption("DoubleTriggermode");
		final IOption optSDFmode = options.getOption("SDFmode");
		
		// Same rule as s12cmpaienable, but with the window function B option and the S12CMPBI
		// checkbox.
		if(optS12CMPBIinterrupt.isActive("Use") && optS12CMPB.isActive("Use")
				&& optDoubleTriggermode.isActive("Unuse") && optSDFmode.isActive("Unused")) {
			enable = true;
		}
		return enable;
	}
}
