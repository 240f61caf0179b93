package com.velrator.smc.tools.swcomponent.sms.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Node of a condition tree. attachTo binds a whole subtree to one element, and only then are
 * getEffective and getMasked meaningful. getAdapter(IBaseElement.class) returns that element.
 */
public interface IBaseCondition extends IAdaptable {

    /**
     * 条件：添加子条件
     * 
     * @param condition 子条件
     */
    void addChild(IBaseCondition condition);

    /**
     * 条件：设置父条件
     * 
     * @param parent 父条件
     */
    void setParent(IBaseCondition parent);

    /**
     * 条件：基类关联
     * 
     * @param element 基类元素
     */
    void attachTo(IBaseElement element);

    /**
     * 条件：是否生效
     * 
     * @return true:生效 false:无效
     */
    boolean getEffective();

    /**
     * 条件：是否被掩蔽
     * 
     * @return true:被掩蔽 false:未掩蔽
     */
    boolean getMasked();

    /**
     * 通知：注册条件有效性变更事件监听器
     * <p>
     * 当条件有效性发生变化时，通过监听器进行业务处理
     * 
     * @param listener 待注册的监听器
     */
    void addEffectiveListener(IConditionEffectiveListener listener);

    /**
     * 通知：移除条件有效性变更事件监听器
     * 
     * @param listener 待移除的监听器
     */
    void removeEffectiveListener(IConditionEffectiveListener listener);

}
