package com.velrator.smc.tools.clocks.common.model.service.tagcalculator;

/**
 * @see IClockTagInfo
 * @see ClockTagCalculator
 */
public interface ITagCalculator
{
    /**
     * ClockTagCalculator writes nothing when its clock output is missing or disabled.
     */
    public void calculateTag();
}
