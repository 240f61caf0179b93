/*
 * Models an RH850F1KH TAUB channel as an allocatable one-pulse output. Its id and name join the
 * two channel levels. It registers the header, body and user-code templates, rewrites pin function
 * placeholders for the paired channel, and fills tag values derived from the channel. It also
 * supplies the F1KH settings composite. Each pin and tag hook edits the binding first and then
 * delegates to the base class, so the base receives the modified binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.OnePulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.f1kh.ui.F1KHOnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.AbstractOnePulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class F1KHTAUBOnePulseOutput extends AbstractOnePulseOutput {

	/**
	 * Selects the TAUB binding id, which differs from the TAUD id used by the sibling class.
	 */
	protected String getBindingId() {
		return F1KHOnePulseOutputConstants.BINDINGID;
	}
	
	@Override
	public String getId() {
		// Id and name are both TAUB followed by the two channel levels, so levels 0 and 3 give
		// TAUB03.
		return "TAUB" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUB" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUB" ; 
	}

	/**
	 * Registers the header, body and user templates in that order, each as a new code object bound
	 * to this allocatable.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// Level1 is parsed for every binding, not only pinTAUB0I1, so a non-numeric channel throws
		// NumberFormatException here.
		int channelNOint=Integer.parseInt(channelNo1);
		int channelNOintm=channelNOint+1;
		int channelNOintn=channelNOint-1;
		if("pinTAUB0I1".equalsIgnoreCase(binding.getId())){
			// #y becomes Level0 and #x becomes the other channel of the even/odd pair, so channel
			// 4 gives 5 and channel 5 gives 4.
			if(Integer.parseInt(channelNo1)%2==0){
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}		
		}
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		// Channelnused carries the raw Level1 string.
		if(binding.getId().equals("Channelnused")){
			binding.setValue(this.getChannel(ChannelLevel.Level1));
		}
		if(binding.getId().equals("taubtagint")){
			// 142 stays as the value when Level0 is neither 0 nor 1. Otherwise Level1 is added to
			// 142 for unit 0 or to 256 for unit 1, so 0/3 gives 145 and 1/3 gives 259.
			int tagintchannel=142;
			if("0".equals(this.getChannel(ChannelLevel.Level0))) {
				tagintchannel = 142 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
			} else if("1".equals(this.getChannel(ChannelLevel.Level0))) {
				tagintchannel = 256 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHOnePulseOutputCompositeSource(this);
	}
}
