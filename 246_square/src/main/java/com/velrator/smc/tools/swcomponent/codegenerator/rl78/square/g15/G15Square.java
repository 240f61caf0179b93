/*
 * Allocatable for one square-wave timer channel, identified by its unit and channel numbers. It
 * supplies the settings panel factory. After the base class's code, it registers head, body and
 * user code built from the RL78G15 templates. It also masks options that do not apply to the
 * channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15.ui.G15SquareCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip3.AbstractSquare;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G15Square extends AbstractSquare {   
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15";
	}

	/**
	 * Id and name are the same string: unit "0" with channel "3" gives TAU03.
	 */
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	protected ICompositeSource initializeComposite() {
		return new G15SquareCompositeSource(this);
	}
	
	
	/**
	 * The three codes are added in head, body, user order, each bound to its template before it is
	 * added.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);

		ICode code = new G15SquareConfigurationCHeadCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G15/tau.h"));
		codeSource.addCode(code);

		code = new G15SquareConfigurationCBodyCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G15/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G15/tau_user.c"));
		codeSource.addCode(code);
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		// OutputDisable is masked for every channel, after the base class has filled the option
		// source.
		optionSource.getOption("OutputDisable").setMasked(true);
		
		// Support8BitCondition uses the same 1 and 3 test, and TDRTagValueCalculator reads
		// ModeSetting for its 8-bit choice.
		String channel = getChannel(ChannelLevel.Level1);
		
		// only channels 1 and 3 offer the mode setting and CK2/CK3
		if(!channel.equals("1") && !channel.equals("3")) {
			optionSource.getOption("ModeSetting").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
		}
	}
}
