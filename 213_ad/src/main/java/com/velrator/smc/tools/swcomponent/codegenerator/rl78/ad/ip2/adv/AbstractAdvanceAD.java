/*
 * Base for the advance filter mode of the A/D converter, identified as "advance". When the option
 * source is initialized, it attaches issue checkers to selectable items: TEMPAndINREFChecker goes
 * on the temperature sensor and internal reference voltage items of the four channel input
 * options. ConversionPriorityChecker goes on the priority items of the four channels and of the
 * simultaneous group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.AbstractAD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Advance A/D Filter contains
 */
public abstract class AbstractAdvanceAD extends AbstractAD {

	private String[] inputOptIDs = {"ADS0Input", "ADS1Input", 
			                        "ADS2Input", "ADS3Input"};
	private String[] priorityOptIDs = {"ADS0Priority", "ADS1Priority",
			                           "ADS2Priority", "ADS3Priority",
			                           "SimultaneousPriority"};
	
	protected String getSettingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv";
	}

	public String getId() {
		return "advance";
	}

	public String getName() {
		return Messages.FilterMode_Advance;
	}
	

	//Set issue checker for selection lists
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		super.initializeOptionSource(optionSource);
		//temperature sensor and internal reference voltage inputs
		for(String inputOptID:inputOptIDs){
			// A new checker is created per item; ConversionPriorityChecker keeps per-item state
			// such as the checked option and its index.
			optionSource.getOption(inputOptID).getItem("temperatureSensor").setIssueChecker(new TEMPAndINREFChecker());
			optionSource.getOption(inputOptID).getItem("internalReferenceVoltage").setIssueChecker(new TEMPAndINREFChecker());
		}
		//conversion priority settings
		for(String priorityOptID:priorityOptIDs){
			// Not every priority option is assumed to have a "High" item, so it is null-checked,
			// while "Low" is used directly and must exist.
			if(optionSource.getOption(priorityOptID).getItem("High")!=null){
				optionSource.getOption(priorityOptID).getItem("High").setIssueChecker(new ConversionPriorityChecker());
			}
			optionSource.getOption(priorityOptID).getItem("Low").setIssueChecker(new ConversionPriorityChecker());
		}
	}

}
