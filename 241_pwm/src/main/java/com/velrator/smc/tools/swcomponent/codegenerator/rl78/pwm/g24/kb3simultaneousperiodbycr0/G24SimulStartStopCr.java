/*
 * Sets up the parent "TKB" mode for simultaneous start/stop, which owns one G24TKBStandaloneCr
 * child per available timer channel. initialize first runs the base setup, then adds channel 0,
 * and channel 1 or 2 when resource contains "TKB1" or "TKB2". Only after that does it initialize
 * every child with this mode as parent. The mode also provides its settings page, relocater,
 * binding id and three generated code files built from bundle templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0.ui.G24KB3SimulByCrCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.AbstractSimulByCrMode;

public class G24SimulStartStopCr extends AbstractSimulByCrMode {

	/**
	 * The base initialize runs first. The children are then added, and only afterwards does the
	 * loop initialize each one with this mode and its allocator. A child added after the loop
	 * would not be initialized here.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Channel 0 is always created. Level0 and Level1 get the same number, so the child's
		// Level1-based name matches its channel.
		G24TKBStandaloneCr channelAddchild = new G24TKBStandaloneCr();
		channelAddchild.setChannel(ChannelLevel.Level0, "0");
		channelAddchild.setChannel(ChannelLevel.Level1, "0");
		addChild(channelAddchild);

		// Only a resource containing "TKB1" adds channel 1, and "TKB2" adds channel 2 in the same
		// way. With both, there are three children, numbered 0, 1 and 2.
		if (resource.contains("TKB1")) {
			G24TKBStandaloneCr channelAddchild1 = new G24TKBStandaloneCr();
			channelAddchild1.setChannel(ChannelLevel.Level0, "1");
			channelAddchild1.setChannel(ChannelLevel.Level1, "1");
			addChild(channelAddchild1);
		}
		if (resource.contains("TKB2")) {
			G24TKBStandaloneCr channelAddchild2 = new G24TKBStandaloneCr();
			channelAddchild2.setChannel(ChannelLevel.Level0, "2");
			channelAddchild2.setChannel(ChannelLevel.Level1, "2");
			addChild(channelAddchild2);
		}
		for (Allocatable child : this.getChildren()) {
			child.initialize(this, this.getAllocator());
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24KB3SimulByCrCompositeSource(this);
	}

	@Override
	public String getType() {
		return "TKB";
	}

	/**
	 * Three code objects are registered in order, header then body then user file. Each reads its
	 * template from the PWM bundle folder TKBSimulStartStopCr0.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new G24TKBPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
						"resource/template/RL78G24/TKBSimulStartStopCr0/kb3.h"));
		codeSource.addCode(code);

		code = new G24TKBPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
						"resource/template/RL78G24/TKBSimulStartStopCr0/kb3.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
						"resource/template/RL78G24/TKBSimulStartStopCr0/kb3_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * This matches G24TKB3SimulByCrConstants.G24KB3SimulByCrBinding, and the child's binding id is
	 * this string plus ".channel".
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simstartstopbyreg";
	}

	/**
	 * The name uses the Level0 channel, so a parent on channel 0 is named "TKB0".
	 */
	@Override
	public String getName() {
		return "TKB" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		return new SimultaneousRelocater(this);
	}
}
