/*
 * Adapts the RX71M LVD component for the RX660. Channel 0 offers two voltage levels, with lvd_422
 * as the default. Other channels offer five levels, with lvd_432 as the default, and each of these
 * maps through a selection-conditioned binding to an LVDnLVL tag value. Code generation uses
 * RX660LVDCodeSource. After the parent's initializeCode, non-zero channels get their stable-wait
 * and LOCO wait tags refreshed.
 */
package com.velrator.smc.swc.cg.rx.lvd.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx71m.RX71MLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660LVD extends RX71MLVD {
	/**
	 * Modify Voltage level name to fit the display value
	 * Modify the Default voltage level value on different LVD channel.
	 */
	@Override
	protected void initializeVol(Option option) {
		// Only the "LVD_VoltLvl" option is filled. The parent method is not called, so other
		// options get nothing from this override.
		if (option.getId().equals("LVD_VoltLvl")) {
			if("0".equals(channo)){
				StaticItem item283 = new StaticItem();
				item283.setId("lvd_283");
				item283.setName(Messages.item283);
				item283.setEnabled(true);
				StaticItem item422 = new StaticItem();
				item422.setId("lvd_422");
				item422.setName(Messages.item422);
				item422.setEnabled(true);
				// The items are added in the order 2.83 then 4.22. These two ids are the ones
				// RX660LVDCodeSource.setRegValue maps to 2 and 3.
				option.addValue(item283);				option.addValue(item422);

				// Setting both the default and the current selection makes a freshly built option
				// start on lvd_422.
				option.setDefaultSelection("lvd_422");
				option.setSelection("lvd_422");

			} else {
   				// Any channel other than "0" gets these five levels, in descending order.
   				StaticItem item457 = new StaticItem();
   				item457.setId("lvd_457");
				item457.setName(Messages.item457);
				item457.setEnabled(true);

				StaticItem item447 = new StaticItem();
				item447.setId("lvd_447");
				item447.setName(Messages.item447);
				item447.setEnabled(true);

				StaticItem item432 = new StaticItem();
				item432.setId("lvd_432");
				item432.setName(Messages.item432);
				item432.setEnabled(true);

				StaticItem item293 = new StaticItem();
				item293.setId("lvd_293");
				item293.setName(Messages.item293);
				item293.setEnabled(true);

				StaticItem item288 = new StaticItem();
				item288.setId("lvd_288");
				item288.setName(Messages.item288);
				item288.setEnabled(true);

				option.addValue(item457);
				option.addValue(item447);
				option.addValue(item432);
 				option.addValue(item293);
				option.addValue(item288);

				option.setDefaultSelection("lvd_432");
				option.setSelection("lvd_432");
			}
		}
	}


	/**
	 * Add voltage level tags for LVD channels 1 and 2.
	 */

	@Override
	protected void addVoltLevelTags(AllocatableTagSource tagSource) {
		// Channel 0 gets no LVDnLVL bindings here. Its item ids also differ from the five bound
		// below.
		if(!"0".equals(channo)) {
		  	TagBinding tagVot457 = new TagBinding();
			TagBinding tagVot447 = new TagBinding();
			TagBinding tagVot432 = new TagBinding();
			TagBinding tagVot293 = new TagBinding();
			TagBinding tagVot288 = new TagBinding();

		    tagVot457.setId("LVD_VoltLvl_lvd_457");
		    tagVot447.setId("LVD_VoltLvl_lvd_447");
			tagVot432.setId("LVD_VoltLvl_lvd_432");
			tagVot293.setId("LVD_VoltLvl_lvd_293");
			tagVot288.setId("LVD_VoltLvl_lvd_288");

			tagVot457.setKey("LVDnLVL");
			tagVot447.setKey("LVDnLVL");
			tagVot432.setKey("LVDnLVL");
			tagVot293.setKey("LVDnLVL");
			tagVot288.setKey("LVDnLVL");

			// Each binding applies only when its own item is selected in "LVD_VoltLvl". The
			// selected level therefore decides the LVDnLVL value.
			SelectionCondition conV457 = new SelectionCondition("LVD_VoltLvl","lvd_457");
			SelectionCondition conV447 = new SelectionCondition("LVD_VoltLvl","lvd_447");
			SelectionCondition conV432 = new SelectionCondition("LVD_VoltLvl","lvd_432");
			SelectionCondition conV293 = new SelectionCondition("LVD_VoltLvl","lvd_293");
			SelectionCondition conV288 = new SelectionCondition("LVD_VoltLvl","lvd_288");

			tagVot457.setCondition(conV457);
			tagVot447.setCondition(conV447);
		    tagVot432.setCondition(conV432);
		    tagVot293.setCondition(conV293);
		    tagVot288.setCondition(conV288);

		    // The values are not in the same order as the voltages. For example, selecting lvd_293
		    // yields "0xAU" and lvd_432 yields "0x6U".
		    tagVot457.setValue("0x4U");
		    tagVot447.setValue("0x5U");
		    tagVot432.setValue("0x6U");
		    tagVot293.setValue("0xAU");
		    tagVot288.setValue("0xBU");

		    tagSource.addBinding(tagVot457);
		    tagSource.addBinding(tagVot447);
		    tagSource.addBinding(tagVot432);
		    tagSource.addBinding(tagVot293);
		    tagSource.addBinding(tagVot288);

		}
	}


	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The RX660 code source replaces the parent's, so its setRegValue mapping is used.
		RX660LVDCodeSource codeSource = new RX660LVDCodeSource(this);
		this.initializeCode(codeSource);
		return codeSource;
	}

	     @Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		 // The stable-wait update runs after the parent's code setup, so it comes last in this
		 // method.
		 super.initializeCode(codeSource);
		 this.updateStableWait();
	}
	/**
	 * Updates Stable wait time for LVD channels 1 and 2
	 */
	 protected void updateStableWait() {
		 // Channel "0" keeps whatever tag values the parent set up.
		 if(!"0".equals(channo)) {
			 IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);

			 // The stable-wait tag is refreshed with 20.0, and then the LOCO wait tag is
			 // refreshed.
			 refreshStableTimeTagValue(tags, "LVD_STABLE_WAIT_VALUE", 20.0);
			 refreshLOCOWaitTagValue(tags);
		 }
	 }

}
