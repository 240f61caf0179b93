/*
 * Supplies the RX671 SCI with its channel tables and its choice of interrupt group.
 * intailizeIntSourceNo fills the inherited teiGrpNo and eriGrpNo maps with each channel's TEI and
 * ERI source numbers. getGroupName picks AL0 for channels 10 and 11, BL1 for 8 and 9, and BL0
 * otherwise, and updatePriOptName applies the BL1 choice to the priority option's name.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx72m.RX72MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The class to read setting information for SCI IP of RX671.
 *
 */
public class RX671SCI extends RX72MSCI {

    private String[] sciChan;
    private String[] teiSrcNo;
    private String[] eriSrcNo;

    @Override
    protected void intailizeIntSourceNo() {
        // Arrays are filled here, not in field initializers, since this may run before they would be
        sciChan = new String[] {
                "0", "1",
                "2", "3",
                "4", "5",
                "6", "7",
                "8", "9",
                "10", "11",
                "12" };
        // The three arrays are parallel and matched by index: channel 8 maps to TEI 24 and ERI 25,
        // and channel 10 to 8 and 9, the same numbers as channel 4.
        teiSrcNo = new String[] { "0", "2", "4", "6", "8", "10", "12", "14",
                "24", "26", "8", "12", "16" };
        eriSrcNo = new String[] { "1", "3", "5", "7", "9", "11", "13", "15",
                "25", "27", "9", "13", "17" };
        for (int i = 0; i < sciChan.length; i++) {
            // put overwrites any earlier entry for the same channel.
            teiGrpNo.put(sciChan[i], teiSrcNo[i]);
            eriGrpNo.put(sciChan[i], eriSrcNo[i]);
        }
    }

    @Override
    protected boolean useGroupAL0PCLKA() {
        // chanNo is compared as a string, so only the exact texts 10 and 11 match.
        switch (chanNo) {
            case "10":
            case "11":
                return true;
        }
        return false;
    }

    @Override
    protected void updatePriOptName(IOption optPriExSCI) {
        super.updatePriOptName(optPriExSCI);
        if (useGroupBL1()) {
            // For channels 8 and 9 every BL0 in the name set by the parent becomes BL1; other
            // names are left unchanged.
            optPriExSCI.setName(optPriExSCI.getName().replace("BL0", "BL1"));
        }
    }

    @Override
    protected String getGroupName() {
        String grpPri;
        // AL0 is tested first, but the two channel sets do not overlap, so the test order does not
        // change the result.
        if (useGroupAL0PCLKA()) {
            grpPri = "AL0";
        } else if (useGroupBL1()) {
            grpPri = "BL1";
        } else {
            grpPri = "BL0";
        }
        return grpPri;
    }

    private boolean useGroupBL1() {
        switch (chanNo) {
            case "8":
            case "9":
                return true;
        }
        return false;
    }

    @Override
    protected ICode createCBodyCode() {
        return new RX671SCIConfigCBodyCode(this);
    }
}
