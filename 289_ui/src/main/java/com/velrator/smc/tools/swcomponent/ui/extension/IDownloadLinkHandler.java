package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.service.project.ISMCProject;

import org.eclipse.swt.widgets.Composite;

/**
 * The component download linker interface
 *
 */
public interface IDownloadLinkHandler {

	/**
	 * create download linker in given composite
	 * @param parentContainer parent composite
	 * @param iSMCProject choosen project 
	 */
	public void createDownloadLinker(Composite parentContainer, ISMCProject iSMCProject);
	
	/**
	 * Adds a listener that is notified through refreshComponents. Handlers are created from the
	 * linkerhandler extension point.
	 */
	public void addComponentChangeListener(IComponentChangeListener componentChange);
}
