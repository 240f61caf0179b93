/*
 * Top-level source of component code for one project. initialize collects configuration file
 * sources from the in-use configurations of the component service, and general file sources from
 * the generator descriptors, and initializes each with the same setting. getFiles and getGlobals
 * join the results of those sources, configuration sources first. generate runs all configuration
 * sources and then all general ones, each on its own split of the progress monitor. It wraps the
 * whole run, each configuration and each general source in synchronous and asynchronous before and
 * after events. initialize must be called before any other method, since both source lists start
 * out null.
 */
package com.velrator.smc.tools.swcomponent.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.Messages;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynConfigurationGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynGeneralGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynGeneralGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.AsynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynConfigurationGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralGeneratingEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratedEvent;
import com.velrator.smc.tools.swcomponent.code.event.SynSWCGeneratingEvent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.internal.code.GeneratorDescriptor;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

import org.eclipse.core.runtime.SubMonitor;

public class FileSource implements IFileSource {

	private ISMCProject smcProject;
	private IGenerationSetting setting;
	private Collection<IGeneralFileSource> generalFileSources;
	private Collection<IConfigurationFileSource> configurationFileSources;

	public FileSource() {
	}

	public void initialize(IGenerationSetting setting) {
		this.setting = setting;
		this.smcProject = setting.getProject();

		// Both lists are built from smcProject and setting, so those fields are assigned first.
		this.configurationFileSources = getConfigurationFileSources();
		this.generalFileSources = getGeneralFileSources();
	}

	private Collection<IConfigurationFileSource> getConfigurationFileSources() {
		ServiceReader<IComponentService, Collection<IConfigurationFileSource>> getCodeGenerators = new ServiceReader<IComponentService, Collection<IConfigurationFileSource>>(
				IComponentService.class) {
			@Override
			protected Collection<IConfigurationFileSource> operation(IComponentService service) {
				Collection<IConfigurationFileSource> fileSources = new LinkedList<IConfigurationFileSource>();
				// The entry is looked up for this project, so only that project's configurations
				// are considered.
				IComponentServiceEntry componentServiceEntry = service.getServiceEntry(FileSource.this.smcProject);
				for (IConfiguration configuration : componentServiceEntry.getConfigurations()) {
					if (configuration.getInuse()) {
						// A configuration that is not in use, or that cannot adapt to a file
						// source, contributes nothing.
						IConfigurationFileSource fileSource = configuration.getAdapter(IConfigurationFileSource.class);
						if (fileSource != null) {
							fileSources.add(fileSource);
							// Initialized here so that its files are known when generate sizes the
							// progress monitor.
							fileSource.initialize(FileSource.this.setting);
						}
					}
				}
				return fileSources;
			}
		};
		return getCodeGenerators.run();
	}

	private Collection<IGeneralFileSource> getGeneralFileSources() {
		Collection<IGeneralFileSource> fileSources = new LinkedList<IGeneralFileSource>();
		// Each generator is initialized right after it is added, so its kept files are known
		// before generation.
		for (IGeneralFileSource fileSource : GeneratorDescriptor.getGenerators(smcProject)) {
			fileSources.add(fileSource);
			fileSource.initialize(setting);
		}
		return fileSources;
	}

	/**
	 * Configuration globals come before general ones, and duplicates are kept as they are.
	 */
	public Collection<Global> getGlobals() {
		Collection<Global> globals = new LinkedList<Global>();
		for (IConfigurationFileSource fileSource : configurationFileSources) {
			globals.addAll(fileSource.getGlobals());
		}
		for (IGeneralFileSource fileSource : generalFileSources) {
			globals.addAll(fileSource.getGlobals());
		}
		return globals;
	}

	public Collection<IFile> getFiles() {
		Collection<IFile> files = new LinkedList<IFile>();
		for (IConfigurationFileSource fileSource : configurationFileSources) {
			files.addAll(fileSource.getFiles());
		}
		for (IGeneralFileSource fileSource : generalFileSources) {
			files.addAll(fileSource.getFiles());
		}
		return files;
	}

	public void generate(Globals globals, SubMonitor progress) {
		progress.setTaskName(Messages.FileSource_GeneratingComponentCode);
		// Total work is the file count across all sources, matching AbstractGenerator, which
		// reports one unit per file. For example, 3 configuration files and 2 general files give 5
		// units.
		progress.setWorkRemaining(getFiles().size());

		// The events for the whole run carry an empty list rather than the sources.
		SynSWCGeneratingEvent.sendEvent(smcProject, setting, Collections.emptyList());
		AsynSWCGeneratingEvent.postEvent(smcProject, setting, Collections.emptyList());

		for (IConfigurationFileSource fielSource : configurationFileSources) {
			// Splits off as many units as this source has files; for example, a source with 2
			// files takes 2 of the remaining units.
			SubMonitor subProgress = progress.split(fielSource.getFiles().size());

			SynConfigurationGeneratingEvent.sendEvent(smcProject, setting, fielSource.getConfiguration());
			AsynConfigurationGeneratingEvent.postEvent(smcProject, setting, fielSource.getConfiguration());

			// The source gets the split monitor rather than the parent, so its per-file work
			// counts within its own share.
			fielSource.generateCode(globals, subProgress);

			SynConfigurationGeneratedEvent.sendEvent(smcProject, setting, fielSource.getConfiguration());
			AsynConfigurationGeneratedEvent.postEvent(smcProject, setting, fielSource.getConfiguration());

			// done uses up any units this share has not reported, so the parent total stays right
			// when a source reports fewer units.
			subProgress.done();
		}

		// General sources run only after every configuration source has finished.
		for (IGeneralFileSource fileSource : generalFileSources) {
			SubMonitor subProgress = progress.split(fileSource.getFiles().size());

			SynGeneralGeneratingEvent.sendEvent(smcProject, setting, fileSource);
			AsynGeneralGeneratingEvent.postEvent(smcProject, setting, fileSource);

			fileSource.generateCode(globals, subProgress);

			SynGeneralGeneratedEvent.sendEvent(smcProject, setting, fileSource);
			AsynGeneralGeneratedEvent.postEvent(smcProject, setting, fileSource);

			subProgress.done();
		}

		// Sent after both loops; an exception escaping a source's generateCode skips these events.
		SynSWCGeneratedEvent.sendEvent(smcProject, setting, Collections.emptyList());
		AsynSWCGeneratedEvent.postEvent(smcProject, setting, Collections.emptyList());
	}
}
