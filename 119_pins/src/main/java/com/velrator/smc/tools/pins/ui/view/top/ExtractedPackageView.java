/*
 * Eclipse view that hosts the package top-view canvas of the active project. createPartControl
 * stores the parent in a static composite, which the static updateContent and showBlank methods
 * then fill or empty, so they act on the most recently created view. setFocus calls updateContent
 * whenever a project is active.
 */
package com.velrator.smc.tools.pins.ui.view.top;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.Activator;
import com.velrator.smc.tools.pins.ui.page.PartListener;
import com.velrator.smc.tools.pins.ui.view.PinViewService;
import com.velrator.smc.ui.utils.SmcSupport;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * ExtractedPackageView support
 */
public class ExtractedPackageView extends ViewPart {

	/**
	 * Id of ExtractedPackageView
	 */
	public static final String ID = "com.velrator.tools.smc.pins.view.top.ExtractedPackageView"; //$NON-NLS-1$

	private static final String HELP_CONTEXT = "com.velrator.smc.help.McuPackageViewContext";

	private static Composite composite;
	private IPartListener partListener;

	/**
	 * @wbp.parser.entryPoint
	 */
	@Override
	public void createPartControl(Composite parent) {
		// Marks the package view as extracted in PinViewService before any content is built.
		PinViewService.setPkgExtracted(true);
		// Create contents
		composite = parent;
		// The listener is created and added only once per instance; dispose removes it.
		if (partListener == null) {
			partListener = new PartListener(this);
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService().addPartListener(partListener);
		}
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HELP_CONTEXT);
	}

	/**
	 * Set focus to this view
	 */
	@Override
	public void setFocus() {
		if(SmcSupport.getActiveProject()!=null){
			updateContent();
		}
		if (composite != null && !composite.isDisposed()) {
			composite.setFocus();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService().removePartListener(partListener);
	}

	/**
	 * Update content of package view
	 */
	public static void updateContent() {
		if (composite == null || composite.isDisposed()) {
			return;
		}
		ISMCProject project = SmcSupport.getActiveProject();
		if (project == null) {
			return;
		}
		PackageWrapper pkgView = PinViewService.getPkgView(project);
		if (pkgView == null) {
			return;
		}

		// Move all controls to the shell
		for (Control control : composite.getChildren()) {
			// Existing children are moved to the shell rather than disposed, so a canvas built for
			// another project survives and can be reparented back later.
			control.setParent(composite.getShell());
		}

		// A missing or disposed canvas is rebuilt inside the composite, while a live one is only
		// reparented.
		if (pkgView.getCanvas() == null || pkgView.getCanvas().isDisposed()) {
			pkgView.createContents(composite);
		} else {
			pkgView.getCanvas().setParent(composite);
		}
		composite.layout();
	}
	/**
	 * Dispose all contents of this view.
	 */
	public static void showBlank(){

		if (composite == null || composite.isDisposed()) {
			return;
		}
		// Unlike updateContent, this disposes the children, so the next updateContent finds a
		// disposed canvas and rebuilds it through createContents.
		try{
			for(Control control : composite.getChildren()){
				control.dispose();
			}
		}catch (SWTException e) {
			Activator.logException(e);
		}

	}
}
