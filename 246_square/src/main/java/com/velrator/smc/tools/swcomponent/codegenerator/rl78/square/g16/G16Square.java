/*
 * Describes one timer-array channel used as a square-wave output. It supplies the binding id, an
 * id and a name built from two channel levels, the settings panel source, three generated-code
 * templates and option masking. initializeCode keeps the inherited codes and then adds the header,
 * body and user code in that order. initializeOptionSource hides options that a channel cannot
 * use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16.ui.G16SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G16Square extends AbstractSquare {

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16";
	}

	@Override
	public String getId() {
		// Joins level 0 and then level 1. For example, levels "0" and "2" give "TAU02"; getName
		// builds the same string.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new G16SquareCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The codes registered by the base class stay in place, and the three device files below
		// are added after them.
		super.initializeCode(codeSource);
		ICode code = new G16SquareConfigurationCHeadCode(this);
		// Each code object gets its template from the RL78G16 folder of the square bundle before
		// it is added to codeSource.
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
		codeSource.addCode(code);

		code = new G16SquareConfigurationCBodyCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G16/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G16/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Output disable is masked for every channel of this device.
		optionSource.getOption("OutputDisable").setMasked(true);

		String channel = getChannel(ChannelLevel.Level1);
		// Only channels "1" and "3" keep ModeSetting and the CK2 and CK3 clock choices. This
		// matches the panels, which dispose the mode group for other channels, and
		// Support8BitCondition.
		if (!channel.equals("1") && !channel.equals("3")) {
			optionSource.getOption("ModeSetting").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
	}
}
