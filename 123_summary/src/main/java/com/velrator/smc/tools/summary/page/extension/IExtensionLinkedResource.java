/*
 * Contract for extensions that open a linked-resource page for a project.
 */
package com.velrator.smc.tools.summary.page.extension;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Shell;

public interface IExtensionLinkedResource {
    public abstract void openLinkedResourcePage(IProject project, Shell shell);

}
