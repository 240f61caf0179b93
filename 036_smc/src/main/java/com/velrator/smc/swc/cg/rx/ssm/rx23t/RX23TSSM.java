/*
 * Configures the RX23T single-scan S12AD component on top of AbstractSSM5. It swaps in RX23T
 * trigger tables, replaces sampling-time calculators, masks PGA options and tags, and drops pins,
 * triggers and voltage references that the 52- and 48-pin packages lack. initialize installs the
 * trigger arrays after the parent setup, and initializeOptions post-processes the parent's option
 * source in a fixed order. cutTag, initializePin and setCHANNOValue filter or adjust bindings.
 * Code generation uses the RX24T header, body and user templates.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23t;

import com.velrator.smc.swc.cg.rx.ssm.ip5.AbstractSSM5;
import com.velrator.smc.swc.cg.rx.ssm.ip5.InputSamplingValueCalculatorRX23T;
import com.velrator.smc.swc.cg.rx.ssm.ip5.InternalSamplingValueCalculatorRX23T;
import com.velrator.smc.swc.cg.rx.ssm.rx23t.ui.RX23TSSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23TSSM extends AbstractSSM5 {

	/**
	 * The three trigger arrays are matched by index: a display label, its stored value, and its
	 * generated tag. Keep all three the same length and order.
	 */
	private String[] triggerItemsRX23T = { Messages.itemTMTRG0AN_0,
			Messages.itemTMTRG0AN_1, Messages.itemTRGA0N, Messages.itemTRGA1N,
			Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N,
			Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, };

	private String[] triggerValsRX23T = new String[] { "TMTRG0AN_0",
			"TMTRG0AN_1", "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N",
			"TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN" };

	private String[] triggerTagRX23T = new String[] {
			"_1D00_AD_TRSA_TMTRG0AN_0", "_1E00_AD_TRSA_TMTRG0AN_1",
			"_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N",
			"_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N",
			"_0500_AD_TRSA_TRGA4N", "_0800_AD_TRSA_TRG0N",
			"_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN",
			"_0B00_AD_TRSA_TRG4AN_TRG4BN", "_0C00_AD_TRSA_TRG4ABN" };

	/**
	 * ANx11 is masked on every RX23T package.
	 */
	private String[] rx23tANChanMaskList = new String[] { "ANx11" };

	protected String[] pgaMaskList = new String[] { "AmpEn0", "AmpEn1",
			"AmpEn2", "AmpPass0", "AmpPass1", "AmpPass2", "AmpGain0",
			"AmpGain1", "AmpGain2" };
	/**
	 * Matched as substrings of tag IDs in cutTag, so each entry cuts every tag that contains it
	 * anywhere.
	 */
	protected String[] pgaTagMaskList = new String[] { "_AMP_Gain_", "AMP_",
			"PASS_THROUGH_", "AD_ADPGACR_DEFAULT", "PGAWAIT" };

	/**
	 * Internal_Sampling gets the internal-source calculator; each other entry gets the input
	 * calculator.
	 */
	protected String[] samplingList = { "ANx00_Sampling", "ANx01_Sampling",
			"ANx02_Sampling", "ANx03_Sampling", "ANx04_Sampling",
			"ANx05_Sampling", "ANx06_Sampling", "ANx07_Sampling",
			"ANx08_Sampling", "ANx09_Sampling", "ANx10_Sampling",
			"ANx11_Sampling", "ANLarger_Sampling", "Internal_Sampling" };

	protected String[] optDSHList = { "ANx00DSHchk", "ANx01DSHchk",
			"ANx02DSHchk" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23TSSMCompositeSource(this);// 对应的Composite文件
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize, so the RX23T tables replace the inherited defaults for
		// all later use.
		triggerVals = triggerValsRX23T;
		triggerItems = triggerItemsRX23T;
		triggerTag = triggerTagRX23T;
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// Runs after the parent has built the options, so the new calculators overwrite the
		// inherited ones before masking and condition changes.
		changeSamplingValueCal(optionSource, samplingList);
		maskRX23TOptions(optionSource);
		changeDSHCondition(optionSource, optDSHList);
		return optionSource;
	}

	protected void maskRX23TOptions(AllocatableOptionSource optionSource) {
		maskInvalidOptions(optionSource, pgaMaskList);
	}

	@Override
	protected void maskDiffChanOptions(AllocatableOptionSource optionSource) {
		// ANx11屏蔽
		maskANOptions(optionSource, rx23tANChanMaskList);

		// The 52- and 48-pin packages lack the ADTRG trigger and the VREFH0/VREFL0 references.
		// cutTag and initializePin apply the same pin-count test, so change all three together.
		if ("52".equals(pinCount) || "48".equals(pinCount)) {
			maskInvalidItem(optionSource.getOption("StartTrigger"), "ADTRG");
			maskInvalidItem(optionSource.getOption("HiPotential"), "VREFH0");
			maskInvalidItem(optionSource.getOption("LowPotential"), "VREFL0");

		}
	}

	/**
	 * @category Option
	 * @desn 设置ANLarger_Sampling显示名称，如“AN016-AN017”
	 * @param optionSource
	 * @return void
	 */
	@Override
	protected void setLargerSamplingName(AllocatableOptionSource optionSource) {
		// ANLarger_Sampling
		Option anLargerOpt = optionSource
				.getOption("ANLarger_Sampling");
		if (anLargerOpt != null) {
			// Replaces the xxxx placeholder in the option name, then copies the result onto the
			// selected item, which must be an IDynamicItem.
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx",
					"AN016-AN017"));// 设置名字
			IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
			item.setName(anLargerOpt.getName());
		}
	}

	/**调整Selfdiagnosis选项名称*/
	@Override
	protected void setS12ADIntChanNo(AllocatableOptionSource optionSource) {
		Option optS12ADI = optionSource.getOption("S12ADIchk");
		// Removes every "0" character from the name, not just the first, and throws if S12ADIchk
		// is absent.
		optS12ADI.setName(optS12ADI.getName().replace("0", ""));
	}

	@Override
	protected boolean cutTag(TagBinding binding) {
		boolean cut = false;
		String bindingId = binding.getId();
		// AMP 相关的通道
		for (String gaintag : pgaTagMaskList) {
			// The first matching PGA substring is enough to cut the tag.
			if (bindingId.contains(gaintag)) {
				cut = true;
				break;
			}
		}

		// Small packages also lose any tag whose ID contains TRSA_ADTRG, matching the ADTRG
		// trigger item masked in the options.
		if (("52".equals(pinCount) || "48".equals(pinCount))
				&& bindingId.contains("TRSA_ADTRG")) {
			cut = true;
		}

		return cut;
	}

	@Override
	protected void setCHANNOValue(TagBinding binding) {
		if ("CHANNEL_NO".equals(binding.getId())) {
			// CHANNEL_NO is emitted empty, since RX23T code has no channel number.
			binding.setValue("");
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// The PGA VSS pin is never added on RX23T.
		if ("PinPGAVSS".equals(binding.getId())) {
			return;
		}

		if ("PinADTRG".equals(binding.getId())) {
			// ADTRG is added only for packages other than 52 and 48 pins; the early return keeps
			// it from reaching the general add below.
			if (!"52".equals(pinCount) && !"48".equals(pinCount)) {
				pinSource.addBinding(binding);
			}

			return;
		}

		pinSource.addBinding(binding);
	}

	protected void changeSamplingValueCal(AllocatableOptionSource options,
			String[] optionList) {
		// ANx*_Sampling 选项采样时间计算器修改
		for (String optID : optionList) {
			IOption sampling = options.getOption(optID);
			if (sampling != null) {
				// Internal_Sampling stores its item under that same id. For the ANx options the
				// item id equals the option id, so the lookup uses optID.
				if ("Internal_Sampling".equals(sampling.getId())) {// Internal
																	// Reference
																	// Voltage
																	// and
																	// Temperature
					DynamicItem item = (DynamicItem) sampling
							.getItem("Internal_Sampling");
					item.setValueCalculator(new InternalSamplingValueCalculatorRX23T());
				} else {
					// 一般采样时间的计算方法
					DynamicItem item = (DynamicItem) sampling.getItem(optID);
					item.setValueCalculator(new InputSamplingValueCalculatorRX23T());
				}
			}

		}
	}

	protected void changeDSHCondition(AllocatableOptionSource options,
			String[] optiondDSHList) {
		for (String optID : optiondDSHList) {
			IOption optionDSH = options.getOption(optID);
			if (optionDSH != null) {
				// Assumes each present DSH option has a Use item; its condition is replaced with a
				// TrueCondition.
				Item itemDSH = (Item) optionDSH.getItem("Use");
				itemDSH.setCondition(new TrueCondition());
			}
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// Templates come from the RX24T resource folder; the header, body and user files are added
		// to the code source in that order.
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX24T/s12ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX24T/s12ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX24T/s12ad_user.c"));
		codeSource.addCode(code);

	}

}
