/*
 * Configures the RX23T comparator C on top of the RX66T version. It points templates at the RX23T
 * directory and supplies an RX23T composite. It renames the DA0 reference-voltage item and adds an
 * internal-reference choice to InputSelect, with a matching conditional CMPSEL tag. It masks items
 * that differ by channel and rewrites the reference-voltage tag values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.ui.RX23TCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx66t.RX66TCMP;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23TCMP extends RX66TCMP {

	public RX23TCMP() {
		// Set here so that the inherited code reads templates from the RX23T folder.
		directoryTemplate = "resource/template/RX23T/";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new RX23TCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {

		AllocatableOptionSource options = super.initializeOptions();

		// Both steps edit options that super must already have created: RefVolt with its DA0 item,
		// and InputSelect.
		configRefVoltItem(options);

		addInputSelectItem(options);

		return options;
	}

	@Override
	protected void maskDiff(AllocatableOptionSource options) {

		// InputSelect
		maskItem(options.getOption("InputSelect"), "CMPCn3");

		// RefVolt
		maskItem(options.getOption("RefVolt"), "DA1");
		// The channo value picks the extra RefVolt item to mask. "0" or "1" masks CVREFC0, "2"
		// masks CVREFC1, and any other value masks only DA1 and CMPCn3.
		if ("0".equals(this.channo) || "1".equals(this.channo)) {
			// channel=0 or 1
			maskItem(options.getOption("RefVolt"), "CVREFC0");
		} else if ("2".equals(this.channo)) {
			// channel=2
			maskItem(options.getOption("RefVolt"), "CVREFC1");
		}

	}

	protected void configRefVoltItem(AllocatableOptionSource options) {
		options.getOption("RefVolt").getItem("DA0").setName(
				Messages.ITEM_DA);
	}

	/**
	 * Adds an enabled IntRefVolt item to InputSelect. Its id must match the condition that
	 * addIntRefVoltTag attaches.
	 */
	protected void addInputSelectItem(AllocatableOptionSource options) {
		Option inputSelOpt = options.getOption("InputSelect");
		StaticItem itemIntRefVolt = new StaticItem();
		itemIntRefVolt.setId("IntRefVolt");
		itemIntRefVolt.setName(Messages.IntRefVolt);
		itemIntRefVolt.setEnabled(true);
		inputSelOpt.addValue(itemIntRefVolt);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addIntRefVoltTag(tagSource);
		updateRefVoltTagValue(tagSource);
		return tagSource;
	}

	protected void addIntRefVoltTag(AllocatableTagSource tagSource) {
		// CMPSEL
		TagBinding tagIntRefVolt = new TagBinding();
		tagIntRefVolt.setId("IntRefVolt");
		tagIntRefVolt.setKey("CMPSEL");
		tagIntRefVolt.setValue("_08_CMPC_SELECT_INTREF");
		// The CMPSEL binding applies only while InputSelect has IntRefVolt selected.
		SelectionCondition cond = new SelectionCondition(
				"InputSelect", "IntRefVolt");
		tagIntRefVolt.setCondition(cond);
		tagSource.addBinding(tagIntRefVolt);
	}

	/**
	 * The three tags must already exist from super.initializeTags; only their values are replaced.
	 */
	protected void updateRefVoltTagValue(AllocatableTagSource tagSource) {
		TagBinding da0RefVoltTag = tagSource.getTag("RefDA0");
		TagBinding cvref0Tag = tagSource.getTag("RefCVREFC0");
		TagBinding cvref1Tag = tagSource.getTag("RefCVREFC1");

		cvref0Tag.setValue("_01_CMPC_REF_VOLTAGE_CVREFC0");
		cvref1Tag.setValue("_01_CMPC_REF_VOLTAGE_CVREFC1");
		da0RefVoltTag.setValue("_02_CMPC_REF_VOLTAGE_DA");
	}

}
