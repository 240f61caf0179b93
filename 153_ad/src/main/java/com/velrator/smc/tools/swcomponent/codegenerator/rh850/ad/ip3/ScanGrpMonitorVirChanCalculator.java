/*
 * Sets the inherited minValue and maxValue to 0 and 39, the range for the voltage monitor channel
 * used by scan group end-of-sequence monitoring.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

/**
 * 扫描组序列结束监视选择voltage monitor通道
 */
public class ScanGrpMonitorVirChanCalculator extends AbstractADCItemValueCalculator { 
    
    
    /**监视组通道最小值*/
    private final static int MONITOR_VIR_CHAN_MIN = 0;
    
    /**监视组通道最大值*/
    private final static int MONITOR_VIR_CHAN_MAX = 39;
    
    
    /**
     * 初始化范围数值
     */
    @Override
    protected void initRangeValue() {
        minValue = MONITOR_VIR_CHAN_MIN;
        maxValue = MONITOR_VIR_CHAN_MAX;
    }



}
