/*
 * Base for PWM-mode conditions that report whether they are effective and tell listeners when that
 * may have changed. initialize stores a parameter string. attachTo binds the condition to an
 * allocatable, looks up each option whose ID a subclass put in optIds, and registers listeners on
 * the allocatable and on those options. Any later option selection change or in-use change sends a
 * ConditionEffectiveEvent to every registered listener. The condition is effective exactly when
 * the allocatable is in use, and it is never masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * PWMモード条件の抽象クラス
 */
public abstract class AbstractPWMCondition implements IComplexCondition {

    /**
     * Conditionに関連するOption群
     */
    protected Map<String, IOption> options = new HashMap<String, IOption>();
    
    /**
     * Optionに関連するIDリスト
     */
    protected List<String> optIds = new ArrayList<String>();

    /**
     * 条件に関連するallocatable
     */
    protected Allocatable allocatable;

    /**
     * 登録した条件入力に変更があった場合のリスナーリスト
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    /**
     * Raw argument from initialize; this class only stores it, for subclasses.
     */
    protected String param;
    
    /**
     * 関連オプションの選択が変更された場合に条件変更を通知する
     */
    public class CondOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    }

    @Override
    public boolean getMasked() {
        return false;
    }

    @Override
    public boolean getEffective() {
        // attachTo must run first; without an allocatable this line throws NullPointerException.
        if (!allocatable.getInuse()) {
            return false;
        }

        return true;
    }
    
    @Override
    public void initialize(String argu) {
        this.param = argu;
    }

    @Override
    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        
        this.allocatable.addInuseListener(new CondAllocatableInuse());

        // 関連するオプション取得
        IAllocatableOptionSource optionSource =
            allocatable.getAdapter(IAllocatableOptionSource.class);

        // optIds must be filled before attachTo, because IDs added later get no entry in options
        // and no listener. The option found for each ID is stored as returned.
        for (String optId : optIds) {
            IOption opt = optionSource.getOption(optId);
            this.options.put(optId, opt);
            Constants.addOptionSelectionListener(opt, new CondOptionSelection());
        }
    }

    /**
     * Allocatableの使用状態が変更された場合に条件変更を通知する
     */
    public class CondAllocatableInuse implements IAllocatableInuseListener {

        @Override
        public void inuseChanged(AllocatableInuseEvent event) {
            notifyEffectiveChanged();
        }
    }

    /**
     * 条件入力変更通知
     */
    private void notifyEffectiveChanged() {
        // The listener set is created lazily, so no event is built until a listener has been
        // registered.
        if (effectiveListeners != null) {
            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener l : effectiveListeners) {
                l.effectiveChanged(conditionEvent);
            }
        }
    }

    /**
     * 条件入力変更リスナーを登録する
     */
    @Override
    public void addEffectiveListener(IConditionEffectiveListener l) {
        if (effectiveListeners == null) {
            // A HashSet ignores duplicate registrations and gives no fixed notification order.
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(l);
    }

    /**
     * 条件入力変更リスナーを削除する
     */
    @Override
    public void removeEffectiveListener(IConditionEffectiveListener l) {
        // Removing a listener before any has been added does nothing.
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(l);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // This condition offers no adapters.
        return null;
    }
}
