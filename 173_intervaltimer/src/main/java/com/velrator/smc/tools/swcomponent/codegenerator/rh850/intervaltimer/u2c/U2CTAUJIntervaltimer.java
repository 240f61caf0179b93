/*
 * Models one TAUJ interval timer channel for the code generator, keyed by its two channel levels.
 * Initialization supplies the settings composite source and registers header, body and user C
 * templates. It writes a number derived from the channels into the "taujtagint" tag and rewrites
 * the base options so the interval value defaults to zero and uses a TAUJ calculator. Clock
 * requirements are filtered per unit: units 0 and 1 accept only the counting clock binding, and
 * units 2 and 3 only the TAUJ input clock binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.TAUJIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.ui.U2CTAUJIntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The U2CTAUJIntervaltimer Allocatable
 * <br>
 * The allocatable's type is TAUJ.
 *
 */
public class U2CTAUJIntervaltimer
		extends AbstractInterval {

	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new U2CTAUJIntervaltimerCompositeSource(this);
		
	}
	
	


	/**
	 * get the binding id 
	 * 
	 * @return the binding id
	 */
	protected String getBindingId() {
		
		// Returns the TAUJ constant, distinct from the TAUD one used by the sibling class.
		return U2CIntervaltimerConstants.TAUJBINDINGID;
	}
	

	/**
	 * get the allocatable's id
	 * 
	 * @return the allocatable's id
	 */
	@Override
	public String getId() {

		// Levels "1" and "2" give "TAUJ12"; getName returns the same string.
		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);

	}

	
	/**
	 * get the allocatable's name
	 * 
	 * @return the allocatable's name
	 */
	public String getName() {

		return "TAUJ" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);

	}

	
	/**
	 * get the allocatable's type
	 * 
	 * @return the allocatable's type
	 */
	public String getType() {

		return "TAUJ";

	}

	/**
	 * Initialize the allocatable's code
	 * 
	 * @param codeSource
	 *            the code source
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Head, body and user templates are added in that order, each bound to this channel.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry(
				"resource/template/RH850U2C/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry(
				"resource/template/RH850U2C/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(IntervaltimerPlugin.getEntry(
				"resource/template/RH850U2C/tauj_user.c"));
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

		TagBinding taudtagintBinding = tagSource.getTag("taujtagint");
		// Each unit takes four consecutive numbers after 133, so unit 2 channel 3 gives
		// 133+8+3=144. Both levels must parse as integers, or NumberFormatException is thrown.
		int iNTERRUPNUM = 133 + Integer.parseInt(getChannel(ChannelLevel.Level0))  * 4 + Integer.parseInt(getChannel(ChannelLevel.Level1));
		taudtagintBinding.setValue(Integer.toString(iNTERRUPNUM));
		
		
	}


	/**
	 * 
	 * 
	 * Add a requirement binding if it is available
	 * 
	 * @param dependenceSource the dependence source
	 * @param binding the dependence binding
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Called once per candidate binding; a binding is added only when its id matches the clock
		// for this unit, so a unit outside 0 to 3 adds none here.
		if(this.getId().contains("TAUJ")){
			// Units 2 and 3 take only the "CKtaujinput" binding.
			if("2".equals(this.getChannel(ChannelLevel.Level0)) || "3".equals(this.getChannel(ChannelLevel.Level0))){
				if("CKtaujinput".equals(binding.getId())){
					dependenceSource.addRequirement(binding);	
				}
			}
			// Units 0 and 1 take only the "CountingClock" binding; the two unit checks cannot both
			// match, so at most one binding id is accepted per unit.
			if("0".equals(this.getChannel(ChannelLevel.Level0)) || "1".equals(this.getChannel(ChannelLevel.Level0))){
				if("CountingClock".equals(binding.getId())){
					dependenceSource.addRequirement(binding);	
				}
			}
		}else{
			dependenceSource.addRequirement(binding);
		}
	
		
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

		// Runs first so the changes below override whatever the base call set.
		super.initializeOptionSource(optionSource);

		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opgenerates = optionSource.getOption("Generates");
		Option opintenable = optionSource.getOption("IntEnable");
		
		// Generates and IntEnable may be absent and are then skipped; otherwise "#n" in their
		// names becomes "TAUJ".
		if(opgenerates != null){
			opgenerates.setName(opgenerates.getName().replace(
					"#n", "TAUJ"));
		}
		if(opintenable != null){
			opintenable.setName(opintenable.getName().replace(
					"#n", "TAUJ"));
		}
		// IntervalValue is used without a null check, so that option must exist; its item defaults
		// to 0 and is then computed by the TAUJ calculator.
		opintvalue.getAnyItem("IntervalValue")
		.setDefaultValue(0L);
		
		
		opintvalue.getAnyItem("IntervalValue")
		.setValueCalculator(new TAUJIntervalvalueCalculator());
		
		
		
	}

	
	

}
