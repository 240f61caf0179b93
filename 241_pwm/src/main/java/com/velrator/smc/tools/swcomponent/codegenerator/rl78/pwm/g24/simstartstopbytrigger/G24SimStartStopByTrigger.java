/*
 * Builds a simultaneous start/stop-by-trigger component for "TKB" units. It always adds a master
 * child function on channel "0". Slave children on channels "1" and "2" are added only when the
 * resource string names them. It then registers three code generators (header, body and user
 * file), each bound to its own template from the PWM bundle. The UI composite and the relocater
 * come from factory methods here, and the superclass decides when each hook runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.ui.G24SimStartStopByTriggerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.AbstractSimStartStopByTrigger;

public class G24SimStartStopByTrigger extends AbstractSimStartStopByTrigger {
	
	protected String masterClockSource;
	protected String slave1ClockSource;
	protected String slave2ClockSource;
	
	protected AbstractCompositeSource initializeComposite() {
		return new G24SimStartStopByTriggerCompositeSource(this);
	}

	public String getType() {
		return "TKB";
	}

	/**
	 * Id and name are built the same way, so a Level0 channel of "0" gives "TKB0" for both.
	 */
	public String getId() {
		return "TKB" + getChannel(ChannelLevel.Level0);
	}
	
	public String getName() {
		return "TKB" + getChannel(ChannelLevel.Level0);
	}
	
	/**
	 * The master child is added unconditionally, with its channel fixed to "0" whatever this
	 * component's own channel is.
	 */
	protected void addMasteretting() {
		childMasterSetting = new G24Function();
		childMasterSetting.setChannel(ChannelLevel.Level0, "0");
		addChild(childMasterSetting);
	}

	protected void addSlave1Setting() {
		// Only the two resource values that include TKB1 create this child. For "TKB0_TKB2",
		// childSlave1Setting is not assigned here and no child is added.
		if (resource.equals("TKB0_TKB1_TKB2") || resource.equals("TKB0_TKB1")) {
			childSlave1Setting = new G24Function();
			childSlave1Setting.setChannel(ChannelLevel.Level0, "1");
			addChild(childSlave1Setting);
		}
	}

	protected void addSlave2Setting() {
		// Mirrors the slave 1 rule. "TKB0_TKB1" skips this child, so only the master and slave 1
		// get added.
		if (resource.equals("TKB0_TKB1_TKB2") || resource.equals("TKB0_TKB2")) {
			childSlave2Setting = new G24Function();
			childSlave2Setting.setChannel(ChannelLevel.Level0, "2");
			addChild(childSlave2Setting);
		}
	}
	
	/**
	 * The codes are added in this order: header, body, then user file. Each one gets its template
	 * set before it is handed to codeSource.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new G24TKBPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKB3_SIMSTARTSTOP_TRRIGER/kb3.h"));
		codeSource.addCode(code);

		code = new G24TKBPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKB3_SIMSTARTSTOP_TRRIGER/kb3.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKB3_SIMSTARTSTOP_TRRIGER/kb3_user.c"));
		codeSource.addCode(code);
	}
	
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		return new G24SimStartStopAllocatableRelocater(this);
	}

}
