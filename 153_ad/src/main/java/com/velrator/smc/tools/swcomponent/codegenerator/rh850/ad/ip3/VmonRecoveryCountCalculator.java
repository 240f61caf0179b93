/*
 * Sets the inherited minValue and maxValue to 1 and 15, the range for the voltage monitor
 * wiring-break recovery count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

/**
 * Voltage monitor断线恢复检出正常次数计算
 */
public class VmonRecoveryCountCalculator extends AbstractADCItemValueCalculator { 
    
    
    /**断线恢复检出正常次数最小值*/
    private final static int RECOVERY_COUNT_MIN = 1;
    
    /**断线恢复检出正常次数最大值*/
    private final static int RECOVERY_COUNT_MAX = 15;

    
    /**
     * 初始化范围数值
     */
    @Override
    protected void initRangeValue() {
        minValue = RECOVERY_COUNT_MIN;
        maxValue = RECOVERY_COUNT_MAX;
    }



}
