/*
 * Configures the RX24T continuous scan mode A/D component on top of AbstractCSM6. It adapts the
 * inherited options, tags, pins, interrupts and trigger tables to the unit number (chanNo), the
 * pin count and the chip version. initialize lets the superclass initialize first, then picks the
 * version A or B trigger tables from the platform RAM size. The option, interrupt, tag, pin and
 * code hooks then mask options and items that do not apply, drop tag bindings through cutTag, and
 * rename names and values so that unit 0 carries no number suffix while units 1 and 2 do.
 * Decisions compare chanNo and pinCount as strings such as "0", "2", "64" or "80".
 */
package com.velrator.smc.swc.cg.rx.csm.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.csm.ip6.AbstractCSM6;
import com.velrator.smc.swc.cg.rx.csm.rx24t.ui.RX24TCSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX24T mode : Continuous Scan Mode
 */

public class RX24TCSM extends AbstractCSM6 {

    // PGA waiting time
    protected double pgaWait = 5;
    /**
     * Holds "A" or "B" as returned by checkChipVersion during initialize; it is used only to
     * choose which trigger tables to install.
     */
    private String chipversion;
	
	/**
	 * Display items for the start trigger on version B chips, 44 entries. They run in the same
	 * order as triggerValsRX24TB, and the A lists are these lists cut off before the GTADTR
	 * entries.
	 */
	private String[] triggerItemsRX24TB = {
			Messages.itemSoftware,Messages.itemADTRG,Messages.itemTRGA0N,Messages.itemTRGA1N,Messages.itemTRGA2N,
			Messages.itemTRGA3N,Messages.itemTRGA4N,Messages.itemTRGA6N,Messages.itemTRGA7N,Messages.itemTRG0N,
			Messages.itemTRG4AN,Messages.itemTRG4BN,Messages.itemTRG4ANorTRG4BN,Messages.itemTRG4ABN,
			Messages.itemTRG7AN,Messages.itemTRG7BN,Messages.itemTRG7ANorTRG7BN,Messages.itemTRG7ABN,
			Messages.itemTRGA9N,Messages.itemTRG9N,Messages.itemTRGA0NORTRG0N,Messages.itemTRGA9NORTRG9N,
			Messages.itemTRGA0NORTRGA9N,Messages.itemTRG0NORTRG9N,Messages.itemTMTRG0AN_02,Messages.itemTMTRG0AN_12,
			Messages.itemTMTRG0AN_2,Messages.itemTMTRG0AN_3,Messages.itemTRG9AEN,Messages.itemTRG0AEN,
			Messages.itemTRGA09N,Messages.itemTRG09N,Messages.itemGTADTRA0N,Messages.itemGTADTRB0N,
			Messages.itemGTADTRA1N,Messages.itemGTADTRB1N,Messages.itemGTADTRA2N,Messages.itemGTADTRB2N,
			Messages.itemGTADTRA3N,Messages.itemGTADTRB3N,Messages.itemGTADTRA0NorGTADTRB0N,
			Messages.itemGTADTRA1NorGTADTRB1N,Messages.itemGTADTRA2NorGTADTRB2N,
			Messages.itemGTADTRA3NorGTADTRB3N};

