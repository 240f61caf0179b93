/*
 * U2B variant of the scan-group-item validity check: the parent supplies a NOT condition, and the
 * override below places the root condition of a U2BTHnScanGrpItemSelectValidStingCondition, built
 * from the conflicting group type and item, as its child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTHnScanGrpItemValidStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;

public class U2BTHnScanGrpItemValidStingCondition extends AbstractTHnScanGrpItemValidStingCondition {

    public U2BTHnScanGrpItemValidStingCondition(String conflictTHnScanGrpType, String conflictTHnScanGrpItem) {
        super(conflictTHnScanGrpType, conflictTHnScanGrpItem);
    }
    
    @Override
    protected void addTHnScanGrpItemSelectCondition(NotCondition condition) {
        condition.addChild(new U2BTHnScanGrpItemSelectValidStingCondition(conflictTHnScanGrpType, conflictTHnScanGrpItem).getCondition());
    }
}
