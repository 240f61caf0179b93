/*
 * Passes a frequency through unchanged: getOutPutFrequency returns whatever setInputValue last
 * stored, with no options, checks or cleanup.
 */
package com.velrator.smc.tools.clocks.service;

/**
 * The service for Switcher.
 *
 */
public class SwitcherService extends AbstractBaseService {
	private double inputValue;
	public SwitcherService(String id){
		this.id = id;
	}
	@Override
	public void setInputValue(double value) {
		this.inputValue = value;
	}

	@Override
	protected void initializOptions() {
	}

	@Override
	public void initialize() {		
	}

	@Override
	public boolean checkValueError() {
		// Never reports an error, since there are no options to check.
		return false;
	}

	@Override
	public double getOutPutFrequency() {
		return inputValue;
	}

	@Override
	public void dispose() {
	}
}
