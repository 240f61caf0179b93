/*
 * Configures one RH850/C1M-A2 watchdog channel for the code generator, building on AbstractWDT.
 * Its hooks adjust the inherited options, supply the UI composite source and binding ID, register
 * three generated files from the plug-in's C1M templates, and filter interrupt tag bindings. Each
 * of these choices, along with the ID and the name, depends on the channel string from
 * getChannel(ChannelLevel.Level0), so channel "0" yields the ID "WDT0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.WDTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m.ui.C1MA2WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.WDTConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RH850/C1M-A2の実装クラス。
 */
public class C1MA2WDT extends AbstractWDT {
	
	private WDTConfigurationCBodyCode wdtBodyCode;
	
	/**
	 * The superclass fills the option source first, because both modifiers look options up by name
	 * and return quietly when an option is absent.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		modifyOptOperationMode(optionSource);
		modifyOptErrorSetting(optionSource);
	}
	
	/**
	 * Masks OperationMode only for channel "1"; on any other channel the option stays as the
	 * superclass left it.
	 */
	private void modifyOptOperationMode(AllocatableOptionSource optionSource) {
		if("1".equals(this.getChannel(ChannelLevel.Level0))) {
			Option option=optionSource.getOption("OperationMode");
			if(option == null){
				return;
			}
			option.setMasked(true);
		}
	}
	
	/**
	 * Masks ErrorSetting for every channel, since there is no channel check here.
	 */
	private void modifyOptErrorSetting(AllocatableOptionSource optionSource) {
			Option option=optionSource.getOption("ErrorSetting");
			if(option == null){
				return;
			}
			option.setMasked(true);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MA2WDTCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return C1MA2WDTConstants.BINID_WDT;
	}

	/**
	 * Adds the header, body and user code in that order, each with a template from the bundle's
	 * RH850C1M folder resolved through WDTPlugin.getEntry; the body code is also kept in
	 * wdtBodyCode.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		
        //wdt.h
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(WDTPlugin.getEntry("resource/template/RH850C1M/wdt.h"));
		codeSource.addCode(code);
		
        //wdt.c
		wdtBodyCode = new WDTConfigurationCBodyCode(this);
		wdtBodyCode.setTempleate(WDTPlugin.getEntry("resource/template/RH850C1M/wdt.c"));
		codeSource.addCode(wdtBodyCode);
		
        //wdt_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(WDTPlugin.getEntry("resource/template/RH850C1M/wdt_user.c"));
		codeSource.addCode(code);
	}
	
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
	 * Adds each offered binding except the other channel's interrupt. For channel "0", a binding
	 * with ID "InterruptNum55" is dropped and "InterruptNum54" is kept; channel "1" does the
	 * reverse. Any other channel adds no binding.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding){
		if("0".equals(this.getChannel(ChannelLevel.Level0))){
		    if(!"InterruptNum55".equals(binding.getId())){
		        tagSource.addBinding(binding);
		    }
		}
		if("1".equals(this.getChannel(ChannelLevel.Level0))){
	        if(!"InterruptNum54".equals(binding.getId())){
	            tagSource.addBinding(binding);
	        }
		}
	}
	
}
