/*
 * Base for associations that derive an FPFD string from the selected main-oscillator and CPU
 * frequencies through a fixed table. They enable only the modulation-frequency items whose id
 * starts with "ModulationFrequency<FPFD>_". initialize looks up the two frequency options,
 * registers them as triggers and then calls initializeOthers. In initializeOthers a subclass must
 * assign optModulationFrequency before refreshModulationFreItems runs. When no FPFD value is
 * found, every modulation item is disabled.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;

public abstract class AbstractModulationItemsAssociation extends AbstractOptionAssociation {

	protected OptionItem optMainOSCFrequency;
	
	protected OptionItem optCPUFrequency;
	
	/**
	 * Not assigned here; a subclass sets it in initializeOthers.
	 */
	protected OptionItem optModulationFrequency;

	protected AbstractModulationItemsAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		optMainOSCFrequency = optionService.getOptionItem("mainOSCFrequency");
		optCPUFrequency = optionService.getOptionItem("CPUFrequency");
		registerTriggers(optMainOSCFrequency);
		registerTriggers(optCPUFrequency);
		// Runs last, so subclasses can already use optMainOSCFrequency and optCPUFrequency.
		initializeOthers();
	}

	protected abstract void initializeOthers();

	/**
	 * enable only the modulation frequency items that match the FPFD frequency
	 */
	protected void refreshModulationFreItems() {
		String FPFDFre = getFPFDFrequency();
		if(FPFDFre == null){
			clearEnableStatus();
			return;
		}

		// For example, CPUFrequency320 with mainOSCFrequency16 gives the prefix
		// "ModulationFrequency16_", and every item without that prefix is disabled.
		String  modulationFreIdHeader = "ModulationFrequency" + FPFDFre + "_";

		for (Options.Option.Item modulationFre : optModulationFrequency.getItems()) {
            // Each item is cast to StaticItem, so every item of this option must be one.
            if (modulationFre.getId().startsWith(modulationFreIdHeader)) {
            	((StaticItem) modulationFre).setEnabled(true);
            } else {
            	((StaticItem) modulationFre).setEnabled(false);
            }
        }
	}

	private void clearEnableStatus(){

		// Covers the case where the subclass has not assigned the modulation option.
		if(optModulationFrequency == null){
			return;
		}

		for (Options.Option.Item modulationFre : optModulationFrequency.getItems()) {
            ((StaticItem) modulationFre).setEnabled(false);
        }
	}


	/**
	 * Returns null when either option is missing, when the CPU id is not one of the listed ones,
	 * or when the oscillator id is not listed. For example, mainOSCFrequency24 gives "8" with
	 * CPUFrequency320 but "12" with CPUFrequency240ModeA.
	 */
	private String getFPFDFrequency() {

		String FPFDFre = null;

		if (optMainOSCFrequency == null || optCPUFrequency == null){
			return FPFDFre;
		}

		String mainOSCFrequency = optMainOSCFrequency.getSelection();
		String cpuFrequency = optCPUFrequency.getSelection();
		
		if (cpuFrequency.equals("CPUFrequency320")) {


			switch (mainOSCFrequency) {
				case "mainOSCFrequency8":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency24":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency16":
					FPFDFre = "16";
					break;
				case "mainOSCFrequency20":
					FPFDFre = "20";
				break;
			}
			
			return FPFDFre;
		}

		if (cpuFrequency.equals("CPUFrequency240ModeA") || cpuFrequency.equals("CPUFrequency240ModeB")) {
			switch (mainOSCFrequency) {
				case "mainOSCFrequency8":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency24":
					FPFDFre = "12";
					break;
				case "mainOSCFrequency16":
					FPFDFre = "16";
					break;
				case "mainOSCFrequency20":
					FPFDFre = "20";
				break;
			}
			return FPFDFre;
		}

		if (cpuFrequency.equals("CPUFrequency160")) {
			
			switch (mainOSCFrequency) {
				case "mainOSCFrequency8":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency24":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency16":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency20":
					FPFDFre = "10";
				break;
			}
			return FPFDFre;
		}

		if (cpuFrequency.equals("CPUFrequency120")) {

			switch (mainOSCFrequency) {
				case "mainOSCFrequency8":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency24":
					FPFDFre = "12";
					break;
				case "mainOSCFrequency16":
					FPFDFre = "8";
					break;
				case "mainOSCFrequency20":
					FPFDFre = "10";
				break;
			}
			return FPFDFre;
		}
		return FPFDFre;
	}

}
