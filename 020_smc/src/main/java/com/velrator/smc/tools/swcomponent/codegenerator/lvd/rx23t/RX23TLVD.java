package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231.RX231LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23t.ui.RX23TLVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * class to generate code for LVD in RX23T.
 * <br>
 */
public class RX23TLVD extends RX231LVD {

	/**RX23T Voltage Lvl for ch0*/
	protected String[] voltLvlRX23TChan0 = {
			"lvd_384",
			"lvd_251", };

	/**RX23T Voltage Lvl for ch0 Text name*/
	protected String[] voltLvlRX23TChan0Text = {
			Messages.item384,
			Messages.item251, };
	/**RX23T Voltage Lvl for ch1*/
	private String[] voltLvlRX23TChan1 = {
			"lvd_429",
			"lvd_414",
			"lvd_402",
			"lvd_384",
			"lvd_310",
			"lvd_300",
			"lvd_290",
			"lvd_279",
			"lvd_268", };

	/**RX23T Voltage Lvl for ch1 Text name*/
	private String[] voltLvlRX23TChan1Text = {
			Messages.item429,
			Messages.item414,
			Messages.item402,
			Messages.item384,
			Messages.item310,
			Messages.item300,
			Messages.item290,
			Messages.item279,
			Messages.item268, };
	/**RX23T Voltage Lvl for ch1 tag name*/
	private String[] tagLvlRX23TChan1 = new String[] {"_00_LVD_LVD1LVL_4_29",
			"_01_LVD_LVD1LVL_4_14", "_02_LVD_LVD1LVL_4_02",
			"_03_LVD_LVD1LVL_3_84",
			"_04_LVD_LVD1LVL_3_10", "_05_LVD_LVD1LVL_3_00",
			"_06_LVD_LVD1LVL_2_90", "_07_LVD_LVD1LVL_2_79",
			"_08_LVD_LVD1LVL_2_68" };
	/**RX23T Voltage Lvl for ch2*/
	private String[] voltLvlRX23TChan2 = {
			"lvd_429",
			"lvd_414",
			"lvd_402",
			"lvd_384", };

	/**RX23T Voltage Lvl for ch2 Text name*/
	private String[] voltLvlRX23TChan2Text = {
			Messages.item429,
			Messages.item414,
			Messages.item402,
			Messages.item384, };

	/**RX23T Voltage Lvl for ch2 Tag name*/
	private String[] tagLvlRX23TChan2 = new String[] { "_00_LVD_LVD2LVL_4_29",
			"_10_LVD_LVD2LVL_4_14", "_20_LVD_LVD2LVL_4_02",
			"_30_LVD_LVD2LVL_3_84" };

	/**
	 * Initialize the composite
	 * <br>
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Uses the RX23T composite source for this LVD.
		return new RX23TLVDCompositeSource(this);

	}
	
	/**
	 * Set name of LVD2 negation
	 * <br>
	 */
	@Override
	protected void setLVD2NegName(Option option) {
		
	}
	
	/**
	 * Add 'Monitoring Voltage' option
	 * <br>
	 */
	@Override
	protected void addMonitVoltSetOption(AllocatableOptionSource optionSource) {
		
	}
	
	/**
	 * Add 'Monitoring Voltage' selction condtion
	 * <br>
	 */
	@Override
	protected void addMonitVoltSetTags(AllocatableTagSource tagSource) {

		
	}
	
	/**
	 * Add Voltage level options to ComboOption
	 * <br>
	 * 
	 * @param option
	 *            the ComBox Option
	 */
	@Override
	protected void addLVD12VoltItems(Option option) {
		// The id and text arrays are parallel, so index i pairs an id with its label. Both arrays
		// must keep the same length and order.
		if ("1".equals(channo))  {
			for (int i = 0; i < voltLvlRX23TChan1.length; i++) {
				StaticItem item = new StaticItem();
				item.setId(voltLvlRX23TChan1[i]);
				item.setName(voltLvlRX23TChan1Text[i]);
				item.setEnabled(true);
				option.addValue(item);
			}
			// The default and current selection must be one of the ids added above.
			option.setDefaultSelection("lvd_279");
			option.setSelection("lvd_279");
		}
		// channo matches at most one of these checks. Any other channel adds no items here.
		if ("2".equals(channo))  {
			for (int i = 0; i < voltLvlRX23TChan2.length; i++) {
				StaticItem item = new StaticItem();
				item.setId(voltLvlRX23TChan2[i]);
				item.setName(voltLvlRX23TChan2Text[i]);
				item.setEnabled(true);
				option.addValue(item);
			}
			option.setDefaultSelection("lvd_429");
			option.setSelection("lvd_429");
		}
	}
	
