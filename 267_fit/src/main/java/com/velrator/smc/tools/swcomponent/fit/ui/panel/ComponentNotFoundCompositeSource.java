/*
 * Builds the panel shown when a component's module is missing: a link on the page service's module
 * composite that offers either a version change or a download. The selectable versions are looked
 * up once, when the panel is created, and the same map is handed to the link's listener.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.ChangeVersionAction;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

public class ComponentNotFoundCompositeSource implements ICompositeSource {
	private ISMCProject smcProject;

	public ComponentNotFoundCompositeSource(ISMCProject project) {
		smcProject = project;
	}

	@Override
	public Composite createComposite(IConfiguration configuration, ComponentPageService componentPageService, int flat) {
		final Composite parent = componentPageService.getCompositeModule();
		
		// Link either opens the version change dialog or the download dialog
		final Link link = new Link(parent, SWT.NONE);
		// This map is fixed at creation, so versions that become selectable later do not appear
		// until the panel is rebuilt.
		final Map<String, RefInfo> selectableVersions = VersionUtil.getSelectableVersion(configuration);
		if (!selectableVersions.isEmpty()) {
			link.setText(Messages.DownloadMissingModule_ChangeVersion);
		} else {
			link.setText(Messages.DownloadMissingModule_Info);
		}
		
		link.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The action is chosen by whether the clicked anchor text occurs in the info
				// message; any other anchor runs the version change, and empty anchor text also
				// opens the download dialog because every string contains it.
				if (!Messages.DownloadMissingModule_Info.contains(e.text)) {
					ChangeVersionAction changeVersionAction = new ChangeVersionAction(componentPageService, selectableVersions);
					changeVersionAction.run();
				} else {
					componentPageService.openDownloadMissingComponentDialog(smcProject, parent.getShell(), configuration.getSource());
				}
			}
		});
		// Returns the shared module composite rather than the link itself.
		return parent;
	}

}
