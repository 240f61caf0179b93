/*
 * Effective only when every unmasked child is effective, and masked children are ignored.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

/**
 * 与条件，判断所有子条件，全有效时有效
 */
public final class AndCondition extends AbstractBaseCondition {

    @Override
    protected boolean calculateEffective() {
        for (IBaseCondition child : getChildren()) {
            // 掩蔽子节点不参与判断
            // 未掩蔽子节点非有效返回无效
            if (!child.getMasked() && !child.getEffective()) {
                // With no children, or only masked ones, the loop finishes and the result is true.
                return false;
            }
        }

        // 所有未掩蔽子节点有效时当前节点才为有效
        return true;
    }

}
