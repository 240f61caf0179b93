/*
 * Base allocatable for input pulse interval measurement on a TAU channel, reporting the shared IP1
 * setting id and type. When its option source is initialized, the parent fills it first, and then
 * parts of the input source option are masked according to the channel number and the project's
 * pin count.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.tools.swc.cg.riscv.measurement.MeasurementUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractInputPulInt extends EditorGeneratedAllcatable {

    protected String getSettingId() {
        return IP1Constants.IP1_SETTING_ID;
    }

    public String getType() {
        return IP1Constants.TYPE_TAU;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        maskInputSource(optionSource);
    }

    private void maskInputSource(AllocatableOptionSource optionSource) {
        IOption inputOption = optionSource.getOption(IP1Constants.OPTION_INPUT);
        if (inputOption == null) {
            return;
        }
        // The items follow the input source buttons that the settings panel keeps for the channel
        // and pin count; on the other channels the panel shows no input source at all.
        String channel = getChannel(ChannelLevel.Level1);
        boolean pin16 = MeasurementUtility.getPinCounts(getProject()) == 16;
        String[] maskedItems;
        // The channel is compared as text, so only exactly "5" or "7" picks a list. With 16 pins,
        // channel 5 masks fSUB and RxD2, and channel 7 masks fIMP, fIL, fSUB and RxD2. Otherwise
        // channel 5 masks only RxD2 and channel 7 drops RxD2 from its list. Any other channel
        // masks the whole option.
        if ("5".equals(channel)) {
            maskedItems = pin16 ? new String[] { IP1Constants.ITEM_FSUB, IP1Constants.ITEM_RXD2 }
                    : new String[] { IP1Constants.ITEM_RXD2 };
        } else if ("7".equals(channel)) {
            maskedItems = pin16
                    ? new String[] { IP1Constants.ITEM_FIMP, IP1Constants.ITEM_FIL, IP1Constants.ITEM_FSUB, IP1Constants.ITEM_RXD2 }
                    : new String[] { IP1Constants.ITEM_FIMP, IP1Constants.ITEM_FIL, IP1Constants.ITEM_FSUB };
        } else {
            inputOption.setMasked(true);
            return;
        }
        for (String itemId : maskedItems) {
            inputOption.getItem(itemId).setMasked(true);
        }
    }

}
