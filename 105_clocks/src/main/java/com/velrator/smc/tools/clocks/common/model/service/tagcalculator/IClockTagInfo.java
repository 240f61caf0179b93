package com.velrator.smc.tools.clocks.common.model.service.tagcalculator;

import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

/**
 * Supplies the two tag-map keys ClockTagCalculator writes and the clock output it reads.
 */
public interface IClockTagInfo
{

    /**
     * Get tag unit key
     * 
     * @return string
     */
    public String getTagUnitKey();

    /**
     * Get tag clock key
     * 
     * @return string
     */
    public String getTagClockKey();

    /**
     * Get clock output information
     * 
     * @return clock output information
     */
    public IClockOutputInfo getClockOutputInfo();
}
