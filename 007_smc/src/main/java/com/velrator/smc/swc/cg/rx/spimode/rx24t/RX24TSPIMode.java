/*
 * SPI mode allocatable that inherits the RX23T behaviour and trims SSL2 and SSL3 support on 80-
 * and 64-pin packages. It does this in three places: options are masked, tags are cut, and pin
 * bindings are skipped. The same pinCount test drives all three. It also creates RX24TSPICMD
 * children and its own settings panel source.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24t;

import com.velrator.smc.swc.cg.rx.spimode.rx23t.RX23TSPIMode;
import com.velrator.smc.swc.cg.rx.spimode.rx24t.ui.RX24TSPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX24TSPIMode extends RX23TSPIMode {
	/**
	 * Ids of the options masked on small packages, and the tag ids cut for them in initializeTag.
	 */
	protected String[] maskListRX24Tpin80pin64 = { "ChkSSL2", "SSL2Pol", "ChkSSL3", "SSL3Pol" };

	@Override
	protected void maskOptPinPkg(AllocatableOptionSource optSrc) {
		// pinCount is compared as a string, so a null pinCount matches neither value and masks
		// nothing.
		if ("80".equals(pinCount) || "64".equals(pinCount)) {
			maskOptions(optSrc, maskListRX24Tpin80pin64);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TSPIModeCompositeSource(this);
	}

	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		// Every call adds a new command child whose Level1 channel is the given channel string.
		RX24TSPICMD cmd = new RX24TSPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding tagBinding) {
		// A tag is skipped when cutTag matches it against maskListRX231 for any package, or
		// against the small-package list when pinCount is "80" or "64". Only tags that nothing
		// cuts reach initializeTagAbstract.
		if (!(cutTag(tagBinding, maskListRX231) ||
				("80".equals(pinCount) && cutTag(tagBinding, maskListRX24Tpin80pin64)) ||
				("64".equals(pinCount) && cutTag(tagBinding, maskListRX24Tpin80pin64)))) {
			initializeTagAbstract(tagSource, tagBinding);
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource allocatablePinSource, PinBinding pinBinding) {
		// A pin is skipped only when both conditions hold: the package has 80 or 64 pins and the
		// pin id is SSL2 or SSL3. Example: pinCount "100" with SSL2 is still initialized, and
		// pinCount "64" with SSL0 is initialized too.
		if (!("80".equals(pinCount) || "64".equals(pinCount))
				|| !("SSL2".equals(pinBinding.getId()) || "SSL3".equals(pinBinding.getId()))) {
			initializePinAbstract(allocatablePinSource, pinBinding);
		}

	}

}
