/*
 * Registry of open SMC projects. Each project is paired with its file path key, attachment and
 * foreground flag, and with the SMCModel loaded from its saved memento. setProject records the
 * properties and builds the model once per project, and removeProject disposes the model and drops
 * the properties. The save, board, generation, import, export and tool methods look up the model
 * and delegate to it. Every public method is synchronized on the service, so both maps are only
 * read and written under that lock.
 */
package com.velrator.smc.internal.service.project;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.GenerationResult;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;
import com.velrator.smc.service.project.SMCDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public class ProjectService implements IProjectService
{

	/*************************************************************************************
	 * CLASS ProjectProperties <br>
	 * 
	 ************************************************************************************/
	private class ProjectProperties
	{
		/**
		 * Set once in the constructor; registering the same project again replaces the whole
		 * record.
		 */
		private IPath	filePathKey;
		private Object	attachment;
		private boolean foreground;

		/**
		 * Standard constructor
		 */
		public ProjectProperties(IPath filePathKey, Object attachment, boolean foreground)
		{
			this.filePathKey = filePathKey;
			this.attachment = attachment;
			this.foreground = foreground;
		}

		public IPath getFilePathKey()
		{
			return filePathKey;
		}

		public Object getAttachment()
		{
			return attachment;
		}
		
		public boolean isForeground()
		{
			return foreground;
		}
	}

	/**
	 * Both maps are keyed by the project object, so lookups rely on ISMCProject's equals and
	 * hashCode.
	 */
	Map<ISMCProject, ProjectProperties> projectPropertiesMap = new HashMap<ISMCProject, ProjectProperties>();
	Map<ISMCProject, SMCModel>			modelMaps			 = new HashMap<ISMCProject, SMCModel>();

	@Override
	synchronized public boolean containProject(IPath filePathKey)
	{
		if (filePathKey == null) {
			throw new IllegalArgumentException("filePathKey is null");
		}
		// Linear scan over all registered projects; foreground and background projects with this
		// path both count.
		for (Entry<ISMCProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet()) {
			if (projectPropertiesEntry.getValue().getFilePathKey().equals(filePathKey)) {
				return true;
			} // end if
		}
		return false;
	}

	@Override
	synchronized public boolean isForeground(IPath filePathKey)
	{
		if (filePathKey == null) {
			throw new IllegalArgumentException("filePathKey is null");
		}
		// True only if the project using this path is also flagged foreground; background projects
		// sharing the path do not count.
		for (Entry<ISMCProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet()) {
			if (projectPropertiesEntry.getValue().getFilePathKey().equals(filePathKey) &&
				projectPropertiesEntry.getValue().isForeground()) {
				return true;
			} // end if
		}
		return false;
	}

	@Override
	synchronized public boolean containProject(ISMCProject project)
	{
		if (project == null) {
			throw new IllegalArgumentException("project is null");
		}
		return projectPropertiesMap.containsKey(project);
	}
	
	@Override
	synchronized public boolean isForeground(ISMCProject project)
	{
		if (project == null) {
			throw new IllegalArgumentException("project is null");
		}
		// An unregistered project is reported as background rather than rejected.
		if (projectPropertiesMap.containsKey(project)) {
			return projectPropertiesMap.get(project).isForeground();
		}
		return false;
	}

	@Override
	synchronized public void setProject(ISMCProject project, Memento rootMemento, IPath filePathKey, Object attachment, boolean foreground)
	{
		if (project == null) {
			throw new IllegalArgumentException("project is null");
		}
		if (rootMemento == null) {
			throw new IllegalArgumentException("rootMemento is null");
		}
		if (filePathKey == null) {
			throw new IllegalArgumentException("filePathKey is null");
		}
		if (attachment == null) {
			throw new IllegalArgumentException("attachment is null");
		}
		// At most one foreground project per path. Registering a second foreground project for a
		// path that already has one throws, and the scan also meets the project's own entry if it
		// is registered again as foreground with the same path. Any number of background projects
		// may share a path.
		if (foreground) {
			for (ProjectProperties projectProperties : projectPropertiesMap.values()) {
				if (projectProperties.getFilePathKey().equals(filePathKey) &&
					projectProperties.isForeground()) {
					throw new IllegalArgumentException("Only one foreground SC project is allowed for scfg file");
				}
			}
		}
		// Properties are stored before the model is loaded. A repeated call replaces them, while
		// loadProject keeps the model already built.
		projectPropertiesMap.put(project, new ProjectProperties(filePathKey, attachment, foreground));
		loadProject(project, rootMemento);
	}

	private void loadProject(ISMCProject project, Memento rootMemento)
	{
		// A model is built from a memento only once per project. Later mementos for the same
		// project are ignored until removeProject disposes the model.
		if (modelMaps.containsKey(project)) {
			return;
		} // end if
		
		SMCModel smcModel = new SMCModel(project);
		smcModel.loadProject(rootMemento);
		
		// Put model
		modelMaps.put(project, smcModel);
	}

	@Override
	synchronized public ISMCProject getProject(IPath filePathKey)
	{
		if (filePathKey == null) {
			throw new IllegalArgumentException("filePathKey is null");
		}
		// Returns the foreground project for the path, or null when only background projects or
		// none use it. The setProject rule means at most one entry can match, so map order does
		// not matter.
		for (Entry<ISMCProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet()) {
			if (projectPropertiesEntry.getValue().getFilePathKey().equals(filePathKey) &&
				projectPropertiesEntry.getValue().isForeground()) {
				return projectPropertiesEntry.getKey();
			} // end if
		}
		return null;
	}

	@Override
	synchronized public Collection<ISMCProject> getProjects()
	{
		Collection<ISMCProject> projects = new LinkedList<ISMCProject>();
		// Only foreground projects are listed, in a new list owned by the caller.
		for (Entry<ISMCProject, ProjectProperties> projectPropertiesEntry : projectPropertiesMap.entrySet()) {
			if (projectPropertiesEntry.getValue().isForeground()) {
				projects.add(projectPropertiesEntry.getKey());
			} // end if
		}
		return projects;
	}

	@Override
	synchronized public void removeProject(ISMCProject project)
	{
		if (project == null) {
			throw new IllegalArgumentException("project is null");
		} // end if
		// The model is disposed before the properties are dropped; an unknown project passes
		// through both steps with no effect.
		disposeProject(project);
		projectPropertiesMap.remove(project);
	}

	private void disposeProject(ISMCProject project)
	{
		if (!modelMaps.containsKey(project)) {
			return;
		} // end if
		
		SMCModel smcModel = modelMaps.get(project);
		smcModel.disposeProject();
		
		// Remove model
		modelMaps.remove(project);
	}

	@Override
	synchronized public Object getAttachment(ISMCProject project)
	{
		if (project == null) {
			throw new IllegalArgumentException("project is null");
		}
		if (!projectPropertiesMap.containsKey(project)) {
			// An unregistered project gives null here, not an exception.
			return null;
		}
		return projectPropertiesMap.get(project).getAttachment();
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#isSupportPlatform(com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	synchronized public boolean isSupportPlatform(Memento root)
	{
		// Decided from the memento alone; no registered project is needed.
		return SMCModel.isSupportPlatform(root);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#isSupportToolchain(com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	synchronized public boolean isSupportToolchain(Memento root)
	{
		return SMCModel.isSupportToolchain(root);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#saveProject(com.velrator.smc.service.project.ISMCProject)
	 */
	@Override
	synchronized public Memento saveProject(ISMCProject project) {
		//
		// Get SMC model
		//
		SMCModel smcModel = modelMaps.get(project);
		
		//
		// save model
		return smcModel.saveProject();
	}
	
	/**
	 * The model is fetched without a check, so the project must be registered through setProject
	 * and not yet removed.
	 */
	@Override
	synchronized public SMCDeserializeTracker changePlatform(ISMCProject project, IPlatform platform, Memento rootMigrationMemento)
	{
		//
		// Get SMC model
		//
		SMCModel smcModel = modelMaps.get(project);
		
		//
		// Get current Board
		ServiceReader<IPlatformService, String> getBoard = new ServiceReader<IPlatformService, String>(
				IPlatformService.class)
		{
			@Override
			protected String operation(IPlatformService service)
			{
				// Reads the board id recorded for this project in the platform service. That id is
				// passed to the model's changeBoard with the new platform and the migration
				// memento.
				IPlatformServiceEntry platformEntry = service.getServiceEntry(project);
				return platformEntry.getBoard();
			}
		};
		
		//
		// Change board and get the SC configuration deserialize-tracker
		return smcModel.changeBoard(getBoard.run(), platform, rootMigrationMemento);
	}
	
	/**
	 * Same as changePlatform, except the caller supplies the board id.
	 */
	@Override
	synchronized public SMCDeserializeTracker changeBoard(ISMCProject project, String boardId, IPlatform platform, Memento rootMigrationMemento)
	{
		//
		// Get SMC model
		//
		SMCModel smcModel = modelMaps.get(project);
		
		//
		// Change board and get the SC configuration deserialize-tracker
		return smcModel.changeBoard(boardId, platform, rootMigrationMemento);
	}

	@Override
	synchronized public void getGenerationSetting(ISMCProject project, AbstractGenerationSetting generationSetting)
	{
		//
		// Get SMC model
		//
		SMCModel smcModel = modelMaps.get(project);
		
		// Fills the caller's generationSetting object in place; nothing is returned.
		smcModel.getGenerationSetting(generationSetting);
	}

	@Override
	synchronized public GenerationResult generateCode(ISMCProject project,
			IGenerationSetting generationSetting,
			Map<String, IFileSource> fileSourcesEntrys, IProgressMonitor monitor)
	{
		//
		// Get SMC model
		//
		SMCModel smcModel = modelMaps.get(project);
		
		// Runs while holding the service lock, so every other call on this service waits until
		// generation finishes.
		return smcModel.generateCode(generationSetting, fileSourcesEntrys, monitor);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#exportBoardContent(com.velrator.smc.service.project.ISMCProject, com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	synchronized public void exportBoardContent(ISMCProject project, Memento rootBoardContent)
	{
		// As with the other model-based methods, the project must have a loaded model from
		// setProject.
		SMCModel smcModel = modelMaps.get(project);
		
		smcModel.exportBoardContent(project, rootBoardContent);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#importBoardContent(com.velrator.smc.service.project.ISMCProject, com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	synchronized public void importBoardContent(ISMCProject project, Memento rootBoardContent)
	{
		SMCModel smcModel = modelMaps.get(project);
		
		smcModel.importBoardContent(project, rootBoardContent);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#loadBoardDefaultContent(com.velrator.smc.service.project.ISMCProject, com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	synchronized public void loadBoardDefaultContent(ISMCProject project, Memento rootBoardContent)
	{
		SMCModel smcModel = modelMaps.get(project);
		
		smcModel.loadBoardDefaultContent(project, rootBoardContent);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.service.project.IProjectService#getTool(com.velrator.smc.service.project.ISMCProject, java.lang.String)
	 */
	@Override
	public synchronized ISmcTool getTool(ISMCProject project, String toolId) {
		// Tools are resolved by the project's model, not by this service.
		SMCModel smcModel = modelMaps.get(project);
		return smcModel.getTool(toolId);
	}
	
	@Override
	public synchronized Collection<ISmcTool> getTools(ISMCProject project) {
		SMCModel smcModel = modelMaps.get(project);
		return smcModel.getTools();
	}
}
