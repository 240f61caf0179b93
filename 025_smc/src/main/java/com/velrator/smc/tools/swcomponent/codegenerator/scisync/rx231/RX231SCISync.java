/*
 * Extends the RX130 SCI synchronous component for RX231. It supplies the RX231 settings panels,
 * masks no DMAC item, and also rejects flow control for channel 9 on 64-pin packages. Code is
 * generated from RX231 header, body and user templates, each paired with its own code object and
 * added to the code source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCIServiceUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.RX130SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx231.ui.RX231SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX231SCISync extends RX130SCISync {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231SCISyncCompositeSource(this); 
	}
	
	/**
	 * Empty body, so no DMAC item is masked for RX231.
	 */
	@Override
	protected void maskDMACItem(Option option) {
	}
	
	/**
	 * Supported hardware flow control by RX231 is factor of the channel and the package
	 */
	@Override
	protected boolean isSupportHWFlowControl() {
		// Starts from the parent's answer, and only when that is true rejects channel "9" on a
		// 64-pin package. Channel "9" with 48 pins therefore passes this check.
		boolean isSupport = super.isSupportHWFlowControl();
		
		if (isSupport) {
			String channelNo = getChannel(ChannelLevel.Level0);
			if ("9".equals(channelNo)) {
				int pinCount = SCIServiceUtility.getPinCounts(getProject());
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
	
	/**
	 * RX231's SCI has the different code with RX130's
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before any code object is created from the templates below.
		this.refreshTagValues();
		
		// for configuration_<IP_Name>.h
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry(
				"resource/template/RX231/sci.h"));
		codeSource.addCode(code);
		
		// for configuration_<IP_Name>.c
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry(
				"resource/template/RX231/sci.c"));
		codeSource.addCode(code);
		
		// for <IP_Name>_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry(
				"resource/template/RX231/sci_user.c"));
		codeSource.addCode(code);
	}
	
}
