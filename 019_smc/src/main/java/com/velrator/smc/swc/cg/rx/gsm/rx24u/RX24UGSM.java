/*
 * Specialises the inherited group-scan-mode generator for the RX24U by supplying its own trigger
 * tables, option masks, tag filters, pin filtering and template folder. initialize runs the base
 * setup first and then replaces the trigger tables and template folder with the RX24U ones. The
 * other overrides are hooks that read the inherited chanNo and pinCount fields, so which options,
 * pins and tags are dropped or renamed depends on the channel number ("0", "1" or "2") and the
 * package pin count. The mask and cut lists below are shared, so changing one affects several
 * hooks.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx24u;

import com.velrator.smc.swc.cg.rx.gsm.ip6.AbstractGSM6;
import com.velrator.smc.swc.cg.rx.gsm.rx24u.ui.RX24UGSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Each channel hook compares chanNo as a string, so a channel that is not exactly "0", "1" or "2"
 * falls into the generic or else branches rather than failing.
 */
public class RX24UGSM extends AbstractGSM6 {

    /**
     * Display labels for the trigger choices, assigned to triggerNames. It has 43 entries in the
     * same order as the value array and the three tag arrays, so the same index names the same
     * trigger in all five. An entry added to one array must be added at the same position in the
     * others.
     */
    private final static String[] RX24UTriggerItems = new String[] {
            Messages.itemTRGA0N,
            Messages.itemTRGA1N,
            Messages.itemTRGA2N,
            Messages.itemTRGA3N,
            Messages.itemTRGA4N,
            Messages.itemTRGA6N,
            Messages.itemTRGA7N,
            Messages.itemTRG0N,
            Messages.itemTRG4AN,
            Messages.itemTRG4BN,
            Messages.itemTRG4ANorTRG4BN,
            Messages.itemTRG4ABN,
            Messages.itemTRG7AN,
            Messages.itemTRG7BN,
            Messages.itemTRG7ANorTRG7BN,
            Messages.itemTRG7ABN,
            Messages.itemTRGA9N,
            Messages.itemTRG9N,
            Messages.itemTRGA0NORTRG0N,
            Messages.itemTRGA9NORTRG9N,
            Messages.itemTRGA0NORTRGA9N,
            Messages.itemTRG0NORTRG9N,
            Messages.itemTRG9AEN,
            Messages.itemTRG0AEN,
            Messages.itemTRGA09N,
            Messages.itemTRG09N,
            Messages.itemTMTRG0AN_02,
            Messages.itemTMTRG0AN_12,
            Messages.itemTMTRG0AN_2,
            Messages.itemTMTRG0AN_3,
            Messages.itemGTADTRA0N,
            Messages.itemGTADTRB0N,
            Messages.itemGTADTRA1N,
            Messages.itemGTADTRB1N,
            Messages.itemGTADTRA2N,
            Messages.itemGTADTRB2N,
            Messages.itemGTADTRA3N,
            Messages.itemGTADTRB3N,
            Messages.itemGTADTRA0NorGTADTRB0N,
            Messages.itemGTADTRA1NorGTADTRB1N,
            Messages.itemGTADTRA2NorGTADTRB2N,
            Messages.itemGTADTRA3NorGTADTRB3N,
            Messages.itemTRIGDESELECTED,
    };


    /**
     * Stored values for the triggers, shared by triggers A, B and C, so the three triggers accept
     * the same set of choices.
     */
    private final static String[] valuesRX24UTrigger_Sync = new String[] {
            "TRGA0N",
            "TRGA1N",
            "TRGA2N",
            "TRGA3N",
            "TRGA4N",
            "TRGA6N",
            "TRGA7N",
            "TRG0N",
            "TRG4AN",
            "TRG4BN",
            "TRG4ANorTRG4BN",
            "TRG4ABN",
            "TRG7AN",
            "TRG7BN",
            "TRG7ANorTRG7BN",
            "TRG7ABN",
            "TRGA9N",
            "TRG9N",
            "TRGA0NORTRG0N",
            "TRGA9NORTRG9N",
            "TRGA0NORTRGA9N",
            "TRG0NORTRG9N",
            "TRG9AEN",
            "TRG0AEN",
            "TRGA09N",
            "TRG09N",
            "TMTRG0AN_0",
            "TMTRG0AN_1",
            "TMTRG0AN_2",
            "TMTRG0AN_3",
            "GTADTRA0N",
            "GTADTRB0N",
            "GTADTRA1N",
            "GTADTRB1N",
            "GTADTRA2N",
            "GTADTRB2N",
            "GTADTRA3N",
            "GTADTRB3N",
            "GTADTRA0NorGTADTRB0N",
            "GTADTRA1NorGTADTRB1N",
            "GTADTRA2NorGTADTRB2N",
            "GTADTRA3NorGTADTRB3N",
            "TRIGDESELECTED",
    };


