/*
 * Makes the inherited per-channel check look for an enabled "th" option, indexed by channel, whose
 * "gprA" item is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

/**
 * 扫描组TH绑定条件
 *
 */
public class THGrpAStartSettingCondition extends THScanGrpStingCondition {
    
    /**
     * 初始化条件
     */
    @Override
    public void initialize(String parameter) {
        super.initialize(parameter);
        this.optId = "th[#m]";      //$NON-NLS-1$
        this.itemId = "gprA";       //$NON-NLS-1$
    }
    
}
