/*
 * Shows or hides a hint label naming the A/D converter tied to the comparator input that is
 * currently selected. It overrides refreshVisible of the inherited DA hint item and reads the
 * selected item together with the level-0 channel of the option's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

/**
 * Hint label showing the A/D converter used for the selected input
 */
public class ADHintBindingOptionItem extends DAHintBindingOptionItem {

    public ADHintBindingOptionItem(Label label, IOption option) {
        super(label, option);
    }

    @Override
    protected void refreshVisible() {
        String itemId = option.getSelection().getId();
        String chanNo = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
        // Channels 0 to 2 map to S12AD0 and channels 3 to 5 to S12AD1, and only the CMPCn0 or
        // CMPCn1 inputs show the hint. Channel 4 with CMPCn1 shows the hint text with "xxx"
        // replaced by "S12AD1". Any other channel leaves the label as it was.
        if ("0".equals(chanNo) || "1".equals(chanNo) || "2".equals(chanNo)) {
            if (itemId.equals(IP2Constants.ITEM_CMPCN0) || itemId.equals(IP2Constants.ITEM_CMPCN1)) {
                label.setVisible(true);
                label.setText(Messages.CMP_HINT.replace("xxx", "S12AD0"));
            } else {
                label.setVisible(false);
            }
        } else if ("3".equals(chanNo) || "4".equals(chanNo) || "5".equals(chanNo)) {
            if (itemId.equals(IP2Constants.ITEM_CMPCN0) || itemId.equals(IP2Constants.ITEM_CMPCN1)) {
                label.setVisible(true);
                label.setText(Messages.CMP_HINT.replace("xxx", "S12AD1"));
            } else {
                label.setVisible(false);
            }
        }
    }

}
