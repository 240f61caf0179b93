/*
 * Keeps the component page in step with configuration events for one project. When configurations
 * are versioned up, the dirty and issue listeners move from each old configuration to its new one.
 * The asynchronous added, removed and versioned events queue UI work on the SWT display thread.
 * Each of those branches first queues a refresh of the project's configuration tree, then an
 * update of the editing area. A removed or replaced configuration that is being shown is cleared
 * and unset. An added configuration with a composite source is shown when nothing is shown yet.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationVersionedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationVersionedEvent;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

public class ConfigurationEventHandler extends AbstractEventHandler{
	
	private ISMCProject project;
	private ConfigurationDirtyChangedHandler dirtyChangedHandler;
	private ConfigurationIssueUpdatedHandler issueUpdatedHandler;
	
	public ConfigurationEventHandler(ISMCProject project,String[] topics, ConfigurationDirtyChangedHandler dirtyChangedHandler,ConfigurationIssueUpdatedHandler issueUpdatedHandler) {
		super(project,topics,true);
		this.project = project;
		this.dirtyChangedHandler = dirtyChangedHandler;
		this.issueUpdatedHandler = issueUpdatedHandler;
	}
	
	public void handleEvent(Event event) {
		if(event instanceof  SynConfigurationVersionedEvent){
			SynConfigurationVersionedEvent versionedEvent = (SynConfigurationVersionedEvent)event;
			// Removal runs before adding. If a configuration is both a key and a value of the map,
			// it therefore ends up registered, because the add comes last.
			removeListeners(versionedEvent);
			addListeners(versionedEvent);
		}else if(event instanceof AsynConfigurationVersionedEvent){
			refreshConfigTree();
			// A version-up is handled like removing the old configurations: only the map keys are
			// checked, so the new version is not displayed automatically.
			refreshConfigUIAfterRemoved(((AsynConfigurationVersionedEvent)event).getVersionUpConfigurations().keySet());			
		}else if(event instanceof AsynConfigurationAddedEvent){
			refreshConfigTree();
			refreshConfigUIAfterAdded(((AsynConfigurationAddedEvent)event).getConfiguration());			
		}else if(event instanceof AsynConfigurationRemovedEvent){
			refreshConfigTree();
			refreshConfigUIAfterRemoved(((AsynConfigurationRemovedEvent)event).getConfiguration());			
		}
	}
	
	
	private void addListeners(SynConfigurationVersionedEvent versionedEvent){
		// The map values are the new configurations and the keys the old ones. An empty map
		// registers nothing.
		final Collection<IConfiguration> newConfigurations = versionedEvent.getVersionUpConfigurations().values();
		dirtyChangedHandler.addListener(newConfigurations);
		issueUpdatedHandler.addListener(newConfigurations);
	}
	private void removeListeners(SynConfigurationVersionedEvent versionedEvent){
		final Collection<IConfiguration> oldConfigurations = versionedEvent.getVersionUpConfigurations().keySet();
		dirtyChangedHandler.removeListener(oldConfigurations);
		issueUpdatedHandler.removeListener(oldConfigurations);
	}
	
	private void refreshConfigTree(){
		final Display display = Display.getDefault();
		display.asyncExec(new Runnable(){
			public void run() {
				try{
					final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					final TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
					// Same guarded refresh as in the component handler. A null viewer is skipped
					// and failures are logged, not rethrown.
					if(treeViewer != null){
						treeViewer.refresh();
					}
				}catch(Exception e){
					ComponentUtility.logException(e);
				}
			}
		});
	}

	
	
	/**
	 * Matching is by reference identity with the active configuration. After clearing, the current
	 * configuration is reset to null, which lets refreshConfigUIAfterAdded fill the area again
	 * later.
	 */
	private void refreshConfigUIAfterRemoved(final Collection<IConfiguration> configurations){
		Display display = Display.getDefault();
		display.asyncExec(new Runnable(){
			
			@Override
			public void run() {
				try{
					final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					final ComponentPageService componentPageService =  provideTreeViewerService.getComponentPageService(project);
					IConfiguration  activeConfiguration = componentPageService.getCurrentConfigration();
					final Composite compositeModule = componentPageService.getCompositeModule();
					// Nothing is cleared when no configuration is shown or the page has no
					// composite module.
					if(activeConfiguration==null || compositeModule == null)return;
					for(IConfiguration configuration:configurations){
						if(configuration==activeConfiguration){
							componentPageService.clearContent(compositeModule);
							componentPageService.setCurrentConfigration(null);
							return;
						}
					}
				}catch(Exception e){
					ComponentUtility.logException(e);
				}
			}
		});
	}
	private void refreshConfigUIAfterAdded(final Collection<IConfiguration> configurations){
		Display display = Display.getDefault();
		display.asyncExec(new Runnable(){
			
			@Override
			public void run() {
				try{
					final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					final ComponentPageService componentPageService =  provideTreeViewerService.getComponentPageService(project);
					IConfiguration  activeConfiguration = componentPageService.getCurrentConfigration();
					final Composite compositeModule = componentPageService.getCompositeModule();
					// Only fills an empty area. If a configuration is already shown, or no
					// composite module exists, the added configurations are not displayed.
					if(activeConfiguration!=null || compositeModule == null)return;
					IConfigurationCompositeSource compositeSource;
					for(IConfiguration configuration:configurations){
						// The first configuration that adapts to IConfigurationCompositeSource is
						// shown. For example, with added [A, B] where only B has a source, A is
						// skipped and B is shown.
						compositeSource = configuration.getAdapter(IConfigurationCompositeSource.class);
						if(compositeSource !=null){
							// Order matters here. Old content is cleared and the current
							// configuration set before the composite is built into the module.
							// layout() then arranges the newly created children.
							componentPageService.clearContent(compositeModule);
							componentPageService.setCurrentConfigration(configuration);
							compositeSource.createComposite(compositeModule, 128);
							compositeModule.layout();
							return;
						}
					}
				}catch(Exception e){
					ComponentUtility.logException(e);
				}
			}
		});
	}
	
	
	
}
