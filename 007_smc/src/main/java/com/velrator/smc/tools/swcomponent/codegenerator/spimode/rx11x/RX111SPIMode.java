/*
 * RX111 SPI mode settings layered on the RX113 ones, removing SSL options, tags and pins that a
 * 48-, 40- or 36-pin package lacks. initializeOptions, initializeTag and initializePin all test
 * the same inherited pinCount, so their lists must be kept in step: options and tags use the mask
 * arrays, while initializePin repeats the SSL names inline. addChildCMD gives each child channel
 * an RX111SPICMD, which applies the matching mask to its SLAssert option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x.ui.RX111SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX111SPIMode extends RX113SPIMode {
	protected String[] maskListRX111pin48or40 = {"ChkSSL1", "SSL1Pol",
            "ChkSSL3", "SSL3Pol" };
	protected String[] maskListRX111pin36 = {"ChkSSL1", "SSL1Pol",
            "ChkSSL2", "SSL2Pol", "ChkSSL3", "SSL3Pol" };
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111SPIModeCompositeSource(this);
	}
	
	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		RX111SPICMD cmd = new RX111SPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optSrc = super.initializeOptions();
		if ("48".equals(pinCount) || "40".equals(pinCount)) {
			maskOptions(optSrc, maskListRX111pin48or40);
		} else if ("36".equals(pinCount)) {
			maskOptions(optSrc, maskListRX111pin36);
		}
		return optSrc;
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// A tag is dropped if it is in the RX113 list or in the pin-count list; the || skips the
		// second cutTag once the first has matched. Returning early means the superclass never
		// initializes that tag.
		boolean cut = cutTag(binding, maskListRX113);
		if ("48".equals(pinCount) || "40".equals(pinCount)) {
			cut = cut || cutTag(binding, maskListRX111pin48or40);
		} else if ("36".equals(pinCount)) {
			cut = cut || cutTag(binding, maskListRX111pin36);
		}
		if (cut)
			return;
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		boolean cut = false;
		// For example, pinCount "36" skips SSL1, SSL2 and SSL3, while "64" or null skips none and
		// passes every binding on to the superclass.
		if ("48".equals(pinCount) || "40".equals(pinCount)) {
			cut = "SSL1".equals(binding.getId())
        			|| "SSL3".equals(binding.getId());
		} else if ("36".equals(pinCount)) {
			cut = "SSL1".equals(binding.getId())
        			|| "SSL2".equals(binding.getId())
        			|| "SSL3".equals(binding.getId());
		}
		if (cut) return;
		super.initializePin(pinSource, binding);
	}
	
}
