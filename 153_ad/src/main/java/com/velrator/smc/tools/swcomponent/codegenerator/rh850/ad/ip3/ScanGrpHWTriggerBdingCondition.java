/*
 * Reports whether one scan group, named by a channel string, is both in use and set to a hardware
 * trigger mode. It holds one SelectionCondition child that requires the "useScanGroup" option for
 * that channel to be "checked". It also watches the "triggerModeSelect" option of the child
 * allocatable named "Scan group" plus the channel. The condition is effective only when every
 * unmasked child is effective and the trigger mode is "hardTrigger" or "timerHardTrigger".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * 扫描组硬件触发绑定条件
 *
 */
public class ScanGrpHWTriggerBdingCondition extends AbstractComplexCondition {

    
    /**扫描组通道编号*/
    private String scanGrpChan;
    
    /**扫描组触发模式选择*/
    private IOption optTriggerModeSelect;
    
    
    
    /**
     * Constructor
     */
    public ScanGrpHWTriggerBdingCondition(String scanGrpChan) {
        // The channel must be stored before initCondition runs, because the option id is built
        // from it.
        this.scanGrpChan = scanGrpChan;
        this.initCondition();
    }
    
    
    
    /**
     * 注册条件监听器
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        this.registerOptTriggerModeSelect();
    }

    
    /**
     * 初始化条件
     */
    private void initCondition() {
        
        /*添加扫描组使用条件*/
        String optScanGrpUsedId = "useScanGroup[#m]".replace("[#m]", scanGrpChan); //$NON-NLS-1$ //$NON-NLS-2$
        // For channel "2", replacing the placeholder gives the option id "useScanGroup2".
        this.addChild(new SelectionCondition(optScanGrpUsedId, "checked")); //$NON-NLS-1$
        
    }
    
    
    /**
     * 注册triggerModeSelect选项的监听器
     */
    private void registerOptTriggerModeSelect() {
        // For channel "2" this looks up the child "Scan group 2"; if it is absent,
        // optTriggerModeSelect stays null and calculateEffective returns false.
        Allocatable scanGrpAllocatable = this.getAllocatalbe().getChild("Scan group [#m]".replace("[#m]", scanGrpChan));
        if (scanGrpAllocatable != null) {
            IAllocatableOptionSource optionSource = scanGrpAllocatable.getAdapter(IAllocatableOptionSource.class);
            // This is the only place the field is set, so until registerConditionTriggers runs,
            // calculateEffective returns false.
            optTriggerModeSelect = optionSource.getOption("triggerModeSelect");
            if (optTriggerModeSelect != null) {
                this.registerConditionTrigger(optTriggerModeSelect);
            }
        }
    }

    
    /**
     * 计算条件是否是有效的
     * @return
     */
    @Override
    protected boolean calculateEffective() {
        for (ICondition subCondition : this.getChildren()) {
            // Masked children are ignored; any unmasked child that is not effective makes the
            // whole condition false.
            if (subCondition.getMasked() || subCondition.getEffective()) {
                continue;
            }
            return false;
        }
        
        // Both hardware trigger modes count; any other selection gives false.
        if (optTriggerModeSelect != null && (optTriggerModeSelect.isActive("hardTrigger") || optTriggerModeSelect.isActive("timerHardTrigger"))) {
            return true;
        }
        return false;
    }
    
    
    public String getScanGrpChan() {
        return this.scanGrpChan;
    }



}
