/*
 * Models the F22 interrupt controller as an allocatable whose ID, name and type are all INTC.
 * addINTPChildren reads the project platform, picks the highest channel number from its pin count
 * and adds one F22INTPn child per channel. initializeCode registers the head, body and user C
 * templates taken from the plug-in bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.AbstractINTP;

public class F22INTP extends AbstractINTP {

	@Override
	public String getId() {

		return "INTC";
	}

	@Override
	public String getName() {

		return "INTC";
	}

	@Override
	public String getType() {

		return "INTC";
	}

	@Override
	protected String getBindingId() {
		return F22Constants.BINDINGIDINTP;
	}

	@Override
	protected void addINTPChildren() {
		IPlatform platform = getPlatform();
		int intpnum = 0;
		
		// Fewer than 48 pins gives a top channel of 5, otherwise 9; the value is the highest INTP
		// number, not a count.
		if (platform.getPinCount() < 48) {
			intpnum = 5;
		} else {
			intpnum = 9;
		}
		addINTP(intpnum, platform);
	}

	private void addINTP(int intpnum, IPlatform platform) {
		// The loop runs from 0 to intpnum inclusive and leaves out channel 1 below 32 pins: 40
		// pins yields INTP0 to INTP5 (six children), 24 pins yields 0, 2, 3, 4 and 5, and 64 pins
		// yields INTP0 to INTP9.
		for (int i = 0; i<= intpnum; i++) {
			// INTP1 is only added on devices with 32 or more pins
			if(i != 1 || platform.getPinCount() >= 32) {
				F22INTPn intp = new F22INTPn();
				// The channel is stored as a decimal string; F22INTPn builds its ID from it, and
				// the calculators parse it back as a number.
				intp.setChannel(ChannelLevel.Level1, Integer.toString(i));
				addChild(intp);
			}
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Head, body and user templates are added in that order; Bundle.getEntry returns null for
		// a path that is not in the bundle.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78F22/intc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78F22/intc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78F22/intc_user.c"));
		codeSource.addCode(code);
	}

}
