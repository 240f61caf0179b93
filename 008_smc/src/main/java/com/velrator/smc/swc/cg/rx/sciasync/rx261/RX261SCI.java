/*
 * Configures one asynchronous serial channel for code generation on top of the RX671 behaviour: it
 * reads templates from its own folder, adds an ERIPriority tag and option, and makes the TXI and
 * RXI interrupts use that priority. initialize records whether the project's pin info lacks SCK,
 * CTS# or RTS# functions for this channel. updatePinPackageDiff, cutDeviceDiffPin and
 * cutDeviceDiffTag read those flags to mask options and drop pins and tags. They must run after
 * initialize, because until then every flag is false and all pins look present.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx261;

import com.velrator.smc.swc.cg.rx.sciasync.rx261.ui.RX261SCICompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx671.RX671SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
* @file RX261SCI.java
* @brief This file contains RX261 SCI info. 
*/
public class RX261SCI extends RX671SCIAsync {
	/**
	 * True when the pin info has no function named "SCK" plus the channel number; the CTS and RTS
	 * flags work the same way with a trailing "#".
	 */
	private boolean noSCK = false;
	private boolean noCTS = false;
	private boolean noRTS = false;
	/**
	 * Constructor
	 */
	public RX261SCI() {
		super();
		// Set after super() returns, so it replaces any folder the parent constructor assigned.
		templateFolder = "resource/template/RX261";
	}

	@Override
	protected void updateTags() {
		super.updateTags();
		// Runs after the inherited tag update, so the ERIPriority tag value is refreshed in the
		// same pass.
		refreshPriorityTag(tags);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		addERITags(tagSource);
	}

	 protected void refreshPriorityTag(IAllocatableTagSource tags) {
		 // The cast relies on addERITags having registered "ERIPriority" as a TagBinding.
		 TagBinding priorityTag = (TagBinding ) tags.getTag("ERIPriority");
		 setPriorityTagValue(priorityTag, "ERIPriority", "ERIPriority");
	 }

	 protected void addERITags(AllocatableTagSource tagSource) {
			 ICondition trueCond = new TrueCondition();
			 // TrueCondition keeps this binding active for every mode of the channel.
			 TagBinding priorityTag = createTagBinding("ERIPriority", "ERI_PRIORITY", "x", trueCond);
			 tagSource.addBinding(priorityTag);
	}
	
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261SCICompositeSource(this);
	}
	
	/*
	 * Initialize
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.CGComponent#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The lookups below read chanNo and the project after the parent's initialize has run; for
		// chanNo "5" they query "SCK5", "CTS5#" and "RTS5#".
		super.initialize(parent, allocator);
		noSCK = Constants.getPinInfoEntry(this.getProject()).getFun(
		"SCK"+ chanNo) == null;
		noCTS = Constants.getPinInfoEntry(this.getProject()).getFun(
		"CTS"+ chanNo + "#") == null;
		noRTS = Constants.getPinInfoEntry(this.getProject()).getFun(
		"RTS"+ chanNo + "#") == null;
	}
	@Override
	protected void updatePinPackageDiff(AllocatableOptionSource optionSource) {
		// Flow control is unavailable when neither CTS nor RTS pin exists
		if (noCTS && noRTS){
				optionSource.getAnyOption("FlowControl").setMasked(true);
		}
		// Only channel "12" has the "6Cyl" item of BaseClk masked.
		if("12".equals(chanNo)){
			optionSource.getAnyOption("BaseClk").getAnyItem("6Cyl").setMasked(true);
		}
		// Without an SCK pin, both the clock-output function and the external transmit clock are
		// masked, since each needs that pin.
		if (noSCK){
			optionSource.getAnyOption("SCKPinFun").getAnyItem("ClkOut").setMasked(true);
			optionSource.getAnyOption("TransClock").getAnyItem("External").setMasked(true);
		}
	}

	@Override
	protected boolean cutDeviceDiffPin(String id) {
		// For "CTS" or "RTS" a pin is cut only when both flags are set; if either pin exists, both
		// stay.
		boolean cut = false;
		if ("SCK".equals(id) && noSCK) {
			cut = true;
		}
		if (("CTS".equals(id) || "RTS".equals(id)) && noCTS && noRTS) {
				cut = true;
		}
		return cut;
	}
	
	@Override
	protected boolean cutDeviceDiffTag(String id) {
		boolean cut = false;		
		// Same rule as cutDeviceDiffPin: the two clock tags need SCK, and the CTS/RTS control tags
		// are cut only when both pins are missing.
		boolean isSCKrelatedTags = ("InternalSCKClock".equals(id) || "ExternalClock".equals(id)) && noSCK;
		if (isSCKrelatedTags){
			cut = true;
		}
		boolean isCTSRTSrelatedTags = ("CTSCtrl".equals(id) || "RTSCtrl".equals(id)) && noCTS && noRTS;
		if (isCTSRTSrelatedTags){
			cut = true;
		}
		return cut;
	}
	/*
	 * Option initialize
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.CGComponent#
	 * initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator
	 * .setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The TXI/RXI options are masked before the ERI option is renamed, and both steps run
		// after the inherited options exist.
		maskTXIRXIProrityOption(optionSource);
		addChanNoName(optionSource);
	}
	
	protected void addChanNoName(AllocatableOptionSource optionSource) {
		Option optERI = optionSource
				.getOption("ERIPriority");
			 // Receive-only channels name the ERI option from SCI_RVPRIORITY with "#x" replaced by
			 // chanNo, for example "#x" to "3" for channel 3. Only this branch sets a
			 // TrueCondition on the option.
			 if (isRv) {
				optERI.setName(Messages.SCI_RVPRIORITY.replace("#x", chanNo));
				optERI.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
			} else if (isTx) {
				optERI.setName(Messages.SCI_TXPRIORITY.replace("#x", chanNo));
			} else {
				optERI.setName(Messages.SCI_PRIORITY.replace("#x", chanNo));
			}

	}
	
	protected void maskTXIRXIProrityOption(AllocatableOptionSource optionSource) {
		// Transmit-only masks TXIPriority and receive-only masks RXIPriority; any other mode masks
		// both, because initializeInt routes both interrupts to ERIPriority.
		if (isTx) {
			optionSource.getAnyOption("TXIPriority").setMasked(true);
		} else if (isRv) {
			optionSource.getAnyOption("RXIPriority").setMasked(true);
		} else {
			optionSource.getAnyOption("TXIPriority").setMasked(true);
			optionSource.getAnyOption("RXIPriority").setMasked(true);
		}
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		// Set before the parent call so that super.initializeInt already sees TXI and RXI bound to
		// the ERIPriority option instead of their own.
		if (binding.getId().equals("TXI") || binding.getId().equals("RXI")) {
			binding.setInterruptPriority(new InterruptPriority(
					"ERIPriority"));
		}
		super.initializeInt(interruptSource, binding);
	}

}
