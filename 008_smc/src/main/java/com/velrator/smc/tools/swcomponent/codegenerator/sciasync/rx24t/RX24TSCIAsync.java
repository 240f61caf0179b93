/*
 * Adjusts the RX23T asynchronous SCI settings for one package case: on 64-pin parts, channel 5
 * hides its SCK pin function option and the External item of the transfer clock option. It also
 * supplies the RX24T settings panel source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx23t.RX23TSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t.ui.RX24TSCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * 
 * RX24TSCIAsync
 * 
 */
public class RX24TSCIAsync extends RX23TSCIAsync {
	@Override
	protected void maskSCKpinFunOption(Option option) {
		// Both tests must hold, so channel 5 on any other pin count keeps every option.
		if ("5".equals(chanNo) && 64 == pinCount) {
			if (option.getId().equals("SCKPinFun")) {
				option.setMasked(true);
			}

			if (option.getId().equals("TransClock")) {
				option.getItem("External").setMasked(true);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TSCIAsyncCompositeSource(this);
	}
}
