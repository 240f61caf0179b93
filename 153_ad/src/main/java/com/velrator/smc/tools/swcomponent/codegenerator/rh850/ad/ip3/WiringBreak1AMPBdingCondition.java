/*
 * Is effective exactly when the "bufferAmplifier" option of the parent allocatable is "checked".
 * registerConditionTriggers looks up that option and registers it, so changes to it re-evaluate
 * the condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * 断线检出回路1缓冲放大器设置绑定条件
 *
 */
public class WiringBreak1AMPBdingCondition extends AbstractComplexCondition {
    
    /**缓冲放大器设置选项*/
    private IOption optBufferAmpEnable;
    
    
    /**
     * 注册条件监听器
     */
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        // The option is read from the parent allocatable's option source, not this allocatable's
        // own.
        IAllocatableOptionSource adcOptionSource = this.getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        
        this.optBufferAmpEnable = adcOptionSource.getOption("bufferAmplifier");
        if (this.optBufferAmpEnable != null) {
            this.registerConditionTrigger(this.optBufferAmpEnable);
        }
    }
    

    /**
     * 计算条件是否是有效的
     * @return
     */
    @Override
    protected boolean calculateEffective() {
        // Expects registerConditionTriggers to have run and found the option, because the field is
        // used here without a null check.
        return this.optBufferAmpEnable.isActive("checked");     //$NON-NLS-1$
    }
    
    
}
