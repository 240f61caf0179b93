/*
 * Keeps the displayed actual-input text of a serial input option in step with the selection. The
 * text is rebuilt whenever the serial clock input or serial data input option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G23SerialInputInfoCalculator extends AbstractItemValueCalculator {
	
	private IOption optSCKmnInput;
	private IOption optSImnInput;

	/**
	 * Both input options are registered as triggers, so a change to either one reruns the
	 * calculation.
	 */
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		optSCKmnInput = source
				.getOption(G23CSIModeConstants.OPT_SERIALCLOCKINPUT);
		registerCalculateTrigger(optSCKmnInput);
		optSImnInput = source
				.getOption(G23CSIModeConstants.OPT_SERIALDATAINPUT);
		registerCalculateTrigger(optSImnInput);
	}

	@Override
	protected void calculateInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

	/**
	 * The text is the lblSerialInputInfo message with "xxx" replaced by the selected item's name
	 * of the option this item belongs to.
	 */
	@Override
	protected void calculateActualInput() {
		
		IOption option = getItem().getOption();
		
		String actualInput = "";
			actualInput = Messages.lblSerialInputInfo.replace("xxx", option.getSelection().getName());
		setActualInput(actualInput);		
	}

}
