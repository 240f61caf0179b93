/*
 * Decides whether one chosen kind of CMPA/CMPB comparator setting applies, judged from the current
 * selections of several options on an allocatable. attachTo must run first to look up the options
 * and subscribe one shared listener to them, and initialize must set the kind string before
 * getEffective is called. getEffective first requires the double-trigger and SDF modes to be
 * unused. It then tries the single-comparator, combined-window and interrupt checks in turn, each
 * of which matches only its own kind strings. Any change to a watched option makes every
 * registered effective listener re-query the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagWindowABCondition4 implements IComplexCondition{
	/**
	 * Kind string set by initialize; each check method switches on it, and a kind no switch lists
	 * makes the condition false.
	 */
	protected String cmpType;
	private IOption optCMPAChk;//CMPA 选择
	private IOption optCMPBChk;//CMPB 选择
	private IOption optCMPAB;  //CMPA and/or CMPB 选择
	private IOption optDoublemode;
	private IOption optSDFmode;
	private IOption optTemp;
	private IOption optInt;
	private IOption optTempCMPA;
	private IOption optIntCMPA;
	private IOption optchkCMPA;
	private IOption optchkCMPB;
	private IOption optCMPBChans;//CMPB的采样对象下拉选项
	private IOption optChkAIE; //CMPA interrupt
	private IOption optChkBIE; //CMPB interrupt
	/**
	 * Created lazily by addEffectiveListener and stays null until the first listener is added.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	/**
	 * One listener instance serves every watched option, so removal would need this same object.
	 */
	protected OptListener optionSelectionListener = new OptListener();
	
	public TagWindowABCondition4(){
		
	}
	
	/**
	 * Only the option keys written here are read, and the same "CMPAChk" and "CMPBChk" options are
	 * held under two field names each.
	 */
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optCMPAChk = options.getOption("CMPAChk");
		optCMPBChk = options.getOption("CMPBChk");
		optCMPAB = options.getOption("WindowABcomplex");
		optCMPAB.addSelectionListener(optionSelectionListener);
		optCMPBChk.addSelectionListener(optionSelectionListener);
		optCMPAB.addSelectionListener(optionSelectionListener);
		//为两次采样模式和STC基准条件判断准备需要监听的opt optDoublemode,optSDFmode,optCMPBChans
		this.optDoublemode = options.getOption("DoubleTriggermode");
		this.optSDFmode = options.getOption("SDFmode");
		this.optCMPBChans = options.getOption("CMPBChan");
		this.optchkCMPA = options.getOption("CMPAChk");
		this.optchkCMPB= options.getOption("CMPBChk");
		this.optChkAIE= options.getOption("S12CMPAIchk");
		this.optChkBIE = options.getOption("S12CMPBIchk");
		this.optDoublemode.addSelectionListener(optionSelectionListener);
		this.optSDFmode.addSelectionListener(optionSelectionListener);	
		this.optCMPBChans.addSelectionListener(optionSelectionListener);
		this.optchkCMPA.addSelectionListener(optionSelectionListener);
		this.optchkCMPB.addSelectionListener(optionSelectionListener);
		this.optChkAIE.addSelectionListener(optionSelectionListener);
		this.optChkBIE.addSelectionListener(optionSelectionListener);
		optTemp = options.getOption("Temperature");
		optInt = options.getOption("Internal");
		optTempCMPA = options.getOption("Temperature_CMPA");
		optIntCMPA = options.getOption("Internal_CMPA");
		// The temperature and internal options may be absent; only when all four exist are they
		// watched, and both window checks skip their temperature rules when optTemp or optInt is
		// null.
		if(optTemp != null && optInt != null && optTempCMPA != null && optIntCMPA != null){					
			optTemp.addSelectionListener(optionSelectionListener);
			optInt.addSelectionListener(optionSelectionListener);
			optTempCMPA.addSelectionListener(optionSelectionListener);
			optIntCMPA.addSelectionListener(optionSelectionListener);
		}
		
		
	}
	
	
	
	/**
	 * Requires a prior initialize call, since each check copies cmpType with new String, which
	 * throws on null.
	 */
	public boolean getEffective() {
		//增加检查两次触发模式, 销毁STC模块后CMPAB互斥的条件	
		boolean enable =optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");
		if(enable){ 
			 // Each helper returns false for kind strings outside its own switch, so at most one
			 // of the three can match a given kind.
			 enable = checkCMPAB(cmpType) 
				 || checkCMPABComplex(cmpType)
				 || checkCMPABInterrupt(cmpType);
		}	
		return enable;
	}
	
	
	private boolean checkCMPAB(String cmpType){
		boolean enable=false;
		String type=new String(cmpType);
		switch(type){
		case "CMPA_Check":
			enable = checkWindowAEnableActual() && optCMPAChk.isActive("Use");
			break;
		case "CMPA_Uncheck":
			enable = checkWindowAEnableActual() && optCMPAChk.isActive("Unuse");
			break;
		case "CMPB_Check":
			enable = checkWindowBCondition() && optCMPBChk.isActive("Use");
			break;
		case "CMPB_Uncheck":
			enable = checkWindowBCondition() && optCMPBChk.isActive("Unuse");
			break;
		}
		return enable;
	}

	/**
	 * Lets CMPA count as usable when neither window condition holds. For example, if both A and B
	 * are blocked this returns true, but if only B holds it returns A's own result, which is
	 * false.
	 */
	private boolean checkWindowAEnableActual() {
		boolean enable=false;
		if(!checkWindowACondition()&&!checkWindowBCondition()){
			enable=true;
		 }else{
			 enable=checkWindowACondition();
		 }
		return enable;
	}

	private boolean checkCMPABComplex(String cmpType) {
		boolean enable=false,para1=false,para2=false;
		String type=new String(cmpType);
		switch(type){
		case "CMPAB_AND":
			para1 = checkWindowAandBCondition();
			para2 = optCMPAB.isActive("AANDB") && optchkCMPA.isActive("Use") && optchkCMPB.isActive("Use");
			enable = para1 &&  para2;
			break;	
		case "CMPAB_OR":
			para1 = checkWindowAandBCondition();
			para2 = optCMPAB.isActive("AORB") && optchkCMPA.isActive("Use") && optchkCMPB.isActive("Use");
			enable = para1 &&  para2;
			break;
		case "CMPAB_EXOR":
			para1 = checkWindowAandBCondition();
			para2 = optCMPAB.isActive("AEXORB") && optchkCMPA.isActive("Use") && optchkCMPB.isActive("Use");
			enable = para1 && para2 ;
			break;
		}
		return  enable;
	}
	
	/**
	 * Both windows must be usable; A uses the relaxed rule from checkWindowAEnableActual.
	 */
	protected boolean checkWindowAandBCondition(){
		if(checkWindowAEnableActual() && checkWindowBCondition())
			return true;
		return false;
	}
	
	/** 为了实现STC模块使用时，CMPA/B的中断栏显示NA的业务效果	*/
	private boolean checkCMPABInterrupt(String cmpType) {
		boolean enable=false;
		String type=new String(cmpType);
		switch(type){
		case "CMPAIE_Check":
			enable = checkWindowAEnableActual() && optCMPAChk.isActive("Use") && optChkAIE.isActive("Use");
			break;	
		case "CMPAIE_Uncheck":
			enable = checkWindowAEnableActual() && optCMPAChk.isActive("Use") && optChkAIE.isActive("Unuse");
			break;	
		case "CMPBIE_Check":
			enable = checkWindowBCondition() && optCMPBChk.isActive("Use") && optChkBIE.isActive("Use");
			break;	
		case "CMPBIE_Uncheck":
			enable = checkWindowBCondition() && optCMPBChk.isActive("Use") && optChkBIE.isActive("Unuse");
			break;					
		}
		return  enable;
	}
	
	/** 判断CMPB是否可用的条件,所有比较预备条件的集合*/
	private boolean checkWindowBCondition() {

		boolean enable = true;
		// Without the temperature and internal options, CMPB is always usable. With both in use,
		// CMPB needs both CMPA-side variants unused.
		if(optTemp != null && optInt != null){			
			if(optTemp.isActive("Use") && optInt.isActive("Use"))
				enable = optTempCMPA.isActive("Unuse") && optIntCMPA.isActive("Unuse");
			else if(optTemp.isActive("Use"))
				enable = optTempCMPA.isActive("Unuse");
			else if(optInt.isActive("Use"))
				enable = optIntCMPA.isActive("Unuse");
			// A blocked CMPB is still allowed when CMPA itself is not checked.
			if(!enable)
				enable = optchkCMPA.isActive("Unuse");
		}		
		return enable;
	}
	
	/** 判断CMPA是否可用的条件,所有比较预备条件的集合*/
	private boolean checkWindowACondition(){
		//判断两次触发模式是否被启用，如启用了两次触发，那么两个CMPA以及门限电压窗功能都无效
		boolean enable =optDoublemode.isActive("Unuse") && optSDFmode.isActive("Unused");
		// Steps 2 and 3 can re-enable CMPA after step 1 clears it. For example, with CMPBChan set
		// to Temperature and Temperature unused, step 1 gives false and step 2 gives true. With
		// Temperature in use, all three steps give false and only the CMPB-unchecked fallback
		// remains.
		if(enable && optTemp != null && optInt != null){
		//1、采样STC门限电压的比较，那么CMPA都无效
			enable =  !(optCMPBChans.isActive("Temperature") || optCMPBChans.isActive("Internal")) && enable;
		//2、采样温度传感器的比较，那么CMPA的温度传感器/PGA0无效
			enable = (optCMPBChans.isActive("Temperature") && optTemp.isActive("Unuse")) || enable;
		//3、采样PGA电压的比较，那么CMPA的PGA无效
			enable = (optCMPBChans.isActive("Internal") && optInt.isActive("Unuse")) || enable;
		}	
		//当前面两项都没有使能，那么用当CMPBchks=Unuse，CMPA也可以使用
		if(!enable)		
			enable = optchkCMPB.isActive("Unuse");
		
		return enable;
	}
	

	private class OptListener implements IOptionSelectionListener {		
		/**
		 * No effective value is computed here; each listener gets an event that names this
		 * condition and must call getEffective itself.
		 */
		public void selectionChanged(OptionSelectionEvent event) {			
			if(effectiveListeners != null){
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagWindowABCondition4.this);
				Iterator<IConditionEffectiveListener> it = effectiveListeners.iterator();
				while(it.hasNext()){
					IConditionEffectiveListener listener = it.next();
					listener.effectiveChanged(enanbleEvent);
				}
			}else{
				return ;
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null)
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		// Backed by a HashSet, so adding the same listener twice notifies it only once.
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	public void initialize(String parameter) {
		this.cmpType = parameter;
	}

	public void setParent(ICondition parent) {}
	
	public boolean getMasked(){
		return false;
	}
	
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
