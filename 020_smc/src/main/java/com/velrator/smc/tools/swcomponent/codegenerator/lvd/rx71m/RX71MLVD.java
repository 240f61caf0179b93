/*
 * Extends the RX64M LVD driver for RX71M. It reports the ip1b setting ID and builds the RX71M
 * composite. On channels other than 0, it refreshes the stable-wait and LOCO-wait tags before the
 * inherited code setup runs. Each tag binding is prepared with iniIntTypeIntCondTag before it is
 * registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m.ui.RX71MLVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The RX71M LVD Driver
 * 
 */
public class RX71MLVD extends RX64MLVD {

	/**
	 * Used as the LVD_STABLE_WAIT_VALUE tag value; subclasses may reassign it, as RX66TLVD does in
	 * its constructor.
	 */
	protected int stableTime		= 10;

	/**
	 * Obtain the RX71M version of the {@link AbstractCompositeSource}.
	 * 
	 * @return the RX71M version of the {@link AbstractCompositeSource}
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MLVDCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1b";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Channel 0, and only channel 0, skips the tag refresh; the inherited initializeCode still
		// runs for every channel afterward.
		if (!"0".equals(channo)) {
			IAllocatableTagSource tags = this
					.getAdapter(IAllocatableTagSource.class);
			refreshStableTimeTagValue(tags,"LVD_STABLE_WAIT_VALUE",stableTime);
			refreshLOCOWaitTagValue(tags);
		}
		super.initializeCode(codeSource);

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		// Every binding passed in is prepared this way and then added to the tag source.
		iniIntTypeIntCondTag(binding);
		tagSource.addBinding(binding);	
	}

}
