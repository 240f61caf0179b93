/*
 * Models a square wave TAU channel. Its id and name join the unit number (Level0) and the channel
 * number (Level1). AbstractSquare creates the options, and this class masks the mode setting and
 * the CK2/CK3 clocks on every channel except 1 and 3. Code comes from three SAPPORO5 templates.
 * The body template uses SAP5SquareConfigCBodyCode so the unit's common create function joins the
 * init entries.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.sap5;

import com.velrator.smc.tools.swc.cg.riscv.square.SquareUtility;
import com.velrator.smc.tools.swc.cg.riscv.square.ip1.AbstractSquare;
import com.velrator.smc.tools.swc.cg.riscv.square.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.square.sap5.ui.SAP5SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Square wave output on one TAU channel of the SAPPORO5 device.
 */
public class SAP5Square extends AbstractSquare {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5SquareCompositeSource(this);
	}

	@Override
	public String getId() {
		// Level0 "0" and Level1 "2" give "TAU02"; getName returns the same text.
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square.sap5";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base must run first because it creates the options that are masked below.
		super.initializeOptionSource(optionSource);
		// The mode setting and CK2/CK3 exist on channels 1 and 3 only, as the page shows them.
		String channel = getChannel(ChannelLevel.Level1);
		// Channel "1" or "3" keeps everything. Any other value, such as "0" or "2", masks the mode
		// option and the two clock items. A null channel matches neither string and is masked as
		// well.
		if (!"1".equals(channel) && !"3".equals(channel)) {
			optionSource.getOption(IP1Constants.OPTION_MODE_SETTING).setMasked(true);
			IOption operationClock = optionSource.getOption(IP1Constants.OPTION_OPERATION_CLOCK);
			// Only the CK2 and CK3 items are masked. The other clock items of the option stay
			// selectable.
			operationClock.getItem(IP1Constants.ITEM_CK2).setMasked(true);
			operationClock.getItem(IP1Constants.ITEM_CK3).setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The files are added in header, body, user order, each with its template from the square
		// bundle.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
		codeSource.addCode(code);

		// The body code is the SAP5 subclass, whose getGlobal adds the unit's common create entry.
		code = new SAP5SquareConfigCBodyCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
		codeSource.addCode(code);
	}
}
