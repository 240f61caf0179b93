/*
 * SPI mode allocatable on the RX23EB base that points to its own template directory. It masks the
 * SSL1 and SSL3 options when the project's pin information lacks the matching pins, and it adds
 * RX261SPICMD children built from the same check.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx261;

import com.velrator.smc.swc.cg.rx.spimode.rx23eb.RX23EBSPIMode;
import com.velrator.smc.swc.cg.rx.spimode.rx261.ui.RX261SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;

public class RX261SPIMode extends RX23EBSPIMode {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize so it replaces whatever template directory the parent
		// set up.
		this.tempDir = "resource/template/RX261";
	}

	@Override
	public void addChildCMD(Allocatable parentAllocatable, String childChannel) {
		RX261SPICMD cmd = new RX261SPICMD();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261SPIModeCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Only the pin-based masking runs here; the parent's option setup is not called.
		maskRelatedOption(optionSource);
	}

	protected boolean noSSLApin(String PinID) {
		// Same lookup as in RX261SPICMD: a null function for the pin id in the project's pin info
		// means the pin is absent.
		if (Constants.getPinInfoEntry(super.getAllocator().getProject()).getFun(PinID) == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void maskRelatedOption(AllocatableOptionSource optionSource) {
		// Each absent pin masks both its enable check and its polarity option. Example: SSLA3
		// missing masks ChkSSL3 and SSL3Pol, while the SSL1 options stay usable if SSLA1 exists.
		if (noSSLApin("SSLA3")) {
			optionSource.getOption("ChkSSL3").setMasked(true);
			optionSource.getOption("SSL3Pol").setMasked(true);
		}
		if (noSSLApin("SSLA1")) {
			optionSource.getOption("ChkSSL1").setMasked(true);
			optionSource.getOption("SSL1Pol").setMasked(true);
		}
	}

}
