/*
 * Effective as soon as one unmasked child is effective. Masked children are ignored, and having no
 * unmasked child gives false.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

/**
 * 或条件，判断所有子条件，有一个有效时有效
 */
public final class OrCondition extends AbstractBaseCondition {

    @Override
    protected boolean calculateEffective() {
        for (IBaseCondition child : getChildren()) {
            // 掩蔽子节点不参与判断
            // 未掩蔽子节点有效返回有效
            if (!child.getMasked() && child.getEffective()) {
                return true;
            }
        }

        // 所有未掩蔽子节点无效时当前节点才为无效
        return false;
    }

}
