/*
 * Adds a link for downloading more modules to a composite for RL78 projects. When the link is
 * clicked, each registered generic download provider is asked to download modules for the
 * project's family and device. Registered listeners are then told whether each download changed
 * anything. Listeners are kept per handler instance, so one added after a click misses the calls
 * that click made.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.ui.extension.IComponentChangeListener;
import com.velrator.smc.tools.swcomponent.ui.extension.IDownloadLinkHandler;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwGenericDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentDownloadRegistryService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

public class RL78GenericLinkerHandler implements IDownloadLinkHandler {

    /**
     * Notified in insertion order; a listener added twice is called twice.
     */
    private List<IComponentChangeListener> componentChangeListeners = new ArrayList<IComponentChangeListener>();

    public RL78GenericLinkerHandler() {

    }

    @Override
    public void createDownloadLinker(Composite composite, final ISMCProject currentProject) {
        // Providers are read when the link is created and captured by the click handler, so later
        // registrations are not seen until the link is created again.
        final List<ISwGenericDownloadLinkProvider> providers = ReadComponentDownloadRegistryService.getGenericRegisteredExtension();

        String projectFamilyId =  PlatformUtility.getFamilyId(currentProject);
        if (!projectFamilyId.equals("RL78")) {
            return;
        }
        
        // No link is added when there is no provider to call.
        if (providers == null || providers.isEmpty()) {
            return;
        }

        Link downloadLink = new Link(composite, SWT.NONE);
        // The anchor tags make the whole text a clickable link.
        downloadLink.setText("<a>" + Messages.DownOtherMoreModule + "</a>");
        downloadLink.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {

                for (ISwGenericDownloadLinkProvider provider : providers) {
                    // The platform is read again on each click and for each provider, so it
                    // follows the project's current device.
                    String device = PlatformUtility.getPlatform(currentProject).getId();
                    boolean ret = provider.downloadModule(PlatformUtility.getPlatform(currentProject).getFamily(), device);
                    // Listeners are notified once per provider: with three providers each listener
                    // gets three calls, each with that provider's result.
                    notifyComponentChangeListeners(ret);
                }
            }
        });

    }

    private void notifyComponentChangeListeners(boolean isChange) {
        for (IComponentChangeListener iComponentChangeListener : componentChangeListeners) {
            iComponentChangeListener.refreshComponents(isChange);
        }
    }

    @Override
    public void addComponentChangeListener(IComponentChangeListener componentChangeListener) {
        componentChangeListeners.add(componentChangeListener);
    }

}
