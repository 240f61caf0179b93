/*
 * Context-menu action that puts a selected SMSConfiguration's diagram back to its default and
 * rebuilds its editor. The constructor enables the action only when the first selected element is
 * an SMSConfiguration. run() resets the diagram, marks the page dirty, and queues the rebuild on
 * the display thread with asyncExec, so the rebuild runs after run() returns.
 */
package com.velrator.smc.tools.swcomponent.sms.ui.tree;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class ResetDefaultAction extends Action {
	private SMSConfiguration configuration;
	private ComponentPageService componentPageService;
	
	

	public ResetDefaultAction(ComponentPageService componentPageService, ISelection selection) {
		super(Messages.ResetDefault);
		IStructuredSelection structuredSelection = (IStructuredSelection) selection;
		Object obj = structuredSelection.getFirstElement();
		if (obj instanceof SMSConfiguration) {
			this.configuration = (SMSConfiguration) obj;		}
		// run() works on that configuration, so any other selection disables the entry.
		setEnabled(configuration != null);
		this.componentPageService = componentPageService;
	}

	@Override
	public void run() {
		configuration.resetDiagram();
		// asyncExec only queues the runnable, so the page is marked dirty below before the editor
		// and tree are rebuilt.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				refreshCompositeModule();
			}
		});
		
		this.componentPageService.getComponentPage().setDirty(true);
		
	}
	
	/**
	 * Order matters here: the editor is cleared and rebuilt, then the tree is refreshed, and only
	 * then is the configuration made current and expanded. If the configuration has no composite
	 * source, the editor area stays empty, but the tree is still refreshed.
	 */
	private void refreshCompositeModule() {
		componentPageService.clearContent(componentPageService.getCompositeModule());
		IConfigurationCompositeSource source = configuration.getAdapter(IConfigurationCompositeSource.class);
		if (source != null) {
			source.createComposite(componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
			componentPageService.refreshScrollerBar();
		}
		componentPageService.getComponetPageTreeViewer().refresh();
		this.componentPageService.setCurrentConfigration(configuration);
		componentPageService.expandTreeforConfiguration();
	}

}
