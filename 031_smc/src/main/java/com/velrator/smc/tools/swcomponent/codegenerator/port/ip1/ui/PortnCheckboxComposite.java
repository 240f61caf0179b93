/*
 * Builds a check box in the first Group of the parent widget and keeps it in step with the
 * allocatable's "PortnEnable" option in both directions. When the option becomes "Enable" or
 * "Disable", the box is checked or unchecked. When the user toggles the box, the option is set to
 * the matching value. initializeOption first applies the current option value once and only then
 * starts listening. initializeUI labels the box and attaches the widget listener. The two
 * deinitialize methods detach those listeners again. The button lives in the parent's Group rather
 * than inside this composite, and getPortcheck hands it out.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * 
 * class For create instance of contents control in Port node, such as Button.
 * 
 */
public class PortnCheckboxComposite extends AbstractComposite {

	private IOption optPortEnable;

	private Button chkPort;

	private String portno;

	public PortnCheckboxComposite(Composite parent, int style) {
		super(parent, style);

		// The parent must already hold a Group child, and only the first one found gets the check
		// box. With no Group, chkPort stays null and the setEnabled call below fails.
		for (Control item : parent.getChildren()) {
			if (item instanceof Group) {
				chkPort = new Button((Group) item, SWT.CHECK);
				break;
			}

		}

		setLayout(new GridLayout(1, false));
		chkPort.setEnabled(true);
	}

	protected void initializeOption() {

		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// The option id here matches IP1PortcheckConstants.OPTIONPORTENABLE, and the listener
		// compares against the same "Enable" and "Disable" values.
		this.optPortEnable = options.getOption("PortnEnable");
		// Runs the listener once by hand with a null event, so the box shows the stored value
		// before any change arrives. The listener never reads the event.
		optPortEnable_ValueChangedListener.selectionChanged(null);
		optPortEnable.addSelectionListener(optPortEnable_ValueChangedListener);
	}

	protected void initializeUI() {
		Allocatable portcheckAllocatable = getAllocatable();
		// Only an AbstractPortnCheckbox supplies a label text; any other allocatable leaves the
		// box without text.
		if (portcheckAllocatable instanceof AbstractPortnCheckbox) {
			AbstractPortnCheckbox portcheckbox = (AbstractPortnCheckbox) portcheckAllocatable;
			portno = portcheckbox.getPortcheckInfo();
			chkPort.setText(portno);
		}

		chkPort.addSelectionListener(chkPort_SelectionListener);
	}

	protected void deinitializeOption() {
		optPortEnable
				.removeSelectionListener(optPortEnable_ValueChangedListener);
	}

	private IOptionSelectionListener optPortEnable_ValueChangedListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// If neither value is active, the box keeps whatever state it had.
			if (optPortEnable.isActive("Enable")) {
				chkPort.setSelection(true);
			} else if (optPortEnable.isActive("Disable")) {
				chkPort.setSelection(false);
			}
		}
	};

	protected void deinitializeUI() {
		// The button belongs to the parent's Group and may already be disposed with it, so the
		// listener is removed only while the widget still exists.
		if (!chkPort.isDisposed()) {
			chkPort.removeSelectionListener(chkPort_SelectionListener);
		}
	}

	private SelectionAdapter chkPort_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// Maps the box state back to the option: checked gives "Enable", unchecked gives
			// "Disable".
			if (chkPort.getSelection()) {
				optPortEnable.setSelection("Enable");
			} else {
				optPortEnable.setSelection("Disable");
			}
		}
	};

	public Button getPortcheck() {
		return this.chkPort;
	}

}
