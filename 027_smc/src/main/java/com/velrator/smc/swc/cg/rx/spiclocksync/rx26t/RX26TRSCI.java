/*
 * Specialises the RX660 RSCI component for RX26T, where channels 8 and 9 use different pin and
 * clock naming and lack FIFO, and only channel 11 gets data-trigger FIFO items. The constructor
 * points code generation at the RX26T templates. Option setup first runs the inherited
 * initialisation and then masks or renames the options it created. Input and pin bindings are
 * adjusted per channel before they are registered.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx26t;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx660.RX660RSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;

/**
 * RX26TRSCI
 * 
 */
public class RX26TRSCI extends RX660RSCI {
	/**
	 * Constructor
	 */
	public RX26TRSCI() {
		super();
		// Replaces the RX660 template folder, so initializeCode loads rsci.h, rsci.c and
		// rsci_user.c from the RX26T folder instead.
		templateFolder = "resource/template/RX26T/";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Masking and renaming run after super.initializeOption so that the options they change
		// already exist in the source.
		maskFIFOsetting(optionSource);
		
		updateOptRSCI89(optionSource);
	}
	
	protected void maskFIFOsetting(AllocatableOptionSource optionSource){
		// On channels 8 and 9 the three FIFO options are masked, and each one is fixed to a single
		// item, for example "FIFOMode" to "NonFIFO" and "FIFO".
		if ("8".equalsIgnoreCase(chanNo) || "9".equalsIgnoreCase(chanNo)) {
			Constants.maskOptions(optionSource, "FIFOMode", "TxFIFONum",
					"RvFIFONum");
			Constants.maskItems(optionSource, "FIFOMode", "NonFIFO", "FIFO");
			Constants.maskItems(optionSource, "TxFIFONum", "NonFIFO", "Num0");
			Constants.maskItems(optionSource, "RvFIFONum", "NonFIFO", "Num1");
		}
	}
	

	@Override
	protected void addItemDataTrigFIFO(){
		// Only channel 11 gets the inherited FIFO data-trigger items. Every other channel adds
		// none.
		if ("11".equalsIgnoreCase(chanNo)) {
			super.addItemDataTrigFIFO();
		}
	}
	
	private void updateOptRSCI89(AllocatableOptionSource optionSource) {
		Item itemInTransClk = optionSource.getAnyOption("Clock").getAnyItem(
				"ClkIn");
		Item itemExTransClk = optionSource.getAnyOption("Clock").getAnyItem(
				"ClkEx");
		Option optBL1INT = optionSource.getAnyOption("PriExSci");

		// For channels 8 and 9 the clock item names change their "SCK0" text to "SCK00", and the
		// interrupt option name changes "AL0" to "BL1". Other channels keep the inherited names.
		if ("8".equalsIgnoreCase(chanNo) || "9".equalsIgnoreCase(chanNo)) {
			itemInTransClk.setName(itemInTransClk.getName()
					.replace("SCK0", "SCK00"));
			itemExTransClk.setName(itemExTransClk.getName()
					.replace("SCK0", "SCK00"));
			optBL1INT.setName(optBL1INT.getName().replace("AL0", "BL1"));
		}
	}
	
	@Override
	protected void addTagItemDataTrigFIFO(){
		if ("11".equalsIgnoreCase(chanNo)) {
			super.addTagItemDataTrigFIFO();
		}
	}

	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Example: on channel "8", a binding with id "PCLKA" is keyed to "pclkb" instead. All
		// other bindings are added unchanged.
		if ("8".equalsIgnoreCase(this.chanNo) || "9".equalsIgnoreCase(this.chanNo)) {
			if ("PCLKA".equals(binding.getId())) {
				binding.setDependenceKey("pclkb");
			}
		}
		dependenceSource.addRequirement(binding);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// The inherited pin setup runs first, and the function ids below then overwrite it for
		// channels 8 and 9 only.
		super.initializePin(pinSource, binding);

		String id = binding.getId();
		if ("8".equalsIgnoreCase(this.chanNo) || "9".equalsIgnoreCase(this.chanNo)) {
			switch (id) {
			case "SCK":
				// Example: on channel "9" the SCK pin gets function "SCK009", and SS# gets
				// "SS009#". Ids not listed in the switch keep the inherited function.
				binding.setFunctionId("SCK00" + this.chanNo);
				break;
			case "SMOSI":
				binding.setFunctionId("SMOSI00" + this.chanNo);
				break;
			case "SMISO":
				binding.setFunctionId("SMISO00" + this.chanNo);
				break;
			case "SS#":
				binding.setFunctionId("SS00" + this.chanNo + "#");
				break;
			}
		}
	}
}
