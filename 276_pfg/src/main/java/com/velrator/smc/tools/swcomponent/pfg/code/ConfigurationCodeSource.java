/*
 * Exposes a PFG configuration through the configuration file source interface without producing
 * anything. Files and globals are new empty lists on each call, initialize and generateCode do
 * nothing, and getAdapter always returns null. Only getConfiguration returns real data: the
 * configuration passed to the constructor.
 */
package com.velrator.smc.tools.swcomponent.pfg.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

public class ConfigurationCodeSource implements IConfigurationFileSource {
	
	private PFGConfiguration configuration;
	
	public ConfigurationCodeSource(PFGConfiguration configuration) {
		this.configuration = configuration;
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		
	}

	@Override
	public IConfiguration getConfiguration() {		
		return configuration;
	}

	@Override
	public Collection<IFile> getFiles() {
		// A new list per call, so a caller can modify it without affecting later results.
		return new LinkedList<IFile>();
	}

	@Override
	public Collection<Global> getGlobals() {
		return new LinkedList<Global>();
	}

	@Override
	public void generateCode(Globals globles, SubMonitor subMonitor) {
		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