	private String[] triggerItemsRX24TA = {
			Messages.itemSoftware,Messages.itemADTRG,Messages.itemTRGA0N,Messages.itemTRGA1N,Messages.itemTRGA2N,
			Messages.itemTRGA3N,Messages.itemTRGA4N,Messages.itemTRGA6N,Messages.itemTRGA7N,Messages.itemTRG0N,
			Messages.itemTRG4AN,Messages.itemTRG4BN,Messages.itemTRG4ANorTRG4BN,Messages.itemTRG4ABN,
			Messages.itemTRG7AN,Messages.itemTRG7BN,Messages.itemTRG7ANorTRG7BN,Messages.itemTRG7ABN,
			Messages.itemTRGA9N,Messages.itemTRG9N,Messages.itemTRGA0NORTRG0N,Messages.itemTRGA9NORTRG9N,
			Messages.itemTRGA0NORTRGA9N,Messages.itemTRG0NORTRG9N,Messages.itemTMTRG0AN_02,Messages.itemTMTRG0AN_12,
			Messages.itemTMTRG0AN_2,Messages.itemTMTRG0AN_3,Messages.itemTRG9AEN,Messages.itemTRG0AEN,
			Messages.itemTRGA09N,Messages.itemTRG09N};
    /**
     * Setting values in the same order as triggerItemsRX24TB, so position n names the same trigger
     * in both arrays.
     */
    private String[] triggerValsRX24TB = {"Software","ADTRG","TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N","TRGA6N",
    									  "TRGA7N","TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN",
    									  "TRG7BN","TRG7ANorTRG7BN","TRG7ABN","TRGA9N","TRG9N","TRGA0NORTRG0N",
    									  "TRGA9NORTRG9N","TRGA0NORTRGA9N","TRG0NORTRG9N","TMTRG0AN_0","TMTRG0AN_1","TMTRG0AN_2","TMTRG0AN_3",
    									  "TRG9AEN","TRG0AEN","TRGA09N","TRG09N","GTADTRA0N","GTADTRB0N","GTADTRA1N",
    									  "GTADTRB1N","GTADTRA2N","GTADTRB2N","GTADTRA3N","GTADTRB3N","GTADTRA0NorGTADTRB0N",
    									  "GTADTRA1NorGTADTRB1N","GTADTRA2NorGTADTRB2N","GTADTRA3NorGTADTRB3N"};
    /**
     * The B values without "Software" and "ADTRG", 42 entries, each matched by position with a tag
     * in triggerTagRX24TBSync.
     */
    private String[] triggerValsRX24TBSync = {"TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N","TRGA6N",
    									  "TRGA7N","TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN",
    									  "TRG7BN","TRG7ANorTRG7BN","TRG7ABN","TRGA9N","TRG9N","TRGA0NORTRG0N",
    									  "TRGA9NORTRG9N","TRGA0NORTRGA9N","TRG0NORTRG9N","TMTRG0AN_0","TMTRG0AN_1","TMTRG0AN_2","TMTRG0AN_3",
    									  "TRG9AEN","TRG0AEN","TRGA09N","TRG09N","GTADTRA0N","GTADTRB0N","GTADTRA1N",
    									  "GTADTRB1N","GTADTRA2N","GTADTRB2N","GTADTRA3N","GTADTRB3N","GTADTRA0NorGTADTRB0N",
    									  "GTADTRA1NorGTADTRB1N","GTADTRA2NorGTADTRB2N","GTADTRA3NorGTADTRB3N"};


	/**
	 * Version A values, 32 entries: the B list without the twelve GTADTR triggers.
	 */
	private String[] triggerValsRX24TA = {"Software","ADTRG","TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N","TRGA6N",
    									  "TRGA7N","TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN",
    									  "TRG7BN","TRG7ANorTRG7BN","TRG7ABN","TRGA9N","TRG9N","TRGA0NORTRG0N",
    									  "TRGA9NORTRG9N","TRGA0NORTRGA9N","TRG0NORTRG9N","TMTRG0AN_0","TMTRG0AN_1","TMTRG0AN_2","TMTRG0AN_3",
    									  "TRG9AEN","TRG0AEN","TRGA09N","TRG09N"};
    private String[] triggerValsRX24TASync = {"TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N","TRGA6N",
    									  "TRGA7N","TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRG7AN",
    									  "TRG7BN","TRG7ANorTRG7BN","TRG7ABN","TRGA9N","TRG9N","TRGA0NORTRG0N",
    									  "TRGA9NORTRG9N","TRGA0NORTRGA9N","TRG0NORTRG9N","TMTRG0AN_0","TMTRG0AN_1","TMTRG0AN_2","TMTRG0AN_3",
    									  "TRG9AEN","TRG0AEN","TRGA09N","TRG09N"};

