/*
 * Base of a condition tree in which each node holds a boolean effective flag that is recomputed
 * when a child or an outside source reports a change. attachTo runs bottom-up. Only an unmasked
 * node subscribes to its unmasked children, registers subclass triggers and computes its value.
 * setEffective notifies only on a real change, so an update climbs through each parent's shared
 * listener until some node's value stays the same.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 抽象条件，是条件树中所有条件的基类
 */
abstract class AbstractBaseCondition implements IBaseCondition {

    /**
     * One instance is shared by every child this node listens to. Any child change makes this node
     * recompute from all of its children, ignoring the event contents.
     */
    private IConditionEffectiveListener conditionEffectiveListener = (e) -> setEffective(calculateEffective());

    // 对应的基类元素
    private IBaseElement element;

    // 条件有效性(掩蔽无效、未掩蔽需要计算)
    private boolean effective;

    // 掩蔽标记
    private boolean masked;

    // 父条件
    private IBaseCondition parent;

    // 子条件
    private Collection<IBaseCondition> children;

    // 有效性监听者
    private Set<IConditionEffectiveListener> effectiveListeners;

    /**
     * default constructor
     */
    public AbstractBaseCondition() {
        children = new LinkedList<IBaseCondition>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getAdapter(Class<T> adapter) {
        // Only the bound element is exposed. Any other adapter type yields null, and so does a
        // call made before attachTo.
        if (adapter == IBaseElement.class) {
            return (T) element;
        }
        return null;
    }

    /**
     * Children are attached first because calculateMasked reads each child's masked flag, which is
     * set during the child's own attachTo.
     */
    @Override
    public void attachTo(IBaseElement element) {
        // 初始化element
        setElement(element);

        // 子条件初始化
        for (IBaseCondition child : this.children) {
            // 初始化内部状态
            child.attachTo(element);
        }

        // 判断当前条件是否掩蔽
        setMasked(calculateMasked());

        // 当前条件掩蔽
        if (getMasked()) {
            // A masked node neither listens nor registers triggers. Its effective flag keeps its
            // old value, which is false for a fresh node.
            return;
        }

        // 当前条件未掩蔽，监听子条件
        for (IBaseCondition child : this.children) {
            // 监听未掩蔽的子条件
            if (!child.getMasked()) {
                // Masked children are skipped because their effective flag is never computed and
                // the And, Or and Not rules ignore them.
                child.addEffectiveListener(conditionEffectiveListener);
            }
        }

        // 注册条件触发器
        registerConditionTriggers();

        // 条件状态重新计算
        setEffective(calculateEffective());
    }

    /**
     * 内部接口:设置基类元素
     * 
     * @param element 基类元素对象
     */
    protected void setElement(IBaseElement element) {
        this.element = element;
    }

    @Override
    public void addChild(IBaseCondition condition) {
        if (condition == null) {
            return;
        }

        this.children.add(condition);
        // The link goes both ways, and a null child has already been ignored above.
        condition.setParent(this);
    }

    /**
     * 内部接口:返回子条件列表
     * 
     * @return 子条件列表
     */
    protected Collection<IBaseCondition> getChildren() {
        return Collections.unmodifiableCollection(this.children);
    }

    @Override
    public void setParent(IBaseCondition parent) {
        this.parent = parent;
    }

    /**
     * 内部接口:返回父条件
     * 
     * @return 父条件
     */
    protected IBaseCondition getParent() {
        return parent;
    }

    @Override
    public boolean getEffective() {
        return this.effective;
    }

    /**
     * 内部接口:设置有效性
     * 
     * @param effective 条件状态
     */
    protected void setEffective(boolean effective) {
        // 有效性相同(未更新)，不需要进行触发处理
        if (this.effective == effective) {
            // An unchanged value stops propagation here, so listeners only see real transitions.
            return;
        }

        this.effective = effective;
        // The field is set before notifying, so listeners that read getEffective on this node see
        // the new value.
        notifyEffectiveChanged();
    }

    /**
     * 内部接口:发送有效性通知
     */
    protected void notifyEffectiveChanged() {
        // 通知自身有效性变更
        if (effectiveListeners != null) {
            ConditionEffectiveEvent event = new ConditionEffectiveEvent(this);
            for (IConditionEffectiveListener listener : effectiveListeners) {
                listener.effectiveChanged(event);
            }
        }
    }

    /**
     * 内部接口:计算条件有效性，由子类实现
     * 
     * @return true生效 false未生效
     */
    protected abstract boolean calculateEffective();

    @Override
    public boolean getMasked() {
        return this.masked;
    }

    /**
     * 内部接口:设置是否掩蔽
     * 
     * @param masked 掩蔽状态 true掩蔽 false未掩蔽
     */
    protected void setMasked(boolean masked) {
        this.masked = masked;
    }

    /**
     * 内部接口:计算是否掩蔽
     * 
     * @return true子条件全部掩蔽 false非子条件全部掩蔽
     */
    protected boolean calculateMasked() {
        // 没有叶子节点掩蔽
        if (this.children.isEmpty()) {
            return false;
        }

        // 所有子节点均掩蔽时当前节点才为掩蔽
        for (IBaseCondition child : this.children) {
            // Example: one masked and one unmasked child give false. Two masked children give
            // true, so this node also drops out of its parent's evaluation.
            if (!child.getMasked()) {
                return false;
            }
        }

        return true;
    }

    /**
     * 内部接口:注册条件触发器，由子类继承
     */
    protected void registerConditionTriggers() {
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (this.effectiveListeners == null) {
            // The set is created lazily and keeps insertion order. Notification follows
            // registration order, and a listener added twice is called once.
            this.effectiveListeners = new LinkedHashSet<IConditionEffectiveListener>();
        }

        this.effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        // 尚未注册过监听者，忽略
        if (this.effectiveListeners == null) {
            return;
        }

        this.effectiveListeners.remove(listener);
    }

}
