package com.velrator.smc.swc.cg.rx.gsm.rx13t;

import com.velrator.smc.swc.cg.rx.gsm.ip6.ConvertTimeCalculator6GrpA;
import com.velrator.smc.swc.cg.rx.gsm.ip6.ConvertTimeCalculator6GrpB;
import com.velrator.smc.swc.cg.rx.gsm.ip6.ConvertTimeCalculator6GrpC;
import com.velrator.smc.swc.cg.rx.gsm.rx13t.ui.RX13TGSMCompositeSource;
import com.velrator.smc.swc.cg.rx.gsm.rx24t.RX24TGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX13T variant of the RX24T group scan generator. It replaces the trigger tables, channel masks,
 * amplifier gain masks, sampling defaults and template folder, and inherits everything else.
 */
public class RX13TGSM extends RX24TGSM {
	/**
	 * Item ids passed to maskdiffOptItems for each of AmpGain0, AmpGain1 and AmpGain2.
	 */
	protected String[] rx13tGainMaskList = {
			"3_636",
			"4_000",
			"4_444",
			"6_667",
			"13_333"
	};
	
	// Difference between RX13T and RX24T , embedded start list
	protected String[] rx13tANChanMaskList = {"ANx08","ANx09","ANx10","ANx11","ANx16"};
	// add for RX13T, 32 pin , mask list	
	protected String[] rx13tANMskLst32pin = {"ANx05","ANx06","ANx07"};
	// Difference between RX13T and RX24T , embedded end list
	
	// Difference between RX13T and RX24T , add
	// All are same with RX24T , so don't define again.
	//*******************************************

	// Difference between RX13T and RX24T , modify start
	// Synchronous Trigger
	private static final String[] RX13TTriggerItems = {
		Messages.itemTRGA0N,		/* ADC Sync Trigger Sources */
		Messages.itemTRGA1N,
		Messages.itemTRGA2N,
		Messages.itemTRGA3N,
		Messages.itemTRGA4N,
		Messages.itemTRG0N,			/* value = 0x08 */
		Messages.itemTRG4AN,		/* value = 0x09 */
		Messages.itemTRG4BN,		/* value = 0x0A */
		Messages.itemTRG4ANorTRG4BN,/* value = 0x0B */
		Messages.itemTRG4ABN,		/* value = 0x0C */
		Messages.itemTRIGDESELECTED		
	};

	/**
	 * Index i must name the same trigger here, in RX13TTriggerItems and in the three tag tables.
	 * All of them hold 11 entries, and the last entry is always the deselected trigger.
	 */
	private static final String[] valuesRX13TTrigger_Sync = new String[] {
											"TRGA0N","TRGA1N","TRGA2N","TRGA3N","TRGA4N",
											"TRG0N","TRG4AN","TRG4BN","TRG4ANorTRG4BN","TRG4ABN","TRIGDESELECTED" };
		
	/**
	 * In the TRSA tags the trigger code sits in the upper byte, e.g. TRG0N gives 0x0800. The
	 * deselected entry is a raw literal rather than a named tag.
	 */
	private static final String[] RX13TTriggerTag_Sync = new String[] {
										"_0100_AD_TRSA_TRGA0N",		/* Sync Sampling hold trigger sources */
										"_0200_AD_TRSA_TRGA1N",
										"_0300_AD_TRSA_TRGA2N",
										"_0400_AD_TRSA_TRGA3N",
										"_0500_AD_TRSA_TRGA4N",
										"_0800_AD_TRSA_TRG0N",		/* value = 0x0800 */
										"_0900_AD_TRSA_TRG4AN",		/* value = 0x0900 */
										"_0A00_AD_TRSA_TRG4BN",		/* value = 0x0A00 */
										"_0B00_AD_TRSA_TRG4AN_TRG4BN",/* value = 0x0B00 */
										"_0C00_AD_TRSA_TRG4ABN",	/* value = 0x0C00 */
										"0x3F00U"
									};
	
	/**
	 * Same order as RX13TTriggerTag_Sync, but the code sits in the lower byte of the TRSB field,
	 * e.g. TRG0N gives 0x0008.
	 */
	private static final String[] RX13TTriggerTagB_Sync = new String[] {
										"_0001_AD_TRSB_TRGA0N",		/* Sync Sampling hold trigger sources */
										"_0002_AD_TRSB_TRGA1N",
										"_0003_AD_TRSB_TRGA2N",
										"_0004_AD_TRSB_TRGA3N",
										"_0005_AD_TRSB_TRGA4N",
										"_0008_AD_TRSB_TRG0N",		/* value = 0x08 */
										"_0009_AD_TRSB_TRG4AN",		/* value = 0x09 */
										"_000A_AD_TRSB_TRG4BN",		/* value = 0x0A */
										"_000B_AD_TRSB_TRG4AN_TRG4BN",/* value = 0x0B */
										"_000C_AD_TRSB_TRG4ABN",	/* value = 0x0C */
										"0x003FU"
									};
	
