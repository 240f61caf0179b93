/*
 * Sets up the SCI FIFO synchronous component for the RX671: its panel, setting id, code templates,
 * options and tags. initializeOptions masks the options of the unused direction in transmit-only
 * or receive-only mode and trims the interrupt priority label. Channel "11" on 64- or 48-pin parts
 * loses flow control, both in the options and in isSupportHWFlowControl. Bit rate tags are filled
 * from the bit rate calculator attached to the "Bitrate" option. The invert tags are conditional
 * bindings whose values follow the DataInvert, TransSignal and RecvSignal selections.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx671;

import com.velrator.smc.swc.cg.rx.scisync.rx671.ui.RX671SCIFSyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.RX651SCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The main logic for SCI FIFO synchronous component
 * 
 */
public class RX671SCIFSync extends RX651SCIFSync {
	// List for masking option.
	protected String[] recvMaskOptList = {"TransDataHandle", "IntTXIPriority", "TransEnd", "TransFIFONum", "TransSignal"};
	/**
	 * In "TransMode" the receive-side names listed here are masked; in "RecvMode" the
	 * transmit-side names in the list above are masked. Names with no matching option are skipped
	 * by maskingOptions.
	 */
	protected String[] transMaskOptList = {"RecvDataHandle", "IntRXIPriority", "RecvEnd", "RecvError", "RecvFIFONum", "ERIEnable", "RecvSignal"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX671SCIFSyncCompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.scisync.ip1b.extend";
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before the header, body and user code templates are registered,
		// in that order.
		super.refreshTagValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX671/sci.h"));
		codeSource.addCode(code);

		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX671/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX671/sci_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
		
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);

		TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
		// "%02X" gives at least two uppercase hex digits. For example, a BRR of 5 becomes "05" and
		// 200 becomes "C8".
		String strValue = String.format("%02X", calculator.getBRRValue());
		brrTag.setValue(strValue);

		TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
		strValue = String.format("%02X", calculator.getMDDRValue());
		mddrTag.setValue(strValue);

		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		int cks = calculator.getCKSValue();
		// CKS 0 to 3 select PCLK, PCLK/4, PCLK/16 and PCLK/64. Any other value leaves the CKSValue
		// tag unchanged.
		if (cks == 0) {
			cksTag.setValue("_00_SCI_CLOCK_PCLK");
		} else if (cks == 1) {
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		} else if (cks == 2) {
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		} else if (cks == 3) {
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
		}
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();

		Option optGrpPriority = options.getOption("IntERIPriority");
		// Only transmit and receive modes mask or rename; in any other mode, such as "BothMode",
		// every option stays visible. The rename cuts one interrupt from the priority label: with
		// chanNo "10", TransMode removes ", ERI10" and RecvMode removes "TEI10, ".
		if (mode.equalsIgnoreCase("TransMode")) {

			maskingOptions(options, transMaskOptList);
			optGrpPriority.setName(optGrpPriority.getName().replace(", ERI" + chanNo, ""));	
			
		} else if (mode.equalsIgnoreCase("RecvMode")) {
			
			maskingOptions(options, recvMaskOptList);
			optGrpPriority.setName(optGrpPriority.getName().replace("TEI" + chanNo + ", ", ""));
		}
		
		// Runs after the mode-specific masking, so its channel and pin-count masking applies in
		// every mode.
		modifyOptionSource(options);		
		
