/*
 * U2B variant of the select-validity condition: the parent builds an AND condition, and the
 * override adds the root condition of a U2BTHnValidStingCondition built from the same group type,
 * enable id, conflict id and physical channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnSelectValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2BTHnSelectValidStingCondition extends AbstractTHnSelectValidStingCondition {

    public U2BTHnSelectValidStingCondition(String thGrpType, String thnEnableId, 
            String phyChan) {
        super(thGrpType, thnEnableId, phyChan);
    }
    
    public U2BTHnSelectValidStingCondition(String thGrpType, String thnEnableId, 
            String thnConflictId, String phyChan) {
        super(thGrpType, thnEnableId, thnConflictId, phyChan);
    }
    
    @Override
    protected void addTHnEnableCondition(AndCondition condition) {
        // thnConflictId is passed even after the three-argument constructor, so in that case it
        // holds whatever value the parent gives it.
        condition.addChild(new U2BTHnValidStingCondition(thGrpType, thnEnableId, thnConflictId, phyChan).getCondition());
    }
}
