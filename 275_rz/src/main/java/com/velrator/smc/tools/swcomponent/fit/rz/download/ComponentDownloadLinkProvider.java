/*
 * Adds a "download more modules" link to a composite for RZ-family projects that have download
 * providers registered, and passes each download result on to change listeners.
 * createDownloadLinker builds the link, and a click runs every registered provider in turn.
 * addComponentChangeListener fills the list that notifyComponentChangeListeners walks after each
 * provider returns.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.download;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rz.Messages;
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
	 * Holds listeners added through addComponentChangeListener; duplicates are kept, so a listener
	 * added twice is notified twice.
	 */
	private List<IComponentChangeListener> componentChangeListeners = new ArrayList<IComponentChangeListener>();

	@Override
	public void createDownloadLinker(Composite composite, final ISMCProject smcProject) {
		String family = PlatformUtility.getFamilyId(smcProject);
		// Projects outside the RZ family get no link, and the composite is left unchanged.
		if (!family.equals("RZ")) { //$NON-NLS-1$
			return;
		}

		final List<ISwComponentDownloadLinkProvider> providers = ReadComponentDownloadRegistryService
				.getRegisteredExtension();
		// With no registered providers the link would have nothing to run, so it is not created.
		if (providers == null || providers.isEmpty()) {
			return;
		}

		Link downloadLink = new Link(composite, SWT.NONE);
		downloadLink.setText("<a>" + Messages.DownMoreModule + "</a>"); //$NON-NLS-1$ //$NON-NLS-2$
		downloadLink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Listeners are notified once per provider, so with two providers each listener
				// gets two refreshComponents calls, one for each result.
				for (ISwComponentDownloadLinkProvider provider : providers) {
					String device = PlatformUtility.getPlatform(smcProject).getId();
					boolean ret = provider.downloadModule(PlatformUtility.getPlatform(smcProject).getFamily(), device);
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

	public void addComponentChangeListener(IComponentChangeListener componentChangeListener) {
		componentChangeListeners.add(componentChangeListener);
	}

}
