package com.velrator.smc.tools.swcomponent.fit.model.mdf;

/**
 * How a pin of a FIT module may be configured. PinInfo starts every pin as OPTIONAL.
 */
public enum ConfigOption {
	OPTIONAL
}
