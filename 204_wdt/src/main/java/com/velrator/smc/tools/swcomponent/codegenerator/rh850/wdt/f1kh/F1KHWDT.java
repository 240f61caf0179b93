/*
 * Configures one RH850/F1KH watchdog channel on top of AbstractWDT, with channels "0", "1" and "2"
 * handled explicitly. It supplies the F1KH composite source and binding ID, and it registers
 * header, body and user code from the RH850F1KH templates. It also filters input clock
 * requirements and interrupt tag bindings by the channel string from
 * getChannel(ChannelLevel.Level0). Unlike the C1M-A2 variant, it does not override
 * initializeOptionSource, so options stay as AbstractWDT sets them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.WDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.f1kh.ui.F1KHWDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.WDTConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RH850/F1KHの実装クラス。
 */
public class F1KHWDT extends AbstractWDT {
	
	private WDTConfigurationCBodyCode wdtBodyCode;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHWDTCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KHWDTConstants.BINID_WDT;
	}

	/**
	 * Adds the three code items in header, body, user order; the body code is also held in
	 * wdtBodyCode.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		
        //wdt.h
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(WDTPlugin.getEntry("resource/template/RH850F1KH/wdt.h"));
		codeSource.addCode(code);
		
        //wdt.c
		wdtBodyCode = new WDTConfigurationCBodyCode(this);
		wdtBodyCode.setTempleate(WDTPlugin.getEntry("resource/template/RH850F1KH/wdt.c"));
		codeSource.addCode(wdtBodyCode);
		
        //wdt_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(WDTPlugin.getEntry("resource/template/RH850F1KH/wdt_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * ID and name are the same string, "WDT" plus the channel, so channel "2" gives "WDT2".
	 */
	@Override
	public String getId() {
		return "WDT"+this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "WDT"+this.getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "WDT";
	}

	/**
	 * Keeps only the clock requirement that matches the channel: channel "0" adds only
	 * "WDT0inputclk" and channel "1" adds only "WDT1inputclk". Bindings with any other ID add
	 * nothing, and so does any channel outside the three listed.
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding){
		if("0".equals(this.getChannel(ChannelLevel.Level0))){
			if("WDT0inputclk".equals(binding.getId())){
				dependenceSource.addRequirement(binding);
			}
		}
		else if("1".equals(this.getChannel(ChannelLevel.Level0))){
			if("WDT1inputclk".equals(binding.getId())){
				dependenceSource.addRequirement(binding);
			}
		}
		else if("2".equals(this.getChannel(ChannelLevel.Level0))){
			if("WDT1inputclk".equals(binding.getId())){
				dependenceSource.addRequirement(binding);
			}
		}
	}
	
	/**
	 * Adds each binding except the interrupts of the other two channels. Channel "0" drops
	 * "InterruptNum41" and "InterruptNum42", channel "1" drops 40 and 42, and channel "2" drops 40
	 * and 41, so each channel keeps one of the three. Any other channel adds no tag binding.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if("0".equals(this.getChannel(ChannelLevel.Level0))){
			if(!("InterruptNum41".equals(binding.getId()))&&!("InterruptNum42".equals(binding.getId()))){
				tagSource.addBinding(binding);
			}
		}
		else if("1".equals(this.getChannel(ChannelLevel.Level0))){
			if(!("InterruptNum40".equals(binding.getId()))&&!("InterruptNum42".equals(binding.getId()))){
				tagSource.addBinding(binding);
			}
		}
		else if("2".equals(this.getChannel(ChannelLevel.Level0))){
			if(!("InterruptNum40".equals(binding.getId()))&&!("InterruptNum41".equals(binding.getId()))){
				tagSource.addBinding(binding);
			}
		}
	}
}
