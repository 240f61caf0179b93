/*
 * Derives a one-based index string from the Level1 channel number, chosen by the current selection
 * of the "Taudselection" option. "TAUD0ch1" folds channels from 8 upward onto 0 to 7 and gives odd
 * results, and "TSG30ch1" folds channels from 6 upward onto 0 to 5. Any other selection, or a
 * source without that option, yields an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 端口输入选择端口计算器
 */
public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {

        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        String strChannelNo = allocatable.getChannel(ChannelLevel.Level1);
        // The channel is parsed before the option is checked, so a non-numeric channel throws even
        // when the result would be empty.
        int intChannelNO = Integer.parseInt(strChannelNo);

        IAllocatableOptionSource optionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption opTAUDCOI = optionSource.getOption("Taudselection");
        String portCoi = "";
        if (opTAUDCOI != null) {
            switch (opTAUDCOI.getSelection().getId()) {
                case "TAUD0ch1":
                    if (intChannelNO < 8) {
                        // Channel 3 gives 2 * 3 + 1 = 7, so every result in this case is odd.
                        portCoi = String.valueOf(2 * intChannelNO + 1);
                    } else {
                        // Channel 10 gives 20 - 16 + 1 = 5, the same result as channel 2.
                        portCoi = String.valueOf(2 * intChannelNO - 16 + 1);
                    }
                    break;
                case "TSG30ch1":
                    if (intChannelNO < 6) {
                        portCoi = String.valueOf(intChannelNO + 1);
                    } else {
                        // Channel 7 gives 7 - 6 + 1 = 2, so channels 1 and 7 share a value.
                        portCoi = String.valueOf(intChannelNO - 6 + 1);
                    }
                    break;
            }

        }
        return portCoi;
    }

}
