/*
 * Hosts the POE controller for this variant in an SWT composite with a horizontal fill layout,
 * forwarding each lifecycle call to that controller. Option setup passes on the allocatable's pin
 * count and looks up the message service before delegating. UI setup hands over the allocatable's
 * option source. Every method uses poeController, so it must be set before any of them runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip3.ui;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.IP1POEConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.Activator;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class POEIP3Composite extends AbstractComposite {

	protected IMessageService messageService;
	protected Locale locale;
	protected String pinCount;

	protected AbstractPOEIP3Controller poeController;

	public POEIP3Composite(Composite parent, int style) {
		super(parent, style);
		FillLayout fillLayout = new FillLayout(SWT.HORIZONTAL);
		setLayout(fillLayout);
		// The locale comes from the shared constants, not from the parent composite.
		locale = IP1POEConstants.getLocale();
	}

	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// pinCount changes only for an AbstractPOEPOEG allocatable. Otherwise it keeps its earlier
		// value, null at first, and that value is still passed on below.
		if (getAllocatable() instanceof AbstractPOEPOEG) {
			AbstractPOEPOEG poeIp3 = (AbstractPOEPOEG) getAllocatable();
			pinCount = poeIp3.getPincount();
		}
		poeController.setPincount(pinCount);

		messageService = Activator.getInstance().getService(
				IMessageService.class);

		// The pin count is set on the controller before its initializeOption runs.
		poeController.initializeOption(options);
	}

	protected void deinitializeUI() {
		poeController.deinitializeUI();
	}

	protected void initializeUI() {
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		// The same option source is fetched again here rather than kept from initializeOption.
		poeController.initializeUI(options);
	}

	protected void deinitializeOption() {
		poeController.deinitializeOption();
	}
}
