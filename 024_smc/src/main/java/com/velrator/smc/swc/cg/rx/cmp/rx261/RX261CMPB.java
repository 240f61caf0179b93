/*
 * Extends the RX140 comparator B component for RX261 so that the MCU supply voltage feeds the
 * wait-time calculation. A VCCSel input socket is added to the option source, and a requirement
 * that always applies links it to the BSP_CFG_MCU_VCC_MV dependence key. Code setup refreshes the
 * priority and wait-time tags, then registers header, body and user-code templates from the RX261
 * folder. The wait time comes from the ICLK frequency and, in low-speed mode, from the supply
 * voltage, and it is stored as hex.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx261;

import com.velrator.smc.swc.cg.rx.cmp.rx140.RX140CMPB;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.CMPPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX261CMPB extends RX140CMPB {
	
	//Vcc input socket
	protected InputSocket addVccInputSocket(String key,Double defaultVal,ValueType valType) {
		// Key and name both take the given key. The socket is only returned, so the caller must
		// add it to an option source.
		InputSocket inSocket = new InputSocket();	
		inSocket.setKey(key);
		inSocket.setName(key);
		inSocket.setDefaultValue(defaultVal);
		inSocket.setValueType(valType);

		return inSocket;
	}
	
	//initial the option source (add input socket)
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		//add Vcc input socket
		InputSocket vccInputSocket = this.addVccInputSocket("VCCSel", 3300.0, ValueType.String);
		// refreshWaitTimeTag reads this socket's value as a String and parses it as millivolts.
		optionSource.addInputSocket(vccInputSocket);
	}
	
	@Override
	protected void initilizeDependenceSource(AllocatableDependenceSource dependenceSource) {
		super.initilizeDependenceSource(dependenceSource);
		
		// Socket key and id both match the VCCSel socket added in initializeOptionSource.
		// TrueCondition keeps the requirement active at all times.
		RequirementBinding vccInput = new RequirementBinding();
		vccInput.setDependenceKey("BSP_CFG_MCU_VCC_MV");
		vccInput.setName("PowerVol");
		vccInput.setSocketKey("VCCSel");
		vccInput.setId("VCCSel");
		vccInput.setCondition(new TrueCondition());
		dependenceSource.addRequirement(vccInput);
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Both tags are refreshed before any template is registered.
		IAllocatableTagSource tags =getAdapter(IAllocatableTagSource.class);		
		//refresh the priority tag
		this.refreshPriorityTag(tags);
		//refresh the wait time tag
		refreshWaitTimeTag(tags);
		
		// Three code objects are added in this order: header, body, user code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CMPPlugin.getEntry("resource/template/RX261/cmpb.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CMPPlugin.getEntry("resource/template/RX261/cmpb.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CMPPlugin.getEntry("resource/template/RX261/cmpb_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void refreshWaitTimeTag(IAllocatableTagSource tags){
		
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption speedOption = options.getOption("Speed");
		
		IInputSocket iclkSocket=options.getInputSocket("ICLK");
		//add get Vcc input
		IInputSocket vccInputSocket=options.getInputSocket("VCCSel");
		
		// A non-numeric VCC string makes parseDouble throw NumberFormatException.
		Double vccValue = Double.parseDouble((String)vccInputSocket.getValue());
		//Hz
		Double iclkFrequency = (Double)iclkSocket.getValue();
		//Mhz
		iclkFrequency=iclkFrequency/1000000;
		
		// Default formula with a 32 MHz clock: (3200 + 1) / 5 = 640.2, rounded up to 641. In low
		// speed at 1600 to 1799 mV, the factor becomes 1000: at 1 MHz, (1000 + 1) / 5 = 200.2,
		// giving 201. Low speed at 1800 to 5500 mV gives the same result as the default. Any other
		// voltage keeps the default value.
		Double cmpWaitTime = Math.ceil(( iclkFrequency*100 + 1 ) / 5);
		//Low Speed mode ?
		if (speedOption.getSelection().getFunctionId().equals("LowSpeed")){
			//Vcc < 1.8 V?
			if((1600 <= vccValue) && (vccValue < 1800)) {	
				cmpWaitTime = Math.ceil(( iclkFrequency*1000 + 1 ) / 5);
			//Vcc >= 1.8 V?
			} else if((1800 <= vccValue) && (vccValue <= 5500)) {
				cmpWaitTime = Math.ceil(( iclkFrequency*100 + 1 ) / 5);
			}
		}
		
		TagBinding tagWaitTime = (TagBinding) tags.getTag("WaitTime");
		// The value is already whole after ceil. %04X pads it to four upper-case hex digits, so
		// 641 becomes "0281" and 201 becomes "00C9".
		tagWaitTime.setValue(String.format("%04X", cmpWaitTime.intValue()));
	}	
}
