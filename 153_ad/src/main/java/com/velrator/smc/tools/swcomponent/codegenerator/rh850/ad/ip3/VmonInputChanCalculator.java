/*
 * Sets the inherited minValue and maxValue to 0 and 63, the range for the voltage monitor input
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

/**
 * Voltage monitor 设置功能
 */
public class VmonInputChanCalculator extends AbstractADCItemValueCalculator { 
    
    
    /**VIR通道最小值*/
    private final static int VIR_CHAN_MIN = 0;
    
    /**VIR通道最大值*/
    private final static int VIR_CHAN_MAX = 63;
    
    
    /**
     * 初始化范围数值
     */
    @Override
    protected void initRangeValue() {
        minValue = VIR_CHAN_MIN;
        maxValue = VIR_CHAN_MAX;
    }



}
