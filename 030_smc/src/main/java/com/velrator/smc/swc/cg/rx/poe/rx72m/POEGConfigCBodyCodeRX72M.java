package com.velrator.smc.swc.cg.rx.poe.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.POEGConfigCBodyCode;

/**
 * POEGConfigCBodyCodeRX72M is used to generate the POEG body code for RX72M.
 */
public class POEGConfigCBodyCodeRX72M extends POEGConfigCBodyCode {

    /**
     * Constructor.
     * 
     * @param allocatable
     *            POE allocatable
     */
    public POEGConfigCBodyCodeRX72M(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * On RX72M the POEG interrupt belongs to group BL2, so the key, namespace and value all name
     * GroupBL2.
     */
    @Override
    protected void setGrpName() {
        grpIntKey = "GroupBL2_POEG";
        grpnamespace = "GroupBL2";
        grpvalue = "GroupBL2";
    }

}
