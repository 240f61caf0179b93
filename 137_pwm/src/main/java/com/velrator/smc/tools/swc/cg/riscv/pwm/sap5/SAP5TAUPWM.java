/*
 * Defines the SAP5 TAU PWM master allocatable on top of AbstractPWM. It names its settings page
 * source and creates a SAP5TAUSlave child at Level2 for a slave channel. It also masks the slave
 * options that the master channel rules out and registers three C templates for code generation.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5;

import com.velrator.smc.tools.swc.cg.riscv.pwm.PWMUtility;
import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.pwm.sap5.ui.SAP5TAUPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * PWM master of the SAP5 TAU: the master channel (Level1) counts the cycle, and each enabled
 * slave channel above it (a SAP5TAUSlave child, channel at Level2) outputs its duty.
 */
public class SAP5TAUPWM extends AbstractPWM {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5TAUPWMCompositeSource(this);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		// The new slave gets only its Level2 channel here, stored as the string passed in.
		SAP5TAUSlave slave = new SAP5TAUSlave();
		slave.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(slave);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm.sap5.tau";
	}

	@Override
	public String getId() {
		// getId and getName both yield "TAU" plus the Level0 channel, so unit 0 gives TAU0.
		return "TAU" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAU" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAU";
	}

	/**
	 * Masks the slave channel options at or below the master channel, so the settings page drops
	 * their check boxes.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass setup runs first, then the masking. With master channel 2, slavechannel1
		// and slavechannel2 are masked, while 3 and up stay available. If getOption returns null
		// for any channel from 1 to the master channel, setMasked throws NullPointerException. A
		// non-numeric Level1 channel makes parseInt throw.
		super.initializeOptionSource(optionSource);
		int masterChannel = Integer.parseInt(getAllocator().getChannelLevel1());
		for (int channel = 1; channel <= masterChannel; channel++) {
			optionSource.getOption(IP1Constants.OPTION_SLAVE + channel).setMasked(true);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Head, body and user code are added in this order, each reading its template from the
		// PWMUtility bundle.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
		codeSource.addCode(code);
	}
}
