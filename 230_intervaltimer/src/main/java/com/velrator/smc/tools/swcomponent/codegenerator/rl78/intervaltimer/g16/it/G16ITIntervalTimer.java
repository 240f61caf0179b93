/*
 * Defines the G16 interval timer (IT) allocatable on top of the shared IT base class. It reports
 * "IT" as both id and name, points the base class at the G16 setting and binding definitions
 * through their ids, and supplies the G16 UI composite. initializeCode registers three templates
 * from the plugin bundle in a fixed order: header, C body, then user code. It uses the generic
 * configuration code classes rather than dedicated G16 ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16.it.ui.G16ITCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.AbstractITIntervalTimer;

public class G16ITIntervalTimer extends AbstractITIntervalTimer{

	@Override
	protected String getSettingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.ip1.g16";
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.g16";
	}
	
	@Override
	public String getId() {
		return "IT";
	}
	
	@Override
	public String getName() {
		return "IT";
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new G16ITCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The template is set before addCode, so each code object is complete when codeSource
		// receives it.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G16/it.h"));

		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G16/it.c"));

		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G16/it_user.c"));

		codeSource.addCode(code);
	}
}
