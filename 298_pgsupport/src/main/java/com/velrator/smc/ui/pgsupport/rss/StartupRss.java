/*
 * At workbench early startup, adds one AddRssSite listener to the workspace so that added scfg
 * files register news sites.
 */
package com.velrator.smc.ui.pgsupport.rss;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.IStartup;

public class StartupRss implements IStartup {
	@Override
	public void earlyStartup() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.addResourceChangeListener(new AddRssSite());
	}
}