    /**
     * Tag ids in the same order as triggerValsRX24TBSync, 42 each; adding or removing a trigger
     * means editing both arrays at the same position.
     */
    private String triggerTagRX24TBSync[] = new String[]{"_0100_AD_TRSA_TRGA0N","_0200_AD_TRSA_TRGA1N","_0300_AD_TRSA_TRGA2N",
    										  		  "_0400_AD_TRSA_TRGA3N","_0500_AD_TRSA_TRGA4N","_0600_AD_TRSA_TRGA6N",
    										  		  "_0700_AD_TRSA_TRGA7N","_0800_AD_TRSA_TRG0N","_0900_AD_TRSA_TRG4AN",
    										  		  "_0A00_AD_TRSA_TRG4BN","_0B00_AD_TRSA_TRG4AN_TRG4BN","_0C00_AD_TRSA_TRG4ABN",
    										  		  "_0D00_AD_TRSA_TRG7AN","_0E00_AD_TRSA_TRG7BN","_0F00_AD_TRSA_TRG7AN_TRG7BN",
    										  		  "_1000_AD_TRSA_TRG7ABN","_1300_AD_TRSA_TRGA9N","_1400_AD_TRSA_TRG9N",
    										  		  "_1900_AD_TRSA_TRGA0N_TRG0N","_1A00_AD_TRSA_TRGA9N_TRG9N",
    										  		  "_1B00_AD_TRSA_TRGA0N_TRGA9N","_1C00_AD_TRSA_TRG0N_TRG9N",
    										  		  "_1D00_AD_TRSA_TMTRG0AN_0","_1E00_AD_TRSA_TMTRG0AN_1","_1F00_AD_TRSA_TMTRG0AN_2",
    										  		  "_2000_AD_TRSA_TMTRG0AN_3","_2100_AD_TRSA_TRG9AEN","_2200_AD_TRSA_TRG0AEN",
    										  		  "_2300_AD_TRSA_TRGA09N","_2400_AD_TRSA_TRG09N",
    										  		  "_3200_AD_TRSA_GTADTRA0N","_3300_AD_TRSA_GTADTRB0N",
    										  		  "_3400_AD_TRSA_GTADTRA1N","_3500_AD_TRSA_GTADTRB1N",
    										  		  "_3600_AD_TRSA_GTADTRA2N","_3700_AD_TRSA_GTADTRB2N",
    										  		  "_3800_AD_TRSA_GTADTRA3N","_3900_AD_TRSA_GTADTRB3N",
    										  		  "_3A00_AD_TRSA_GTADTRA0N_GTADTRB0N","_3B00_AD_TRSA_GTADTRA1N_GTADTRB1N",
    										  		  "_3C00_AD_TRSA_GTADTRA2N_GTADTRB2N","_3D00_AD_TRSA_GTADTRA3N_GTADTRB3N"};
	/**
	 * Version A counterpart of triggerTagRX24TBSync, 30 entries matching triggerValsRX24TASync by
	 * position.
	 */
	private String triggerTagRX24TASync[] = new String[]{"_0100_AD_TRSA_TRGA0N","_0200_AD_TRSA_TRGA1N","_0300_AD_TRSA_TRGA2N",
													  	 "_0400_AD_TRSA_TRGA3N","_0500_AD_TRSA_TRGA4N","_0600_AD_TRSA_TRGA6N",
													  	 "_0700_AD_TRSA_TRGA7N","_0800_AD_TRSA_TRG0N","_0900_AD_TRSA_TRG4AN",
													  	 "_0A00_AD_TRSA_TRG4BN","_0B00_AD_TRSA_TRG4AN_TRG4BN","_0C00_AD_TRSA_TRG4ABN",
													  	 "_0D00_AD_TRSA_TRG7AN","_0E00_AD_TRSA_TRG7BN","_0F00_AD_TRSA_TRG7AN_TRG7BN",
													  	 "_1000_AD_TRSA_TRG7ABN","_1300_AD_TRSA_TRGA9N","_1400_AD_TRSA_TRG9N",
													  	 "_1900_AD_TRSA_TRGA0N_TRG0N","_1A00_AD_TRSA_TRGA9N_TRG9N",
													  	 "_1B00_AD_TRSA_TRGA0N_TRGA9N","_1C00_AD_TRSA_TRG0N_TRG9N",
													  	 "_1D00_AD_TRSA_TMTRG0AN_0","_1E00_AD_TRSA_TMTRG0AN_1","_1F00_AD_TRSA_TMTRG0AN_2",
													  	 "_2000_AD_TRSA_TMTRG0AN_3","_2100_AD_TRSA_TRG9AEN","_2200_AD_TRSA_TRG0AEN",
													  	 "_2300_AD_TRSA_TRGA09N","_2400_AD_TRSA_TRG09N"};

    /**
     * Options hidden for units 0 and 2 by maskDiffChanOptions, since only unit 1 keeps these DSH
     * options.
     */
    protected String[] dshMaskList = { "ANx00DSHchk", "ANx01DSHchk", "ANx02DSHchk",  "DSH_Sampling"};

    protected String[] pgaMaskList = { "AmpEn0", "AmpEn1", "AmpEn2", "AmpPass0", "AmpPass1", "AmpPass2", "AmpGain0", "AmpGain1", "AmpGain2" };

