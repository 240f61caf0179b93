/*
 * Computes the displayed text of an item describing the serial input setting. It recomputes that
 * text whenever either serial input option changes. Only the actual-input step does any work; the
 * input and register-value steps are left empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class is for calculate actual input of serial input information. 
 *
 */
public class L23SerialInputInfoCalculator extends AbstractItemValueCalculator {

	/**
	 * The serial clock input option.
	 */
	private IOption optSCKmnInput;
	
	/**
	 * The serial data input option.
	 */
	private IOption optSImnInput;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
	 */
	@Override
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		IOption option = getItem().getOption();
		String name = "";
		// Replaces the "xxx" placeholder in the label with the name of the current selection of
		// the item's own option.
		name = Messages.lblSerialInputInfo.replace("xxx", option.getSelection().getName());
		setActualInput(name);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		IOption option = getItem().getOption();
		IAllocatableOptionSource source = option.getPeers();
		
		// Both options come from the same option source as the item. Registering them as triggers
		// makes a change to either one rerun the calculation.
		optSCKmnInput = source.getOption(L23CSIModeConstants.OPT_SERIALCLOCKINPUT);
		registerCalculateTrigger(optSCKmnInput);

		optSImnInput = source.getOption(L23CSIModeConstants.OPT_SERIALDATAINPUT);
		registerCalculateTrigger(optSImnInput);

		return;
	}
}
