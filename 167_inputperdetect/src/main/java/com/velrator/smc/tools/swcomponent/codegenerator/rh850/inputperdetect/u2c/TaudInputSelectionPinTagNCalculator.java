/*
 * Computes the partner unit from the allocatable's Level0 value and the "Taudselection" selection.
 * "taudself" and "taudone" return the unit string as it is. "taudtwo" and "taudthree" add 1 to "0"
 * and "2" and subtract 1 from any other value. An absent option or another selection gives an
 * empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption opTAUDSEL = optionSource.getOption("Taudselection");
        String ch = "";
        // This value is parsed only in the swap branch, so the "taudself" and "taudone" selections
        // pass any string through.
        String strChannelNo = allocatable.getChannel(ChannelLevel.Level0);

        if (opTAUDSEL != null) {
            switch (opTAUDSEL.getSelection().getId()) {
                case "taudself":
                    ch = strChannelNo;
                    break;
                case "taudone":
                    ch = strChannelNo;
                    break;
                case "taudtwo":
                case "taudthree":
                    // The values are compared as strings: "0" gives "1" and "2" gives "3", while
                    // "1" gives "0" and "3" gives "2".
                    if ("0".equals(strChannelNo) || "2".equals(strChannelNo)) {
                        ch = String.valueOf(Integer.parseInt(strChannelNo) + 1);
                    } else {
                        ch = String.valueOf(Integer.parseInt(strChannelNo) - 1);
                    }
                    break;
            }
        }
        return ch;
    }
}
