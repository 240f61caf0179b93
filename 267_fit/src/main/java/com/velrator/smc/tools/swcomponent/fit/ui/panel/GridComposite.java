/*
 * Wraps a PropertyComponent placed on the page's module composite and fills it from the module
 * info, or from a placeholder. createComposite must run first, because updateComposite and dispose
 * use the grid without a null check, while updateGridItem and isDisposed accept a grid that was
 * never created.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;

public class GridComposite implements ICompositeSource {

	private PropertyComponent pgrid;
	private FitConfiguration configuration;
	private ModuleInfo moduleInfo;

	public GridComposite(FitConfiguration config, ModuleInfo moduleInfo) {
		configuration = config;
		this.moduleInfo = moduleInfo;
	}

	@Override
	public Composite createComposite(IConfiguration selectedConfig, ComponentPageService componentPageService, final int style) {
		// If the constructor throws, pgrid stays null and null is returned; if only the first
		// update throws, the grid is still returned.
		try {
			pgrid = new PropertyComponent(componentPageService.getCompositeModule(), style, configuration);
			updateComposite();
		} catch (Exception e) {
			Activator.logException(e);
		}
		return pgrid;
	}

	public void updateComposite() {
		// A null module info or an unsupported configuration both fall back to a NoInfoModule
		// built from the configuration.
		if (moduleInfo != null && configuration.isSupport()) {
			pgrid.update(moduleInfo);
		} else {
			NoInfoModule noInfo = new NoInfoModule(configuration);
			pgrid.update(noInfo);
		}

	}

	public void updateGridItem(Object nodeModel) {
		if (pgrid == null) {
			return;
		}
	    pgrid.updateTreeItem(nodeModel);
	}

	public void dispose() {
		pgrid.dispose();
	}

	public boolean isDisposed() {
		// A grid that was never created counts as disposed.
		if (pgrid == null || pgrid.isDisposed()) {
			return true;
		} 
		return false;
	}
}