    /**
     * Tag texts emitted for trigger A, one per value in the same order. The last, deselected entry
     * is a literal constant rather than a named tag.
     */
    private final static String[] RX24UTriggerTag_Sync = new String[] {
            "_0100_AD_TRSA_TRGA0N",
            "_0200_AD_TRSA_TRGA1N",
            "_0300_AD_TRSA_TRGA2N",
            "_0400_AD_TRSA_TRGA3N",
            "_0500_AD_TRSA_TRGA4N",
            "_0600_AD_TRSA_TRGA6N",
            "_0700_AD_TRSA_TRGA7N",
            "_0800_AD_TRSA_TRG0N",
            "_0900_AD_TRSA_TRG4AN",
            "_0A00_AD_TRSA_TRG4BN",
            "_0B00_AD_TRSA_TRG4AN_TRG4BN",
            "_0C00_AD_TRSA_TRG4ABN",
            "_0D00_AD_TRSA_TRG7AN",
            "_0E00_AD_TRSA_TRG7BN",
            "_0F00_AD_TRSA_TRG7AN_TRG7BN",
            "_1000_AD_TRSA_TRG7ABN",
            "_1300_AD_TRSA_TRGA9N",
            "_1400_AD_TRSA_TRG9N",
            "_1900_AD_TRSA_TRGA0N_TRG0N",
            "_1A00_AD_TRSA_TRGA9N_TRG9N",
            "_1B00_AD_TRSA_TRGA0N_TRGA9N",
            "_1C00_AD_TRSA_TRG0N_TRG9N",
            "_2100_AD_TRSA_TRG9AEN",
            "_2200_AD_TRSA_TRG0AEN",
            "_2300_AD_TRSA_TRGA09N",
            "_2400_AD_TRSA_TRG09N",
            "_1D00_AD_TRSA_TMTRG0AN_0",
            "_1E00_AD_TRSA_TMTRG0AN_1",
            "_1F00_AD_TRSA_TMTRG0AN_2",
            "_2000_AD_TRSA_TMTRG0AN_3",
            "_3200_AD_TRSA_GTADTRA0N",
            "_3300_AD_TRSA_GTADTRB0N",
            "_3400_AD_TRSA_GTADTRA1N",
            "_3500_AD_TRSA_GTADTRB1N",
            "_3600_AD_TRSA_GTADTRA2N",
            "_3700_AD_TRSA_GTADTRB2N",
            "_3800_AD_TRSA_GTADTRA3N",
            "_3900_AD_TRSA_GTADTRB3N",
            "_3A00_AD_TRSA_GTADTRA0N_GTADTRB0N",
            "_3B00_AD_TRSA_GTADTRA1N_GTADTRB1N",
            "_3C00_AD_TRSA_GTADTRA2N_GTADTRB2N",
            "_3D00_AD_TRSA_GTADTRA3N_GTADTRB3N",
            "0x3F00U",
    };

