/*
 * Models one TAU channel as an allocatable square-wave output, keyed by unit (Level0) and channel
 * (Level1). It supplies its binding id and UI composite. It registers head, body and user C code
 * generators, each loaded with a template from the square bundle. It masks the slow-mode option
 * outside a fixed set of unit and channel pairs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25.ui.F25SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F25Square extends AbstractSquare {

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25";
	}

	@Override
	public String getId() {
		// Id and name are the same string, e.g. unit "1" channel "3" gives "TAU13".
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25SquareCompositeSource(this);
	}

	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// The parent runs first, so its codes are registered before these three, which follow in
		// head, body, user order.
		super.initializeCode(codeSource);
		ICode code = null;

		code = new F25SquareConfigurationCHeadCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		codeSource.addCode(code);

		code = new F25SquareConfigurationCBodyCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F25/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78F25/tau_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Masks the slow mode option on channels that do not support it.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		final String unit = getChannel(ChannelLevel.Level0);
		final String channel = getChannel(ChannelLevel.Level1);

		// Slow mode stays visible only for unit 0 channels 1, 6 and 7 and unit 1 channels 1 and 3.
		// For example, unit 1 channel 6 makes both flags false, so "slowmode" is masked. Matching
		// is by exact string, so "01" does not count as "1".
		final boolean unit0SloWMode = unit.equals("0")
				&& (channel.equals("1") || channel.equals("6") || channel.equals("7"));
		final boolean unit1SloWMode = unit.equals("1") && (channel.equals("1") || channel.equals("3"));

		if (!unit0SloWMode && !unit1SloWMode) {
			optionSource.getOption("slowmode").setMasked(true);
		}
	}
}
