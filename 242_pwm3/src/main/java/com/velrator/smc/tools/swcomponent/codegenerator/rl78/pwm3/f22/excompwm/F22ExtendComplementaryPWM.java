/*
 * Configures the extended complementary PWM component for this group by overriding the setup hooks
 * inherited from ExtCmpPWM. It names its binding, supplies ExtComPWMProblemChecker for conflict
 * checks and F22ExComPWMCompositeSource for its panel. It masks the ELC0Cutoff option after the
 * inherited option setup. After the inherited code setup it registers three templates from the
 * RL78F22 ExtendedComplementaryPWM resource folder: a header, a source file and a user source
 * file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.PWM3Utility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22TRDCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.F22TRDCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.excompwm.ui.F22ExComPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm.ExtCmpPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Extend Complementary PWM (F2 Group) body for user code
 * 
 */
public class F22ExtendComplementaryPWM extends ExtCmpPWM
{
	/**
	 * F2中的EXTEND COMPLEMENTARY PWM面板名称
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.extendedcomplementarypwm";
	}
	
	/**
	 * extended complementary pwm交叉检测面板初始化
	 */
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker(){
		return new ExtComPWMProblemChecker(this);
	}
	
	/**
	 * F2中的EXTEND COMPLEMENTARY PWM面板初始化
	 */
	protected ICompositeSource initializeComposite()
	{
		return new F22ExComPWMCompositeSource(this);
	}
	
	/**
	 * F2中的EXTEND COMPLEMENTARY PWM初始选项配置
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The mask is applied after the inherited option setup, so it is the last change made to
		// ELC0Cutoff here.
		super.initializeOptionSource(optionSource);
	    optionSource.getOption("ELC0Cutoff").setMasked(true);
	}
	
	/**
	 * F2中的EXTEND COMPLEMENTARY PWM头文件、源代码、用户代码代码生成
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// The inherited code entries are added first, followed by the group templates in header,
		// source, user order.
		super.initializeCode(codeSource);
		
		ICode headcode = new F22TRDCHeadCode(this);
		String filePath = "resource/template/RL78F22/ExtendedComplementaryPWM/trd.h";
		// The template is looked up by its path through the bundle that PWM3Utility returns.
		headcode.setTempleate(PWM3Utility.getBundle().getEntry(filePath));
		codeSource.addCode(headcode);
		
		// The header entry is already added, so reusing the variable for the body code keeps both
		// entries.
		headcode = new F22TRDCBodyCode(this);
		filePath = "resource/template/RL78F22/ExtendedComplementaryPWM/trd.c";
		headcode.setTempleate(PWM3Utility.getBundle().getEntry(filePath));
		codeSource.addCode(headcode);
		
		// The user source template is wrapped in ConfigurationCUserCode instead of one of the TRD
		// code classes.
		ICode userHeaderCode = new ConfigurationCUserCode(this);
		String filePath_uc = "resource/template/RL78F22/ExtendedComplementaryPWM/trd_user.c";
		userHeaderCode.setTempleate(PWM3Utility.getBundle().getEntry(filePath_uc));
		codeSource.addCode(userHeaderCode);
	}
	
	
}
