/*
 * Holds an OR condition that subclasses fill in during construction, based on the THn group type,
 * and exposes it through getCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public abstract class AbstractTHnGrpValidStingCondition {
    protected String thGrpType;
    private OrCondition thnGrpValidCondition = new OrCondition();

    /**
     * thGrpType is assigned before initCondition, so the subclass hook can read it.
     */
    public AbstractTHnGrpValidStingCondition(String thGrpType) {
        this.thGrpType = thGrpType;
        initCondition();
    }

    private void initCondition() {
        addTHnSelectValidCondition(thnGrpValidCondition);
    }

    protected abstract void addTHnSelectValidCondition(OrCondition thnGrpValidCondition);

    public ICondition getCondition() {
        return thnGrpValidCondition;
    }

}