    /**
     * Unit 0 keeps amplifier 0 and loses amplifiers 1 and 2; cutTag drops the matching AMP_Px01_
     * and AMP_Px02_ tags for unit 0.
     */
    protected String[] ch0PGAMaskList = { "AmpEn1", "AmpEn2", "AmpPass1", "AmpPass2", "AmpGain1", "AmpGain2" };

    protected String[] ch0ANChanMaskList = { "ANx04", "ANx05", "ANx06", "ANx07", "ANx08", "ANx09", "ANx10", "ANx11", "ANx17" };

    protected String[] ch0ANChanMaskList64pin = { "ANx03", "ANx16" };

    protected String[] ch1ANChanMaskList = { "ANx04", "ANx05", "ANx06", "ANx07", "ANx08", "ANx09", "ANx10", "ANx11", "ANx17" };

    protected String[] ch1ANChanMaskList64pin = { "ANx03" };

    protected String[] ch2ANChanMaskList = { "ANx16",  "ANx17" };

    /**
     * Includes ANx00, so for 64-pin unit 2 maskANOptionsRX24T hides ANx00 and ANx00_Add but leaves
     * ANx00_Sampling visible.
     */
    protected String[] ch2ANChanMaskList64pin = { "ANx00", "ANx01",  "ANx02", "ANx03",  "ANx04", "ANx05", "ANx11"};

    protected String[] ch2ANChanMaskList80pin = { "ANx00", "ANx01", "ANx03", "ANx04", "ANx05" };

    /**
     * Substrings of tag binding ids that cutTag drops for unit 0.
     */
    private String[] ch0CutTagList = { "SHANS_", "DSH_", "AMP_Px01_", "AMP_Px02_" , "PASS_THROUGH_Px01_", "PASS_THROUGH_Px02_"};

    /**
     * Gain settings hidden in all three AmpGain options and matched as substrings of tag ids in
     * cutTag, so their tags are dropped too.
     */
    protected String[] gainMaskList = { "5_000", "6_667", "8_000", "10_000", "13_333"};

	protected String[] refVoltMaskList = {"HiPotential", "LowPotential"};

	public RX24TCSM() {

	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TCSMCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// This runs after super.initialize, so the trigger tables assigned below are installed
		// once the superclass has done its part.
		chipversion = checkChipVersion();
        // checkChipVersion as written returns only "A" or "B"; if an override returned anything
        // else, both branches would be skipped and no tables would be assigned here.
        if ("B".equals(chipversion)) {
	        // Initialize
			triggerVals = triggerValsRX24TB;
			triggerValsSync = triggerValsRX24TBSync;
			triggerItems = triggerItemsRX24TB;
			triggerTagSync = triggerTagRX24TBSync;
        }else if ("A".equals(chipversion)) {
	        // Initialize
			triggerVals = triggerValsRX24TA;
			triggerValsSync = triggerValsRX24TASync;
			triggerItems = triggerItemsRX24TA;
			triggerTagSync = triggerTagRX24TASync;
       }
	}

