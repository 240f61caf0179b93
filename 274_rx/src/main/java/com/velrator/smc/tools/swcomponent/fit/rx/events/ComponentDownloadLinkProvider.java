/*
 * Adds a download link to a given composite for RX projects when at least one download-link
 * provider is registered. Clicking the link asks every captured provider to download modules for
 * the project's family and device. Each provider's boolean result goes to the registered change
 * listeners, so a listener may be called several times per click.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.events;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rx.Messages;
import com.velrator.smc.tools.swcomponent.ui.extension.IComponentChangeListener;
import com.velrator.smc.tools.swcomponent.ui.extension.IDownloadLinkHandler;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwComponentDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentDownloadRegistryService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

public class ComponentDownloadLinkProvider implements IDownloadLinkHandler {
    /**
     * Read at click time, so listeners added after the link is created are still notified.
     */
    private List<IComponentChangeListener> componentChangeListeners;

    public ComponentDownloadLinkProvider(){
        componentChangeListeners = new ArrayList<IComponentChangeListener>();
    }
    @Override
    public void createDownloadLinker(Composite composite, ISMCProject smcProject) {
        // Only the RX family gets a link. The provider list is read once here and kept for all
        // later clicks.
        if (!PlatformUtility.getFamilyId(smcProject).equals("RX")) {
            return;
        }
        final List<ISwComponentDownloadLinkProvider> providers =
                ReadComponentDownloadRegistryService.getRegisteredExtension();
        if (providers == null || providers.isEmpty()) {
            return;
        }

        Link downloadLink = new Link(composite, SWT.NONE);
        downloadLink.setText("<a>" + Messages.DownLoadFitModule + "</a>"); 

        downloadLink.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                boolean ret;
                for(ISwComponentDownloadLinkProvider provider : providers) {
                    // The platform is looked up again for each provider on every click.
                    String device = PlatformUtility.getPlatform(smcProject).getId();
                    ret = provider.downloadModule(PlatformUtility.getPlatform(smcProject).getFamily(), device);
                    notifyComponentChangeListeners(ret);
                }
            }
        });
    }

    /**
     * Passes the same flag to each listener in insertion order; with no listeners nothing happens.
     */
    private void notifyComponentChangeListeners(boolean isChange) {
        for(IComponentChangeListener iComponentChangeListener : componentChangeListeners) {
            iComponentChangeListener.refreshComponents(isChange);
        }
    }
    
    public void addComponentChangeListener (IComponentChangeListener componentChangeListener) {
        componentChangeListeners.add(componentChangeListener);
    }
}
