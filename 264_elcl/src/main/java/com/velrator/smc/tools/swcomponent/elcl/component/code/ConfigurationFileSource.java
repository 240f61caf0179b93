/*
 * Builds and generates the code files for one ELCL configuration. initialize creates three code
 * files from the configuration's Allocatable and gives each the encoding, init-API mode, output
 * paths and date setting. getGlobals gathers the globals those files declare. generateCode then
 * generates each file in order and announces it through a synchronous and an asynchronous event.
 * initialize must run first, since it fills the file list and stores the generation setting that
 * every event carries.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.APIMode;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class ConfigurationFileSource implements IConfigurationFileSource {

	private ELCLConfiguration configuration;

	private IGenerationSetting generationSetting;

	/**
	 * Filled only by initialize, which clears it first; its order is the order in which files are
	 * generated and globals are collected.
	 */
	private List<AbstractSWCFile> elclCodefiles = new LinkedList<AbstractSWCFile>();

	/**
	 * Read once from the configuration in the constructor and passed to every code file that
	 * initialize creates.
	 */
	private Allocatable allocatable;

	/**
	 * the constructor of this class
	 * 
	 */
	public ConfigurationFileSource(ELCLConfiguration configuration) {
		super();
		this.configuration = configuration;
		this.allocatable = configuration.getAllocatable();
	}

	/**
	 * @param adapterType
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType) {

		// No adapter types are supported; every request yields null.
		return null;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource#initialize(com.velrator.smc.content.IGenerationSetting)
	 */
	@Override
	public void initialize(IGenerationSetting setting) {
		DiagramService diagramService = allocatable.getAdapter(DiagramService.class);
		
		// judge whether the circuit configuration has been completed, and if not, it will be prompted
		diagramService.judgeAndSendCircuitConfigurationIncompleteWarning();
		// Clearing first keeps a repeated initialize call from adding a second set of three files.
		this.elclCodefiles.clear();
		this.generationSetting = setting;
		this.elclCodefiles.add(new ConfigurationELCLCBodyCode(allocatable));
		this.elclCodefiles.add(new ConfigurationELCLCHeaderCode(allocatable));
		this.elclCodefiles.add(new ConfigurationELCLUserCCode(allocatable));

		IPath generatePath = setting.getGeneratePath();
		// Each configuration gets its own subfolder, e.g. a generate path of out/gen and a
		// configuration named cfg1 give out/gen/cfg1; the pre-generate path below is extended the
		// same way.
		generatePath = generatePath.append(this.configuration.getName());
		IPath preGeneratePath = setting.getPreGeneratePath();
		preGeneratePath = preGeneratePath.append(this.configuration.getName());
		// Init-API mode is on when either the project-wide flag or this configuration's own mode
		// asks for it: a project flag of false with APIMode.INIT_API still gives true.
		boolean initAPIMode = CodeUtility.getInitAPIMode(setting.getProject());
		APIMode apiMode = configuration.getAPIMode();
		// The cast below requires every file added above to implement IELCLCode, otherwise
		// initialize throws ClassCastException.
		for (AbstractSWCFile ielclCode : this.elclCodefiles) {
			((IELCLCode) ielclCode).setEncode(this.generationSetting.getEncode());
			ielclCode.setInitAPIMode( initAPIMode || (apiMode == APIMode.INIT_API) );
			ielclCode.setGeneratePath(generatePath);
			ielclCode.setPreGeneratePath(preGeneratePath);
			ielclCode.setOutputGenDate(this.generationSetting.getOutputGenDate());
		}
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource#getConfiguration()
	 */
	@Override
	public IConfiguration getConfiguration() {
		return this.configuration;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource#getFiles()
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Collection<IFile> getFiles() {
		// Returns a new list on each call, so changes a caller makes to it do not touch the
		// internal file list; the identity map only widens the element type.
		return elclCodefiles.stream().map(f -> f).collect(Collectors.toList());
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource#getGlobals()
	 */
	@Override
	public Collection<Global> getGlobals() {
		// Concatenates each file's globals in file order, keeping duplicates; before initialize
		// the result is empty.
		Collection<Global> globles = new LinkedList<Global>();
		for (AbstractSWCFile codeFile : this.elclCodefiles) {
			globles.addAll(codeFile.getGlobal());
		}
		return globles;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource#generateCode(com.velrator.smc.content.Globals,
	 *      org.eclipse.core.runtime.SubMonitor)
	 */
	@Override
	public void generateCode(Globals globals, SubMonitor progress) {

		// Works through the files one at a time; progress may be null, in which case only the
		// labels and work units are skipped.
		for (AbstractSWCFile ielclCode : this.elclCodefiles) {
			if (progress != null)
				progress.subTask(IFile.getFullPath(ielclCode).toOSString());
			ielclCode.generate(globals);
			// The synchronous event is sent before the asynchronous one is posted, and both follow
			// generate, so listeners see the file already generated.
			SynConfigurationFileGeneratedEvent.sendEvent(this.configuration.getProject(), this.generationSetting,
					this.configuration, ielclCode);
			AsynConfigurationFileGeneratedEvent.postEvent(this.configuration.getProject(), this.generationSetting,
					this.configuration, ielclCode);

			// Adds one work unit per file, three in total after initialize.
			if (progress != null)
				progress.worked(1);
		}
	}

}
