/*
 * Sets the inherited minValue and maxValue to 1 and 15, the range for the voltage monitor
 * wiring-break error count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

/**
 * Voltage monitor断线检出错误次数计算
 */
public class VmonErrorCountCalculator extends AbstractADCItemValueCalculator { 
    
    
    /**断线检出错误次数最小值*/
    private final static int ERROR_COUNT_MIN = 1;
    
    /**断线检出错误次数最大值*/
    private final static int ERROR_COUNT_MAX = 15;
    
    
    /**
     * 初始化范围数值
     */
    @Override
    protected void initRangeValue() {
        minValue = ERROR_COUNT_MIN;
        maxValue = ERROR_COUNT_MAX;
    }



}
