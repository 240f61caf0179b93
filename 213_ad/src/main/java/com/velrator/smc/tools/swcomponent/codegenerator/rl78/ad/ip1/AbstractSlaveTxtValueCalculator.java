package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * Class AD upper AD lower value calculator.
 */
public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator {
       
    /** The int range max default. */
    protected int rangeMaxDefault;
    
    /** The int range min max default. */
    protected int rangeMinDefault;
    
    /** The master item. */
    protected IItem ctrlItem;
    
    /** The int range max. */
    protected int rangeMax;
    
    /** The int range min. */
    protected int rangeMin;

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */    
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        String ctrlOptId = this.getCtrlOptId();
        String ctrlItemId = this.getCtrlItemId();
        // The control item is bound only when both ids are non-null. Otherwise ctrlItem stays null
        // and no extra trigger is registered.
        if (null != ctrlOptId && null!=ctrlItemId)
        {
            this.ctrlItem = optionSource.getOption(ctrlOptId).getItem(ctrlItemId);
            this.registerCalculateTrigger(this.ctrlItem);
        }
    }

    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */    
    @Override
    protected void calculateInput() {
        // Defaults are set first, then setRangeValue derives rangeMax and rangeMin, possibly from
        // ctrlItem. The check uses rangeMax and rangeMin, not the defaults.
        this.setRangeDefaultValue();
        this.setRangeValue();
        this.calculateIntInput(
                this.getItem().getInput(),
                this.rangeMax,
                this.rangeMin);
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
    
    /**
     * Sets the range value.
     */
    protected abstract void setRangeValue();
    
    /**
     * Gets the control opt id.
     * 
     * @return the control opt id
     */
    protected abstract String getCtrlOptId();
    
    /**
     * Gets the control item id.
     * 
     * @return the control item id
     */
    protected abstract String getCtrlItemId();
}
