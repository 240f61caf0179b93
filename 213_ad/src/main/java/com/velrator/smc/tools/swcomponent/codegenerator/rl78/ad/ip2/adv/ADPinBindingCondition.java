/*
 * Decides whether a named analog input pin is bound by the A/D unit's current configuration.
 * parseParameter stores the pin name. registerConditionTriggers looks up the simultaneous sampling
 * mode, the first simultaneous input and each channel's enable and input options, registering each
 * as a trigger. calculateEffective is true only while the allocatable is in use and isPinUsed
 * finds the pin in that configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADPinBindingCondition extends AbstractComplexCondition {

	//options
	private IOption optSHMode;
	private IOption optFristSHInput;
	private IOption optADS0En;
	private IOption optADS0Input;
	private IOption optADS1En;
	private IOption optADS1Input;
	private IOption optADS2En;
	private IOption optADS2Input;
	private IOption optADS3En;
	private IOption optADS3Input;
	//input the pin is checked against
	private String parameter;

	/**
	 * The stored name is compared with isActive and equals, so it must be set to a non-null value
	 * before a condition is evaluated.
	 */
	protected void parseParameter(String parameter) {
		this.parameter = parameter;
	}
	
	protected boolean calculateEffective() {
		//in use
		if(getAllocatalbe().getInuse() && isPinUsed()){
			return true;
		}
		return false;
	}

	@Override
	protected void registerConditionTriggers() {
		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		optSHMode = optionSource.getOption("SimultaneousMode");
		registerConditionTrigger(optSHMode);
		
		optFristSHInput = optionSource.getOption("FirstSHInput");
		registerConditionTrigger(optFristSHInput);
		
		optADS0En = optionSource.getOption("ADS0Enable");
		this.registerConditionTrigger(optADS0En);
		optADS0Input = optionSource.getOption("ADS0Input");
		this.registerConditionTrigger(optADS0Input);
		
		optADS1En = optionSource.getOption("ADS1Enable");
		this.registerConditionTrigger(optADS1En);
		optADS1Input = optionSource.getOption("ADS1Input");
		this.registerConditionTrigger(optADS1Input);

		optADS2En = optionSource.getOption("ADS2Enable");
		this.registerConditionTrigger(optADS2En);
		optADS2Input = optionSource.getOption("ADS2Input");
		this.registerConditionTrigger(optADS2Input);
		
		optADS3En = optionSource.getOption("ADS3Enable");
		this.registerConditionTrigger(optADS3En);
		optADS3Input = optionSource.getOption("ADS3Input");
		this.registerConditionTrigger(optADS3Input);
	}
	
	//check if the pin connects with the named input
	protected boolean isPinUsed() {
		
		//check configuration per channel once it's enabled
		boolean condADS0 = optADS0En.isActive("checked") &&
							optADS0Input.isActive(parameter);
		// Like channel 0, each channel counts only when its enable option is "checked" and its
		// input option has the pin active.
		boolean condADS1 = optADS1En.isActive("checked") &&
								optADS1Input.isActive(parameter);
		boolean condADS2 = optADS2En.isActive("checked") &&
								optADS2Input.isActive(parameter);
		boolean condADS3 = optADS3En.isActive("checked") &&
								optADS3Input.isActive(parameter);
		
		//check the first simultaneous sampling input
		boolean condSH = optFristSHInput.isActive(parameter);
		
		//judge  
		String modeSelection = optSHMode.getSelection().getId();
		// Each simultaneous mode checks only the channels left outside the group, the first
		// simultaneous input and fixed pin names. For example, with "TwoChan01" and parameter
		// "ANI2" the result is true whatever the channel options hold, while "ANI5" needs ADS2,
		// ADS3 or the first simultaneous input. These channel sets match the channels
		// ConversionPriorityChecker treats as enabled in each mode.
		switch (modeSelection) {
			case "ThreeChan012":
				if(condADS3 || condSH || 
						parameter.equals("ANI2") || parameter.equals("ANI3")){
					return true;
				}
				else{
					return false;
				}
			case "ThreeChan123":
				if(condADS0 || condSH || 
						parameter.equals("ANI2") || parameter.equals("ANI3")){
					return true;
				}
				else{
					return false;
				}
			case "TwoChan01":
				if(condADS2 || condADS3 || condSH || 
						parameter.equals("ANI2")){
					return true;
				}
				else{
					return false;
				}
			case "TwoChan12":
				if(condADS0 || condADS3 || condSH || 
						parameter.equals("ANI2")){
					return true;
				}
				else{
					return false;
				}
			case "TwoChan23":
				if(condADS0 || condADS1 || condSH || 
						parameter.equals("ANI2")){
					return true;
				}
				else{
					return false;
				}
			// Any other mode id, such as "Unused", considers only the four channels and ignores
			// the first simultaneous input.
			default:
				if(condADS0 || condADS1 || condADS2 || condADS3){
					return true;
				}		
				else{
					return false;
				}
		}
	}
	
}
