/*
 * Marks the component page dirty whenever a watched configuration reports a dirty change. It uses
 * one listener instance held in a field. addListeners and removeListeners walk every configuration
 * currently listed by the project's service entry, while the collection and single overloads let
 * event handlers attach or detach only the affected configurations. Because the same instance is
 * registered everywhere, removing that instance detaches it from any configuration it was added
 * to.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.ui.page.ComponentPage;
import com.velrator.smc.utility.ServiceWriter;

import java.util.Collection;

import org.eclipse.swt.widgets.Display;

public class ConfigurationDirtyChangedHandler {
	
	private ISMCProject project;
	private ComponentPage compoenentPage;
	
	public ConfigurationDirtyChangedHandler(ISMCProject project,ComponentPage compoenentPage){
		this.project = project;
		this.compoenentPage = compoenentPage;
	}
	
	public void addListeners(){
		ServiceWriter<IComponentService> removeListeners = new ServiceWriter<IComponentService>(IComponentService.class){
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry entry = service.getServiceEntry(project);
				// Covers every configuration the entry lists at call time, not just those of one
				// component.
				Collection<IConfiguration> configurations = entry.getConfigurations();
				for(IConfiguration configuration:configurations){
					addListener(configuration);
				}
			}
		};	
		removeListeners.run();		
	}
	public void addListener(Collection<IConfiguration> configurations){		
		for(IConfiguration configuration:configurations){
			configuration.addDirtyListener(dirtyListener);
		}
	}
	public void addListener(IConfiguration configuration){
		configuration.addDirtyListener(dirtyListener);
	}
	
	public void removeListeners(){	
		ServiceWriter<IComponentService> removeListeners = new ServiceWriter<IComponentService>(IComponentService.class){
			@Override
			protected void operation(IComponentService service) {
				IComponentServiceEntry entry = service.getServiceEntry(project);
				// Same walk as addListeners, so it detaches from whatever configurations the entry
				// lists now, including ones added by event handlers after addListeners ran.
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
			configuration.removeDirtyListener(dirtyListener);
		}
	}
	public void removeListener(IConfiguration configuration){
		configuration.removeDirtyListener(dirtyListener);
	}
	
	/**
	 * Created once per handler, so removeDirtyListener receives the exact object that
	 * addDirtyListener registered. syncExec runs setDirty on the UI thread and blocks the
	 * notifying thread until it has finished, so the page is already dirty when dirtyChanged
	 * returns.
	 */
	private IDirtyable.IDirtyListener dirtyListener = new IDirtyable.IDirtyListener(){
		public void dirtyChanged() {
			Display display = Display.getDefault();
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					compoenentPage.setDirty(true);
				}
			});
		}
	};

}
