/*
 * Adapts an SMS configuration to the configuration file source contract by delegating to the
 * IModelCodeSource adapter of its diagram. initialize must run first: it fetches and initializes
 * the model source. getFiles and getGlobals need it set, while generateCode does nothing until it
 * is.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.SubMonitor;

public class SMSConfigurationCodeSource implements IConfigurationFileSource {

	private SMSConfiguration configuration;

	private IModelCodeSource modelCodeSource;

	public SMSConfigurationCodeSource(SMSConfiguration configuration) {
		this.configuration = configuration;
	}

	public void initialize(IGenerationSetting setting) {
		// The adapter is fetched on each initialize and must be non-null for the next call.
		this.modelCodeSource = configuration.getDiagram().getAdapter(IModelCodeSource.class);
		modelCodeSource.initialize(setting, configuration);
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}

	public Collection<IFile> getFiles() {
		return Collections.unmodifiableCollection(modelCodeSource.getFiles());
	}

	public Collection<Global> getGlobals() {

		return Collections.unmodifiableCollection(modelCodeSource.getGlobal());
	}

	public void generateCode(Globals globals, SubMonitor progress) {
		if (modelCodeSource != null) {
			modelCodeSource.generateCode(globals, progress);
		}
	}

	/**
	 * Returns null for every adapter type.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
