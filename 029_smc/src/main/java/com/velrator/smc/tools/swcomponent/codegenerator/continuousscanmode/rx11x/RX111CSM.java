package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x.ui.RX111CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 * This class is model for RX111 continuous scan mode
 */
public class RX111CSM extends RX113CSM {

	/** This string array is used to mask 64 pins option values for rx111 */
	protected String[] mask64pinOptsRX111 = { "ANx05", "ANx07", "ANx21" };

	/** This string array is used to mask 48 pins option values for rx111 */
	protected String[] mask48pinOptsRX111 = { "ANx03", "ANx04", "ANx05",
			"ANx07", "ANx13", "ANx14", "ANx21" };

	/** This string array is used to mask 40 pins option values for rx111 */
	protected String[] mask40pinOptsRX111 = { "ANx00", "ANx03", "ANx04",
			"ANx05", "ANx07", "ANx13", "ANx14", "ANx15", "ANx21" };

	/**
	 * This string array is used to mask 36 pins option values for rx111.
	 */
	protected String[] mask36pinOptsRX111 = { "ANx00", "ANx03", "ANx04",
			"ANx05", "ANx06", "ANx07", "ANx13", "ANx14", "ANx15", "ANx21" };

	/**
	 * This function is for initializing.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The parent runs first and sets the RX113 64-pin list. Overwriting after it makes the
		// RX111 lists win, so this order must stay.
		super.initialize(parent, allocator);
		this.mask64pinOpts = this.mask64pinOptsRX111;
		this.mask48pinOpts = this.mask48pinOptsRX111;
		this.mask40pinOpts = this.mask40pinOptsRX111;
		this.mask36pinOpts = this.mask36pinOptsRX111;
	}

	/**
	 * This function is for initializing composite source.
	 * 
	 * @return A RX111CompositeSource object
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111CompositeSource(this);
	}

	/**
	 * This function is for initializing options.
	 * 
	 * @return An AllocatableOptionSource object
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The parent options must exist before the "Internal" item can be hidden.
		AllocatableOptionSource optionSource = super.initializeOptions();
		maskHighRefInternal(optionSource);
		return optionSource;
	}

	/**
	 * This function is used to set selection item lists of ANxxx-ANyyy of ANLarger option for resource changing.
	 * 
	 * @param options
	 *            An allocatable option source
	 */
	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {
		Option anLargerOpt = options.getOption("ANLarger_Sampling");
		if (anLargerOpt != null) {
			String strOptName;
			// 36- and 40-pin packages get "AN008-AN012"; any other count, including null, gets
			// "AN008-AN015".
			if ("36".equals(pinCount) || "40".equals(pinCount)) {
				strOptName = "AN008-AN012";
			} else {
				strOptName = "AN008-AN015";
			}
			// The option name must contain "xxxx", which is replaced with the range. A name
			// without it is left unchanged.
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx",
					strOptName));
			// The current selection must be an IDynamicItem. It takes the already-updated option
			// name so the two stay the same.
			IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
			item.setName(anLargerOpt.getName());
		}
	}

	/**
	 * This function is used to mask High Reference options- Internal.
	 * 
	 * @param optionSource
	 *            An allocatable option source
	 */
	protected void maskHighRefInternal(AllocatableOptionSource optionSource) {
		// "HiPotential" must exist and hold an "Internal" item that is a StaticItem, or this
		// throws.
		StaticItem itemInternal = (StaticItem) optionSource.getOption(
				"HiPotential").getItem("Internal");
		itemInternal.setMasked(true);
		itemInternal.setEnabled(false);
		// Clearing the condition removes any rule attached to the item, leaving it masked and
		// disabled as set above.
		itemInternal.setCondition(null);
	}

	/**
	 * This function is for initializing code.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Unlike RX113, the WAIT1US and WAIT5US tags are not refreshed here. Templates come from
		// the RX111 directory.
		ICode code;
		// Code for head file
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX111/s12ad.h"));
		codeSource.addCode(code);

		// Code for body file
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSMPlugin.getEntry("resource/template/RX111/s12ad.c"));
		codeSource.addCode(code);

		// Code for user file
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSMPlugin
				.getEntry("resource/template/RX111/s12ad_user.c"));
		codeSource.addCode(code);
	}
}