    /**
     * Tag texts for trigger B, parallel by index to the value array. Its deselected entry is also
     * a literal constant.
     */
    private final static String[] RX24UTriggerTagB_Sync = new String[] {
            "_0001_AD_TRSB_TRGA0N",
            "_0002_AD_TRSB_TRGA1N",
            "_0003_AD_TRSB_TRGA2N",
            "_0004_AD_TRSB_TRGA3N",
            "_0005_AD_TRSB_TRGA4N",
            "_0006_AD_TRSB_TRGA6N",
            "_0007_AD_TRSB_TRGA7N",
            "_0008_AD_TRSB_TRG0N",
            "_0009_AD_TRSB_TRG4AN",
            "_000A_AD_TRSB_TRG4BN",
            "_000B_AD_TRSB_TRG4AN_TRG4BN",
            "_000C_AD_TRSB_TRG4ABN",
            "_000D_AD_TRSB_TRG7AN",
            "_000E_AD_TRSB_TRG7BN",
            "_000F_AD_TRSB_TRG7AN_TRG7BN",
            "_0010_AD_TRSB_TRG7ABN",
            "_0013_AD_TRSB_TRGA9N",
            "_0014_AD_TRSB_TRG9N",
            "_0019_AD_TRSB_TRGA0N_TRG0N",
            "_001A_AD_TRSB_TRGA9N_TRG9N",
            "_001B_AD_TRSB_TRGA0N_TRGA9N",
            "_001C_AD_TRSB_TRG0N_TRG9N",
            "_0021_AD_TRSB_TRG9AEN",
            "_0022_AD_TRSB_TRG0AEN",
            "_0023_AD_TRSB_TRGA09N",
            "_0024_AD_TRSB_TRG09N",
            "_001D_AD_TRSB_TMTRG0AN_0",
            "_001E_AD_TRSB_TMTRG0AN_1",
            "_001F_AD_TRSB_TMTRG0AN_2",
            "_0020_AD_TRSB_TMTRG0AN_3",
            "_0032_AD_TRSB_GTADTRA0N",
            "_0033_AD_TRSB_GTADTRB0N",
            "_0034_AD_TRSB_GTADTRA1N",
            "_0035_AD_TRSB_GTADTRB1N",
            "_0036_AD_TRSB_GTADTRA2N",
            "_0037_AD_TRSB_GTADTRB2N",
            "_0038_AD_TRSB_GTADTRA3N",
            "_0039_AD_TRSB_GTADTRB3N",
            "_003A_AD_TRSB_GTADTRA0N_GTADTRB0N",
            "_003B_AD_TRSB_GTADTRA1N_GTADTRB1N",
            "_003C_AD_TRSB_GTADTRA2N_GTADTRB2N",
            "_003D_AD_TRSB_GTADTRA3N_GTADTRB3N",
            "0x003FU",
    };
    /**
     * Tag texts for trigger C, parallel by index to the value array and ending in its own literal
     * constant for the deselected case.
     */
    private final static String[] RX24UTriggerTagC_Sync = new String[] {
            "_01_AD_TRSC_TRGA0N",
            "_02_AD_TRSC_TRGA1N",
            "_03_AD_TRSC_TRGA2N",
            "_04_AD_TRSC_TRGA3N",
            "_05_AD_TRSC_TRGA4N",
            "_06_AD_TRSC_TRGA6N",
            "_07_AD_TRSC_TRGA7N",
            "_08_AD_TRSC_TRG0N",
            "_09_AD_TRSC_TRG4AN",
            "_0A_AD_TRSC_TRG4BN",
            "_0B_AD_TRSC_TRG4AN_TRG4BN",
            "_0C_AD_TRSC_TRG4ABN",
            "_0D_AD_TRSC_TRG7AN",
            "_0E_AD_TRSC_TRG7BN",
            "_0F_AD_TRSC_TRG7AN_TRG7BN",
            "_10_AD_TRSC_TRG7ABN",
            "_13_AD_TRSC_TRGA9N",
            "_14_AD_TRSC_TRG9N",
            "_19_AD_TRSC_TRGA0N_TRG0N",
            "_1A_AD_TRSC_TRGA9N_TRG9N",
            "_1B_AD_TRSC_TRGA0N_TRGA9N",
            "_1C_AD_TRSC_TRG0N_TRG9N",
            "_21_AD_TRSC_TRG9AEN",
            "_22_AD_TRSC_TRG0AEN",
            "_23_AD_TRSC_TRGA09N",
            "_24_AD_TRSC_TRG09N",
            "_1D_AD_TRSC_TMTRG0AN_0",
            "_1E_AD_TRSC_TMTRG0AN_1",
            "_1F_AD_TRSC_TMTRG0AN_2",
            "_20_AD_TRSC_TMTRG0AN_3",
            "_32_AD_TRSC_GTADTRA0N",
            "_33_AD_TRSC_GTADTRB0N",
            "_34_AD_TRSC_GTADTRA1N",
            "_35_AD_TRSC_GTADTRB1N",
            "_36_AD_TRSC_GTADTRA2N",
            "_37_AD_TRSC_GTADTRB2N",
            "_38_AD_TRSC_GTADTRA3N",
            "_39_AD_TRSC_GTADTRB3N",
            "_3A_AD_TRSC_GTADTRA0N_GTADTRB0N",
            "_3B_AD_TRSC_GTADTRA1N_GTADTRB1N",
            "_3C_AD_TRSC_GTADTRA2N_GTADTRB2N",
            "_3D_AD_TRSC_GTADTRA3N_GTADTRB3N",
            "0x3FU",
    };
    

	/* CH2 100-pin channel mask array */
	protected String[] ch2ANChanMaskList100pin = {
			"ANx06",
			"ANx07",
	};
	
