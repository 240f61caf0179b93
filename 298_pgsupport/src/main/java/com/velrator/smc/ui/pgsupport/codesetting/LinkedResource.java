/*
 * Opens the workbench property dialog for the given project with the linked-resources property
 * page, selected by its page ID, preselected, so callers of the extension interface get that page
 * without building the dialog themselves.
 */
package com.velrator.smc.ui.pgsupport.codesetting;

import com.velrator.smc.tools.summary.page.extension.IExtensionLinkedResource;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class LinkedResource implements IExtensionLinkedResource {
	private static final String PROPERTY_PAGE_ID="org.eclipse.ui.propertypages.project.linkedResourcesPage";
	
	public void openLinkedResourcePage(IProject selectProject,
			Shell shell) {
	       PreferenceDialog set;
	       set = PreferencesUtil.createPropertyDialogOn(shell,
	    		   selectProject, PROPERTY_PAGE_ID, null, null);
	       set.getSelectedPage();
	       set.open();
	}

}
