/*
 * SPI mode allocatable on the RX23T base that turns off every pin-count-based restriction. No
 * options are masked, every tag and pin binding is initialized, and the children it adds are
 * RX24USPICMD.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24u;

import com.velrator.smc.swc.cg.rx.spimode.rx23t.RX23TSPIMode;
import com.velrator.smc.swc.cg.rx.spimode.rx24u.ui.RX24USPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX24USPIMode extends RX23TSPIMode {

	/**
	 * Left empty so no option is masked for any package pin count.
	 */
	@Override
	protected void maskOptPinPkg(AllocatableOptionSource optSrc) {
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24USPIModeCompositeSource(this);
	}

	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		// Each call adds one new command child bound to the given Level1 channel.
		RX24USPICMD cmd = new RX24USPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tagBinding) {
		// Passes every tag straight through without any cut list.
		initializeTagAbstract(tagSource, tagBinding);
	}

	@Override
	protected void initializePin(AllocatablePinSource allocatablePinSource, PinBinding pinBinding) {
		// Passes every pin binding through with no SSL pin filtering.
		initializePinAbstract(allocatablePinSource, pinBinding);
	}

}