	/**
	 * Used by maskCh0Options and maskCh1Options to mask the analog inputs of channels 0 and 1.
	 * cutChan01Tags also builds tag ids from these names, for example "ANx04" gives
	 * "ANx04_Sampling_Tag".
	 */
	protected String[] ch01ANChanMaskList = {
			"ANx04",
			"ANx05",
			"ANx06",
			"ANx07",
			"ANx08",
			"ANx09",
			"ANx10",
			"ANx11",
	};

	/**
	 * The single analog input name masked for channel 2 regardless of pin count.
	 */
	protected String[] ch2ANChanMaskList = {
			"ANx16",
	};
	
	/* DSH mask array */
	protected String[] dshMaskList = {
			"AN000DSHcheck",
			"AN001DSHcheck",
			"AN002DSHcheck",
			"DSH_Sampling",
	};
	
	/* CH2 PGA mask array */
	protected String[] pgaMaskList = {
			"AmpEn0",
			"AmpEn1",
			"AmpEn2",
			"AmpPass0",
			"AmpPass1",
			"AmpPass2",
			"AmpGain0",
			"AmpGain1",
			"AmpGain2",
	};
	
	/* CH0 PGA mask array */
	protected String[] ch0PGAMaskList = {
			"AmpEn1",
			"AmpEn2",
			"AmpPass1",
			"AmpPass2",
			"AmpGain1",
			"AmpGain2",
	};

	/* CH0 component Tag list (except AN000) */
	private String[] ch0CutTagList = {
	        "SHANS_",   /* sample hold ANx */
            "DSH_",     /* DSH AN000 */
            "AMP_Px01_",
            "AMP_Px02_",
            "PASS_THROUGH_Px01_",
            "PASS_THROUGH_Px02_",
    };
	
	/**
	 * Read only at the end of initialize, where it is copied into tempDir. A change made after
	 * initialize has no effect on that copy.
	 */
	protected String rx24uTemplateDir = "resource/template/RX24U";
	
	/**
	 * The order matters: the trigger tables and tempDir are set after super.initialize, so they
	 * replace any values the base class assigned there.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		initTriggerSource();
		this.tempDir = this.rx24uTemplateDir;
	}

	/**
	 * Assigns references to the static arrays rather than copies, so every instance shares the
	 * same tables.
	 */
	protected void initTriggerSource() {
		/* Initialize the Common Trigger Source: individual normal trigger source initialization */
		super.triggerNames = RX24UTriggerItems;
		this.valTriggerA = valuesRX24UTrigger_Sync;
		this.valTriggerB = valuesRX24UTrigger_Sync;
		this.valTriggerC = valuesRX24UTrigger_Sync;
		this.tagTriggerA = RX24UTriggerTag_Sync;
		this.tagTriggerB = RX24UTriggerTagB_Sync;
		this.tagTriggerC = RX24UTriggerTagC_Sync;
	}
	
