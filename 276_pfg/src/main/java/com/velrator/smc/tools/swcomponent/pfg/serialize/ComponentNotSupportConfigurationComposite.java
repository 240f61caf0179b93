/*
 * Provides the panel shown for an unsupported component. Only when at least one download link
 * provider is registered does it add a link; clicking it asks every provider to download module
 * data for the family name and device group derived from the attached configuration's project.
 */
package com.velrator.smc.tools.swcomponent.pfg.serialize;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwELCLDownloadLinkProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentDownloadRegistryService;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

class ComponentNotSupportConfigurationComposite extends Composite {
	/**
	 * Set by attachTo after construction and read only when the link is clicked, so it must be
	 * attached before the user can click.
	 */
	private IConfiguration configuration;

	public ComponentNotSupportConfigurationComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		final List<ISwELCLDownloadLinkProvider> providers = ReadComponentDownloadRegistryService
				.getELCLRegisteredExtension();
		// With a null or empty provider list the composite stays empty, holding only its
		// one-column layout.
		if (providers != null && !providers.isEmpty()) {
			Link link = new Link(this, SWT.NONE);
			link.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			link.setText("If you want to use it, please <a>download its data</a> and reload this project");
			link.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					for (ISwELCLDownloadLinkProvider provider : providers) {
						provider.downloadModule(PFGUtility.getFamilyName(configuration.getProject()),
								PFGUtility.getDeviceGroup(configuration.getProject()));
					}
				}
			});
		}
	}

	public void attachTo(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
	}
}
