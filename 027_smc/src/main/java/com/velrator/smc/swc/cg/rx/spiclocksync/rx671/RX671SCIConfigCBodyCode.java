/*
 * Produces the C body code for the RX671 SCI, changing only the group interrupt type, which is
 * chosen from the channel number.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651SCIConfigCBodyCode;

/**
 * The class for SCI C body code of RX671.
 */
public class RX671SCIConfigCBodyCode extends RX651SCIConfigCBodyCode {

    public RX671SCIConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected String getGroupIntType() {
        String grpPri;
        switch (chanNo) {
            case "8":
            case "9":
                grpPri = "BL1";
                break;
            case "10":
            case "11":
                grpPri = "AL0";
                break;
            default:
                grpPri = "BL0";
                break;
        }

        // Channel 9 gives GroupBL1, channel 10 gives GroupAL0, and any other channel, such as 3,
        // gives GroupBL0; this matches RX671SCI.getGroupName.
        return "GroupXXX".replace("XXX", grpPri);
    }
}