	/**
	 * Determines the RX24T chip version from the platform's RAM size:
	 * less than 32 is version A, otherwise version B.
	 * @return version of chip
	 */
	protected String checkChipVersion() {
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);
		int ramSize = platform.getRamSize();
		// Example: a RAM size of 16 gives "A", while 32 or more, such as 32 or 64, gives "B".
		if ( ramSize < 32){
			return "A";
		}
		return "B";
	}

	@Override
    protected AllocatableOptionSource initializeOptions() {

		// The inherited options are built first; the RX24T masking and renaming then act on that
		// result.
		AllocatableOptionSource optionSource = super.initializeOptions();
    	//Mask Options
		maskRX24TOptions(optionSource);

		// Process of ANx00_Sampling option's name
		setSelfDiagOptName(optionSource);

        return optionSource;
    }

	/**
	 * Process of ANx00_Sampling option's name
	 * @param optionSource
	 */
	private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
		// Only for unit 2 on 80- or 64-pin parts, the same cases where maskANOptionsRX24T keeps
		// ANx00_Sampling visible. String.replace removes every "AN200/" in its name.
		if ( "2".equals(chanNo) && ( "80".equals(pinCount) || "64".equals(pinCount))) {
			Option selfdiagOpt = optionSource.getOption("ANx00_Sampling");
			selfdiagOpt.setName(selfdiagOpt.getName().replace("AN200/",""));
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Replaces the inherited hook with the SDFVolt item renaming only; the superclass version
		// is not called here.
		setSDFVoltItemName(optionSource);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

        // The id comparison ignores case. Other interrupt bindings pass to the superclass
        // unchanged.
        if (binding.getId().equalsIgnoreCase("S12ADI")) {
			// The "xx" placeholder in name and function id becomes "" for unit 0 and the unit
			// number otherwise, so "xx" turns into "1" for unit 1.
			if ("0".equals(chanNo)) {
				binding.setName(binding.getName().replace("xx", ""));
				binding.setFunctionId(binding.getFunctionId().replace("xx", ""));
			}else {
				binding.setName(binding.getName().replace("xx", chanNo));
				binding.setFunctionId(binding.getFunctionId().replace("xx", chanNo));
			}
		}
		// Called after the rename, so the superclass receives the binding with the final name and
		// function id.
		super.initializeInt(interruptSource, binding);
	}

    /**
     * Mask the options that are not valid for the current unit and pin count
     */
    @Override
    protected void maskDiffChanOptions(AllocatableOptionSource optionSource) {
    	// Any chanNo other than "0", "1" or "2" falls through every branch and nothing is masked
    	// here.
    	if ( "0".equals(chanNo)) {

			maskInvalidOptions(optionSource,dshMaskList);
			maskInvalidOptions(optionSource,ch0PGAMaskList); // Masks AmpEn1,2 etc.

			maskANOptions(optionSource,ch0ANChanMaskList);
			if ( "64".equals(pinCount) ) {
				maskANOptions(optionSource,ch0ANChanMaskList64pin);
				maskInvalidOption(optionSource,"ANLarger_Sampling"); // a/0 unit's ANxxxx_Sampling
				// Hides the ADTRG item in the StartTrigger option. cutTag drops the matching
				// TRSA_ADTRG tags for the same unit 0, 64-pin case.
				maskInvalidItem(optionSource.getOption("StartTrigger"),"ADTRG");
			}
		} else if ( "1".equals(chanNo)) {

			maskANOptions(optionSource,ch1ANChanMaskList);
			if ( "64".equals(pinCount) ) {
				maskANOptions(optionSource,ch1ANChanMaskList64pin);
			}
		} else if ( "2".equals(chanNo)) {
			// Unit 2 hides every PGA option and all DSH options, and cutTag drops the matching
			// SHANS_, DSH_, AMP_ and PASS_ tags.
			maskInvalidOptions(optionSource,dshMaskList);
			maskInvalidOptions(optionSource,pgaMaskList);

			maskANOptions(optionSource,ch2ANChanMaskList);
			maskInvalidOption(optionSource,"ANLarger_Sampling"); // a/0 unit's ANxxxx_Sampling
	        if ( "64".equals(pinCount) ) {
				// Uses the RX24T masking variant so that ANx00_Sampling survives for the
				// self-diagnosis option renamed in setSelfDiagOptName.
				maskANOptionsRX24T(optionSource,ch2ANChanMaskList64pin);
			}else if ( "80".equals(pinCount)){
				maskANOptionsRX24T(optionSource,ch2ANChanMaskList80pin);
			}
		}
    }

	/**
	 * Mask the options using the ANList passed by argument
	 *
	 * @param optionSource option source of CSM
	 * @param maskList list of options should be masked
	 */
	protected void maskANOptionsRX24T(AllocatableOptionSource optionSource, String[] maskList) {
		// For "ANx03" this masks ANx03, ANx03_Add and ANx03_Sampling when that option exists; for
		// "ANx00" only ANx00 and ANx00_Add are masked.
		for (String adChan : maskList) {
			optionSource.getOption(adChan).setMasked(true);
			optionSource.getOption(adChan + "_Add").setMasked(true);
			// ANx00's sampling option stays unmasked
			if (!("ANx00".equals(adChan)) && optionSource.getOption(adChan + "_Sampling") != null) {
				optionSource.getOption(adChan + "_Sampling").setMasked(true);
			}
		}
	}

    @Override
    protected void setLargerSamplingName(AllocatableOptionSource optionSource) {

        // If the option is absent, as in the unit 0 64-pin case, nothing is renamed.
        Option anLargerOpt = optionSource.getOption("ANLarger_Sampling");
        if(anLargerOpt != null) {
			// The "xxxx" placeholder becomes AN016 for unit 0 or AN116 for unit 1; for other units
			// the name is left as it is but is still copied below.
			if ("0".equals(chanNo)) {
				anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN016"));
			}else if ("1".equals(chanNo)) {
				anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN116"));
			}
        	// The cast requires the selected item to implement IDynamicItem; the item then takes
        	// the same display name as its option.
        	IDynamicItem item = (IDynamicItem)anLargerOpt.getSelection();
        	item.setName(anLargerOpt.getName());
        }
    }

	@Override
	protected void setS12ADIntChanNo(AllocatableOptionSource optionSource) {

		if ("0".equals(chanNo)) {
		    Option optS12ADI = optionSource.getOption("S12ADIchk");
		    // String.replace removes every "0" character in the name, not only a trailing unit
		    // digit.
		    optS12ADI.setName(optS12ADI.getName().replace("0",""));
		}
	}

	/**
	 * Mask the reference voltage options and the unsupported PGA gain items
	 * @param optionSource
	 */
	protected void maskRX24TOptions(AllocatableOptionSource optionSource) {

		maskInvalidOptions(optionSource,refVoltMaskList);
		// Every gain listed in gainMaskList is hidden in each of the three amplifier gain options.
		maskOptItems(optionSource.getOption("AmpGain0"), gainMaskList);
		maskOptItems(optionSource.getOption("AmpGain1"), gainMaskList);
		maskOptItems(optionSource.getOption("AmpGain2"), gainMaskList);
	}

	@Override
	protected boolean cutTag(TagBinding binding) {

		// Returns true when the binding should be dropped; the tests only ever set cut to true, so
		// any one match is enough.
		boolean cut = false;
        String bindingId = binding.getId();

		// The null check lets a subclass set gainMaskList to null and skip gain filtering.
		// Matching uses contains, so any id with "6_667" anywhere in it is cut.
		if (gainMaskList != null) {
			for(String gaintag : gainMaskList) {
	    		if (bindingId.contains(gaintag)) {
	    			cut = true;
	    			break;
	    		}
			}
		}
		if ( "0".equals(chanNo)) {
	    	for (String tag : ch0CutTagList) {
	    		if (bindingId.contains(tag)) {
	    			cut = true;
	    			break;
	    		}
	    	}
			// On 64-pin unit 0, the ADTRG trigger item is masked in maskDiffChanOptions, so its
			// TRSA_ADTRG tags are dropped as well.
			if ( "64".equals(pinCount) ) {
	    		if (bindingId.contains("TRSA_ADTRG")) {
						cut = true;
				}
	    	}
		}
	    	else if ( "2".equals(chanNo)) {
			// Exact match, unlike the substring tests, because unit 2 has no ANLarger_Sampling
			// option.
			if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
				cut = true;
			}
			else if (bindingId.contains("SHANS_") || bindingId.contains("DSH_") ||
					bindingId.contains("AMP_") || bindingId.contains("PASS_")) {
		    	cut = true;
		    }
    	}
		return cut;
	}

  	@Override
    protected void setCHANNOValue(TagBinding binding) {

  		// Unit 0 gets an empty value, so generated names carry no unit number; units 1 and 2 get
  		// "1" or "2". Other bindings are left untouched.
  		if ("CHANNEL_NO".equals(binding.getId())) {
  			if ( "0".equals(chanNo)) {
  				binding.setValue("");
  			}else {
  				binding.setValue(chanNo);
  			}
  		}
    }

	/**
	 * overwrite to skip the PinPGAVSS pin binding
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		// Bindings are added directly instead of through the superclass method, and the PinPGAVSS
		// binding is never added.
		if (!"PinPGAVSS".equals(binding.getId())) {
			pinSource.addBinding(binding);
		}
	}

	/**
	 * overwrite for calculation of PGA waiting time
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The inherited code setup runs first, and then the PGAWAIT tag is refreshed with pgaWait,
		// 5 unless a subclass changes it.
		super.initializeCode(codeSource);

		IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);
		refreshWaitTimeTag(tagSource, "PGAWAIT", pgaWait);
	}

    protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {

		//dynamic name of option items "SDFVolt"
    	Option sdfVoltOpt = optionSource.getOption("SDFVolt");

		// Any chanNo other than "0" or "1" takes the else branch and gets the AVCC2 names.
		if ("0".equals(chanNo)) {
			// for # 0
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC0 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC0");
		} else if ("1".equals(chanNo)) {
			// for # 1
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC1 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC1");
		} else {
			// for # 2
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC2 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC2");
		}
	}
}
