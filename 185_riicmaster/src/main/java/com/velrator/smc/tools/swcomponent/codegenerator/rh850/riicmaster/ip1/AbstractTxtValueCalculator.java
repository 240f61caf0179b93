/*
 * Base calculator for integer text-input items: a subclass supplies the allowed range, the entered
 * number is checked against that range, and the input is then passed unchanged into the register
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public abstract class AbstractTxtValueCalculator extends AbstractItemValueCalculator {
	
	protected int rangeMaxDefault;	
	protected int rangeMinDefault;

    /**
     * <p>
     * Set the default value of normal input frame.
     * </p>
     */
    protected abstract void setRangeDefaultValue();
    
    @Override
    protected void calculateInput() {
        // The range fields must be filled first because calculateIntInput reads them; note that it
        // takes the maximum before the minimum.
        setRangeDefaultValue();
        calculateIntInput(this.getItem().getInput(), rangeMaxDefault, rangeMinDefault);
    }	

    @Override
    protected void calculateActualInput() {
    }

    @Override
    protected void calculateRegisterValue() {
        // The register value is the input itself, widened to long, with no scaling.
        setRegisterValue((long) this.getInput());
    }

}
