package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * Class AD upper AD lower value calculator.
 */
public abstract class AbstractMasterTxtValueCalculator extends AbstractItemValueCalculator {
       
    /** The int range max default. */
    protected int rangeMaxDefault;
    
    /** The int range min max default. */
    protected int rangeMinDefault;
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */    
    @Override
    protected void calculateInput() {
        // Subclasses fill the range defaults here before every check, so the range can differ
        // between calculations. Unset fields stay 0.
        this.setRangeDefaultValue();
        this.calculateIntInput(
                this.getItem().getInput(),
                this.rangeMaxDefault,
                this.rangeMinDefault);
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */    
    @Override
    protected void calculateActualInput() {
    }
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */    
    @Override
    protected void calculateRegisterValue() {

        // The register value is the checked input truncated to long.
        this.setRegisterValue((long) this.getInput());
    }
    
    /**
     * Sets the range default value.
     */
    protected abstract void setRangeDefaultValue();
    
}
