/*
 * Wraps one ConditionDao as the payload of condition events; the constructor stores it and
 * getCondition returns that same reference.
 */
package com.velrator.smc.tools.system.rl78.model.service.listener;

import com.velrator.smc.tools.system.rl78.model.service.ConditionDao;

public class ConditionEvent
{
    private ConditionDao condition;

    public ConditionEvent(ConditionDao condition)
    {
        this.condition = condition;
    }

    public ConditionDao getCondition()
    {
        return condition;
    }
}
