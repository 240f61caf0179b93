/*
 * Is effective exactly when the parent allocatable's "bufferAmplifier" option is "checked". It
 * also supplies a true operation and a false operation. The true operation selects "checked" on
 * that option, and the false operation selects "unchecked". Both report the option's name and the
 * target item's name. All of them read the field set in registerConditionTriggers, so that method
 * must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;

/**
 * 断线检出回路1缓冲放大器设置条件
 *
 */
public class WiringBreak1AMPStingCondition extends AbstractComplexCondition {
    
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
        // The field is used without a null check, so registerConditionTriggers must have found the
        // option first.
        return this.optBufferAmpEnable.isActive("checked");     //$NON-NLS-1$
    }
    
    /**
     * 条件为true时的操作
     * @return ITrueOperation
     */
    @Override
    public ITrueOperation getTrueOperation() {
        // A new operation is returned on each call; it reads optBufferAmpEnable only when its
        // methods run.
        return new TrueOperation();
    }


    
    /**
     * 条件为false时的操作
     * @return IFalseOperation
     */
    @Override
    public IFalseOperation getFalseOperation() {
        return new FalseOperation();
    }
    
    
    /**
     * 条件为true时的操作
     *
     */
    private class TrueOperation implements ITrueOperation {
        
        /**
         * 获取Option选项
         * @return String
         */
        public String getOptionName() {
            return optBufferAmpEnable.getName();
        }


        /**
         * 获取设置选项
         * @return String
         */
        public String getSelectionName() {
            // Gives the display name of the "checked" item, which run selects.
            return optBufferAmpEnable.getItem("checked").getName();          //$NON-NLS-1$
        }
        
        
        /**
         * 执行操作
         */
        public void run() {
            // Selects "checked", which makes calculateEffective true the next time it runs.
            optBufferAmpEnable.setSelection("checked");     //$NON-NLS-1$
        }
        
    }
    
    
    /**
     * 条件为false时的操作
     *
     */
    private class FalseOperation implements IFalseOperation {
        
        /**
         * 获取Option选项
         * @return String
         */
        public String getOptionName() {
            return optBufferAmpEnable.getName();
        }


        /**
         * 获取设置选项
         * @return String
         */
        public String getSelectionName() {
            // Gives the display name of the "unchecked" item, which run selects.
            return optBufferAmpEnable.getItem("unchecked").getName();          //$NON-NLS-1$
        }
        
        
        /**
         * 执行操作
         */
        public void run() {
            // Selects "unchecked", so calculateEffective returns false the next time it runs.
            optBufferAmpEnable.setSelection("unchecked");       //$NON-NLS-1$

        }
        
    }
    
    
    
}
