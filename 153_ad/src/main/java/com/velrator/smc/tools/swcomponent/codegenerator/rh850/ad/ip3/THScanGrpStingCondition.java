/*
 * Is effective when any option in a numbered set is enabled and has itemId active. The set is
 * built from optId by replacing "[#m]" with 0 up to channelCount minus 1. The parameter gives
 * channelCount, and subclasses set optId and itemId. attachTo adds selection and enable listeners
 * to each option that exists. Those listeners feed a recomputed result into setEffective, so the
 * condition follows every option in the set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * 扫描组TH绑定条件
 *
 */
public class THScanGrpStingCondition extends AbstractComplexCondition {
    
    /**Option Id*/
    protected String optId;
    
    /**Item Id*/
    protected String itemId;
    
    /**临时option*/
    protected IOption optTemp;
    
    /**选项源*/
    protected IAllocatableOptionSource optionSource;
    
    /**检测的ITEM个数*/
    protected int channelCount;
    
    /**
     * 获取流程参数
     * @param parameter 初始化参数
     */
    @Override
    protected void parseParameter(String parameter) {
        try {
            // A parameter that is not an integer is logged and leaves channelCount at 0. With 0,
            // calculateEffective returns false and attachTo does nothing.
            this.channelCount = Integer.parseInt(parameter.trim());
        } catch (NumberFormatException e) {
            ADCAPlugin.logException(e);
        }
    }
    
    
    /**
     * 计算条件是否是有效的
     * @return
     */
    @Override
    protected boolean calculateEffective() {
        
        // With no channels to check or no option id pattern, the result is false.
        if (this.channelCount <= 0 || optId == null) {
            return false;
        }
        
        if (optionSource == null) {
            // The option source comes from the bound allocatable; it is reused if attachTo has
            // already set it.
            optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        }
        
        // For example, optId "th[#m]" with channelCount 3 checks "th0", "th1" and "th2" in turn,
        // and the first enabled match returns true.
        for (int channel = 0; channel < this.channelCount; channel++) {
            // optTemp is overwritten on each pass and ends up holding the last option looked up.
            optTemp = optionSource.getOption(optId.replace("[#m]", Integer.toString(channel)));
            if (optTemp != null && optTemp.getEnabled() && optTemp.isActive(itemId)) {
                return true;
            }
        }
        
        return false;
    }
    
    
    /**
     * 绑定条件到组件，监听组件属性选项的变化
     * @param allocatable 要绑定的组件
     */
    @Override
    public void attachTo(Allocatable allocatable) {
        
        // These checks come before super.attachTo, so an incomplete configuration leaves the
        // condition unbound.
        if (allocatable == null || this.channelCount <= 0 || optId == null) {
            return ;
        }
        
        super.attachTo(allocatable);
        
        if (optionSource == null) {
            optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
        }
        
        for (int channel = 0; channel < this.channelCount; channel++) {
            optTemp = optionSource.getOption(optId.replace("[#m]", Integer.toString(channel)));
            // Indexes with no option are skipped.
            if (optTemp == null) {
                continue;
            }
            // Each option gets its own pair of listener instances.
            optTemp.addSelectionListener(new OptSelectionListener());
            optTemp.addEnableListener(new OptEnableListener());
        }
    }



    /**
     * OPTION状态变更监听
     *
     */
    protected class OptSelectionListener implements IOptionSelectionListener {
        
        /**
         * 状态监听
         * @param event 状态事件
         */
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Any selection change on a watched option recomputes the result across all channels.
            setEffective(calculateEffective());
        }
        
    }
    
    
    /**
     * Option Enable状态变更监听
     *
     */
    protected class OptEnableListener implements IOptionEnableListener {

        /**
         * 状态监听
         * @param event 状态变更事件
         */
        public void enableChanged(OptionEnableEvent event) {
            // Enabling or disabling a watched option also recomputes the result, because only
            // enabled options can match.
            setEffective(calculateEffective());
        }
        
    }

    


}
