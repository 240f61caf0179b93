/*
 * Adds a clickable download link to a component page and reports each download result to
 * registered listeners. createDownloadLinker checks the project's group with PFGUtility and reads
 * the registered ELCL download providers; only when both checks pass does it add the link.
 * Clicking the link runs every provider against the project's current platform. Each result is
 * passed on through notifyComponentChangeListeners, so listeners should be added before the user
 * clicks.
 */
package com.velrator.smc.tools.swcomponent.pfg.ui;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.IComponentChangeListener;
import com.velrator.smc.tools.swcomponent.ui.extension.IDownloadLinkHandler;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwELCLDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentDownloadRegistryService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

public class ELCLDownloadLinkerHandler implements  IDownloadLinkHandler {
 
	
	
	/**
	 * Listeners in registration order. Nothing here removes entries, and adding the same listener
	 * twice makes it hear each result twice.
	 */
	private List<IComponentChangeListener> componentChangeListeners= new ArrayList<IComponentChangeListener>();

	
	public void createDownloadLinker(Composite composite, final ISMCProject smcProject){
		
		String group = PlatformUtility.getGroupId(smcProject);
		
		if(!PFGUtility.isSupport(group)){
			return ;
		}
		
		// The provider list is read once, when the link is built, so the click handler keeps using
		// this snapshot.
		final List<ISwELCLDownloadLinkProvider> providers= ReadComponentDownloadRegistryService.getELCLRegisteredExtension();
		if(providers==null || providers.isEmpty()){
			return;	
		}
		

		Link downloadLink = new Link(composite, SWT.NONE);	
		downloadLink.setText("<a>"+Messages.DownELCLModule+"</a>");
		downloadLink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				for(ISwELCLDownloadLinkProvider provider : providers){
					// The platform is looked up at click time rather than when the link is built,
					// so it reflects the project's platform at that moment.
					String device = PlatformUtility.getPlatform(smcProject).getId();
					boolean ret=provider.downloadModule( PlatformUtility.getPlatform(smcProject).getFamily(),device);
					// Listeners are notified once per provider, so with two providers each
					// listener gets two refresh calls, each with that provider's result.
					notifyComponentChangeListeners(ret);
				}
			}});
	
	}
	
	
	private void notifyComponentChangeListeners(boolean isChange) {
		for(IComponentChangeListener iComponentChangeListener: componentChangeListeners){
			iComponentChangeListener.refreshComponents(isChange);
		}
	}

	
	public void addComponentChangeListener(IComponentChangeListener componentChangeListener){
		componentChangeListeners.add(componentChangeListener);
	}
}
