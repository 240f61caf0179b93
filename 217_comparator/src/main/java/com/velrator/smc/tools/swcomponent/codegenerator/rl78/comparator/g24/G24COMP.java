/*
 * Configures one G24 comparator unit for code generation, with each step branching on the Level0
 * channel string, which is the unit number. Option setup masks the choices that the unit or a
 * 20-pin device cannot use. Tag setup fills the "xx" placeholder in matching tag values before
 * handing the binding to the parent. Pin setup makes the IVCMP pin depend on an option selection
 * for unit 3. Code setup registers head, body and user code, each loaded from an RL78G24 template
 * in the comparator bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ComparatorUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24.ui.G24COMPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.AbstractCOMP;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24COMP extends AbstractCOMP {

	public String getBindingId(){
		return G24Constants.RL78G24_BINDING;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24COMPCompositeSource(this);
	}
	
	/**
	 * initialize UI status
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		// The unit is compared as a string, so a branch matches only when the channel text equals
		// "0", "2" or "3" exactly.
		String unit = getChannel(ChannelLevel.Level0);
		
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = ComparatorUtility.getPlatform(smcProject);

		//根据通道设定置灰其他无法使用的项目
        if(!"3".equals(unit)){	
			// Units other than 3 mask CompInput and unit 3 masks TimerWindowEnable instead, so
			// exactly one of the two is masked for any unit.
			optionSource.getOption("CompInput").setMasked(true);
		}
		else{
			optionSource.getOption("TimerWindowEnable").setMasked(true);
		}
		if("0".equals(unit) || "2".equals(unit)){	
			optionSource.getOption("RefVoltage").getItem("DA_Ouput1").setMasked(true);
		}
		if(!"2".equals(unit)){	
			optionSource.getOption("RefVoltage").getItem("DA_Ouput2").setMasked(true);
		}
		// Integer.parseInt throws NumberFormatException when the unit is null or not numeric;
		// units 0 and 1 lose IVREF1, so unit 1 keeps DA_Ouput1 but has DA_Ouput2 and IVREF1
		// masked.
		if((Integer.parseInt(unit)) < 2){	
			optionSource.getOption("RefVoltage").getItem("IVREF1").setMasked(true);
		}
		if(!"0".equals(unit)){	
			// For every unit but 0 this option is not masked; it is set to Disable instead.
			optionSource.getOption("IntForRXTimer").setSelection("Disable");
		}
		//20Pin,置灰选项
		if(platform.getPinCount() == 20){
			optionSource.getOption("RefVoltage").getItem("IVREF").setMasked(true);
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		String unit = getChannel(ChannelLevel.Level0);
		// Each branch below replaces "xx" in the binding value with a two-character code. Units 0
		// and 2 take the first code of a pair and any other unit takes the second; for example,
		// unit 1 with EdgeFalling turns "xx" into "40". The constant ids all differ, so a binding
		// matches at most one branch, and the parent initializeTag runs last on the rewritten
		// value.
		String tagValue = null;
	
		if(binding.getId().equals(G24Constants.TagIVREF0)){//Comparator IVref reference control register 
			// IVREF0 splits the units differently from the other tags: only unit 0 takes "01", and
			// units 1, 2 and 3 take "02".
			if("0".equals(unit)){
				tagValue = "01";
			}			
			else
				tagValue = "02";
			
			binding.setValue(binding.getValue().replace("xx", tagValue));
		}
		if(binding.getId().equals(G24Constants.TagBothEdge) || binding.getId().equals(G24Constants.TagTimerWindow)) {    	//edge setting
		 if("0".equals(unit) || "2".equals(unit)){
	    	tagValue = "08";
		 }else
		 {
			 tagValue = "80";
		 }
	    	binding.setValue(binding.getValue().replace("xx", tagValue));
		}
		
		if(binding.getId().equals(G24Constants.TagFallingEdge) || binding.getId().equals(G24Constants.TagInverted))	//Falling Or Invest
		{
			if("0".equals(unit) || "2".equals(unit)){
				tagValue = "04";
			}else{
				tagValue = "40";
			}
			binding.setValue(binding.getValue().replace("xx", tagValue));
		}	
		
	   if(binding.getId().equals(G24Constants.TagSamplingFCLK) || binding.getId().equals(G24Constants.TagInterruptEnable))//00 sampling 8 times by 8-bit count clock (fCLK,0+8T,0,0)
		{
		    if("0".equals(unit) || "2".equals(unit)){
				tagValue = "01";
			}else{
				tagValue = "10";
			}
			    binding.setValue(binding.getValue().replace("xx", tagValue));
		}
	   if(binding.getId().equals(G24Constants.TagSamplingFCLK8) || binding.getId().equals(G24Constants.TagOutputEnable))//sampling 8 times by 8-bit count clock (fCLK,8T,0,0)
		{
		    if("0".equals(unit) || "2".equals(unit)){
				tagValue = "02";
			}else{
				tagValue = "20";
			}
			    binding.setValue(binding.getValue().replace("xx", tagValue));
		}
	   if(binding.getId().equals(G24Constants.TagSamplingTO01))//01 sampling 8 times by 8-bit count clock (TO01,0,0,0)
		{
		    if("0".equals(unit) || "2".equals(unit)){
				tagValue = "03";
			}else{
				tagValue = "30";
			}
			 binding.setValue(binding.getValue().replace("xx", tagValue));
		}
		
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
		String unit = getChannel(ChannelLevel.Level0);
		// The condition is set only for the IVCMP binding on unit 3, which ties that pin to
		// CompInput selecting IVCMP3; every binding still reaches the parent initializePin.
		if(binding.getId().equals(G24Constants.TagIVCMP))
			if("3".equals(unit)){	
				binding.setCondition(new SelectionCondition("CompInput","IVCMP3"));
		}
		super.initializePin(pinSource, binding);
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Codes are added in the order head, body, user, and each template is fetched from the
		// comparator bundle by path before its code is registered.
		ICode code = new G24COMPConfigCHeadCode(this);
		code.setTempleate(ComparatorUtility.getBundle().getEntry("resource/template/RL78G24/comp.h"));
		codeSource.addCode(code);
		
		code = new G24COMPConfigCBodyCode(this);
		code.setTempleate(ComparatorUtility.getBundle().getEntry("resource/template/RL78G24/comp.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ComparatorUtility.getBundle().getEntry("resource/template/RL78G24/comp_user.c"));
		codeSource.addCode(code);
	}
}
