/*
 * Interval timer for TRJ in timer mode on F25. It gives the binding id, the settings panel and the
 * three generated code parts, and names itself by the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f25.ui.F25TRJTimerModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.AbstractTRJTimerMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
* Main class for the interval timer TRJ (timer mode)
*/

public class F25TRJTimerMode extends AbstractTRJTimerMode {

	@Override
	protected String getBindingId() {
		return F25Constants.TRJ_BINDING_ID;
	}
	
	/**
	 * For example, channel "0" gives "TRJ0". getName returns the same string.
	 */
	public String getId() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}
	
	public String getName() {
		return "TRJ" + getChannel(ChannelLevel.Level0);
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new F25TRJTimerModeCompositeSource(this);
	}
	
	/**
	 * Only delegates to the base class, so no F25-specific masking applies to TRJ.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
	}
	
	/**
	 * This override does not call super.initializeCode, so only the header, body and user parts
	 * below are registered, in that order, each from its RL78F25 template.
	 */
	@Override
    protected void initializeCode(AllocatableCodeSource codeSource) {	
        //Add head code part <=== З файлу resource/template/.../trj.h
        ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F25/trj.h"));
        codeSource.addCode(code);
		
        //Add configuration code part <=== З файлу resource/template/.../trj.с
        code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F25/trj.c"));
        codeSource.addCode(code);

        //Add user code part <=== З файлу resource/template/.../trj_user.c
        code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F25/trj_user.c"));
        codeSource.addCode(code);

    }
}
