/*
 * A pin binding condition for a GTIOC3 pin, taken as GTIOC3A or GTIOC3B by a case-insensitive
 * match. It is effective unless the pin's GtccrXPinFun option is "Disable" and neither hardware
 * start nor stop/clear source selects the pin as input. It is never masked, and calculateEffective
 * just defers to getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GPT3GTIOCnPinCondition extends AbstractComplexCondition {
	private IOption optHWSRCSRT;
	private IOption optHWSRCSTPCLR;
	private IOption optGTCCRPINFUN;
	
	private String gtiocPin;
	
	@Override
	public boolean getEffective() {
		// Example for "GTIOC3A": if GtccraPinFun is "Disable" but HwSrcSrt has "GTIOC3APinIn"
		// active, the condition stays effective and the method returns true.
		if (optGTCCRPINFUN.isActive("Disable") && !optHWSRCSRT.isActive(gtiocPin + "PinIn") && !optHWSRCSTPCLR.isActive(gtiocPin + "PinIn")) {
			return false ;
		}

		return true;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	/**
	 * initialize must run before this, because gtiocPin picks which option (GtccraPinFun or
	 * GtccrbPinFun) is read.
	 */
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource tmpOptionSource = allocatable
			.getAdapter(IAllocatableOptionSource.class);
		optHWSRCSRT = tmpOptionSource.getOption("HwSrcSrt");
		optHWSRCSTPCLR = tmpOptionSource.getOption("HwSrcStpClr"); 
		if ("GTIOC3A".equalsIgnoreCase(gtiocPin)) {
			optGTCCRPINFUN = tmpOptionSource.getOption("GtccraPinFun");
		} else if ("GTIOC3B".equalsIgnoreCase(gtiocPin)) {
			optGTCCRPINFUN = tmpOptionSource.getOption("GtccrbPinFun");
		}
		// All three options are registered as triggers of this condition, since getEffective reads
		// each of them.
		registerConditionTrigger(optHWSRCSRT);
		registerConditionTrigger(optHWSRCSTPCLR);
		registerConditionTrigger(optGTCCRPINFUN);
	}
	
	public void initialize(String parameter) {
		gtiocPin = parameter;
	}

	public void setParent(ICondition condition) {
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	protected boolean calculateEffective() {
		return getEffective();
	}

}
