/*
 * Holds one project's tool models and drives their lifecycle: loading from a root Memento, saving
 * back into it, disposal, board changes, code generation and board-content import and export. Each
 * step reaches a shared service through a ServiceReader or ServiceWriter whose operation works on
 * that service's per-project entry. Loading goes memento, platform and toolchain entries, then
 * device information, then project services, then tools. Disposal runs that chain in reverse. The
 * tools list and toolsMap are shared state: createTools fills them and deleteTools empties them,
 * and every per-tool loop, generation included, walks the list in creation order.
 */
package com.velrator.smc.internal.service.project;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.content.FileCollection;
import com.velrator.smc.content.GenerationResult;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.content.IGenerationSettingInitializer;
import com.velrator.smc.content.IGlobalSource;
import com.velrator.smc.content.event.AsynContentGeneratedEvent;
import com.velrator.smc.content.event.AsynContentGeneratingEvent;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.content.event.SynContentGeneratingEvent;
import com.velrator.smc.internal.content.MessageUtility;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.registerinformation.IRegisterInformationService;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.launch.GenerationSettingHelperUtility;
import com.velrator.smc.service.peripheral.IPeripheralService;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.project.SMCDeserializeTracker;
import com.velrator.smc.service.register.IRegisterService;
import com.velrator.smc.service.serialize.IMementoService;
import com.velrator.smc.service.serialize.IMementoServiceEntry;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class SMCModel {

	/**
	 * Static, so it needs no model or project. The answer is whatever the platform service's
	 * isSupport returns for this root Memento.
	 */
	static public boolean isSupportPlatform(final Memento root) {
		ServiceReader<IPlatformService, Boolean> isSupport = new ServiceReader<IPlatformService, Boolean>(
				IPlatformService.class) {

			@Override
			protected Boolean operation(IPlatformService service) {
				return service.isSupport(root);
			}
		};
		return isSupport.run();
	}

	/**
	 * Toolchain counterpart of isSupportPlatform, answered by the toolchain service's isSupport
	 * for the same root.
	 */
	static public boolean isSupportToolchain(final Memento root) {
		ServiceReader<IToolchainService, Boolean> isSupport = new ServiceReader<IToolchainService, Boolean>(
				IToolchainService.class) {

			@Override
			protected Boolean operation(IToolchainService service) {
				return service.isSupport(root);
			}
		};
		return isSupport.run();
	}

	// attribute
	private ISMCProject project;
	/**
	 * Tools that reported support for the project in createTools, kept in creation order; that
	 * order drives every per-tool loop, including the order in which file sources generate code.
	 */
	private List<ISmcTool> tools;
	/**
	 * Tools keyed by getId(). If two tools share an id, the later put replaces the earlier one
	 * here, while the list keeps both.
	 */
	private Map<String, ISmcTool> toolsMap;

	// constructor
	public SMCModel(ISMCProject project) {
		// Both collections start empty, so getTools and getTool return nothing until loadProject
		// or changeBoard has run createTools.
		this.project = project;
		this.tools = new LinkedList<>();
		this.toolsMap = new HashMap<>();
	}

	// method
	public void loadProject(final Memento rootMemento) {

		// restore memento
		ServiceWriter<IMementoService> restoreMemento = new ServiceWriter<IMementoService>(
				IMementoService.class) {

			@Override
			protected void operation(IMementoService service) {
				// The memento entry is loaded first and handed the root, so saveProject and
				// testChangeBoard can later fetch that same root through getRoot.
				service.loadServiceEntry(project);
				IMementoServiceEntry mementoServiceEntry = service
						.getServiceEntry(project);
				mementoServiceEntry.setRoot(rootMemento);
			}

		};
		restoreMemento.run();

		// restore platform service
		ServiceWriter<IPlatformService> restorePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				service.loadServiceEntry(project);
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				// The platform and toolchain entries are restored from the root before any device
				// information is loaded below.
				platformEntry.deserialize(rootMemento);
			}
		};
		restorePlatform.run();

		// restore toolchain service
		ServiceWriter<IToolchainService> restoreToolchain = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				service.loadServiceEntry(project);
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.deserialize(rootMemento);
			}
		};
		restoreToolchain.run();

		// Device information and the project services are loaded before createTools, so each
		// tool's isSupport and initialize run against a fully loaded project. Tools are then
		// deserialized, checked and only last started monitoring.
		loadDeviceInformation(this.project);

		loadService(this.project);

		createTools(this.project);

		deserializeTools(this.project, rootMemento);

		checkTools(this.project);

		activeTools(this.project);
	}

	/**
	 * Undoes loadProject in reverse order. Tools stop monitoring and dispose their models while
	 * the services still exist. Services and device information are then released and the tool
	 * collections cleared. Finally the toolchain, platform and memento entries are released, the
	 * reverse of the order they were loaded in.
	 */
	public void disposeProject() {

		deactiveTools(this.project);

		disposeToolsModel(this.project);

		releaseService(this.project);

		releaseDeviceInformation(this.project);

		deleteTools(this.project);

		// release toolchain service
		ServiceWriter<IToolchainService> releaseToolchain = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseToolchain.run();

		// release platform service
		ServiceWriter<IPlatformService> releasePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePlatform.run();

		// release memento
		ServiceWriter<IMementoService> releaseMemento = new ServiceWriter<IMementoService>(
				IMementoService.class) {

			@Override
			protected void operation(IMementoService service) {
				service.releaseServiceEntry(project);
			}

		};
		releaseMemento.run();
	}

	/**
	 * Writes into the root Memento stored by loadProject rather than a new one. The returned
	 * object is that root, updated in place by the platform entry, the toolchain entry and each
	 * tool's serializeModel, in that order.
	 */
	public Memento saveProject() {

		// ////////////////////////////////////
		// read memento
		ServiceReader<IMementoService, Memento> getMemento = new ServiceReader<IMementoService, Memento>(
				IMementoService.class) {

			@Override
			protected Memento operation(IMementoService service) {
				IMementoServiceEntry mementoServiceEntry = service
						.getServiceEntry(project);
				return mementoServiceEntry.getRoot();
			}

		};
		final Memento rootMemento = getMemento.run();

		// ////////////////////////////////////
		// save
		// save platform service
		ServiceWriter<IPlatformService> savePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.serialize(rootMemento);
			}
		};
		savePlatform.run();

		// save toolchain service
		ServiceWriter<IToolchainService> saveToolchain = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(project);
				toolchainEntry.serialize(rootMemento);
			}
		};
		saveToolchain.run();

		serializeTools(this.project, rootMemento);

		return rootMemento;
	}

	/**
	 * Dry run of a board change. It restores platform and toolchain into a throwaway project from
	 * the current root, switches that copy to the new platform and board, and loads device
	 * information for it. The current tools then report through testDeserializeModel how the root
	 * would deserialize. All throwaway entries are released before the trackers are returned, and
	 * this.project's entries are not modified.
	 */
	public SMCDeserializeTracker testChangeBoard(final String boardId, final IPlatform platform) {

		ServiceReader<IMementoService, Memento> getMemento = new ServiceReader<IMementoService, Memento>(
				IMementoService.class) {

			@Override
			protected Memento operation(IMementoService service) {
				IMementoServiceEntry mementoServiceEntry = service
						.getServiceEntry(project);
				return mementoServiceEntry.getRoot();
			}

		};
		final Memento rootMemento = getMemento.run();

		// temporary project used only for the trial deserialization
		final ISMCProject newProject = new ISMCProject() {
			
			@Override
			public String getName() {
				return null;
			}
			
			@Override
			public IPath getPath() {
				return null;
			}
		};
		// ////////////////////////////////////
		// restore memento
		// restore platform service
		ServiceWriter<IPlatformService> restorePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				service.loadServiceEntry(newProject);
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(newProject);
				platformEntry.deserialize(rootMemento);
				// setPlatform and setBoard run after deserialize, so the requested platform and
				// board replace the ones read from the root.
				platformEntry.setPlatform(platform);
				platformEntry.setBoard(boardId);
			}
		};
		restorePlatform.run();

		// restore toolchain service
		ServiceWriter<IToolchainService> restoreToolchain = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				service.loadServiceEntry(newProject);
				IToolchainServiceEntry toolchainEntry = service
						.getServiceEntry(newProject);
				toolchainEntry.deserialize(rootMemento);
			}
		};
		restoreToolchain.run();

		this.loadDeviceInformation(newProject);

		// The trial runs the tools already held in the tools field. Only the device information
		// loaded just above belongs to newProject.
		Map<String, IToolDeserializeTracker> toolTrackers = this.testDeserializeTools(newProject, rootMemento);

		// The throwaway entries are released in reverse order of loading: device information, then
		// toolchain, then platform.
		this.releaseDeviceInformation(newProject);
		
		// release toolchain service
		ServiceWriter<IToolchainService> releaseToolchain = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				service.releaseServiceEntry(newProject);
			}
		};
		releaseToolchain.run();
		
		// release platform service
		ServiceWriter<IPlatformService> releasePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				service.releaseServiceEntry(newProject);
			}
		};
		releasePlatform.run();
		
		ServiceWriter<IMementoService> releaseMemento = new ServiceWriter<IMementoService>(
				IMementoService.class) {
			
			@Override
			protected void operation(IMementoService service) {
				service.releaseServiceEntry(newProject);
			}
			
		};
		releaseMemento.run();
		
		return new SMCDeserializeTracker(toolTrackers);
	}

	/**
	 * Performs the board change on the live project. Each tool first writes its full model into
	 * the caller's rootMigrationMemento. Tools and device information are then torn down, the
	 * platform entry is switched, and tools are rebuilt for the new board and fed from that
	 * memento. The returned trackers describe how each tool's data carried over.
	 */
	public SMCDeserializeTracker changeBoard(final String boardId, final IPlatform platform,
			Memento rootMigrationMemento) {
		// Runs while the tools are still active and their models not yet disposed, so the
		// migration memento is filled from the current board's state.
		this.fullSerializeTools(this.project, rootMigrationMemento);

		this.deactiveTools(this.project);

		this.disposeToolsModel(this.project);

		// releaseService is not called, so the interrupt, pin, register, peripheral, dependence
		// and problem entries stay loaded across the change; only device information is reloaded
		// for the new board.
		this.releaseDeviceInformation(this.project);

		this.deleteTools(this.project);

		// change board in the platform service
		ServiceWriter<IPlatformService> changePlatform = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				platformEntry.setPlatform(platform);
				platformEntry.setBoard(boardId);
			}
		};
		changePlatform.run();

		this.loadDeviceInformation(this.project);

		this.createTools(this.project);

		// Trackers come from the newly created tools testing the migration memento.
		// deserializeTools then hands each tool the tracker stored under its id, or null if none
		// was stored.
		Map<String, IToolDeserializeTracker> toolTrackers = this.testDeserializeTools(this.project,
				rootMigrationMemento);
		
		this.deserializeTools(this.project, rootMigrationMemento, toolTrackers);

		this.checkTools(this.project);

		this.activeTools(this.project);
		
		// Records the first-generation flag as true after a board change; generateCode stores
		// false once a generation completes.
		this.saveFirstGeneration(this.project, true);

		return new SMCDeserializeTracker(toolTrackers);
	}

	/**
	 * Fills the caller's setting from three sources in order: the platform, the active toolchain,
	 * then each tool. Each source acts only if it adapts to IGenerationSettingInitializer, and
	 * each initializer sees whatever the earlier ones left in the setting.
	 */
	public void getGenerationSetting(AbstractGenerationSetting generationSetting) {

		// ////////////////////////////////////
		// init setting
		// read platform
		ServiceWriter<IPlatformService> getPlaformGenerationSettings = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				// getAdapter may return null when the platform offers no initializer, and then the
				// platform contributes nothing.
				IGenerationSettingInitializer initializer = platformEntry.getPlatform().getAdapter(
						IGenerationSettingInitializer.class);
				if (initializer != null) {
					initializer.initGenerationSetting(generationSetting);
				}
			}

		};
		getPlaformGenerationSettings.run();

		// read toolchain
		ServiceWriter<IToolchainService> getToolchainGlobals = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry toolChainEntry = service
						.getServiceEntry(project);
				// Only the toolchain currently marked active in the entry is asked for an
				// initializer.
				IGenerationSettingInitializer initializer = toolChainEntry
						.getActive().getToolchain()
						.getAdapter(IGenerationSettingInitializer.class);
				if (initializer != null) {
					initializer.initGenerationSetting(generationSetting);
				}
			}

		};
		getToolchainGlobals.run();

		// read tools
		for (ISmcTool tool : tools) {
			// Each tool is wrapped separately, so a tool that throws is logged and the remaining
			// tools still initialize the setting.
			try {
				IGenerationSettingInitializer initializer = tool
						.getAdapter(IGenerationSettingInitializer.class);
				if( initializer != null ) {
					initializer.initGenerationSetting(generationSetting);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	public GenerationResult generateCode(IGenerationSetting generationSetting,
			Map<String, IFileSource> fileSourcesEntrys, IProgressMonitor monitor) {
		// The 100 progress units are split 3 for trashing, 2 for collecting globals, 90 for
		// writing files, 3 for removing unused files and 2 for finishing, which adds up to 100.
		SubMonitor progress = SubMonitor.convert(monitor, 100);

		// ////////////////////////////////////
		// trash
		SubMonitor trashProgress = progress.split(3);
		// The previous output is trashed before any new file is written.
		trashCode(generationSetting, trashProgress);
		trashProgress.done();

		// ////////////////////////////////////
		// read globals
		// read file source
		// write code
		SubMonitor globalTagProgress = progress.split(2);
		// read globals
		final Globals globalsMap = new Globals();
		// read platform
		ServiceWriter<IPlatformService> getPlatformGlobals = new ServiceWriter<IPlatformService>(
				IPlatformService.class) {

			@Override
			protected void operation(IPlatformService service) {
				IPlatformServiceEntry platformEntry = service
						.getServiceEntry(project);
				IGlobalSource globalSource = platformEntry
						.getPlatform().getAdapter(IGlobalSource.class);
				if (globalSource != null) {
					globalsMap.addGlobals(globalSource
							.getGlobals(generationSetting));
				}
			}

		};
		getPlatformGlobals.run();

		ServiceWriter<IToolchainService> getToolchainGlobals = new ServiceWriter<IToolchainService>(
				IToolchainService.class) {

			@Override
			protected void operation(IToolchainService service) {
				IToolchainServiceEntry entry = service
						.getServiceEntry(project);
				IGlobalSource globalSource = entry.getActive().getToolchain()
						.getAdapter(IGlobalSource.class);
				if (globalSource != null) {
					globalsMap.addGlobals(globalSource
							.getGlobals(generationSetting));
				}
			}

		};
		getToolchainGlobals.run();

		// read collection
		List<IFileSource> fileSources = getFileSources(project,
				fileSourcesEntrys);
		// read file source
		FileCollection fileCollection = new FileCollection();
		for (IFileSource fileSource : fileSources) {
			// A source is initialized with the setting before its globals and files are read. If
			// it throws, its files may be missing from the collection, but the source still takes
			// part in the write loop below.
			try {
				fileSource.initialize(generationSetting);
				globalsMap.addGlobals(fileSource.getGlobals());
				fileCollection.addFiles(fileSource.getFiles());
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}

		MessageUtility.sendGeneratingMessage(generationSetting);

		// send event
		SynContentGeneratingEvent.sendEvent(project, generationSetting,
				fileCollection, globalsMap);
		AsynContentGeneratingEvent.postEvent(project, generationSetting,
				fileCollection, globalsMap);

		globalTagProgress.done();

		// The 90 units are rescaled to the total file count, and each source splits off as many
		// ticks as it has files. For example, sources with 3 and 7 files give 10 ticks, split 3
		// then 7.
		SubMonitor generatingProgress = SubMonitor.convert(progress.split(90),
				fileCollection.getFiles().size());
		// write code
		for (IFileSource source : fileSources) {
			try {
				SubMonitor subProgress = generatingProgress.split(source
						.getFiles().size());
				source.generate(globalsMap, subProgress);
				subProgress.done();
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}

		// Unused files are removed only after every source has generated, judged against the
		// finished file collection.
		SubMonitor removeFileProgress = progress.split(3);
		removeUnusedFiles(generationSetting, fileCollection, removeFileProgress);
		removeFileProgress.done();

		SubMonitor finishedProgress = progress.split(2);
		// The generate path is stored relative to the project path, so later trashing can locate
		// the previous output. The first-generation flag is then cleared.
		savePreGenerationPath(this.project, generationSetting);
		saveFirstGeneration(this.project, false);
		// send event
		SynContentGeneratedEvent.sendEvent(project, generationSetting,
				fileCollection, globalsMap);
		AsynContentGeneratedEvent.postEvent(project, generationSetting,
				fileCollection, globalsMap);

		MessageUtility.sendConflictedMessage(generationSetting, fileCollection);
		MessageUtility.sendGeneratedMessage(generationSetting);
		finishedProgress.done();
		progress.done();

		return new GenerationResult(fileCollection, globalsMap);
	}

	private void savePreGenerationPath(ISMCProject project2, IGenerationSetting generationSetting) {
		// makeRelativeTo strips the project path prefix. For example, project /ws/p and generate
		// path /ws/p/src/gen store src/gen.
		GenerationSettingHelperUtility.savePreGeneationPath( this.project, generationSetting.getGeneratePath().makeRelativeTo(this.project.getPath()));
	}
	
	private void saveFirstGeneration(ISMCProject project, boolean firstGeneration) {
		GenerationSettingHelperUtility.saveFirstGeneration( this.project, firstGeneration);
	}

	/**
	 * A null root trash path turns off both pruning and trashing. For a positive trashCount,
	 * trashCount - 1 is passed to the pruning step and one new folder is then added; for example,
	 * 3 passes 2. A count of 0 or below passes 0 and creates no new trash folder.
	 */
	private void trashCode(IGenerationSetting generationSetting, SubMonitor monitor) {

		// read global setting
		IPath rootTrashPath = generationSetting.getRootTrashPath();
		if (rootTrashPath == null) {
			return;
		}
		// maximum number of kept trash folders
		int trashCount = generationSetting.getTrashCount();

		// remove old trash folders
		ContentUtility.removeOldTrashFolders(rootTrashPath,
				trashCount > 0 ? (trashCount - 1) : 0);
		if (trashCount > 0) {
			// The new trash folder is the root trash path, then the trash stamp, then the internal
			// trash path, and the previous generate path is trashed into it.
			rootTrashPath = rootTrashPath.append(
					generationSetting.getTrashStamp()).append(
					generationSetting.getInternalTrashPath());
			// in trash path
			ContentUtility
					.trashFolder(rootTrashPath, generationSetting.getPreGeneratePath());
		}
	}

	private void removeUnusedFiles(IGenerationSetting generationSetting,
			FileCollection fileCollection, SubMonitor monitor) {

		// Skipped entirely unless the setting asks for unused files to be removed.
		if (generationSetting.getRemoveUnusedFiles()) {
			ContentUtility.removeUnusedFiles(generationSetting, fileCollection);
		}
	}

	/**
	 * Each tool that supports the given project and adapts to IBoardSource writes its board
	 * content into the memento. Tools without a board source are skipped, and one tool's exception
	 * does not stop the others.
	 */
	public void exportBoardContent(ISMCProject project, Memento rootBoardContent) {
		for (ISmcTool tool : tools) {
			try {
				if (tool.isSupport(project)) {
					IBoardSource boardSource = tool
							.getAdapter(IBoardSource.class);
					if (boardSource == null) {
						continue;
					}
					boardSource.fillMemento(rootBoardContent);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	/**
	 * Counterpart of exportBoardContent: each supporting tool with an IBoardSource reads its board
	 * content back from the memento.
	 */
	public void importBoardContent(ISMCProject project, Memento rootBoardContent) {
		for (ISmcTool tool : tools) {
			try {
				if (tool.isSupport(project)) {
					IBoardSource boardSource = tool
							.getAdapter(IBoardSource.class);
					if (boardSource == null) {
						continue;
					}
					boardSource.readMemento(rootBoardContent);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}

	}
	
	/**
	 * Like importBoardContent, but calls readDefaultMemento so tools load the board's default
	 * content.
	 */
	public void loadBoardDefaultContent(ISMCProject project, Memento rootBoardContent) {
		for (ISmcTool tool : tools) {
			try {
				if (tool.isSupport(project)) {
					IBoardSource boardSource = tool
							.getAdapter(IBoardSource.class);
					if (boardSource == null) {
						continue;
					}
					boardSource.readDefaultMemento(rootBoardContent);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	// ////////////////////////////////////////////
	// service
	//////////////////////////////////////////////
	private void releaseDeviceInformation(final ISMCProject project) {
		// release interrupt
		ServiceWriter<IInterruptInformationService> releaseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			// Releases the interrupt, peripheral, pin and register entries for the given project,
			// in the same order loadDeviceInformation loads them. The project may be the throwaway
			// from testChangeBoard.
			@Override
			protected void operation(IInterruptInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseInterrupt.run();

		// dispose peripheral
		ServiceWriter<IPeripheralInformationService> releasePeripheral = new ServiceWriter<IPeripheralInformationService>(
				IPeripheralInformationService.class) {

			@Override
			protected void operation(IPeripheralInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePeripheral.run();

		// dispose pin
		ServiceWriter<IPinInformationService> releasePin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {

			@Override
			protected void operation(IPinInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePin.run();

		// release register
		ServiceWriter<IRegisterInformationService> releaseRegister = new ServiceWriter<IRegisterInformationService>(
				IRegisterInformationService.class) {

			@Override
			protected void operation(IRegisterInformationService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseRegister.run();

	}

	private void loadDeviceInformation(final ISMCProject project) {
		// load interrupt
		ServiceWriter<IInterruptInformationService> loadInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {
				// Loads device information entries for the given project; changeBoard and
				// testChangeBoard call this after the platform entry names the board.
				service.loadServiceEntry(project);
			}
		};
		loadInterrupt.run();

		// load peripheral
		ServiceWriter<IPeripheralInformationService> loadPeripheral = new ServiceWriter<IPeripheralInformationService>(
				IPeripheralInformationService.class) {

			@Override
			protected void operation(IPeripheralInformationService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPeripheral.run();

		// load pin
		ServiceWriter<IPinInformationService> loadPin = new ServiceWriter<IPinInformationService>(
				IPinInformationService.class) {

			@Override
			protected void operation(IPinInformationService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPin.run();

		// load register
		ServiceWriter<IRegisterInformationService> loadRegister = new ServiceWriter<IRegisterInformationService>(
				IRegisterInformationService.class) {

			@Override
			protected void operation(IRegisterInformationService service) {
				service.loadServiceEntry(project);
			}
		};
		loadRegister.run();

	}

	private void releaseService(final ISMCProject project) {
		// dispose interrupt
		ServiceWriter<IInterruptService> releaseInterrupt = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService service) {
				// Releases the six project services in the same order loadService loads them:
				// interrupt, pin, register, peripheral, dependence, problem.
				service.releaseServiceEntry(project);
			}
		};
		releaseInterrupt.run();

		// dispose pin
		ServiceWriter<IPinService> releasePin = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePin.run();

		// dispose register
		ServiceWriter<IRegisterService> releaseRegister = new ServiceWriter<IRegisterService>(
				IRegisterService.class) {

			@Override
			protected void operation(IRegisterService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseRegister.run();

		// dispose peripheral
		ServiceWriter<IPeripheralService> releasePeripheral = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				service.releaseServiceEntry(project);
			}
		};
		releasePeripheral.run();

		// dispose dependence
		ServiceWriter<IDependenceService> releaseDependence = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {

			@Override
			protected void operation(IDependenceService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseDependence.run();

		// dispose problem
		ServiceWriter<IProblemService> releaseProblem = new ServiceWriter<IProblemService>(
				IProblemService.class) {

			@Override
			protected void operation(IProblemService service) {
				service.releaseServiceEntry(project);
			}
		};
		releaseProblem.run();

	}

	private void loadService(final ISMCProject project) {
		// load interrupt
		ServiceWriter<IInterruptService> loadInterrupt = new ServiceWriter<IInterruptService>(
				IInterruptService.class) {

			@Override
			protected void operation(IInterruptService service) {
				// Loads the interrupt, pin, register, peripheral, dependence and problem entries.
				// Only loadProject calls this, so those entries persist through a board change.
				service.loadServiceEntry(project);
			}
		};
		loadInterrupt.run();

		// load pin
		ServiceWriter<IPinService> loadPin = new ServiceWriter<IPinService>(
				IPinService.class) {

			@Override
			protected void operation(IPinService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPin.run();

		// load register
		ServiceWriter<IRegisterService> loadRegister = new ServiceWriter<IRegisterService>(
				IRegisterService.class) {

			@Override
			protected void operation(IRegisterService service) {
				service.loadServiceEntry(project);
			}
		};
		loadRegister.run();

		// load peripheral
		ServiceWriter<IPeripheralService> loadPeripheral = new ServiceWriter<IPeripheralService>(
				IPeripheralService.class) {

			@Override
			protected void operation(IPeripheralService service) {
				service.loadServiceEntry(project);
			}
		};
		loadPeripheral.run();

		// load dependence
		ServiceWriter<IDependenceService> loadDependence = new ServiceWriter<IDependenceService>(
				IDependenceService.class) {

			@Override
			protected void operation(IDependenceService service) {
				service.loadServiceEntry(project);
			}
		};
		loadDependence.run();

		// load problem
		ServiceWriter<IProblemService> loadProblem = new ServiceWriter<IProblemService>(
				IProblemService.class) {

			@Override
			protected void operation(IProblemService service) {
				service.loadServiceEntry(project);
			}
		};
		loadProblem.run();

	}

	// ////////////////////////////////////////////////
	// tool
	////////////////////////////////////////////////////
	private void createTools(ISMCProject project) {
		// Only tools that support the project are initialized and kept. Because add and put follow
		// initialize, a tool whose initialize throws is left out. Calling this again without
		// deleteTools would append the tools a second time.
		for (ISmcTool tool : ToolDescriptor.getTools()) {
			try {
				if (tool.isSupport(project)) {
					tool.initialize(project);
					tools.add(tool);
					toolsMap.put(tool.getId(), tool);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void deleteTools(ISMCProject project) {
		// Clears only the collections. Callers stop and dispose the tools first, as disposeProject
		// and changeBoard both do.
		tools.clear();
		toolsMap.clear();
	}

	private void disposeToolsModel(ISMCProject project) {
		for (ISmcTool tool : tools) {
			try {
				tool.disposeModel();
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void serializeTools(ISMCProject project, Memento rootMemento) {
		for (ISmcTool tool : tools) {
			try {
				// saveProject uses serializeModel into the project root, while changeBoard uses
				// fullSerializeModel into a separate migration memento.
				tool.serializeModel(rootMemento);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void fullSerializeTools(ISMCProject project, Memento rootMemento) {
		for (ISmcTool tool : tools) {
			try {
				tool.fullSerializeModel(rootMemento);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void deserializeTools(ISMCProject project, Memento rootMemento) {
		for (ISmcTool tool : tools) {
			try {
				// A null tracker is passed, since loadProject performs no board migration.
				tool.deserializeModel(rootMemento, null);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private Map<String, IToolDeserializeTracker> testDeserializeTools(ISMCProject project,
			Memento rootMemento) {
		// LinkedHashMap keeps the trackers in tool order. Keys are the tracker's own id, and
		// deserializeTools looks them up by tool id, so a tracker reaches its tool only when the
		// two ids match.
		Map<String, IToolDeserializeTracker> toolTrakcers = new LinkedHashMap<String, IToolDeserializeTracker>();
		for (ISmcTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = tool
						.testDeserializeModel(rootMemento);
				if( toolTracker != null) {
					toolTrakcers.put(toolTracker.getId(), toolTracker);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
		return toolTrakcers;
	}

	private void deserializeTools(ISMCProject project, Memento rootMemento,
			Map<String, IToolDeserializeTracker> toolTrackers) {
		for (ISmcTool tool : tools) {
			try {
				IToolDeserializeTracker toolTracker = toolTrackers.get(tool.getId());
				tool.deserializeModel(rootMemento, toolTracker);
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void checkTools(ISMCProject project) {
		for (ISmcTool tool : tools) {
			try {
				// Every tool runs its checkup first, then the problem entry's muteCheck is called
				// once for the project.
				tool.checkupModel();
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
		ServiceWriter<IProblemService> checkProblems = new ServiceWriter<IProblemService>(
				IProblemService.class) {

			@Override
			protected void operation(IProblemService service) {
				IProblemServiceEntry problemServiceEntry = service
						.getServiceEntry(project);
				problemServiceEntry.muteCheck();
			}
		};
		checkProblems.run();

	}

	private void activeTools(ISMCProject project) {
		for (ISmcTool tool : tools) {
			try {
				// isSupport is asked again here, so a tool is started only if it still reports
				// support for the project.
				if (tool.isSupport(project)) {
					tool.startMonitorModel();
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private void deactiveTools(ISMCProject project) {
		for (ISmcTool tool : tools) {
			try {
				// Mirrors activeTools: only tools that still report support are asked to stop
				// monitoring.
				if (tool.isSupport(project)) {
					tool.stopMonitorModel();
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
	}

	private List<IFileSource> getFileSources(ISMCProject project,
			Map<String, IFileSource> fileSourceEntrys) {
		for (ISmcTool tool : tools) {
			try {
				IFileSource fileSource = tool
						.getAdapter(IFileSource.class);
				if (fileSource != null) {
					fileSourceEntrys.put(tool.getId(),
							fileSource);
				}
			} catch (Exception e) {
				SMCPlugin.logException(e);
			}
		}
		List<IFileSource> fileSources = new LinkedList<IFileSource>();
		// Entries with null values are skipped. The returned order is the map's iteration order,
		// which decides both the globals order and the generation order.
		for (Map.Entry<String, IFileSource> entry : fileSourceEntrys.entrySet()) {
			if (entry.getValue() != null) {
				fileSources.add(entry.getValue());
			}
		}
		return fileSources;
	}

	public Collection<ISmcTool> getTools() {
		// Read-only view backed by the live list, so it reflects later createTools and deleteTools
		// calls.
		return Collections.unmodifiableCollection(tools);
	}

	public ISmcTool getTool(String toolId) {
		// Returns null when no tool with that id was created for the project.
		return toolsMap.get(toolId);
	}
}
