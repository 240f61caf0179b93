/*
 * Adapts the RX24T continuous-scan component to the RX13T. It swaps in its own template directory,
 * trigger lists and composite UI source. It also masks channels, gains and options, and sets
 * default sampling inputs, with extra masking for the 32-pin package. Tag and pin filtering remove
 * the masked gain tags, the PGAVSS pin and, on 32 pins, ADST pins. The SDF voltage items are
 * renamed.
 */
package com.velrator.smc.swc.cg.rx.csm.rx13t;

import com.velrator.smc.swc.cg.rx.csm.ip6.ConvertTimeCalculatorIP6;
import com.velrator.smc.swc.cg.rx.csm.rx13t.ui.RX13TCSMCompositeSource;
import com.velrator.smc.swc.cg.rx.csm.rx24t.RX24TCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX13TCSM extends RX24TCSM {

	
	/**
	 * The item labels and triggerValsRX13T below have twelve entries each in the same order. The
	 * two Sync arrays have ten entries each, pairing trigger values with tag names in order.
	 */
	private String[] triggerItemsRX13T = { Messages.itemSoftware, 
			Messages.itemADTRG, 
			Messages.itemTRGA0N, 
			Messages.itemTRGA1N, 
			Messages.itemTRGA2N,
			Messages.itemTRGA3N, 
			Messages.itemTRGA4N, 
			Messages.itemTRG0N,
			Messages.itemTRG4AN, 
			Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN,
			Messages.itemTRG4ABN };
	
	private String[] triggerValsRX13T = { "Software",  "ADTRG", "TRGA0N", "TRGA1N",
			"TRGA2N", "TRGA3N", "TRGA4N", "TRG0N",
			"TRG4AN", "TRG4BN", "TRG4ANorTRG4BN" ,"TRG4ABN"};

	private String[] triggerValsRX13TSync = {  "TRGA0N", "TRGA1N",
			"TRGA2N", "TRGA3N", "TRGA4N", "TRG0N",
			"TRG4AN", "TRG4BN", "TRG4ANorTRG4BN","TRG4ABN"};
	
	private String[] triggerTagRX13TSync = { "_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N", 
			"_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N","_0500_AD_TRSA_TRGA4N", 
			"_0800_AD_TRSA_TRG0N", "_0900_AD_TRSA_TRG4AN","_0A00_AD_TRSA_TRG4BN", 
			"_0B00_AD_TRSA_TRG4AN_TRG4BN","_0C00_AD_TRSA_TRG4ABN"};

	protected String[] ch0MaskList = {
		 "ANx08", "ANx09",
	  "ANx10", "ANx11", "ANx16", "ANx17" };
	
	protected String[] rx13tANMskLst32pin = { "ANx05", "ANx06", "ANx07"};

	/**
	 * These substrings serve both to mask the AmpGain items and, in cutTag, to drop any tag whose
	 * id contains one.
	 */
	protected String[] gainMskLst = { "3_636", "4_000", "4_444", "6_667", "13_333" };
	
	/**
	 * @return the composite source of CSM RX13T package
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TCSMCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		// The fields are assigned after super.initialize, so these RX13T values are the final ones
		// whatever the parent set.
		super.initialize(parent, allocator);
		
		this.tempDir = "resource/template/RX13T";
		
		this.triggerVals = triggerValsRX13T;
		
		this.triggerValsSync = triggerValsRX13TSync;
		
		this.triggerItems = triggerItemsRX13T;
		
		this.triggerTagSync = this.triggerTagRX13TSync;
		
	}
	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.swc.cg.rx.csm.rx24t.RX24TCSM#maskRX24TOptions(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void maskRX24TOptions(AllocatableOptionSource optionSource) {

		/* reference voltage items */
		maskInvalidOptions(optionSource, this.refVoltMaskList);
        
		// The same gain items are masked on all three amplifier options.
		maskOptItems(optionSource.getOption("AmpGain0"), gainMskLst);
		maskOptItems(optionSource.getOption("AmpGain1"), gainMskLst);
		maskOptItems(optionSource.getOption("AmpGain2"), gainMskLst);
	
	}
	
	/**
	 * @param optionSource
	 */
	@Override
	protected void maskDiffChanOptions(
			AllocatableOptionSource optionSource) {
		
		maskANOptions(optionSource, this.ch0MaskList);
		
		// Setting both the default and the current input makes the option start at its default.
		// The differential channel uses "0.812" and channels 00 to 04 use "0.406".
		optionSource.getOption("DSH_Sampling").getItem("DSH_Sampling").setDefaultInput("0.812");
		optionSource.getOption("DSH_Sampling").getItem("DSH_Sampling").setInput("0.812");
		
		optionSource.getOption("ANx00_Sampling").getItem("ANx00_Sampling").setDefaultInput("0.406");
		optionSource.getOption("ANx00_Sampling").getItem("ANx00_Sampling").setInput("0.406");
		
		optionSource.getOption("ANx01_Sampling").getItem("ANx01_Sampling").setDefaultInput("0.406");
		optionSource.getOption("ANx01_Sampling").getItem("ANx01_Sampling").setInput("0.406");
		
		optionSource.getOption("ANx02_Sampling").getItem("ANx02_Sampling").setDefaultInput("0.406");
		optionSource.getOption("ANx02_Sampling").getItem("ANx02_Sampling").setInput("0.406");
		
		optionSource.getOption("ANx03_Sampling").getItem("ANx03_Sampling").setDefaultInput("0.406");
		optionSource.getOption("ANx03_Sampling").getItem("ANx03_Sampling").setInput("0.406");
		
		optionSource.getOption("ANx04_Sampling").getItem("ANx04_Sampling").setDefaultInput("0.406");
		optionSource.getOption("ANx04_Sampling").getItem("ANx04_Sampling").setInput("0.406");
		
		// pinCount is compared as a string. The 32-pin package masks ADSTpin and ANx05 to ANx07;
		// other packages give those channels the "0.406" default instead.
		if("32".equals(this.pinCount))	{
			optionSource.getOption("ADSTpin").setMasked(true);

			maskANOptions(optionSource, rx13tANMskLst32pin);
		
		} else {
			
			optionSource.getOption("ANx05_Sampling").getItem("ANx05_Sampling").setDefaultInput("0.406");
			optionSource.getOption("ANx05_Sampling").getItem("ANx05_Sampling").setInput("0.406");
			
			optionSource.getOption("ANx06_Sampling").getItem("ANx06_Sampling").setDefaultInput("0.406");
			optionSource.getOption("ANx06_Sampling").getItem("ANx06_Sampling").setInput("0.406");
			
			optionSource.getOption("ANx07_Sampling").getItem("ANx07_Sampling").setDefaultInput("0.406");
			optionSource.getOption("ANx07_Sampling").getItem("ANx07_Sampling").setInput("0.406");
		}
		
		// change the data alignment value calculator
		optionSource
		.getOption("DataAligh")
		.getItem("Right")
		.setValueCalculator(new ConvertTimeCalculatorIP6());
		
	}


	/**
	 * @param optionSource
	 */
	@Override
	protected void setLargerSamplingName(
			AllocatableOptionSource optionSource) {

		// On this device the option is masked rather than renamed.
		optionSource.getOption("ANLarger_Sampling").setMasked(true);	
		
	}

	/* make sure that the gain tags in the gain mask list are cut
	 */
	@Override
	protected boolean cutTag(TagBinding binding) {
		boolean cut = false;

		String bindingId = binding.getId();
		
		if( this.gainMskLst != null) {
			for (String gaintag : this.gainMskLst) {
				// Matching is by substring, so any id containing "4_000" is cut.
				if (bindingId.contains(gaintag)) {
					cut = true;
					break;
				}
			}			
		}		

		return cut;
	}


	/**
	 * set CHANNEL_NO value
	 * 
	 * @param binding
	 */
	@Override
	protected void setCHANNOValue(TagBinding binding) {

		// Only the CHANNEL_NO binding is touched; its value is cleared to an empty string.
		if("CHANNEL_NO".equals(binding.getId())) {
			binding.setValue("");
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// if define PGA, no need to count in pin PGAVSS.
		// If the package is "32", there is no ADST pin.
		
		if(!"PinPGAVSS".equals(binding.getId()) 
				&& 
				  !(  "32".equals(this.pinCount ) && binding.getId().contains("ADST")) ) {
			// "PinPGAVSS" is never added, and ids containing "ADST" are dropped only when pinCount
			// is "32".
			pinSource.addBinding(binding);
		} 
		
	}


	@Override
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {

		Option sdfVoltOpt = optionSource.getOption("SDFVolt");

		// The "SDFVolt" option is used without a null check, so it and both items must exist.
		sdfVoltOpt.getItem("VREFH01_2").setName("AVCC0 x 1/2");

		sdfVoltOpt.getItem("VREFH0").setName("AVCC0");


	}
	
	
}