	/**
	 * Same order again, with the code as a single byte for TRSC, e.g. TRG0N gives 0x08.
	 */
	private static final String[] RX13TTriggerTagC_Sync = new String[] {
										"_01_AD_TRSC_TRGA0N",		/* Sync Sampling hold trigger sources */
										"_02_AD_TRSC_TRGA1N",		/* value = 0x02 */
										"_03_AD_TRSC_TRGA2N",		/* value = 0x03 */
										"_04_AD_TRSC_TRGA3N",		/* value = 0x04 */
										"_05_AD_TRSC_TRGA4N",		/* value = 0x05 */
										"_08_AD_TRSC_TRG0N",		/* value = 0x08 */
										"_09_AD_TRSC_TRG4AN",		/* value = 0x09 */
										"_0A_AD_TRSC_TRG4BN",		/* value = 0x0A */
										"_0B_AD_TRSC_TRG4AN_TRG4BN",/* value = 0x0B */
										"_0C_AD_TRSC_TRG4ABN",	/* value = 0x0C */
										"0x3FU"
									};
	// Difference between RX13T and RX24T , modify end
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TGSMCompositeSource(this);
	}

	/**
	 * overwrite the existing options and tag
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The parent builds the options first, because updateInterruptNames edits options that
		// must already exist.
		AllocatableOptionSource optionSource = super.initializeOptions();
		updateInterruptNames(optionSource);
		
		return optionSource;
	}
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Assigned after super.initialize, so this folder is the one left in place even if the
		// parent sets tempDir there.
		tempDir = "resource/template/RX13T";
	}

	
	
	@Override
	protected void initTriggerSource()
	{
	   // All three groups offer the same trigger values. Each has its own tag table because each
	   // writes a different register field.
	   triggerNames  = RX13TTriggerItems;
	   valTriggerA = valuesRX13TTrigger_Sync;
	   valTriggerB = valuesRX13TTrigger_Sync;
	   valTriggerC = valuesRX13TTrigger_Sync;
	   tagTriggerA = RX13TTriggerTag_Sync;
	   tagTriggerB = RX13TTriggerTagB_Sync;
	   tagTriggerC = RX13TTriggerTagC_Sync;
	}
	
	
	@Override
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		// Difference between RX13T and RX24T, start modify
	   maskOptions(optionSource,rx13tANChanMaskList);
	   // This dispatches to this class's maskAmpGainItems, so only the RX13T gain list is applied.
	   maskAmpGainItems(optionSource);
	   
	   // Both the default and the current input are set, so a fresh setting shows the new value
	   // and not only after a reset.
	   optionSource.getOption("DSH_Sampling").getItem("DSH_Sampling").setDefaultInput("0.812");
	   optionSource.getOption("DSH_Sampling").getItem("DSH_Sampling").setInput("0.812");
	   optionSource.getOption("ANx00SDF_Sampling").getItem("ANx00SDF_Sampling").setDefaultInput("0.406");
	   optionSource.getOption("ANx00SDF_Sampling").getItem("ANx00SDF_Sampling").setInput("0.406");
	   
	   // already exist sampling options, so just change the default value	   
	   optionSource.getOption("ANx01_Sampling").getItem("ANx01_Sampling").setDefaultInput("0.406");
	   optionSource.getOption("ANx01_Sampling").getItem("ANx01_Sampling").setInput("0.406");

	   optionSource.getOption("ANx02_Sampling").getItem("ANx02_Sampling").setDefaultInput("0.406");
	   optionSource.getOption("ANx02_Sampling").getItem("ANx02_Sampling").setInput("0.406");
	   
	   optionSource.getOption("ANx03_Sampling").getItem("ANx03_Sampling").setDefaultInput("0.406");
	   optionSource.getOption("ANx03_Sampling").getItem("ANx03_Sampling").setInput("0.406");

	   optionSource.getOption("ANx04_Sampling").getItem("ANx04_Sampling").setDefaultInput("0.406");
	   optionSource.getOption("ANx04_Sampling").getItem("ANx04_Sampling").setInput("0.406");
	   
	   // for RX13T 32 pin , special modify, embedded
		if ("32".equals(pinCount)) {
			// 32 pin
			optionSource.getOption("ADSTpin").setMasked(true);
			// ADST pin option mask
			maskOptions(optionSource, rx13tANMskLst32pin);
		} else {
			// 48 pin
		   optionSource.getOption("ANx05_Sampling").getItem("ANx05_Sampling").setDefaultInput("0.406");
		   // Only packages other than 32 pin reach here. On 32 pin, ANx05 to ANx07 and ADSTpin are
		   // masked and get no default.
		   optionSource.getOption("ANx05_Sampling").getItem("ANx05_Sampling").setInput("0.406");
		   
		   optionSource.getOption("ANx06_Sampling").getItem("ANx06_Sampling").setDefaultInput("0.406");
		   optionSource.getOption("ANx06_Sampling").getItem("ANx06_Sampling").setInput("0.406");
		   
		   optionSource.getOption("ANx07_Sampling").getItem("ANx07_Sampling").setDefaultInput("0.406");
		   optionSource.getOption("ANx07_Sampling").getItem("ANx07_Sampling").setInput("0.406");
		}
		// for RX13T 32 pin , special modify, embedded end
	   
	   // Data dup setting
	   optionSource.getOption("DDperiod").setDefaultSelection("2ADCLK");
	   // Default and current selection are changed together, as with the sampling times.
	   optionSource.getOption("DDperiod").setSelection("2ADCLK");
		
		// Right , Left justified data storage format
	   optionSource.getOption("Dataplacement").getItem("Right").setValueCalculator(new ConvertTimeCalculator6GrpA());
	   // Right-justified uses the GrpA calculator and left-justified uses GrpB; swapping them
	   // swaps the generated values.
	   optionSource.getOption("Dataplacement").getItem("Left").setValueCalculator(new ConvertTimeCalculator6GrpB());
	   
	    // Scan end interrupt option , compare the value change
	   optionSource.getOption("S12GCADIinterruptcheck").getItem("Use").setValueCalculator(new ConvertTimeCalculator6GrpC());
		// Difference between RX13T and RX24T, end modify

	}	
	
	@Override
	protected void maskAmpGainItems(AllocatableOptionSource optionSource) {
		// Each gain option is looked up by id, so all three must exist in the option source.
		maskdiffOptItems(optionSource.getOption("AmpGain0"),rx13tGainMaskList);
		maskdiffOptItems(optionSource.getOption("AmpGain1"),rx13tGainMaskList);
		maskdiffOptItems(optionSource.getOption("AmpGain2"),rx13tGainMaskList);
	}

	// Difference between RX13T and RX24T, delete below setting
	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options)
	{
	   // Masked on RX13T instead of being configured as in the parent.
	   options.getOption("ANLarger_Sampling").setMasked(true);
	}
	// Difference between RX13T and RX24T, delete above setting
	
	// Difference between RX13T and RX24T, delete below setting
	@Override
	protected boolean cutChan01Tags(TagBinding binding)
	{
		// Returns true for bindings named "<chan>_Sampling_Tag" for a masked channel, e.g.
		// "ANx08_Sampling_Tag". All other ids return false.
		boolean cut = false;
		String bindingId = binding.getId();
		
		for(String chan : rx13tANChanMaskList){
			if(bindingId.equals(chan+"_Sampling_Tag")){
				cut = true;
				break;
			}
		}
		
		return cut;
	}
	// Difference between RX13T and RX24T, delete above setting
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, 
			PinBinding binding){
		// The PGAVSS, VREFH and VREFL pins are never added. On 32 pin, any id merely containing
		// "ADST" is skipped as well.
		if(
				"PinPGAVSS".equals(binding.getId()) 
				|| "PinVREFH".equals(binding.getId())
				|| "PinVREFL".equals(binding.getId())
				// for 32 pin deivce, mask 3 ADST pin	
				|| ("32".equals(pinCount) && binding.getId().contains("ADST"))
			) {
			// do nothing
		} else {
			pinSource.addBinding(binding);
		}
	}
	
	/**
	 * generate a readable item name
	 * 
	 * @param optionSource
	 */
	@Override
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
		Option sdfVoltOpt = optionSource.getOption("SDFvoltage");
		// Display names only; the item ids stay the same.
		sdfVoltOpt.getItem("Refvol_Half").setName("AVCC0 x 1/2");
		sdfVoltOpt.getItem("Refvol").setName("AVCC0");
	}
	
}
