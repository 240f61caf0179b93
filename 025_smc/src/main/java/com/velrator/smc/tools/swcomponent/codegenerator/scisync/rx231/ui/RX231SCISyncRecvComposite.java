/*
 * RX231 receive settings panel. initializeUI calls initGrandParentUI instead of the parent's
 * initializeUI, then updateInterruptLabel. The flow-control check narrows the inherited rule for
 * channel 9.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCIServiceUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui.RX130SCISyncRecvComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231SCISyncRecvComposite extends RX130SCISyncRecvComposite {

	public RX231SCISyncRecvComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	public void initializeUI() {
		initGrandParentUI();
		
		updateInterruptLabel();
	}
	
	/**
	 * Supported hardware flow control by RX231 is factor of the channel and the package
	 */
	@Override
	protected boolean isSupportHWFlowControl() {
		// A parent rejection is returned as false unchanged. After the parent accepts, only
		// channel "9" on a 64-pin package is rejected, so channel "9" with 80 pins returns true.
		boolean isSupport = super.isSupportHWFlowControl();
		
		if (isSupport) {
			String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
			if ("9".equals(channelNo)) {
				int pinCount = SCIServiceUtility.getPinCounts(getAllocatable().getProject());
				if (64 == pinCount) {
					return false;
				} else {
					return true;
				}
			}
				
			return true;
		}
		
		return false;
	}
}
