package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.swc.cg.rx.gpt.rx261.ui.RX261GPTCompositeSource;
import com.velrator.smc.swc.cg.rx.gpt.rx26t.RX26TGPT32;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

/**
 * 
 * The component for IP GPT
 */
public class RX261GPT32 extends RX26TGPT32 {
	/**
	 * The comparator option list masked for RX261
	 */
	protected String[] optCmpList = { "CntSrcExLvlUp", "CntSrcExLvlDn",
			"CntSrc0_1Up", "CntSrc2_3Up", "CntSrc4_5Up", "CntSrc6_7Up",
			"CntSrc16Up", "CntSrc17Up", "CntSrc18Up", "CntSrc19Up",
			"CntSrc20Up", "CntSrc21Up", "CntSrc22Up", "CntSrc23Up",
			"CntSrc0_1Dn", "CntSrc2_3Dn", "CntSrc4_5Dn", "CntSrc6_7Dn",
			"CntSrc16Dn", "CntSrc17Dn", "CntSrc18Dn", "CntSrc19Dn",
			"CntSrc20Dn", "CntSrc21Dn", "CntSrc22Dn", "CntSrc23Dn" };

	/**
	 * Construction function for RX261GPT32
	 */
	public RX261GPT32() {
		// Runs after the RX26TGPT32 constructor, so any template folder set there is replaced by
		// the RX261 one.
		this.templateFolder = "resource/template/RX261_GPT32/";
	}

	/**
	 * Override method. Initialize RX261GPTCompositeSource for RX261GPT.
	 *
	 * @return AbstractCompositeSource the source of this GPT
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Replaces the RX26T composite with the RX261 one, which is given this component.
		return new RX261GPTCompositeSource(this);
	}

	/**
	 * Get Id of setting source.
	 *
	 * @return String the setting source Id
	 */
	@Override
	protected String getSettingId() {
		// initializeOptionSource looks up options such as ClkSrc, TmrPrd and CCRA0 by id. This id
		// must name a setting source that defines them.
		return "com.velrator.smc.swc.cg.rx.gpt.ip2.comppwm.rx261";
	}

	/**
	 * Get Id of Binding source.
	 *
	 * @return String the binding source Id
	 */
	@Override
	protected String getBindingId() {
		// The binding source is chosen by this fixed id, separate from the setting id above.
		return "com.velrator.smc.swc.cg.rx.gpt.ip2.rx261BIND";
	}

	/**
	 * Override method. Initialize the calculate for RX261GPT32.
	 *
	 * @param optionSource
	 *          the current AllocatableOptionSource
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// call the method in RX26TGPT32 to base initialize the source
		super.initializeOptionSource(optionSource);
		// get the clock source option
		IOption optClkSrc = optionSource.getOption("ClkSrc");
		// get the alignment option
		IOption optAlign = optionSource.getOption("OPSALIGN");
		// update the PCLK names and calculators of the clock source option
		updatePCLK(optClkSrc);
		// update the PCLK names of the alignment option
		updatePCLK(optAlign);
		// set the calculator for timer period option
		setItemCalculator(optionSource.getOption("TmrPrd"),
				new PeriodValueCalculatorRX261());
		// set the calculator for counter initial option
		setItemCalculator(optionSource.getOption("CntInit"),
				new GTCNTValueCalculatorRX261());
		// set the calculator for down counter initial option
		setItemCalculator(optionSource.getOption("GTDVU"),
				new GTCNTValueCalculatorRX261());
		// set the calculator for capture/compare register A0 option
		setItemCalculator(optionSource.getOption("CCRA0"),
				new GTCCRValueCalculatorRX261());
		// set the calculator for capture/compare register A1 option
		setItemCalculator(optionSource.getOption("CCRA1"),
				new GTCCRValueCalculatorRX261());
		// set the calculator for capture/compare register A2 option
		setItemCalculator(optionSource.getOption("CCRA2"),
				new GTCCRValueCalculatorRX261());
		// get the option for A/D conversion start timing A
		IOption optGTADTRAVal = optionSource.getOption("GTADTRAVal");
		// set the calculator for A/D conversion start timing A
		setItemCalculator(optGTADTRAVal, new CompareValueCalculatorRX261());
		// get the option for A/D conversion start timing B
		IOption optGTADTRBVal = optionSource.getOption("GTADTRBVal");
		// set calculator for A/D conversion start timing B
		setItemCalculator(optGTADTRBVal, new CompareValueCalculatorRX261());
		// mask out the comparator options that are not used in
		// RX261GPT32
		GPTConstants.maskOptions(optionSource, this.optCmpList);
	}

	/**
	 * Rename PCLKC items to PCLKA and set the PCLK value calculator for ClkSrc.
	 *
	 * @param option
	 *          GPT option
	 */
	private void updatePCLK(IOption option) {
		// define the valueCalculator
		GTPClkValueCalculatorRX261 valCal = new GTPClkValueCalculatorRX261();
		// to check the option is not null
		if (option != null) {
			// iterate through the items in the options
			for (IItem item : option.getItems()) {
				// set new name for current item
				item.setName(item.getName().replace("PCLKC", "PCLKA"));
				// if the id of option is ClkSrc and the item id contains "Pclk"
				if ((option.getId().equals("ClkSrc"))
						&& (item.getId().contains("Pclk"))) {
					// cast the input item to Item
					Item itemi = (Item) item;
					// set value calculator for this item
					itemi.setValueCalculator(valCal);
				}
			}
		}
	}
}
