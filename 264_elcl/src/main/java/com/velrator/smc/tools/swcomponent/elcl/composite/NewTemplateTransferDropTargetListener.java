/*
 * Accepts every drop of GEF template transfers onto the given viewer and leaves all other drop
 * handling to the inherited listener.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.dnd.TemplateTransferDropTargetListener;
import org.eclipse.swt.dnd.DropTargetEvent;

public class NewTemplateTransferDropTargetListener extends
		TemplateTransferDropTargetListener {

	public NewTemplateTransferDropTargetListener(EditPartViewer viewer) {
		super(viewer);
	}

	/**
	 * Returning true for any event overrides the inherited enablement test.
	 */
	public boolean isEnabled(DropTargetEvent event) {
		return true;
	}
}
