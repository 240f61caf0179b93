/*
 * Base for IP3 single scan mode allocatables. On initialize it replaces the inherited trigger
 * labels, register values and tag names with its own. It supplies fixed setting and binding ids.
 * It uses the pin count to mask options and cut tags listed in the per-pin-count arrays, which
 * subclasses fill in. A pin count other than 64, 48, 40 or 36 masks nothing and leaves every tag
 * to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractSSM3 extends AbstractSSM {

	/**
	 * Channel array which can not be selected when 64pins
	 */
	protected String[] mask64pinOpts;
	/**
	 * Channel array which can not be selected when 48pins
	 */
	protected String[] mask48pinOpts;
	/**
	 * Channel array which can not be selected when 40pins
	 */
	protected String[] mask40pinOpts;
	/**
	 * Channel array which can not be selected when 36pins
	 */
	protected String[] mask36pinOpts;

	/**
	 * Constructor of class.
	 */
	public AbstractSSM3() {
		super();
	}

	/**
	 * The three trigger arrays are parallel: index i of labels, register values and tag names
	 * refers to one trigger, so they must keep the same length and order; e.g. index 3 pairs
	 * Messages.itemTRG0N with "TRG0EN" and "_0400_AD_TRSA_TRG0EN".
	 */
	private String[] triggerItemsRX11x =
		new String[] {
			Messages.itemTRGA0N,
			Messages.itemTRGB0N,
			Messages.itemTRGAN,
			Messages.itemTRG0N,
			Messages.itemTRG0FN,
			Messages.itemTRG4AN,
			Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN,
			Messages.itemELC };

	private String[] triggerValsRX11x =
		new String[] {
			"TRGA0N",
			"TRG0BN",
			"TRGAN",
			"TRG0EN",
			"TRG0FN",
			"TRG4AN",
			"TRG4BN",
			"TRG4ABN",
			"ELC" };

	private String[] rx11xTriggerTag =
		new String[] {
			"_0100_AD_TRSA_TRG0AN",
			"_0200_AD_TRSA_TRG0BN",
			"_0300_AD_TRSA_TRGAN",
			"_0400_AD_TRSA_TRG0EN",
			"_0500_AD_TRSA_TRG0FN",
			"_0600_AD_TRSA_TRG4AN",
			"_0700_AD_TRSA_TRG4BN",
			"_0800_AD_TRSA_TRG4ABN",
			"_0900_AD_TRSA_ELC" };

	public void initialize(Allocatable allocatable, Allocator allocator) {
		// The trigger arrays are assigned after the parent's initialize has returned, so the
		// inherited fields hold these arrays once this method finishes.
		super.initialize(allocatable, allocator);

		triggerItems = triggerItemsRX11x;
		triggerVals = triggerValsRX11x;
		triggerTag = rx11xTriggerTag;
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip3";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx11x";
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeOption(Option option) {
		// Masking is the whole of option initialization here; the parent's initializeOption is not
		// called.
		maskOptions(option);
	}

	/**
	 * Mask the options according to pin count
	 * 
	 * @param option
	 *            The option allocated with this.
	 */
	protected void maskOptions(Option option) {
		// Calling equals on the literal means a null pinCount simply matches no branch.
		if ("64".equals(this.pinCount)) {
			maskdiffOpts(option, mask64pinOpts);
		} else if ("48".equals(this.pinCount)) {
			maskdiffOpts(option, mask48pinOpts);
		} else if ("40".equals(this.pinCount)) {
			maskdiffOpts(option, mask40pinOpts);
		} else if ("36".equals(this.pinCount)) {
            maskdiffOpts(option, mask36pinOpts);
        }
	}

	/**
	 * {@inheritDoc}
	 */
	protected void initializeTag(AllocatableTagSource allocatable,
			TagBinding tagBinding) {
		// When cutdiffTags reports the tag as cut, the parent's tag initialization is skipped; for
		// an unmatched pin count, cut stays false and the parent handles the tag.
		boolean cut = false;

		if ("64".equals(this.pinCount)) {
			cut = cutdiffTags(tagBinding, mask64pinOpts);
		} else if ("48".equals(this.pinCount)) {
			cut = cutdiffTags(tagBinding, mask48pinOpts);
		} else if ("40".equals(this.pinCount)) {
            cut = cutdiffTags(tagBinding, mask40pinOpts);
        } else if ("36".equals(this.pinCount)) {
            cut = cutdiffTags(tagBinding, mask36pinOpts);
        }

		if (!cut) {
			super.initializeTag(allocatable, tagBinding);
		}
	}

}
