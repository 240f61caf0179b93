/*
 * Options gathered over a whole configuration, with display text and listeners told when options
 * are added or removed. ConfigurationOptionSource implements this interface.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

public interface IConfigurationOptionSource {
	public String getDisplay();

	public String getDescription();

	public IConfiguration getConfiguration();

	public Collection<IOption> getOptions();

	public void addSourceListener(IConfigurationOptionSourceListener listener);

	public void removeSourceListener(IConfigurationOptionSourceListener listener);
}