		return options;
	}
	
	protected void modifyOptionSource(AllocatableOptionSource options) {
		Option optGrpPriority = options.getOption("IntERIPriority");
		// Every "BL0" in the priority option's name becomes "AL0".
		optGrpPriority.setName(optGrpPriority.getName().replace("BL0", "AL0"));			
		if (chanNo.equals("11")) {
			// This pin-count test is the same one isSupportHWFlowControl uses; change both
			// together.
			if (pinCount == 64 || pinCount == 48) {
				options.getAnyOption("FlowControl").setMasked(true);
				options.getAnyOption("OutActiveNum").setMasked(true);
			}
		}
	}

	/**
	 * Masks each listed option that exists. Repeated names are harmless, and missing names are
	 * ignored.
	 */
	protected void maskingOptions(AllocatableOptionSource options, String[] maskingArray) {
		for (String option: maskingArray) {
			if (options.getOption(option) != null) {
				options.getOption(option).setMasked(true);
			}
		}
	}

	@Override
	protected void initializeOption(Option option) {
	}

	/**
	 * The data invert tags are added first and in every mode; the transmit and receive invert tags
	 * then depend on the mode.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		addSCMRInvertTags(tagSource);
		addSPTRInvertTags(tagSource);
	}
	
	protected void addSPTRInvertTags(AllocatableTagSource tagSource) {
		//TINVS
		TagBinding tagTINV_NOR = new TagBinding();
		tagTINV_NOR.setId("TINV_NOR");
		tagTINV_NOR.setKey("TINV");
		tagTINV_NOR.setValue("0U");
		tagTINV_NOR.setCondition(new SelectionCondition("TransSignal", "Normal"));
		
		TagBinding tagTINV_INV = new TagBinding();
		tagTINV_INV.setId("TINV_INV");
		tagTINV_INV.setKey("TINV");
		tagTINV_INV.setValue("1U");
		tagTINV_INV.setCondition(new SelectionCondition("TransSignal", "Inverted"));
		
		//RINVS
		TagBinding tagRINV_NOR = new TagBinding();
		tagRINV_NOR.setId("RINV_NOR");
		tagRINV_NOR.setKey("RINV");
		tagRINV_NOR.setValue("0U");
		tagRINV_NOR.setCondition(new SelectionCondition("RecvSignal", "Normal"));
		
		TagBinding tagRINV_INV = new TagBinding();
		tagRINV_INV.setId("RINV_INV");
		tagRINV_INV.setKey("RINV");
		tagRINV_INV.setValue("1U");
		tagRINV_INV.setCondition(new SelectionCondition("RecvSignal", "Inverted"));

		// TransMode gets only the TINV pair, RecvMode only the RINV pair and BothMode both pairs.
		// Any other mode adds none of the four bindings.
		if (mode.equalsIgnoreCase("TransMode")) {
			tagSource.addBinding(tagTINV_NOR);
			tagSource.addBinding(tagTINV_INV);
		} else if (mode.equalsIgnoreCase("RecvMode")) {
			tagSource.addBinding(tagRINV_NOR);
			tagSource.addBinding(tagRINV_INV);
		} else if (mode.equalsIgnoreCase("BothMode")) {
			tagSource.addBinding(tagTINV_NOR);
			tagSource.addBinding(tagTINV_INV);
			tagSource.addBinding(tagRINV_NOR);
			tagSource.addBinding(tagRINV_INV);
		}		
	}

	protected void addSCMRInvertTags(AllocatableTagSource tagSource) {
		//SINVS
		TagBinding tagSINV_NOR = new TagBinding();
		tagSINV_NOR.setId("DATA_NOR");
		tagSINV_NOR.setKey("SCMR_SINV");
		tagSINV_NOR.setValue("_00_SCI_DATA_INVERT_NONE");
		tagSINV_NOR.setCondition(new SelectionCondition("DataInvert", "Normal"));
		tagSource.addBinding(tagSINV_NOR);
		
		TagBinding tagSINV_INV = new TagBinding();
		tagSINV_INV.setId("DATA_INV");
		tagSINV_INV.setKey("SCMR_SINV");
		tagSINV_INV.setValue("_04_SCI_DATA_INVERTED");
		tagSINV_INV.setCondition(new SelectionCondition("DataInvert", "Inverted"));
		tagSource.addBinding(tagSINV_INV);
	}
	
	@Override
	protected boolean isSupportHWFlowControl() {
		// Returns false only for channel "11" on a 64- or 48-pin part, the case whose flow control
		// options are also masked in modifyOptionSource.
		if (chanNo.equals("11")) {
			if (pinCount == 64 || pinCount == 48) {
				return false;
			}
		}
		return true;
	}
}