	/**
	 * Add voltage level to ComboOption
	 * <br>
	 * 
	 * @param option the Combo Option
	 */
	@Override
	protected void addLVD0VoltItems(Option option) {
		// Only channel 0 gets these two levels, and "lvd_251" is the default.
		if ("0".equals(channo))  {
			for (int i = 0; i < voltLvlRX23TChan0.length; i++) {
				StaticItem item = new StaticItem();
				item.setId(voltLvlRX23TChan0[i]);
				item.setName(voltLvlRX23TChan0Text[i]);
				item.setEnabled(true);
				option.addValue(item);
			}
			option.setDefaultSelection("lvd_251");
			option.setSelection("lvd_251");
		}
	}
	
	/**
	 * Set Item name of int cond
	 * <br>
	 */
	@Override
	protected void setLVD2IntCondItemName(Option option) {
		
	}
	
	/**
	 * Get the output code class.
	 * <br>
	 * @return the output code class
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		// initializeCode fills the new code source before it is returned.
		AllocatableCodeSource codeSource = new RX23TLVDCodeSource(this);
		this.initializeCode(codeSource);
		return codeSource;
	}
	
	/**
	 * Set LVD2 Int Name
	 * <br>
	 */
	@Override
	protected void setLVD2IntName(Option option) {
		// IntCond is renamed for channels 1 and 2 only. option.getId() must not be null here.
		if (("1".equals(channo) || "2".equals(channo))
				&& (option.getId().equals("IntCond"))) {
			option.setName(Messages.IntConditionLVD2);
		}
		
	}
	
	/**
	 * Add voltage level tag
	 * <br>
	 * @param tagSource
	 *            the tag source
	 */
	@Override
	protected void addVoltLevelTags(AllocatableTagSource tagSource) {
			
		// Only channels 1 and 2 get voltage-level tags, and each uses its own parallel id and tag
		// arrays.
		if ("1".equals(channo)) {
			addLVDVoltLevelTags(tagSource, voltLvlRX23TChan1, tagLvlRX23TChan1);
		} else if ("2".equals(channo)) {
			addLVDVoltLevelTags(tagSource, voltLvlRX23TChan2, tagLvlRX23TChan2);
		}
	}

	/**
	 * Add voltage level tags to tag source.
	 * <br>
	 * @param tagSource
	 *            the tag source
	 * @param voltLevels
	 *            the voltage levels is used to add tag value
	 * @param voltLevelTags
	 *            the tag relate to voltage level
	 */
	protected void addLVDVoltLevelTags(AllocatableTagSource tagSource, String[] voltLevels, String[] voltLevelTags) {
		// voltLevelTags must be at least as long as voltLevels because i indexes both. For channel
		// 2, index 0 gives id "LVD_VoltLvl_lvd_429", key LVDnLVL and value "_00_LVD_LVD2LVL_4_29".
		for (int i = 0; i < voltLevels.length; i++) {
			TagBinding tagVolt = new TagBinding();
			tagVolt.setId("LVD_VoltLvl_" + voltLevels[i]);
			tagVolt.setKey("LVDnLVL");
			tagVolt.setValue(voltLevelTags[i]);

			// All bindings share key LVDnLVL, and each one applies only when LVD_VoltLvl selects
			// its own level. A single selection therefore yields one value.
			SelectionCondition cond = new SelectionCondition("LVD_VoltLvl", voltLevels[i]);
			tagVolt.setCondition(cond);
			tagSource.addBinding(tagVolt);
		}
	}
}
