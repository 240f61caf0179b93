/*
 * Context-menu action that rebuilds the editor page for the FAA configuration picked in the tree.
 * The constructor captures the configuration from the selection. run schedules a rebuild of the
 * module composite on the UI thread and then marks the page dirty. The rebuild clears the
 * composite, recreates it from the configuration's composite source, refreshes the tree and makes
 * the configuration current.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.tree;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class ResetDefaultAction extends Action{

	private FAAConfiguration configuration;
	private ComponentPageService componentPageService;
	
	public ResetDefaultAction(ComponentPageService componentPageService, ISelection selection){
		super(Messages.ResetDefault);
        // The selection is cast to a structured selection and only its first element is read;
        // configuration stays null unless that element is an FAAConfiguration.
        IStructuredSelection structured = (IStructuredSelection) selection;
        Object object = structured.getFirstElement();
        if(object instanceof FAAConfiguration) {
        	configuration = (FAAConfiguration) object;
        }
        this.componentPageService = componentPageService;
	}
	
	public void run() {
    
      // asyncExec only queues the rebuild, so setDirty below runs before the widgets are
      // recreated.
      Display.getDefault().asyncExec(new Runnable() {
          public void run() {
            refreshCompositeModule();
          }
          });
    componentPageService.getComponentPage().setDirty(true);
	}
	
	private void refreshCompositeModule() {

		// 清除Module中的配置项
		componentPageService.clearContent(componentPageService.getCompositeModule());

		IConfigurationCompositeSource compositeSource = configuration.getAdapter(IConfigurationCompositeSource.class);
		if (null != compositeSource) {
			compositeSource.createComposite(componentPageService.getCompositeModule(), 128);
			componentPageService.getCompositeModule().layout();
			componentPageService.refreshScrollerBar();
		}
	    
	    componentPageService.getComponetPageTreeViewer().refresh();
	    
	    componentPageService.setCurrentConfigration(configuration);

	    componentPageService.expandTreeforConfiguration();
	}
}
