/*
 * Describes the RX23T synchronous SCI element by overriding RX130SCISync hooks. It supplies its
 * own setting id and composite source, and it fills the BRR, MDDR and CKS tags from the bitrate
 * calculator. It registers three templated code files and renames the ERI priority option to match
 * the operation mode. That option is also given a TrueCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.RX130SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.ui.RX23TSCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX23T SCISync allocatable element.
 */
public class RX23TSCISync extends RX130SCISync {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1b";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23TSCISyncCompositeSource(this);
	}

	/**
	 * Refresh the value of tag BRR, MDDR and CKS.
	 * 
	 * @param tags
	 *            tag source
	 */
	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		// get calculator
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		// Both casts assume the Bitrate option's FreeValue item is a DynamicItem whose calculator
		// adapter is a BitrateValueCalculator; any other type throws ClassCastException.
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate")
				.getItem("FreeValue");
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);

		// update BRR Tag
		TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
		// Formats as at least two uppercase hex digits. For example, a BRR of 25 becomes "19" and
		// a BRR of 5 becomes "05"; MDDR below uses the same format.
		String strValue = String.format("%02X", calculator.getBRRValue());
		brrTag.setValue(strValue);

		// update MDDR Tag
		TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
		strValue = String.format("%02X", calculator.getMDDRValue());
		mddrTag.setValue(strValue);

		// update CKS Tag
		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		// Each CKS value from 0 to 3 maps to its own clock symbol; any other value leaves the
		// tag's previous value untouched.
		int cks = calculator.getCKSValue();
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
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed first. The header, body and user code objects are then
		// registered in that order, each bound to its RX23T template entry.
		this.refreshTagValues();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin
				.getEntry("resource/template/RX23T/sci.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin
				.getEntry("resource/template/RX23T/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin
				.getEntry("resource/template/RX23T/sci_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Name the ERI priority option according to the operation mode.
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// Starts from the superclass options and only renames IntERIPriority. For example, with
		// mode "RecvMode" and chanNo "5", each "#n" in SCI_PRIRX becomes "5". A mode other than
		// the three listed keeps the inherited name.
		AllocatableOptionSource options = super.initializeOptions();
		Option optPri = options.getOption("IntERIPriority");

		if (mode.equals("RecvMode")) {
			optPri.setName(Messages.SCI_PRIRX.replace("#n", chanNo));
		} else if (mode.equals("TransMode")) {
			optPri.setName(Messages.SCI_PRITX.replace("#n", chanNo));
		} else if (mode.equals("BothMode")) {
			optPri.setName(Messages.SCI_PRIFULL.replace("#n", chanNo));
		}

		return options;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass setup runs first, so the TrueCondition set below is the last condition
		// applied to IntERIPriority.
		super.initializeOptionSource(optionSource);

		Option optERIPriority = optionSource.getOption("IntERIPriority");
		optERIPriority.setCondition(new TrueCondition());
	}

}
