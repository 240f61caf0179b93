package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx11x.ui.RX11xLvdCompsiteSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Functional class
 * 
 */
public class RX113LVD extends RX231LVD {

    // Template body code.
    private RX113LVDConfigCBodyCode  rx113lvdBodyCode;

	// For LVD1 Voltage setting list
	private String[] voltLvlRX113Chan1 = new String[] {"lvd_310",
		"lvd_300", "lvd_290",
		"lvd_279", "lvd_268",
		"lvd_258", "lvd_248",
		RX113LVDConstants.VAL_206, "lvd_196",
		"lvd_186"
	};								

	/**
	 * The value, text and tag arrays of a channel are read by the same index, so index i of each
	 * must describe the same level. Loops run to the value array's length, so a shorter text or
	 * tag array throws ArrayIndexOutOfBoundsException.
	 */
	private String[] voltLvlRX113Chan1Text = new String[] {Messages.item310, Messages.item300,
		Messages.item290, Messages.item279, Messages.item268,
		Messages.item258, Messages.item248, Messages.item206,
		Messages.item196, Messages.item186
	};								

	/**
	 * Tags step by one from 0x4U to 0xDU in list order, matching the upper nibble that
	 * RX113LVDCodeSource adds for the same level in OFS1.
	 */
	private String[] tagLvlRX113Chan1 = new String[] {RX113LVDConstants.TAG_310LVD1, RX113LVDConstants.TAG_300LVD1,
		    RX113LVDConstants.TAG_290LVD1, RX113LVDConstants.TAG_279LVD1,
			RX113LVDConstants.TAG_268LVD1, RX113LVDConstants.TAG_258LVD1,
			RX113LVDConstants.TAG_248LVD1, RX113LVDConstants.TAG_206LVD1,
			RX113LVDConstants.TAG_196LVD1, RX113LVDConstants.TAG_186LVD1
		};
	
	// For LVD2 Voltage setting list
	private String[] voltLvlRX113Chan2 = new String[] {
			"lvd_290", RX113LVDConstants.VAL_260,
			RX113LVDConstants.VAL_200, RX113LVDConstants.VAL_180
	};
	/**
	 * Channel 2 text, in the same order as voltLvlRX113Chan2.
	 */
	private String[] voltLvlRX113Chan2Text = new String[] {
			Messages.item290, Messages.item260,
			Messages.item200, Messages.item180
	};
	/**
	 * Channel 2 tags run 0x0U to 0x3U in voltLvlRX113Chan2 order.
	 */
	private String[] tagLvlRX113Chan2 = new String[] {
			RX113LVDConstants.TAG_290LVD2, RX113LVDConstants.TAG_260LVD2,
			RX113LVDConstants.TAG_200LVD2, RX113LVDConstants.TAG_180LVD2
	};

	/*
	 * Get id for setting.
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.lvd.ip2";
	}

	/*
	 * Composite configuration
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
	    return new RX11xLvdCompsiteSource(this);
	}

	/*
	 * OptionSource Initialization for Start Mode (Channel 2)
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Start mode (Channel 2)
		if("2".equals(channo)) {
			// Only channel 1 reads StartMode when deciding file generation, so channel 2 hides the
			// option.
			optionSource.getOption("StartMode").setMasked(true);
		}
	}
	
	/**
	 * Set LVD1 and LVD2 Voltage items and set this item to option list.
	 *
	 * @param option
	 *            option instant
	 */
	@Override
	protected void addLVD12VoltItems(Option option) {		

		// re-initialize the LVD1 items
		if ("1".equals(channo)) {

			// add LVD1 Voltage items
			for (int i = 0; i < voltLvlRX113Chan1.length; i++) {

				StaticItem item = new StaticItem();
				item.setId(voltLvlRX113Chan1[i]);
				item.setName(voltLvlRX113Chan1Text[i]);
				item.setEnabled(true);
				option.addValue(item);
			}

			// Set the default selection
			option.setDefaultSelection("lvd_279");
			// The default and the current selection must both name an id added above; otherwise
			// the option starts with no matching item.
			option.setSelection("lvd_279");
		}

		// re-initialize the LVD2 items
		if ("2".equals(channo)) {

			// add LVD2 Voltage items
			for (int i = 0; i < voltLvlRX113Chan2.length; i++) {

				StaticItem item = new StaticItem();
				item.setId(voltLvlRX113Chan2[i]);
				item.setName(voltLvlRX113Chan2Text[i]);
				item.setEnabled(true);

				// When volteage set to 1.8 then enable only when Mon. Volt select is not SourceVolt
				if (Messages.item180.equals(voltLvlRX113Chan2Text[i])) {
					// The check above matches on display text, not id, so Messages.item180 must
					// stay at the same index as VAL_180 and appear only once in the text list.
					SelectionCondition vccSelectCond = new SelectionCondition("MonitVoltSet", "SourceVolt");
					NotCondition notVccSelectCond = new NotCondition();
					notVccSelectCond.addChild(vccSelectCond);
					item.setCondition(notVccSelectCond);
					item.setIssueChecker(new StaticItemIssueChecker());
				}

				// add the new option
				option.addValue(item);
			}

			// Set the default selection
			option.setDefaultSelection("lvd_290");
			// Same rule as channel 1: lvd_290 must be one of the ids just added.
			option.setSelection("lvd_290");
		}
	}

