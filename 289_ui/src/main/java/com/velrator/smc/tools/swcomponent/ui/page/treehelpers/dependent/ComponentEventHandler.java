/*
 * Reacts to component add and remove events for one project. Synchronous events attach or detach
 * the dirty and issue listeners on the configurations of each affected component. Asynchronous
 * events only queue work on the SWT display thread. Both listener paths look up the project's
 * IComponentServiceEntry inside a ServiceWriter and pass the configurations of each component id
 * to the two handler objects given to the constructor. The UI path queues a refresh of the
 * project's configuration tree, then a check that clears the editing area when the configuration
 * being shown belongs to an affected component.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.AsynComponentAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynComponentRemovedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynComponentAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynComponentRemovedEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.ComponentUtility;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.utility.AbstractEventHandler;

import java.util.Collection;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.osgi.service.event.Event;

public class ComponentEventHandler extends AbstractEventHandler{
	
	private ISMCProject project;
	/**
	 * Supplied by the caller. Only its collection overloads are used here, so the listener it
	 * registers is always the single instance held inside that handler.
	 */
	private ConfigurationDirtyChangedHandler dirtyChangedHandler;
	private ConfigurationIssueUpdatedHandler issueUpdatedHandler;
	
	public ComponentEventHandler(ISMCProject project,String[] topics, ConfigurationDirtyChangedHandler dirtyChangedHandler,ConfigurationIssueUpdatedHandler issueUpdatedHandler) {
		super(project,topics,false);
		this.project = project;
		this.dirtyChangedHandler = dirtyChangedHandler;
		this.issueUpdatedHandler = issueUpdatedHandler;
	}
	
	/**
	 * Dispatches on the concrete event type, and an event matching none of the four types is
	 * ignored. Synchronous branches change only listener registrations and run on the caller's
	 * thread. Asynchronous branches return at once after queuing display work.
	 */
	public void handleEvent(Event event) {
		if(event instanceof  SynComponentAddedEvent){
			SynComponentAddedEvent addEvent = (SynComponentAddedEvent)event;
			addListeners(addEvent);			
		}else if(event instanceof SynComponentRemovedEvent){
			//Components have been removed, remove listeners
			SynComponentRemovedEvent removeEvent = (SynComponentRemovedEvent)event;
			removeListeners(removeEvent);	
		}else if(event instanceof AsynComponentAddedEvent){
			// The tree refresh is queued even when no configuration is shown; only the second
			// runnable depends on the active configuration.
			refreshConfigTree();
			refreshConfigUI(((AsynComponentAddedEvent)event).getComponent());
		}else if(event instanceof AsynComponentRemovedEvent){
			refreshConfigTree();
			refreshConfigUI(((AsynComponentRemovedEvent)event).getComponent());

		}
		return;
	}
	
	private void addListeners(SynComponentAddedEvent addEvent){
		final Collection<IComponent> components = addEvent.getComponent();
		// The lookup and the loop live in operation, which run() is expected to call with the
		// IComponentService.
		ServiceWriter<IComponentService> addListeners = new ServiceWriter<IComponentService>(IComponentService.class){
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry seviceEntry = service.getServiceEntry(project);
				for(IComponent component:components){
					// Configurations are found by component id in the project entry. A component
					// with no configurations gives an empty collection and registers nothing.
					Collection<IConfiguration> configurations = seviceEntry.getConfigurations(component.getId());
					dirtyChangedHandler.addListener(configurations);
					issueUpdatedHandler.addListener(configurations);
				}
			}
		};
		addListeners.run();
	}
	
	private void removeListeners(SynComponentRemovedEvent removeEvent){
		
		
		// Mirrors addListeners with the same id-based lookup, but detaches both listeners from
		// each configuration.
		final Collection<IComponent> components = removeEvent.getComponent();
		ServiceWriter<IComponentService> addListeners = new ServiceWriter<IComponentService>(IComponentService.class){
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry seviceEntry = service.getServiceEntry(project);			
				for(IComponent component:components){
					Collection<IConfiguration> configurations = seviceEntry.getConfigurations(component.getId());
					dirtyChangedHandler.removeListener(configurations);
					issueUpdatedHandler.removeListener(configurations);
				}
			}
		};
		addListeners.run();
	}
	
	private void refreshConfigTree(){
		final Display display = Display.getDefault();
		display.asyncExec(new Runnable(){
			
			@Override
			public void run() {
				try{
					final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					final TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
					// A null viewer skips the refresh. Any exception inside the runnable is
					// logged, so it does not propagate out of the display runnable.
					if(treeViewer != null){
						treeViewer.refresh();
					}
				}catch(Exception e){
					ComponentUtility.logException(e);
				}
			}
		});

	}
	
	private void refreshConfigUI(final Collection<IComponent> components){
		Display display = Display.getDefault();
		display.asyncExec(new Runnable(){
			
			@Override
			public void run() {
				
				try{
					final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(ProvideTreeViewerService.class);
					final ComponentPageService componentPageService =  provideTreeViewerService.getComponentPageService(project);
					IConfiguration activeConfiguration = componentPageService.getCurrentConfigration();
					// With no configuration shown, there is nothing to clear.
					if(activeConfiguration==null)return;
					for(IComponent component:components){
						// Components are matched by calling equals between the component id and
						// the value from the active configuration's getComponent(). The first
						// match clears the composite module and stops. For example, if removing
						// components A and B while a configuration of B is shown, A is checked
						// without effect and B then clears once.
						if(component.getId().equals(activeConfiguration.getComponent())){
							componentPageService.clearContent(componentPageService.getCompositeModule());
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
