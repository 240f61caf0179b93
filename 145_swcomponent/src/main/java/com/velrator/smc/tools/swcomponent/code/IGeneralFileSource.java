/*
 * Contract for a file source not tied to a configuration, such as AbstractGenerator. It is
 * initialized with the setting first, then reports files and globals and generates code on the
 * given monitor.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.SubMonitor;

public interface IGeneralFileSource extends IAdaptable {

	void initialize(IGenerationSetting setting);

	Collection<IFile> getFiles();

	Collection<Global> getGlobals();

	void generateCode(Globals globles, SubMonitor progress);
}
