/*
 * Is effective unless this allocatable's "physicalChanSelect" selection matches one of the ids
 * listed, separated by semicolons, in the parameter. It is always true when the Level0 channel is
 * "2", when the parameter gives no ids, or when the option is missing. registerConditionTriggers
 * watches the option so that each new selection is checked again.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * 断线检出回路TH绑定条件
 *
 */
public class WiringBreakTHBdingCondition extends AbstractComplexCondition {
    
    /**番号数组*/
    private String[] channels;
    
    /**物理通道选项*/
    private IOption optPhyChanSelect;
    
    /**
     * 获取流程参数
     * @param parameter 初始化参数
     */
    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);
        
        if (parameter == null || parameter.isEmpty()) {
            return;
        }
        
        // For example, "a;b" gives the two ids "a" and "b"; a null or empty parameter leaves
        // channels null.
        this.channels = parameter.trim().split(";"); //$NON-NLS-1$
    }

    /**
     * 注册条件监听器
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        this.optPhyChanSelect = optionSource.getOption("physicalChanSelect"); //$NON-NLS-1$
        if (this.optPhyChanSelect != null) {
            this.registerConditionTrigger(this.optPhyChanSelect);
        }
    }
    

    /**
     * 计算条件是否是有效的
     * @return
     */
    @Override
    protected boolean calculateEffective() {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level0);
        // These cases return true without looking at the selection.
        if (this.channels == null || this.channels.length == 0 || this.optPhyChanSelect == null || channel.equals("2")) {    //$NON-NLS-1$
            return true;
        }
        
        // The selected item's id is compared with each listed id; any match makes the condition
        // false.
        String phyChan = this.optPhyChanSelect.getSelection().getId();
        for (String phyChanId : this.channels) {
            if (phyChanId.equals(phyChan)) {
                return false;
            }
        }
        
        return true;
    }
    
    

    

}
