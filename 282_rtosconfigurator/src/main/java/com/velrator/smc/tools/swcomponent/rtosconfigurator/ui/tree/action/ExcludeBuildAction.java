/*
 * A check-box action that marks the selected RTOS configuration as excluded from the build. The
 * constructor takes the configuration from the first element of the given selection. isExcludable
 * looks up an application in the RTOS package that matches the configuration's name and the
 * project's toolchain, board, series, group and device. run stores the check state, refreshes the
 * tree item, marks the page dirty and defers the grid update to the UI thread.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class ExcludeBuildAction extends Action {
	RTOSConfiguration rtosConfiguration;
	ComponentPageService componentPageService;

	public ExcludeBuildAction(final ComponentPageService componentPageService, final ISelection sel) {
		super(Messages.msg_exclude, AS_CHECK_BOX);
		this.componentPageService = componentPageService;
		IStructuredSelection structuredSelection = (IStructuredSelection) sel;
		final Object obj = structuredSelection.getFirstElement();
		// When the first element is not an RTOSConfiguration, the field stays null and the box
		// stays unchecked.
		if (obj instanceof RTOSConfiguration) {
			rtosConfiguration = (RTOSConfiguration) obj;
			this.setChecked(rtosConfiguration.isExclude());
		}
	}

	/**
	 * Returns null when no RTOS of this type and version is known, or when its package has no
	 * setting node or application node.
	 */
	private Application getApplicationValue() {
		final RTOS rtos = RTOSManager.getRtosByType(rtosConfiguration.getRtosType().toString(),
				rtosConfiguration.getRtosVersion());
		if (rtos == null || rtos.getPackage().getSettingNode() == null
				|| rtos.getPackage().getSettingNode().getAppNode() == null) {
			return null;
		}
		final String toolchain = PlatformUtils.getToolchainInSC(rtosConfiguration.getProject());
		final String board = PlatformUtils.getBoard(rtosConfiguration.getProject());
		final String series = PlatformUtils.getSeries(rtosConfiguration.getProject());
		final String group = PlatformUtils.getGroup(rtosConfiguration.getProject());
		final String device = PlatformUtils.getDevice(rtosConfiguration.getProject());
		final Application app = rtos.getPackage().getSettingNode().getAppNode().getApp(rtosConfiguration.getName(), "", //$NON-NLS-1$
				toolchain, board, series, group, device);
		return app;
	}

	/**
	 * @return true if the package defines an application matching the selected configuration.
	 */
	public boolean isExcludable() {
		// Uses the viewer's current selection, not the selection passed to the constructor.
		IStructuredSelection structuredSelection = (IStructuredSelection) componentPageService
				.getComponetPageTreeViewer().getSelection();
		final Object obj = structuredSelection.iterator().next();
		final Application app = getApplicationValue();
		// instanceof is false for null, so a missing application yields false. Otherwise the
		// application id must equal the selected configuration's name exactly.
		if (app instanceof Application) {
			if (app.getId().equals(((RTOSConfiguration) obj).getName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void run() {
		// For a check-box action, JFace flips the checked state before run is called, so isChecked
		// already holds the new value.
		rtosConfiguration.setExclude(this.isChecked());
		// just post this functions
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				updateGridConfiguration();
			}
		});

		// Passing true also updates the item's label, so the tree shows the new exclusion state.
		componentPageService.getComponetPageTreeViewer().refresh(rtosConfiguration, true);
		componentPageService.getComponentPage().setDirty(true);
	}

	/**
	 * Runs later on the UI thread. It refreshes the grid only if one exists, then marks the
	 * configuration dirty.
	 */
	private void updateGridConfiguration() {
		final GridComposite pgrid = rtosConfiguration.getAdapter(GridComposite.class);
		if (pgrid != null) {
			pgrid.updateComposite();
		}
		rtosConfiguration.setDirty(true);
	}
}
