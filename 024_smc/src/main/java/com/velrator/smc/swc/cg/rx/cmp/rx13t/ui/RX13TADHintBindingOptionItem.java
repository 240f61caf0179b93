/*
 * Shows a comparator hint label only while the option's selection is CMPCn1. The message fills xxx
 * with a P00 pin name built from the level-0 channel and fills yyy with S12AD0.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.DAHintBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class RX13TADHintBindingOptionItem extends DAHintBindingOptionItem {

	public RX13TADHintBindingOptionItem(Label hintLabel, IOption option) {
		super(hintLabel, option);
	}

	protected void refreshVisible() {
		String selectionId = option.getSelection().getId();
		String channelNO = option.getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		if(selectionId.equals("CMPCn1")) {
			label.setVisible(true);
			// For example, channel "2" gives "P002".
			String temp = Messages.CMPC_HINT.replace("xxx", "P00" + channelNO);
			label.setText(temp.replace("yyy", "S12AD0"));
		} else {
			label.setVisible(false);
		}
	}
	
}
