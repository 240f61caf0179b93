/*
 * Configures the single-scan-mode A/D component for one device family on top of the shared 2B
 * base. initialize runs the base setup first, then points the inherited template directory,
 * trigger lists and masked power pins at this class's values. The three trigger arrays are
 * parallel: one index gives the label shown, the stored value and the generated tag. Factory
 * overrides supply the settings panel source and the deserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.AbstractSSM2B;

public class RX231SSM extends AbstractSSM2B{
	/**
	 * If the TPTRGAN label contains "n=0~5", that range is rewritten as "n=0~4"; otherwise the
	 * label is unchanged.
	 */
	private String[] triggerItemsRX231 = {Messages.itemTRGA0N, Messages.itemTRGB0N, Messages.itemTRGAN, Messages.itemTRG0N,
											Messages.itemTRG0FN, Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN, 
											Messages.itemTPTRGAN.replace("n=0~5", "n=0~4")
										, Messages.itemTPTRG0AN, Messages.itemELC};
	/**
	 * Kept index-aligned with the labels and tags. For example, index 3 is TRG0EN, shown as
	 * itemTRG0N and tagged _0400_AD_TRSA_TRG0EN.
	 */
	private String[] triggerValsRX231 = {"TRGA0N","TRG0BN", "TRGAN", "TRG0EN", "TRG0FN","TRG4AN",
											"TRG4BN", "TRG4ABN", "TRGAN1", "TRG4ABN1", "ELC"};
	/**
	 * Entries follow the order of the lists above, not the order of their numeric prefixes: ELC
	 * comes last with _0900, after _0D00 and _0E00.
	 */
	private String[] rx231TriggerTag = {"_0100_AD_TRSA_TRG0AN", 
												"_0200_AD_TRSA_TRG0BN",
												"_0300_AD_TRSA_TRGAN",
												"_0400_AD_TRSA_TRG0EN",
												"_0500_AD_TRSA_TRG0FN",
												"_0600_AD_TRSA_TRG4AN",
												"_0700_AD_TRSA_TRG4BN",
												"_0800_AD_TRSA_TRG4ABN",
												"_0D00_AD_TRSA_TRGAN1",
												"_0E00_AD_TRSA_TRG4ABN1",
												"_0900_AD_TRSA_ELCTRG0N"};
	private String tempDirRX231 = "resource/template/RX231";
	private String[] maskPowerPins = {"VREFH0", "VREFL0"};
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Because this call runs before the assignments below, the device values are the ones left
		// in these fields afterwards.
		super.initialize(parent, allocator);
		this.tempDir = tempDirRX231;
		this.triggerItems = triggerItemsRX231;
		this.triggerVals = triggerValsRX231;
		this.triggerTag = rx231TriggerTag;
		this.maskPins = maskPowerPins;
	}
	
	protected String getBindingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx231";
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Uses the composite source in this package rather than the one in the ui subpackage; both
		// build the same panel class.
		return new RX231SSMCompositeSource(this);
	}

	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		// The device deserializer appends one extra recovery entry for the start trigger to the
		// inherited entries.
		return new SSMAllocatableDeserializerRX231(this);
	}
}
