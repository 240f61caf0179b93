/*
 * Adds a download link to a component UI composite, but only for projects whose platform family id
 * is ASSP_RISCV; for any other family nothing is created. Clicking the link asks each registered
 * generic download provider in turn to download modules for the project's family and device. After
 * each provider call, every registered component change listener is told whether that provider
 * reported a change.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv;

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

@SuppressWarnings("restriction")
public class RISCVGenericLinkerHandler implements IDownloadLinkHandler {

	private List<IComponentChangeListener> componentChangeListeners = new ArrayList<>();

	@Override
	public void createDownloadLinker(Composite composite, final ISMCProject smcProject) {
		// Providers are read once, when the link is created, and every later click reuses this
		// list.
		final List<ISwGenericDownloadLinkProvider> providers = ReadComponentDownloadRegistryService
				.getGenericRegisteredExtension();
		if(!PlatformUtility.getFamilyId(smcProject).equals("ASSP_RISCV"))
	        	return ;
		Link downloadLink = new Link(composite, SWT.NONE);
		downloadLink.setText("<a>" + Messages.DownOtherMoreModule + "</a>");
		downloadLink.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String device = PlatformUtility.getPlatform(smcProject).getId();
				if (null != providers && !providers.isEmpty()) {
					for (ISwGenericDownloadLinkProvider provider : providers) {
						boolean ret = provider.downloadModule(PlatformUtility.getPlatform(smcProject).getFamily(),
								device);
						// Listeners are notified once per provider, so with three providers each
						// listener receives three refreshComponents calls per click.
						notifyComponentChangeListeners(ret);
					}
				}

			}
		});

	}

	private void notifyComponentChangeListeners(boolean isChange) {
		for (IComponentChangeListener iComponentChangeListener : componentChangeListeners) {
			iComponentChangeListener.refreshComponents(isChange);
		}
	}

	/**
	 * Listeners added after the link exists still get notified on later clicks, because the list
	 * is read at notification time.
	 */
	public void addComponentChangeListener(IComponentChangeListener componentChangeListener) {
		componentChangeListeners.add(componentChangeListener);
	}

}