	/**
	 * Channel 0 masks the channel 0/1 inputs plus the DSH options and a subset of the PGA options.
	 * ch0PGAMaskList leaves out AmpEn0, AmpPass0 and AmpGain0.
	 */
	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		maskOptions(optionSource, this.ch01ANChanMaskList);
		maskdiffOpts(optionSource, dshMaskList);
		maskdiffOpts(optionSource, ch0PGAMaskList);
	}
	
	/**
	 * Channel 1 masks only the shared analog input list. Its DSH and PGA options are left as they
	 * are.
	 */
	@Override
	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		maskOptions(optionSource, this.ch01ANChanMaskList);
	}
	
	/**
	 * Channel 2 masks its own input, the DSH options, every PGA option and "ANLarger_Sampling". A
	 * 100-pin package also masks ANx06 and ANx07. For example, pinCount "100" masks five names
	 * through maskOptions, while any other pin count masks three.
	 */
	@Override
	protected void maskCh2Options(AllocatableOptionSource optionSource) {
		maskOptions(optionSource, this.ch2ANChanMaskList);
		maskdiffOpts(optionSource, dshMaskList);
		maskdiffOpts(optionSource, pgaMaskList);
		
		maskOption(optionSource, "ANLarger_Sampling");
		if ("100".equals(this.pinCount)) {
			maskOptions(optionSource, this.ch2ANChanMaskList100pin);
		}
	}
	
	/**
	 * The base code setup runs first, and then the "PGAWAIT" tag is refreshed with 5.0, so that
	 * refresh works on the tag source the base setup left behind.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
		refreshWaitTimeTag(tagSource, "PGAWAIT", 5.0);
	}
	
	/**
	 * The option source is only touched to relabel the SDF voltage items; no base option
	 * initialisation is called here.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		/* default item name of SDF voltage */
		setSDFVoltItemName(optionSource);
	}

	/**
	 * Adds every pin binding except PinPGAVSS for channel 2.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Any chanNo other than "2", including null, takes the else branch, so every binding is
		// added. For channel 2 only the binding whose id is exactly "PinPGAVSS" is dropped.
		if ("2".equals(this.chanNo) && "PinPGAVSS".equals(binding.getId())) {
			/* PinPGAVSS is not bound for channel 2 */
		} else {
			pinSource.addBinding(binding);
		}
	}
	
	/**
	 * Returns a fixed id equal to this class's package name.
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.rx24u";
	}
	
    
    /**
     * Puts the channel number into the name of the "DSH_Sampling" option
     * and of its selected item.
     */
	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {
		/* modify selected item name of option "DSH_Sampling" */
		Option anLargerOpt = options.getOption("DSH_Sampling");
		// If the option is missing, neither its name nor its selection is changed.
		if (null == anLargerOpt) {
			return;
		}
		
		// Only the "ANx" placeholder is replaced. For example, with chanNo "2" a name containing
		// "ANx" gets "AN2" in its place, and a name without "ANx" is left unchanged.
		anLargerOpt.setName(anLargerOpt.getName().replace("ANx", "AN" + this.chanNo));
		// The selected item must be an IDynamicItem; any other type makes the cast throw
		// ClassCastException.
		IDynamicItem item = (IDynamicItem)anLargerOpt.getSelection();
		// The name is read after the replacement above, so the item receives the channel-specific
		// name. Swapping these two steps would give the item the old placeholder name.
		item.setName(anLargerOpt.getName());
	}

	/**
	 * A new composite source is built on each call and is given this instance.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24UGSMCompositeSource(this);
	}
	
	/**
	 * A true result means the tag binding is cut; false keeps it.
	 */
	@Override
	protected boolean cutChan01Tags(TagBinding binding) {
		boolean cut = false;
		String bindingId = binding.getId();
		
		// chan 0/1 sampling tags
		for (String chan : ch01ANChanMaskList) {
			// The test is an exact, case-sensitive match on "<name>_Sampling_Tag" for each entry
			// in ch01ANChanMaskList, and it applies to channels 0 and 1 alike.
			if (bindingId.equals(chan + "_Sampling_Tag")) {
				return true;
			}
		}
		
		// ch group 0
		if ("0".equals(this.chanNo)) {
			// For channel 0 the test is a substring match, so any id that contains one of the
			// listed prefixes anywhere is cut. For example, both "DSH_Sampling_Tag" and an id
			// ending in "AMP_Px01_X" would be removed.
			for (String tag : ch0CutTagList) {
				if (bindingId.contains(tag)) {
					return true;
				}
			}
			
			// Reaching here means no rule matched, so the binding is kept.
			return cut;
		}

		return cut;
	}

	/**
	 * Cuts the DSH sampling tag out for Chan2.
	 */
	@Override
	protected boolean cutChan2Tags(TagBinding binding) {
		// Only the exact id "DSH_Sampling_Tag" is cut. Every other binding, including other DSH
		// tags, is kept.
		boolean cut = false;
		String bindingId = binding.getId();
		
		if (bindingId.equals("DSH_Sampling_Tag")) {
			return true;
		}
		
		return cut;
	}
	
	/**
	 * Relabels the two SDF voltage items for the current channel. For example, chanNo "1" gives
	 * "AVCC1 x 1/2" and "AVCC1". The option and both items are assumed to exist, because their
	 * results are used without a null check.
	 */
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
		Option sdfVoltOpt = optionSource.getOption("SDFvoltage");
		if ("0".equals(this.chanNo)) {
			sdfVoltOpt.getItem("Refvol_Half").setName("AVCC0 x 1/2");
			sdfVoltOpt.getItem("Refvol").setName("AVCC0");
		} else if ("1".equals(this.chanNo)) {
			sdfVoltOpt.getItem("Refvol_Half").setName("AVCC1 x 1/2");
			sdfVoltOpt.getItem("Refvol").setName("AVCC1");
		} else {
			sdfVoltOpt.getItem("Refvol_Half").setName("AVCC2 x 1/2");
			sdfVoltOpt.getItem("Refvol").setName("AVCC2");
		}
	}
}
