/*
 * Adaptable object that is told when a configuration setting changes.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import org.eclipse.core.runtime.IAdaptable;

public interface IAllocatable extends IAdaptable {
	void configurationSettingChanged();
}
