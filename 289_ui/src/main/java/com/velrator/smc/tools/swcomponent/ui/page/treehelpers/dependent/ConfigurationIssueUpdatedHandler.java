/*
 * Refreshes the component page's tree viewer whenever the issue checker of a watched configuration
 * reports updated issues. Listeners are attached to each configuration's
 * IConfigurationIssueChecker adapter rather than to the configuration. A configuration without
 * that adapter is skipped on both add and remove. One listener instance in a field serves every
 * configuration. It is registered either on all configurations of the project entry through
 * addListeners and removeListeners, or on those an event names through the overloads.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.issue.IIssueUpdatedListener;
import com.velrator.smc.issue.IssueUpdatedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.ComponentPage;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;

import org.eclipse.swt.widgets.Display;

public class ConfigurationIssueUpdatedHandler {
	
	private ISMCProject project;
	private ComponentPage compoenentPage;
	
	public ConfigurationIssueUpdatedHandler(ISMCProject project,ComponentPage compoenentPage){
		this.project = project;
		this.compoenentPage = compoenentPage;
	}
	
	public void addListeners(){
		ServiceWriter<IComponentService> removeListeners = new ServiceWriter<IComponentService>(IComponentService.class){
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry entry = service.getServiceEntry(project);
				Collection<IConfiguration> configurations = entry.getConfigurations();
				for(IConfiguration configuration:configurations){
					addListener(configuration);
				}
			}
		};	
		removeListeners.run();		
	}
	/**
	 * Delegates element by element, so configurations without an issue checker are skipped
	 * silently.
	 */
	public void addListener(Collection<IConfiguration> configurations){		
		for(IConfiguration configuration:configurations){
			addListener(configuration);
		}
	}
	
	/**
	 * The adapter is queried again on removal, so the listener is detached only if getAdapter
	 * returns the same checker it was added to.
	 */
	public void addListener(IConfiguration configuration){
		IConfigurationIssueChecker issueChecker = configuration
		.getAdapter(IConfigurationIssueChecker.class);
		
		if (issueChecker != null) {
			issueChecker.addCheckerListener(issueListener);
		}
	}
	
	public void removeListeners(){	
		ServiceWriter<IComponentService> removeListeners = new ServiceWriter<IComponentService>(IComponentService.class){
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry entry = service.getServiceEntry(project);
				Collection<IConfiguration> configurations = entry.getConfigurations();
				for(IConfiguration configuration:configurations){
					removeListener(configuration);
				}
			}
		};	
		removeListeners.run();
	}
	public void removeListener(Collection<IConfiguration> configurations){
		for(IConfiguration configuration:configurations){
			removeListener(configuration);
		}
	}
	public void removeListener(IConfiguration configuration){
		IConfigurationIssueChecker issueChecker = configuration
		.getAdapter(IConfigurationIssueChecker.class);
		
		if (issueChecker != null) {
			issueChecker.removeCheckerListener(issueListener);
		}
	}
	
	/**
	 * syncExec blocks the checker's notifying thread until the refresh has run on the UI thread.
	 */
	private IIssueUpdatedListener issueListener = new IIssueUpdatedListener(){

		public void issueUpdated(IssueUpdatedEvent event) {			
			Display display = Display.getDefault();
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					// If the page has no tree viewer yet, the update is dropped. The viewer is
					// fetched twice, once for the check and once for the refresh.
					if(provideTreeViewerService.getComponentPageService(project).getComponetPageTreeViewer()==null)return;
					provideTreeViewerService.getComponentPageService(project).getComponetPageTreeViewer().refresh();
				}
			});
		}

	};

}