	/**
	 * Get the user configured selected voltage and then map that result to the correct header file element
	 * then set the main header file element.
	 *
	 * @param tagSource
	 *            TagSource class instance.
	 */
	@Override
	protected void addVoltLevelTags(AllocatableTagSource tagSource) {

		// Set the LVD1 voltage level tag value
		if ("1".equals(channo)) {
			// Channels other than "1" and "2" add no voltage level tags.
			addLVDVoltLevelTags(tagSource, voltLvlRX113Chan1, tagLvlRX113Chan1);
		}

		// Set the LVD2 voltage level tag value
		if ("2".equals(channo)) {
			addLVDVoltLevelTags(tagSource, voltLvlRX113Chan2, tagLvlRX113Chan2);
		}
	}
	
	/**
	 * Get the user configured selected voltage and then map that result to the correct header file element
	 * then set the main header file element.
	 *
	 * @param tagSource TagSource class instance.
	 * @param voltLevels The available voltage levels.
	 * @param voltLevelTags The available voltage level tags.
	 */
	protected void addLVDVoltLevelTags(AllocatableTagSource tagSource, final String[] voltLevels, final String[] voltLevelTags) {
		
		// Every binding uses the key LVDnLVL but is active only when LVD_VoltLvl equals its own
		// level, so one selection gives one value. For example, channel 1 with lvd_279 selected
		// yields LVDnLVL = 0x7U.
		for(int i = 0;i < voltLevels.length; i++) {
			TagBinding tagVolt = new TagBinding();
			// The level id keeps each binding id distinct within one call.
			tagVolt.setId("LVD_VoltLvl_" + voltLevels[i]);
			tagVolt.setKey("LVDnLVL");
			tagVolt.setValue(voltLevelTags[i]);
			com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition cond =
					new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition("LVD_VoltLvl", voltLevels[i]);
			tagVolt.setCondition(cond);
			tagSource.addBinding(tagVolt);
		}
	}

	/*
	 * Codesource initialization
	 * 
	 * @return the instance for LVDCodeSource
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The code source must exist before initializeCode so the templates can be added to it.
		AllocatableCodeSource codeSource = new RX113LVDCodeSource(this);
		initializeCode(codeSource);
		return (codeSource);
	}

	/*
	 * Template file initialization
	 * 
	 * @param codeSource
	 *            LVDCodeSource class instance
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Files are generated by default. Only channel 1 with StartMode set to Auto turns
		// generation off.
		boolean fileGen    = true;     // File generation flag. (default is TRUE)

		/*
		 * If the channel 1 is selected and select start mode is set to auto,
		 * then RX113 does not need to generate any files.
		 */
		if ("1".equals(channo)) {
			IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
			IOption startModeOpt = options.getOption("StartMode");
			// StartMode must have a selection here, since its id is read without a null check.
			fileGen = !"Auto".equals(startModeOpt.getSelection().getId());
		}

		if (fileGen) {
			// Voltage detection circuit stable time
			IAllocatableTagSource tagDelay = this.getAdapter(IAllocatableTagSource.class);
			// The delay tag is refreshed only when files are generated.
			refreshStableTimeTagValue(tagDelay, "LVD_DELAY_TIME", 2.0);

			// lvd.h
			ICode code = new ConfigurationCHeadCode(this);
			code.setTempleate(LVDPlugin
					.getEntry("resource/template/RX113/lvd.h"));
			codeSource.addCode(code);

			// lvd.c
			rx113lvdBodyCode = new RX113LVDConfigCBodyCode(this);
			rx113lvdBodyCode.setTempleate(LVDPlugin
					.getEntry("resource/template/RX113/lvd.c"));
			codeSource.addCode(rx113lvdBodyCode);

			// lvd_user.c
			code = new ConfigurationCUserCode(this);
			code.setTempleate(LVDPlugin
					.getEntry("resource/template/RX113/lvd_user.c"));
			codeSource.addCode(code);
		}
	}

	/**
	 * Set LVD2 interrupt name.
	 *
	 * @param option
	 *            option instant
	 */
	@Override
	protected void setLVD2IntName(Option option) {
		// On RX113 only channel 2 gets the LVD2 interrupt label; RX111LVD extends this to channel
		// 1 on RX110.
		if ("2".equals(channo)) {
			if (option.getId().equals("IntCond")) {
				option.setName(Messages.IntConditionLVD2);

			}
		}
	}

}
