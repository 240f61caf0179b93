/*
 * Shows conflicts as workspace markers in a marker view. Problems arrive through
 * updateConflictView, which runs on the UI thread and replaces all five conflict marker types on
 * the target resource with new ones. requestConflictCheck pulls the problems of the active
 * editor's project. A static instance, set by each constructor call, lets the listeners reach the
 * view.
 */
package com.velrator.smc.tools.conflicts.views;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.conflicts.infos.IDisplayInfo;
import com.velrator.smc.tools.conflicts.infos.ProblemInfo;
import com.velrator.smc.ui.page.IEditorPageSupport;
import com.velrator.smc.ui.utils.SmcSupport;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.views.markers.MarkerSupportView;

public class ConflictsView extends MarkerSupportView {
	
	public static final String ID = "com.velrator.smc.tools.conflicts.views.ConflictsView"; //$NON-NLS-1$
	
    /**
     * Id of the marker content generator passed to the superclass, which determines which markers
     * this view lists.
     */
    private static final String MARKER_GENERATOR = "com.velrator.smc.tools.conflicts.markerContentGenerator";

    private static final String[] MARKER_TYPES = {IDisplayInfo.MARKER_MODULE_TYPE, IDisplayInfo.MARKER_PIN_TYPE,
            IDisplayInfo.MARKER_INTERRUPT_TYPE, IDisplayInfo.MARKER_SETTING_TYPE, IDisplayInfo.MARKER_REQUIREMENT_TYPE};
    
    private static ConflictsView instance;
	
	public ConflictsView() {
		super(MARKER_GENERATOR);
		instance = this;
		if(SmcSupport.isNoneWorkbench())
			clearConflictsView();
		
		// The view is already filled when it is built while an editor is active.
		requestConflictCheck();
	}

	public void requestConflictCheck(){
		
		IEditorPageSupport activeEditor  = SmcSupport.getActiveEditor();
		// With no active editor there is no project, so the view keeps its current markers.
		if(activeEditor == null)
			return;
		
		ISMCProject smcProject = activeEditor.getSMCProject();
		
		updateConflictView(ProblemInfo.getProblems(smcProject), ProblemInfo.getResource(smcProject));

	}
	
	public static ConflictsView getInstance(){
		// Creates a view object directly when none has been constructed yet.
		if(instance == null)
			instance = new ConflictsView();
		
		return instance;
	}
	
	public void updateConflictView(final List<IDisplayInfo> conflicts, final IResource resource) {
		// syncExec blocks the caller until the markers have been rewritten on the UI thread; a
		// CoreException is only printed.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				try {
					updateMarkerOnView(conflicts, resource);
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public void clearConflictsView() {
			IResource resource = ProblemInfo.getResource();
			if(resource == null)
				return;
			
			try {
				// Conflict markers on the resource and everything below it are removed.
				for (String type : MARKER_TYPES)
					resource.deleteMarkers(type, true, IResource.DEPTH_INFINITE);
			} catch (CoreException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Replaces the markers on the resource with the given conflicts.
	 * 
	 * @param conflictsInfos
	 * @param resource
	 * @throws CoreException
	 */
	private void updateMarkerOnView(List<IDisplayInfo> conflictsInfos,
			IResource resource) throws CoreException {
		
		// Null input or a missing resource returns before anything is deleted, so the old markers
		// stay.
		if(conflictsInfos == null || resource == null)
			return ;
		
		if (!resource.exists())
			return;

		// Old conflict markers are removed first, so an empty list leaves the resource with no
		// conflict markers.
		for (String type : MARKER_TYPES)
			resource.deleteMarkers(type, true, IResource.DEPTH_INFINITE);

		if (conflictsInfos.isEmpty()) {
			return;
		}

		for (IDisplayInfo info : conflictsInfos) {
			// Create marker
			if(info.getType() != null){
				IMarker marker = resource.createMarker(info.getType());
				
				marker.setAttribute(IMarker.MESSAGE, info.getDescription());
				marker.setAttribute(IMarker.SEVERITY, info.getSeverity());
			}
		}
	}

}
