/*
 * Event that ConditionDao.setIsValid creates only when the validity really flips; a listener reads
 * the new value through getCondition().getIsValid().
 */
package com.velrator.smc.tools.system.rx.model.service.listener;

import com.velrator.smc.tools.system.rx.model.service.ConditionDao;

public class ConditionEvent {

    private ConditionDao condition;

    public ConditionEvent(ConditionDao condition) {
        this.condition = condition;
    }

    public ConditionDao getCondition() {
        return condition;
    }

}
