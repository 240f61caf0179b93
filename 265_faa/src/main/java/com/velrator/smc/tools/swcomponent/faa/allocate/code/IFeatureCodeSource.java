/*
 * Contract for a source of FAA code files: initialize it with a setting and a configuration, add
 * files, then read the files and globals or generate them all.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.SubMonitor;

public interface IFeatureCodeSource {

	void initialize(IGenerationSetting setting, IConfiguration configuration);

	void addCode(IFAACode code);

	Collection<IFAACode> getFiles();

	Collection<Global> getGlobal();

	void generateCode(Globals globals, SubMonitor progress);

}
