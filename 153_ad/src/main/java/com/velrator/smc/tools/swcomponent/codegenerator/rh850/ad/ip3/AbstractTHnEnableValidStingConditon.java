/*
 * Builds a selection condition for validating THn enable. The root OR holds one AND branch, which
 * requires "suspendSelect" to be "asynSuspend" and adds the subclass's physical-channel selection
 * conditions. Callers read the finished tree through getCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public abstract class AbstractTHnEnableValidStingConditon {

    /**
     * This is created at field initialization, so it exists before initCondition adds to it.
     */
    protected OrCondition thnEnableValidCondition = new OrCondition();
    protected String optId;
    protected String phyChan;
    protected String phyChan2;

    /**
     * optId and phyChan2 stay null with this constructor, and subclasses must cope with that in
     * their hook.
     */
    public AbstractTHnEnableValidStingConditon(String phyChan) {
        this.phyChan = phyChan;
        initCondition();
    }

    public AbstractTHnEnableValidStingConditon(String optId, String phyChan) {
        this.optId = optId;
        this.phyChan = phyChan;
        initCondition();
    }

    public AbstractTHnEnableValidStingConditon(String optId, String phyChan, String phyChan2) {
        this.optId = optId;
        this.phyChan = phyChan;
        this.phyChan2 = phyChan2;
        initCondition();
    }

    /**
     * This runs from each constructor after the fields are set, but before any subclass field
     * initializers run.
     */
    protected void initCondition() {
        AndCondition phyChanSelectCondition = new AndCondition();
        thnEnableValidCondition.addChild(phyChanSelectCondition);

        addPhyChanSelectCondition(phyChanSelectCondition);
    }

    /**
     * The suspend requirement is added before the subclass children, and all of them must hold
     * together in the AND branch.
     */
    protected void addPhyChanSelectCondition(AndCondition condition) {
        condition.addChild(new SelectionCondition("suspendSelect", "asynSuspend"));
        addVirChanTHnPhyChanSelectCondition(condition);
    }

    protected abstract void addVirChanTHnPhyChanSelectCondition(AndCondition condition);

    public ICondition getCondition() {
        return thnEnableValidCondition;
    }
}
