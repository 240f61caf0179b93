package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractClockSync;

/**
 * Abstract setting of SCI block.
 */
public abstract class AbstractSCI extends AbstractClockSync {

	/**
	 * Gets the setting id of the SCI block.
	 * 
	 * @return the setting id.
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.sci";
	}

	/**
	 * {@inheritDoc AbstractClockSync}
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The BRR, MDDR and CKS options are hidden because SciBRValueCalculator fills them from
		// the bitrate search instead of taking them from the user.
		hideOption(optionSource, "regBRR");
		hideOption(optionSource, "regMDDR");
		hideOption(optionSource, "regCKS");
	}
	
	/**
	 * {@inheritDoc AbstractClockSync}
	 */
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		initClockOption(option);
		if (this.isSlave) {
			maskOptionSlave(option);
		}
		if (this.isTx) {
			maskOptionTxOnly(option);
		}
		// ConfigTx and ConfigRx are masked in every mode, whatever the slave and Tx-only settings
		// are.
		if (option.getId().equals("ConfigTx") || option.getId().equals("ConfigRx")) {
			maskOption(option);
		}
	}
	
	/**
	 * Replace the "SCKn" pattern with "SCK" followed by the channel number in the Clock option,
	 * and mask the clock source items not available in the current mode.
	 * 
	 * @param option
	 *            target option.
	 */
	protected void initClockOption(Option option) {
		if (!option.getId().equals("Clock")) {
			return;
		}
		for (IItem value : option.getItems()) {
			// Channel 5, for example, turns "SCKn" into "SCK5" in every item name.
			value.setName(value.getName().replace("SCKn", "SCK" + this.chanNo));
		}
		// A slave can only use the external clock, so only ClkEx stays selectable. The selection
		// is forced to ClkEx, since a masked ClkIn would otherwise remain chosen. In master mode
		// the selection is left as it is.
		option.getItem("ClkIn").setMasked(this.isSlave);
		option.getItem("ClkEx").setMasked(!this.isSlave);
		if (this.isSlave) {
			option.setSelection("ClkEx");
		}
	}

	/**
	 * Hide the options which are not necessary in SCI slave mode.
	 * 
	 * @param option
	 *            target option.
	 */
	protected void maskOptionSlave(Option option) {
		String id = option.getId();
		// In slave mode the clock comes in on SCK as ClkEx, so the bitrate settings are masked.
		if (id.equals("Bitrate") || id.equals("Modulate")) {
			maskOption(option);
		}
	}

	/**
	 * Hide the options which are not necessary in SCI Tx only mode.
	 * 
	 * @param option
	 *            target option.
	 */
	protected void maskOptionTxOnly(Option option) {
		String id = option.getId();
		boolean maskedOpt = id.equals("EriSci") || id.equals("CbRx") || id.equals("CbErSci");
		maskedOpt = maskedOpt || id.equals("DataRx") || id.equals("ConfigRx") || id.equals("PriRx");
		if (maskedOpt) {
			maskOption(option);
		}
	}
}
