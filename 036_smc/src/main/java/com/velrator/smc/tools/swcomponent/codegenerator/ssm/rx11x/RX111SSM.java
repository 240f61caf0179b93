/*
 * Configures the RX111 variant of the single scan mode component. It swaps in RX111 pin-count
 * channel masks, its own composite source and its own deserializer. It also masks the Internal
 * item of the HiPotential option and registers three code templates from the RX111 resource
 * folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.AbstractSSM3;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x.ui.RX111SSMCompositeSource;

//CHECKSTYLE:OFF
public class RX111SSM extends AbstractSSM3 {

	/**
	 * Channels masked per package pin count; fewer pins mask more channels, from 3 at 64 pins up
	 * to 10 at 36 pins, and the 36-pin list is the 40-pin list plus ANx06.
	 */
	protected String[] mask64pinOptsRX111 = { "ANx05", "ANx07", "AN021" };

	protected String[] mask48pinOptsRX111 = { "ANx03", "ANx04", "ANx05",
			"ANx07", "AN013", "AN014", "AN021" };

	protected String[] mask40pinOptsRX111 = { "ANx00", "ANx03", "ANx04",
			"ANx05", "ANx07", "AN013", "AN014", "AN015", "AN021" };

	protected String[] mask36pinOptsRX111 = { "ANx00", "ANx03", "ANx04",
			"ANx05", "ANx06", "ANx07", "AN013", "AN014", "AN015", "AN021" };

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize so these lists replace whatever the inherited fields
		// held by then.
		mask64pinOpts = mask64pinOptsRX111;
		mask48pinOpts = mask48pinOptsRX111;
		mask40pinOpts = mask40pinOptsRX111;
		mask36pinOpts = mask36pinOptsRX111;
	}

	protected AbstractCompositeSource initializeComposite() {

		return new RX111SSMCompositeSource(this);

	}

	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		maskHighRefInternal(optionSource);
		return optionSource;
	}

	protected void maskHighRefInternal(AllocatableOptionSource optionSource) {
		// The cast assumes the Internal item of HiPotential is a StaticItem; it is marked masked
		// here for RX111 and, by inheritance, for RX110 too.
		StaticItem itemInternal = (StaticItem) optionSource.getOption(
				"HiPotential").getItem("Internal");
		itemInternal.setMasked(true);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Registers header, body and user-code templates in that order, reusing one variable for
		// each ICode.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX111/s12ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX111/s12ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX111/s12ad_user.c"));
		codeSource.addCode(code);

	}

	/**
	 * Supplies a deserializer that reads only the RX111 channel list.
	 */
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new RX111SSMAllocatableDeserializer(this);
	}

}
