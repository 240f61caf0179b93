package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

/**
 * @brief   : The class checks value for Bus Free Detection Time textbox
 * 
 */
public class BusFreeTimeValue extends AbstractTxtValueCalculator
{

    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();
        // The bounds come from IP1Constants, 0 to 255. setRangeDefaultValue is left empty, so it
        // sets nothing.
        this.setRangeValueByChip();
    }

    @Override
    protected void setRangeDefaultValue()
    {}

    /**
     * Sets the allowed range of the Bus Free Detection Time
     */
    private void setRangeValueByChip()
    {

        rangeMinDefault = IP1Constants.BUSFREETIME_MIN_DEFAULT;
        rangeMaxDefault = IP1Constants.BUSFREETIME_MAX_DEFAULT;
    }

}
