/*
 * Configures one RH850U2B TAUD unit by overriding the hooks of AbstractPWM: the page source, the
 * two child hooks, the identity methods and the code templates. Both child hooks forward to public
 * static helpers, so the same channel construction can be used without an instance. Each helper
 * builds a fresh channel object, sets its Level1 channel and attaches it to the given parent. The
 * id and name both read the allocator's Level0 channel, so they always match.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.u2b.ui.U2BTAUDPWMCompositeSource;

/**
 * A TAUD unit of the RH850U2B. It creates the U2B master and slave children and registers the
 * RH850U2B templates. Its id comes from the unit number at Level0.
 */
public class U2BTAUDPWM extends AbstractPWM {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The page source takes this unit as its allocatable.
		return new U2BTAUDPWMCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		addChildRH850U2B(parentAllocatable, childChannel);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		addslaveildRH850U2B(parentAllocatable, childChannel);
	}

	/**
	 * Creates a master whose Level1 channel is childChannel and attaches it to parentAllocatable.
	 */
	public static void addChildRH850U2B(Allocatable parentAllocatable, String childChannel) {
		// The channel is set before addChild, so the child is attached with its Level1 channel
		// already in place.
		U2BTAUDMaster cmd = new U2BTAUDMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	/**
	 * Same as addChildRH850U2B, but attaches a U2BTAUDSlave.
	 */
	public static void addslaveildRH850U2B(Allocatable parentAllocatable, String childChannel) {
		// Each call makes a new slave, and this method does not check whether the parent already
		// has a child on that channel.
		U2BTAUDSlave cmd = new U2BTAUDSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.taud.u2b";
	}

	@Override
	public String getId() {
		// Unit 0 gives "TAUD0", and getName returns the same string.
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getName() {
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// One ICode variable is reused for the three entries. Each template is set before its code
		// is added, in the order header, body, user.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2B/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2B/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
		codeSource.addCode(code);
	}
}
