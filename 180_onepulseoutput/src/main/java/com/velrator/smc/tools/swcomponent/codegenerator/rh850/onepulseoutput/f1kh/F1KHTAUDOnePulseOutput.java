/*
 * Models an RH850F1KH TAUD channel as an allocatable one-pulse output, mirroring the TAUB class
 * but with TAUD ids, templates and binding id. The pin hook rewrites function placeholders for
 * pinTAUD0I1 using the paired channel. The tag hook fills the unused-channel value and an index
 * derived from Level1. Both hooks modify the binding before delegating to the base class.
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

public class F1KHTAUDOnePulseOutput extends AbstractOnePulseOutput {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHOnePulseOutputCompositeSource(this);
	}

	/**
	 * Uses the TAUD binding id from the shared F1KH constants.
	 */
	protected String getBindingId() {
		return F1KHOnePulseOutputConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Id and name are TAUD plus both channel levels, so levels 0 and 6 give TAUD06.
		return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD" ; 
	}

	/**
	 * Same three-template registration as the TAUB class, pointing at the taud templates.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OnePulseOutputPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// Level1 is parsed for every binding, so a non-numeric channel fails here whatever the
		// binding id.
		int channelNOint=Integer.parseInt(channelNo1);
		int channelNOintm=channelNOint+1;
		int channelNOintn=channelNOint-1;
		if("pinTAUD0I1".equalsIgnoreCase(binding.getId())){
			// For pinTAUD0I1, #x is replaced by the other channel of the even/odd pair (6 becomes
			// 7, 7 becomes 6) and #y by Level0.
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
		if(binding.getId().equals("Channelnused")){
			binding.setValue(this.getChannel(ChannelLevel.Level1));
		}
		if(binding.getId().equals("taudtagint")){
			// Even channels map to 8 plus half the channel, and odd ones to 48 plus half rounded
			// down by integer division. Channel 6 gives 11 and channel 7 gives 51; Level0 plays no
			// part.
			int tagintchannel;
			if(Integer.parseInt(this.getChannel(ChannelLevel.Level1))%2==0){
				tagintchannel =8+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
			}else{
				tagintchannel =48+Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2;
			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		// Runs after the value is set, so the base class receives the binding with the computed
		// value.
		super.initializeTag(tagSource, binding);
	}
}
