/*
 * Describes one timer array channel as a square-wave component. Its id and name join the unit
 * (level 0) and the channel (level 1). It supplies the settings UI source and registers three code
 * generators built from bundled templates. It also masks the options that the current channel does
 * not offer. Other classes in this package repeat the same channel tests, so the masking here,
 * Support8BitCondition and L23SquareComposite have to agree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip1.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23.ui.L23SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class L23Square extends AbstractSquare {

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23";
	}

	/**
	 * Unit "0" with channel "1" gives "TAU01"; getName builds the same string, so the id and the
	 * display name always match.
	 */
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	protected ICompositeSource initializeComposite() {
		return new L23SquareCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		ICode code = new L23SquareConfigurationCHeadCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78L23/tau.h"));
		codeSource.addCode(code);
		code = new L23SquareConfigurationCBodyCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78L23/tau.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78L23/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);
		// Only channels "1" and "3" keep ModeSetting and the CK2 and CK3 clock items, the same
		// test Support8BitCondition uses. Any other channel, "0" included, has all three masked.
		if (!channel.equals("1") && !channel.equals("3")) {
			optionSource.getOption("ModeSetting").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
		// This is independent of the channel test, so for unit "1" the unuseTOmnPin option is
		// masked on every channel.
		if ("1".equals(unit)) {
			optionSource.getOption("unuseTOmnPin").setMasked(true);
		}
	}
}
