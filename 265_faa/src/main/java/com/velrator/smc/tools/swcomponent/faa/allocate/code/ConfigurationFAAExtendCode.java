package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;

/**
 * Generates a configuration file from a feature template that is not a .c, .h, .inc or .dsp file.
 * The generated file keeps the template's own extension, e.g. template adc.asm of Config_X gives
 * Config_X_adc.asm.
 */
public class ConfigurationFAAExtendCode extends ConfigurationFAACCode {

	public ConfigurationFAAExtendCode(Allocatable allocatable, FeatureService featureService, String tplPath) {
		super(allocatable, featureService, tplPath);
		this.setFileExtend(tplPath.substring(tplPath.lastIndexOf(".") + 1));
	}

}
