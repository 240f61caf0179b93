/*
 * SWT composite for an allocatable's settings that lays its content out horizontally with a
 * FillLayout and hands its option and UI life cycle to a controller. initializeOption resolves the
 * project's platform through the platform service, gives the controller this composite and the
 * allocatable's option source, and fetches the message service. initializeUI, deinitializeOption
 * and deinitializeUI forward to the controller.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class POEComposite extends AbstractComposite
{
	protected IMessageService messageService;
	/**
	 * Must be assigned before initializeOption runs, since every life-cycle method calls it
	 * directly.
	 */
	protected AbstractPoeController poeController;
	protected Locale locale;
	/**
	 * Set by initializeOption, and getDevicePinCount relies on it, so initializeOption must run
	 * first.
	 */
	protected IPlatform platform;

	public POEComposite(Composite parent, int style)
	{
		super(parent, style);

		setLayout(new FillLayout(SWT.HORIZONTAL));

		locale = IP1POEConstants.getLocale();

	}

	protected void initializeOption()
	{
		 ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		 platform = getPlatform(smcProject);
		 // The controller gets this composite as its parent before its options are initialised.
		 poeController.setParentComposite(this);
		poeController.initializeOption(getAllocatable()
				.getAdapter(IAllocatableOptionSource.class));

		messageService = Activator.getInstance().getService(
				IMessageService.class);
	}

	protected void initializeUI()
	{
		poeController.initializeUI();
	}

	protected void deinitializeOption()
	{
		poeController.deinitializeOption();
	}

	protected void deinitializeUI()
	{
		poeController.deinitializeUI();
	}

	public int getDevicePinCount()
	{
		return platform.getPinCount();
	}

	protected IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				// Runs inside ServiceReader against the IPlatformService, and the entry it returns
				// supplies the platform.
				return service.getServiceEntry(project);
			}
		};
		return getPlatforService.run().getPlatform();
	}
}
