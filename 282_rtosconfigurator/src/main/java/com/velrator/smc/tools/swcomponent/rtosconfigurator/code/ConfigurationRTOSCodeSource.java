/*
 * Adapts an RTOS configuration to the generation framework by delegating to the code source that
 * the configuration's allocatable supplies. initialize must run first, since it fetches and
 * initializes that code source, and the file list, the globals and backup all read from it
 * afterwards. generateCode runs the base generation before the allocatable's code.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.generate.AbstractCodeGeneration;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.SubMonitor;

/**
 * allocatable code generation
 *
 */
public class ConfigurationRTOSCodeSource extends AbstractCodeGeneration {

	//configuration
	private RTOSConfiguration configuration;
	//code source
	private IAllocatableCodeSource codeSource;	
	/**
	 * create class with configuration object
	 * @param configuration RTOSConfiguration
	 */
	public ConfigurationRTOSCodeSource(RTOSConfiguration configuration) {
		super(configuration);
		this.configuration = configuration;
	}
	
	@Override
	public void initialize(IGenerationSetting setting) {
		super.initialize(setting);			
		//set code source
		this.codeSource = configuration.getAllocatable().getAdapter(IAllocatableCodeSource.class);
		this.codeSource.initialize(setting);		
	}
	
	@Override
	public IConfiguration getConfiguration() {
		return this.configuration;
	}

	@Override
	public Collection<IFile> getFiles() {		
		return Collections.unmodifiableCollection(this.codeSource.getFiles());
	}

	@Override
	public Collection<Global> getGlobals() {	
		return Collections.unmodifiableCollection(this.codeSource.getGlobal());
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		 
		// This class offers no adapter for any type.
		return null;
	}
	
	@Override
	public void generateCode(Globals globals, SubMonitor progress) {
		super.generateCode(globals, progress);

		// Skips the allocatable's code when initialize has not yet set a code source.
		if (this.codeSource == null) return;

		this.codeSource.generateCode(globals);
	}

	@Override
	public void backup() {
		this.codeSource.backup(this.trashPath);
	}
}
