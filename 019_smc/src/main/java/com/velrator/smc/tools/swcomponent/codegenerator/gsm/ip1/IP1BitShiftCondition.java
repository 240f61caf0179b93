/*
 * Points the inherited bit shift check at the AD information list of one S12AD unit of the group
 * scan.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.BitShiftCondition;

import java.util.List;

public class IP1BitShiftCondition extends BitShiftCondition {

    @Override
    protected void getADInfor(Allocatable allocatable) {
        if (allocatable instanceof AbstractGSM) {
            AbstractGSM grpScan = (AbstractGSM) allocatable;
            // The key joins S12AD and chan, e.g. chan "1" gives "S12AD1"; other allocatable types
            // leave adInfor as it was.
            adInfor = (List) grpScan.getS12ADinfor().get("S12AD" + chan); //$NON-NLS-1$
        }
    }

}
