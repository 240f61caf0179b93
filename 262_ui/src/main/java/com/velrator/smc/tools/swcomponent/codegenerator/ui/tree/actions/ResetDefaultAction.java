/*
 * Resets the configuration selected in the tree by relocating it onto a fresh allocatable built
 * from a clone of its own allocator. The constructor keeps the selection's first element only when
 * it is a Configuration. run relocates that configuration, queues a rebuild of the page's
 * composite area on the UI thread, and marks the page dirty; refreshCompositeModule performs that
 * rebuild.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class ResetDefaultAction extends Action {

	private ComponentPageService componentPageService;
	private Configuration configuration;


	public ResetDefaultAction(ComponentPageService componentPageService,
			ISelection selection) {
		super(Messages.ResetDefault);
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		Object selectObject = structuredSelection.getFirstElement();
		// Any other first element leaves configuration null; run and refreshCompositeModule both
		// use this field.
		if (selectObject instanceof Configuration) {
			this.configuration = (Configuration) selectObject;

		}
		this.componentPageService = componentPageService;

	}

	@Override
	public void run() {
		Allocator defaultAllocator = configuration.getAllocatable()
				.getAllocator().cloneAllocator();

		// The replacement allocatable comes from the cloned allocator rather than the existing
		// allocator object, and is then handed to relocate.
		configuration.relocate(defaultAllocator.createAllocatable());

		// asyncExec queues the rebuild to run on the UI thread after this method returns, so
		// setDirty below is called before the composite area is redrawn.
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				refreshCompositeModule();
			}
		});

		componentPageService.getComponentPage().setDirty(true);
	}

	/**
	 * Rebuilds the composite area for the configuration's new allocatable. Old controls are
	 * cleared first, then the allocatable's ICompositeSource adapter, if any, creates new ones.
	 * Finally the tree is refreshed, the configuration is set as current, and the tree is expanded
	 * for it.
	 */
	private void refreshCompositeModule() {
		componentPageService
				.clearContent(componentPageService.getCompositeModule());
		
		ICompositeSource compositeSource = configuration
				.getAllocatable().getAdapter(ICompositeSource.class);
		// With no adapter the composite module is left empty, but the tree refresh, current
		// configuration and expansion still happen.
		if (compositeSource != null) {
			compositeSource.createComposite(
					componentPageService.getCompositeModule(),
					128);
			componentPageService.getCompositeModule().layout();
			componentPageService.refreshScrollerBar();
		}

		componentPageService.getComponetPageTreeViewer().refresh();
		componentPageService.setCurrentConfigration(configuration);
		
		componentPageService.expandTreeforConfiguration();

	}

}
