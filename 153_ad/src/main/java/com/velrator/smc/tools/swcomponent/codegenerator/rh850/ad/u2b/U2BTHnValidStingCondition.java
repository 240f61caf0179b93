/*
 * U2B variant of the THn validity condition: the override adds to the parent's AND condition the
 * root condition of a U2BTHnEnableValidStingCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2BTHnValidStingCondition extends AbstractTHnValidStingCondition {

    public U2BTHnValidStingCondition(String thGrpType, String thnEnableId,
            String phyChan) {
        super(thGrpType, thnEnableId, phyChan);
    }
    
    public U2BTHnValidStingCondition(String thGrpType, String thnEnableId,
            String thnConflictId, String phyChan) {
        super(thGrpType, thnEnableId, thnConflictId, phyChan);
    }
    
    @Override
    protected void addTHnEnableValidCondition(AndCondition condition) {
        // Only phyChan reaches the enable check, so the group type, enable id and conflict id do
        // not affect this child.
        condition.addChild(new U2BTHnEnableValidStingCondition(phyChan).getCondition());
    }
}
