/*
 * Configures the reset-synchronized PWM component for this group by overriding the setup hooks of
 * ResetSynPWM. It names its binding, and builds F22ResetSynPWMCompositeSource for the panel and
 * ResetSynPWMProblemChecker for conflict checks. It masks the ELC0Cutoff option. After the
 * inherited code setup it registers a header, a source and a user source template from the RL78F22
 * ResetSynPWM resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm.ui.F22ResetSynPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm.ResetSynPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * reset-synchronized PWM (F2 Group) body for user code
 *
 */
public class F22ResetSynPWM extends ResetSynPWM 
{
	/**
	 * F2中的Reset Synchronized panel PWM面板名称
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.resetsynpwm";
	}
	
	/**
	 * F2中的Reset Synchronized panel PWM面板初始化
	 */
	protected ICompositeSource initializeComposite(){
		return new F22ResetSynPWMCompositeSource(this);
	}
	
	/**
	 * F2中的Reset Synchronized panel PWM初始选项配置
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		optionSource.getOption("ELC0Cutoff").setMasked(true);
	}
	
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
		// Returns the group checker, which adds the TRDasynINTP0 cutoff rule to the selection
		// comparison.
		return new ResetSynPWMProblemChecker(this);
	}
	
	/**
	 * F2中的Reset Synchronized panel PWM头文件、源代码、用户代码代码生成
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The inherited code entries come first, then this group's templates in header, source,
		// user order.
		super.initializeCode(codeSource);
		
		ICode headcode = new F22TRDCHeadCode(this);
		String filePath = "resource/template/RL78F22/ResetSynPWM/trd.h";
		headcode.setTempleate(PWM3Utility.getBundle().getEntry(filePath));
		codeSource.addCode(headcode);
		
		// The header entry is already added, so reusing the variable for the body code keeps both
		// entries.
		headcode = new F22TRDCBodyCode(this);
		filePath = "resource/template/RL78F22/ResetSynPWM/trd.c";
		headcode.setTempleate(PWM3Utility.getBundle().getEntry(filePath));
		codeSource.addCode(headcode);
		
		// The user source is generated through ConfigurationCUserCode from its own template.
		ICode userHeaderCode = new ConfigurationCUserCode(this);
		String filePath_uc = "resource/template/RL78F22/ResetSynPWM/trd_user.c";
		userHeaderCode.setTempleate(PWM3Utility.getBundle().getEntry(filePath_uc));
		codeSource.addCode(userHeaderCode);
	}
	
}
