/*
 * Models one TAUD interval timer channel for the code generator, identified by its two channel
 * levels. Its initializer hooks supply a composite source for the settings UI and register header,
 * body and user C templates. They also write a number derived from the channel pair into the
 * "taudtagint" tag and adjust the base options so the interval value starts at zero and is
 * computed by a TAUD calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.ui.U2CTAUDIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The U2CTAUDIntervaltimer Allocatable
 * <br>
 * The allocatable's type is TAUD.
 *
 */
public class U2CTAUDIntervaltimer
		extends AbstractInterval {

	


	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new U2CTAUDIntervaltimerCompositeSource(this);
		
	}
	
	

	
	/**
	 * get the allocatable's id
	 * 
	 * @return the allocatable's id
	 */
	@Override
	public String getId() {

		// Level 0 then Level 1 are appended as given, so levels "0" and "6" give "TAUD06"; getName
		// builds the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);

	}

	
	/**
	 * get the allocatable's name
	 * 
	 * @return the allocatable's name
	 */
	public String getName() {

		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);

	}

	
	/**
	 * get the allocatable's type
	 * 
	 * @return the allocatable's type
	 */
	public String getType() {

		return "TAUD";

	}

	/**
	 * Initialize the allocatable's code
	 * 
	 * @param codeSource
	 *            the code source
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Templates are added in head, body, user order, each wrapped in a code object bound to
		// this channel.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry(
				"resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry(
				"resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry(
				"resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);

	}
	
	
	
	
	
	
	
	
	
	/**
	 * Initialize the allocatable's tag source
	 * 
	 * @param tagSource
	 *            the tag source
	 */
	protected void initializeTagSource(
			AllocatableTagSource tagSource) {
		TagBinding tagChannelBinding = tagSource.getTag("taudtagint");
		
		int tagintchannel;
		// Both channel levels must be decimal strings, or Integer.parseInt throws
		// NumberFormatException.
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		// Unit 0 maps even and odd channels to separate runs that advance one step per two
		// channels: channel 6 gives 10+3=13, channel 10 gives 23+1=24, and channel 5 gives
		// 149+2=151.
		if(channelm == 0){
			if(channeln % 2 == 0){
				if(channeln >= 8){
					tagintchannel = 23 + (channeln - 8) / 2;
				}else{
					tagintchannel = 10 + channeln / 2;
				}
			}else{
				tagintchannel = 149 + (channeln - 1) / 2;
			}
		}else if(channelm == 1){
			// Unit 1 adds the channel directly, so channel 3 gives 160; any other unit falls
			// through to the last branch, e.g. unit 2 channel 4 gives 378+4=382.
			tagintchannel = 157 + channeln;
		}else {
			tagintchannel = 378 + channeln;
		}
		tagChannelBinding.setValue(Integer.toString(tagintchannel));
		
				
		
	}


	/**
	 * get the binding id 
	 * 
	 * @return the binding id
	 */
	protected String getBindingId() {
		
		// Returns the TAUD constant, not the TAUJ one used by the sibling class.
		return U2CIntervaltimerConstants.TAUDBINDINGID;
	}
	
	/**
	 * Initialize the allocatable's option source
	 * 
	 * @param optionSource
	 *            the option source
	 */
	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {

		// Runs first so the name, default and calculator changes below are applied after, and
		// override, whatever the base call set.
		super.initializeOptionSource(optionSource);

		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		
		// Generates and IntEnable are optional and skipped when absent; otherwise the "#n"
		// placeholder in their names becomes "TAUD".
		if(opgenerates != null){
			opgenerates.setName(opgenerates.getName().replace(
					"#n", "TAUD"));
		}
		if(opintenable != null){
			opintenable.setName(opintenable.getName().replace(
					"#n", "TAUD"));
		}
		// IntervalValue has no null check, so that option must exist or a NullPointerException
		// follows; its item starts at 0 and is then computed by the TAUD calculator.
		opintvalue.getAnyItem("IntervalValue")
		.setDefaultValue(0L);
		
		
		opintvalue.getAnyItem("IntervalValue")
		.setValueCalculator(new TAUDIntervalvalueCalculator());
		
		
	}

	
	

}
