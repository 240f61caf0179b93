/*
 * Negates the first unmasked child in insertion order and ignores any later children. It is false
 * when there is no unmasked child.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

/**
 * 非条件，对第一个未掩蔽子条件的有效性取反，没有未掩蔽子条件时无效
 */
public final class NotCondition extends AbstractBaseCondition {

    @Override
    protected boolean calculateEffective() {
        for (IBaseCondition child : getChildren()) {
            // 原节点未掩蔽，对其有效性取反
            if (!child.getMasked()) {
                return !child.getEffective();
            }
        }

        // 子节点全部掩蔽或不存在，无效
        return false;
    }

}
