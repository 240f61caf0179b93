/*
 * Runtime PPG resource for the RX64M that adapts shared tag, pin and code settings to its channel.
 * Its id, name and type all read "PPG" plus the level-0 channel. Before tags and pins go to the
 * base class, it rewrites placeholders or pin names so that channel 1 addresses the upper outputs,
 * while channel 0 keeps the low numbers. It also registers three RX64M templates as generated code
 * and supplies a composite source and a binding id for the settings UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.PPGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.AbstractPPG;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.ui.RX64MPPGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX64M PPG runtime instance.
 * Each PPG instance stands for one allocatable resource
 */
public class RX64MPPG extends AbstractPPG {
	
	/**
	 * Outputs per channel. Used as the loop bound for tag and pin ids and as the offset added on
	 * channel 1.
	 */
	private final int PODCR = 16;
	/**
	 * Output groups per channel, used the same way for group-level tags.
	 */
	private final int PW = 4;

	public RX64MPPG() {
		super();
	}
	
	@Override
	public String getId() {
		return "PPG" + this.getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}

	@Override
	public String getName() {
		return "PPG" + this.getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "PPG" + this.getChannel(ChannelLevel.Level0); //$NON-NLS-1$
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MPPGCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return Constants.BINDINGID;
	}
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String chan = this.getChannel(ChannelLevel.Level0);		
		// An id like OutData_Low3 gets "xx" in its value replaced by 3 on channel 0, or by 19 (3 +
		// 16) on channel 1. Other channels leave the value untouched.
		for(int i = 0; i < PODCR; i++){
			if(binding.getId().equals("OutData_Low" + i)||
			   binding.getId().equals("OutData_High" + i)||
			   binding.getId().equals("NextDataEnable" + i)){
				if("0".equals(chan)){
					binding.setValue(binding.getValue().replace("xx",Integer.toString(i)));
				}else if("1".equals(chan)){
					binding.setValue(binding.getValue().replace("xx",Integer.toString(i  + PODCR)));
				}
			}
		}
		// The same substitution is applied to the next-pulse-output tags.
		for(int i = 0; i < PODCR; i++){
			if(binding.getId().equals("NextPulseOutput_Low" + i)||
			   binding.getId().equals("NextPulseOutput_High" + i)){
				if("0".equals(chan)){
					binding.setValue(binding.getValue().replace("xx",Integer.toString(i)));
				}else if("1".equals(chan)){
					binding.setValue(binding.getValue().replace("xx",Integer.toString(i  + PODCR)));
				}
			}
		}
		// Group placeholders are filled in before super.initializeTag, so the base receives the
		// value with placeholders already replaced.
		initializetag2(binding);
		super.initializeTag(tagSource, binding);
	}
	private void initializetag2(TagBinding binding) {
		String chan1 = this.getChannel(ChannelLevel.Level0);		
		// Group tags such as OutputMode_Normal2 get "mm" replaced by 2 on channel 0, or by 6 (2 +
		// 4) on channel 1.
		for(int i = 0; i < PW; i++){
			if(binding.getId().equals("OutputPolarity_Direct" + i)||
			   binding.getId().equals("OutputPolarity_Inverted" + i)||
			   binding.getId().equals("OutputMode_Normal" + i)||
			   binding.getId().equals("OutputMode_Nooverlap" + i))
			{
				if("0".equals(chan1)){
					binding.setValue(binding.getValue().replace("mm",Integer.toString(i)));
				}else if("1".equals(chan1)){
					binding.setValue(binding.getValue().replace("mm",Integer.toString(i + PW)));
				}
			}
		}
		for(int i = 0; i < PW; i++){
			// Trigger tags are matched by prefix and final digit, so TriggerSignal3 matches i = 3.
			// Once "mm" has been replaced, later passes find nothing left to change.
			if(binding.getId().startsWith("TriggerSignal") && binding.getId().endsWith(Integer.toString(i)))
			{
				if("0".equals(chan1)){
					binding.setValue(binding.getValue().replace("mm",Integer.toString(i)));
				}else if("1".equals(chan1)){
					binding.setValue(binding.getValue().replace("mm",Integer.toString(i + PW)));
				}
			}
		}
	}
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
		String chanNo = this.getChannel(ChannelLevel.Level0);
		// On channel 1, pin PinPO5 gets the name and function id PO21. Pins on channel 0 are
		// passed on unchanged.
		if("1".equals(chanNo)){
			for(int i = 0; i < PODCR; i++){
				if(("PinPO" + i).equals(binding.getId())){
					binding.setName("PO"+(i+PODCR));
					binding.setFunctionId("PO"+(i+PODCR));
				}
			}			
		}

		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Header, body and user source templates are added in that order, each bound to this
		// instance.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PPGPlugin.getEntry("resource/template/RX64M/ppg.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PPGPlugin.getEntry("resource/template/RX64M/ppg.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PPGPlugin.getEntry("resource/template/RX64M/ppg_user.c"));
		codeSource.addCode(code);
	}


}
