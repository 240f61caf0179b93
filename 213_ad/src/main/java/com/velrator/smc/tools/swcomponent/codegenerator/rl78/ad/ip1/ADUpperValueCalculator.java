package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

/**
 * 
 * A/D upper value calculator.
 */
public class ADUpperValueCalculator extends AbstractItemValueCalculator {
    
    /** The int range max default. */
    protected int rangeMaxDefault = 0xFF;
    
    /** The int range min default. */
    protected int rangeMinDefault = 1;
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */    
    @Override
    protected void calculateInput() {
        
        // Accepted range is 1..0xFF (1..255). The minimum of 1 leaves room for a lower value of 0
        // below it.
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
}
