/*
 * RX71M DMAC settings panel that fills the channel into the interrupt group's caption; channels 4
 * to 7 share one interrupt, so their caption uses 74.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231.ui.RX231DMACComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MDMACComposite extends RX231DMACComposite {

	private static final String CHANNELFOUR = "4";
	private static final String CHANNELFIVE = "5";
	private static final String CHANNELSIX = "6";
	private static final String CHANNELSEVEN = "7";
	
	public RX71MDMACComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/**
	 * Rewrites the #x placeholder in the group caption. Channel "2" puts 2 in its place, while "4"
	 * through "7" all put 74, the same mapping RX71MDMAC.initializeInt uses for function ids.
	 */
	protected void updateIntSettingUI() {
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		//チャネルが4,5,6,7の場合、DMAC74I-Int
		if (!channelNo.equals(CHANNELFOUR) && !channelNo.equals(CHANNELFIVE) && !channelNo.equals(CHANNELSIX)
				&& !channelNo.equals(CHANNELSEVEN)) {
			grpInterruptSettingdmac.setText(grpInterruptSettingdmac.getText().replace("#x", 
					channelNo));
		} else {
			grpInterruptSettingdmac.setText(grpInterruptSettingdmac.getText().replace("#x", "74"));
		}
	}
}
