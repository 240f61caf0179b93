/*
 * Exposes a configuration's files and globals by delegating to the code source of its allocatable,
 * found in initialize. initialize must run before getFiles or getGlobals, which use that code
 * source directly; generateCode instead does nothing when it is missing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.SubMonitor;

public class ConfigurationCodeSource implements IConfigurationFileSource {

	private Configuration configuration;

	private IAllocatableCodeSource codeSource;

	public ConfigurationCodeSource(final Configuration configuration) {
		this.configuration = configuration;
	}

	public void initialize(final IGenerationSetting setting) {
		codeSource = this.configuration.getAllocatable().getAdapter(IAllocatableCodeSource.class);
		codeSource.initialize(setting);
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	public Collection<IFile> getFiles() {
		// Wraps the code source's already read-only view once more.
		return Collections.unmodifiableCollection(codeSource.getFiles());
	}

	public Collection<Global> getGlobals() {
		return Collections.unmodifiableCollection(codeSource.getGlobal());
	}

	public void generateCode(final Globals globals, final SubMonitor progress) {

		// Before initialize there is nothing to generate, so the call is ignored.
		if (codeSource == null) {
			return;
		}

		codeSource.generateCode(globals, progress);
	}

	/**
	 * No adapters are offered; every type yields null.
	 */
	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

}
