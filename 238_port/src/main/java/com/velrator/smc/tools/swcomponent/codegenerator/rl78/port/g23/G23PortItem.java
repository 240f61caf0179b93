/*
 * Port item for the G23 board that adds board-specific rules to the inherited port item.
 * initialize caches the platform's pin count and ROM size, and hasOutputMaxCurrentSetting later
 * reads these. Until initialize runs, both fields are 0. The same answer drives removePTDCTag,
 * which drops the 20mA and 40mA tag bindings on pins that lack the setting. The option hooks
 * preset the P40 pull-up, attach a shared SelectIssueChecker to the OutputCurrentSet items, and
 * mask outputELCL when the pin info's PMCE is "false".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui.G23PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The extension class of G23Port board
 *
 */

public class G23PortItem extends PortItem {
	protected IPlatform platform;
	protected int pinCount;
	protected int romSize;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);
		// A platform the field already holds is kept, so the lookup runs only while the field is
		// null.
		if (platform == null) {
			platform = PortUtility.getPlatform(this);
		}
		pinCount = platform.getPinCount();
		romSize = platform.getRomSize();
	}

	/**
	 * Initialize composite.
	 *
	 * @return the abstract composite source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new G23PortItemCompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option) {
		// Both the default and the current selection are set before the super call, so the
		// parent's initialization already sees PullupUse on pin P40.
		if (pininfor.getPinName().equals("P40") && option.getId().equals("Pullup")) {
			option.setDefaultSelection("PullupUse");
			option.setSelection("PullupUse");
		}
		super.initializeOption(option);

	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		super.initializeOptionSource(optionSource);
		// Applies only when this item has an OutputCurrentSet option without a 15mA item. One
		// checker instance, bound to the source's OutputCurrentSet option, is shared by the Hiz,
		// 2mA, 5mA and 10mA items.
		if (options.getOption("OutputCurrentSet") != null && options.getOption("OutputCurrentSet").getItem("15mA") == null) {
			SelectIssueChecker check = new SelectIssueChecker(optionSource.getOption("OutputCurrentSet"));
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("Hiz")).setIssueChecker(check);
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("2mA")).setIssueChecker(check);
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("5mA")).setIssueChecker(check);
			((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("10mA")).setIssueChecker(check);
		}
	}

	@Override
	protected void setpingroup() {

		super.setpingroup();

		// The constant-first equals keeps a null PMCE from throwing, and a null PMCE leaves
		// outputELCL unmasked.
		if ("false".equals(pininfor.getPMCE()) && options.getOption("outputELCL") != null) {
			options.getOption("outputELCL").setMasked(true);
		}

	}
	
	@Override
	protected boolean removePTDCTag(TagBinding binding) {
		// A binding is removed only when both conditions hold: the pin has no max-current setting
		// and the binding id mentions 20mA or 40mA.
		if (!hasOutputMaxCurrentSetting() && (binding.getId().contains("20mA") || binding.getId().contains("40mA"))) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean hasOutputMaxCurrentSetting() {
		boolean result = false;
		// Worked cases: 80 pins with 512 ROM on P04 gives true; 80 pins with 256 ROM gives false;
		// 48 pins on P17 gives true. 128 pins, and counts from 53 to 63 or 101 to 127, always give
		// false.
		if (pinCount == 128) {
			return false;
		}
		if (pinCount <= 100 && pinCount >= 64) {
			if (romSize <= 768 && romSize >= 384) {
				if ("P120".equals(getId()) || "P04".equals(getId()) || "P10".equals(getId()) || "P101".equals(getId())) {
					result = true;

				}
			}
		} else if (pinCount <= 52) {
			if ("P17".equals(getId()) || "P51".equals(getId()) || "P70".equals(getId())) {
				result = true;

			}
		}
		return result;
	}

	@Override
	protected String getSettingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem1child";
	}

	@Override
	protected String getBindingId() {

		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g23";
	}
}
