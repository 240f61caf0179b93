/*
 * Defines the C1M TAUD multiple PWM unit, which creates master and slave children on a parent and
 * supplies the unit's generated code. The static helpers give each child its level-1 channel
 * before attaching it, and the overridden add methods delegate to them. The head, body and user
 * code objects take their templates from this bundle, so initializeCode depends on the plug-in
 * being started.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui.C1MMultiPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.AbstractMultiPWM;

/**
 * Multiple PWM for TAUD on RH850C1M. Its children are C1MTAUDMaster and C1MTAUDSlave.
 */
public class C1MTAUDMultiPWM extends AbstractMultiPWM {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MMultiPWMCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		// Default masters are built through the same static helper that other code can call.
		addChildRH850C1M(parentAllocatable, childChannel);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		addslaveildRH850C1M(parentAllocatable, childChannel);
	}

	/**
	 * Creates a master whose level-1 channel is childChannel and attaches it to parentAllocatable.
	 */
	public static void addChildRH850C1M(Allocatable parentAllocatable, String childChannel) {
		C1MTAUDMaster cmd = new C1MTAUDMaster();
		// The channel is set before the child is attached, since the master's id, name and
		// condition all read it.
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	/**
	 * Same as addChildRH850C1M, but attaches a C1MTAUDSlave.
	 */
	public static void addslaveildRH850C1M(Allocatable parentAllocatable, String childChannel) {
		C1MTAUDSlave cmd = new C1MTAUDSlave();
		// Same order as for the master: channel first, then addChild.
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.taud.c1m";
	}

	@Override
	public String getId() {
		// Id and name are the same text, for example "TAUD0" for level-0 channel "0".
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
		ICode code = new ConfigurationCHeadCode(this);
		// getEntry reads the bundle context, which is set only while MultiPWMPlugin is started.
		code.setTempleate(MultiPWMPlugin.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);

		// The code object is added in order: head, then body, then user code.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(MultiPWMPlugin.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(MultiPWMPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);
	}
}
