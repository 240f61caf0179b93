/*
 * Contract for a file source tied to one component configuration: it is initialized with the
 * setting first, then lists files and globals and generates code on the given monitor.
 * getConfiguration supplies the configuration that FileSource passes to its events.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.SubMonitor;

public interface IConfigurationFileSource extends IAdaptable {

	void initialize(IGenerationSetting setting);

	IConfiguration getConfiguration();

	Collection<IFile> getFiles();

	Collection<Global> getGlobals();

	void generateCode(Globals globles, SubMonitor progress);
}
