/*
 * Adjusts the inherited timer settings panel per channel: it picks up the A/D enable option only
 * on channels 0, 2, 4 and 6, disposes the TMO output group for some pin-count and channel pairs,
 * and reads the interrupt priority option.
 */
package com.velrator.smc.sw.cg.rx.tmr.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui.RX66TTMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX26TTMRComposite extends RX66TTMRComposite {
	public RX26TTMRComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initialOptionPart(IAllocatableOptionSource options) {
		boolean con = "5".equals(chanNo) || "7".equals(chanNo);
		boolean con32pin = "0".equals(chanNo) || "1".equals(chanNo);
		
		if ("0".equals(chanNo) || "2".equals(chanNo)||"4".equals(chanNo) ||"6".equals(chanNo)) {
			optS12ADEnable = options.getOption(Constants.S12ADENABLE);
		}
		
		// Grouped as (48, 64 or 80 pins and channel 5 or 7) or (32 pins and not channel 0 or 1);
		// for example 32 pins on channel 3 disposes the group, 32 pins on channel 1 keeps it.
		if ((pinCount == 64 || pinCount == 80||pinCount == 48) && con || pinCount == 32 && !con32pin) {
			grpTMOoutputSetting.dispose();
		}
		optRX113Priroty = options.getOption(Constants.OPTION_130INTERRUPT);
	}
}
