/*
 * Keeps the generated files of one allocatable and drives them: addCode collects the files marked
 * for generation, initialize copies output paths and generation options from the setting into each
 * collected file, and generateCode generates them in insertion order, sending a synchronous and
 * posting an asynchronous event before and after each file. initialize only reaches files already
 * added, so files must be added first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationFileGeneratingEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.APIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.SubMonitor;

public class AllocatableCodeSource implements IAllocatableCodeSource {

	protected Allocatable allocatable;

	protected IGenerationSetting setting;

	protected Collection<AbstractCode> codes = new LinkedList<>();

	public AllocatableCodeSource(final Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public void initialize(final IGenerationSetting setting) {

		this.setting = setting;

		final Configuration configuration = allocatable.getConfiguration();

		IPath generatePath = setting.getGeneratePath();

		// Output paths get a subfolder named after the configuration, so "gen" with configuration
		// "Config_UART0" becomes "gen/Config_UART0".
		generatePath = generatePath.append(configuration.getName());

		IPath preGeneratePath = setting.getPreGeneratePath();

		preGeneratePath = preGeneratePath.append(configuration.getName());

		final boolean apiModePreference = CodeUtility.getInitAPIMode(setting.getProject());
		final APIMode apiMode = configuration.getAPIMode();

		final boolean rawDataApiStylePreference = CodeUtility.getRawAPIStyle(setting.getProject());

		for (final AbstractCode code : codes) {

			code.setGeneratePath(generatePath);
			code.setPreGeneratePath(preGeneratePath);
			code.setEncode(setting.getEncode());
			code.setOutputGenDate(setting.getOutputGenDate());
			// Init API mode is on when either the project preference is set or the configuration
			// itself asks for INIT_API.
			code.setInitAPIMode(apiModePreference || apiMode == APIMode.INIT_API);
			code.setRawDataAPIStyle(rawDataApiStylePreference);
		}
	}

	public void addCode(final ICode code) {
		// Any ICode given here must be a ConfigurationCode, or the cast throws ClassCastException.
		addCode((ConfigurationCode) code);
	}

	public void addCode(final ConfigurationCode code) {

		// Files not marked for generation are dropped here, so they never get settings, globals or
		// generation.
		if (code.getGenerate()) {
			codes.add(code);
		}
	}

	@Override
	public Collection<ICode> getFiles() {
		// Read-only view over the live list, so later addCode calls show through.
		return Collections.unmodifiableCollection(codes);
	}

	@Override
	public Collection<Global> getGlobal() {

		final Collection<Global> globles = new LinkedList<>();

		// Globals are concatenated per file in list order; duplicates across files are kept.
		for (final ICode code : codes) {
			globles.addAll(code.getGlobal());
		}

		return globles;
	}

	@Override
	public void generateCode(final Globals globles, final SubMonitor progress) {

		final Configuration configuration = allocatable.getConfiguration();

		for (final AbstractCode code : codes) {

			progress.subTask(IFile.getFullPath(code).toOSString());

			SynConfigurationFileGeneratingEvent.sendEvent(configuration.getProject(), setting, configuration, code);

			AsynConfigurationFileGeneratingEvent.postEvent(configuration.getProject(), setting, configuration, code);

			code.generate(globles);

			SynConfigurationFileGeneratedEvent.sendEvent(configuration.getProject(), setting, configuration, code);

			AsynConfigurationFileGeneratedEvent.postEvent(configuration.getProject(), setting, configuration, code);

			// One progress unit per file, so the caller's monitor needs at least as many units as
			// files.
			progress.worked(1);
		}

	}

	@Override
	public Allocatable getAllocatable() {
		return allocatable;
	}

}
