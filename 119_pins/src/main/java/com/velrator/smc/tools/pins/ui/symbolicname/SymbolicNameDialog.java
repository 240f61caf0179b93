/*
 * Edits the symbolic name of one pin in a small modal dialog that opens with the pin's current
 * name in a single text field. Each keystroke checks the text as an identifier and for clashes
 * with other pins, shows an error or warning tooltip, and enables OK only when the name is valid
 * and unique. On OK a changed name is written through a PinNumberModel, the package model is
 * refreshed and pin-update and name-check events are posted for the project. The constructor
 * resolves everything the later callbacks use, so it must run before the dialog opens.
 */
package com.velrator.smc.tools.pins.ui.symbolicname;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.event.PinUpdateEvent;
import com.velrator.smc.tools.pins.event.SymbolicNameCheckEvent;
import com.velrator.smc.tools.pins.model.setting.PinSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.utility.IdentifierToolTip;
import com.velrator.smc.tools.pins.utility.IdentifierValidator;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Modal JFace dialog bound to the single pin selected in the given package model.
 */
public class SymbolicNameDialog extends Dialog {
	private Text txtName;
	private String pinNum;
	/**
	 * Name at construction time, compared in okPressed so an unchanged name posts no events.
	 */
	private String oldSymbolicName;
	private PackagePinModel packageModel;
	private PinSettingBase pinSet;
	private PinNumberModel pinModel;

	private IPinAllocator allocatorPin;

	// List of updated pins
	private Set<String> updatedPins = new HashSet<String>();

	public SymbolicNameDialog(Shell parentShell, PackagePinModel packageModel) {
		super(parentShell);
		this.packageModel = packageModel;
		setShellStyle(getShellStyle() | SWT.RESIZE);
		pinNum = packageModel.getPinNum();

		allocatorPin = this.packageModel.getAllocator();

		// The pin number from the package model is the key for both the stored setting and the
		// model used to write the new name.
		pinSet = allocatorPin.getModelSetting().getPinSetting(pinNum);
		pinModel = new PinNumberModel(allocatorPin, pinNum);

		oldSymbolicName = pinSet.getSymbolicName();

		// Add updated pin
		updatedPins.add(pinNum);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The container's layout is a GridLayout, so widening it to two columns puts the label and
		// text field on one row.
		Composite container = (Composite) super.createDialogArea(parent);
		getShell().setText(Messages.Pins_Symbolic);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		gridLayout.numColumns = 2;

		// This is one line message of New Symbolic Name:
		Label lblNewName = new Label(container, SWT.NONE);
		lblNewName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewName.setText(Messages.Pins_New_SymbolicName);

		// This is create a text control for symbolic name
		txtName = new Text(container, SWT.BORDER);
		txtName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtName.setText(pinSet.getSymbolicName());
		// Places the caret after the prefilled name, so typing appends rather than replacing the
		// selection.
		txtName.setSelection(txtName.getText().length());
		txtName.forceFocus();

		// This is add one new line for prettier user interface
		new Label(container, SWT.NONE);

		// resize the container;
		getShell().requestLayout();

		return container;
	}

	/**
	 * Anchors the tooltip 20 pixels right of the field's left edge, just below its bottom, so a
	 * field at (10, 5) with height 24 puts it at (30, 29).
	 */
	private void showToolTip(IdentifierToolTip toolTip, IdentifierToolTip.IdentifierToolTipInfo info) {
		// Show the tooltip below the text field
		toolTip.setLocation(
				new Point(txtName.getLocation().x + 20, txtName.getLocation().y + txtName.getSize().y));
		toolTip.show(info);
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		// The tooltips and listener are set up after the superclass builds the buttons, so the
		// listener's getButton(OK_ID) finds the OK button.
		Control ret = super.createButtonBar(parent);

		// Create tooltip for error
		IdentifierToolTip errorToolTip = new IdentifierToolTip(getDialogArea(), SWT.ICON_ERROR);

		// Create tooltip for warning
		IdentifierToolTip warningToolTip = new IdentifierToolTip(getDialogArea(), SWT.ICON_WARNING);

		// Add listener for finding input text error
		txtName.addModifyListener((ModifyEvent event) -> {
			boolean isValidName = IdentifierValidator.validateSymbolicName(txtName.getText());
			boolean isNameDuplicated = IdentifierValidator.isValueDuplicated(txtName.getText(), pinNum,
					allocatorPin);

			// An invalid name takes priority over a duplicate, and only one of the two tooltips is
			// visible at a time.
			if (!isValidName) {
				warningToolTip.hide();
				showToolTip(errorToolTip, IdentifierToolTip.INFO_INVALID);
			} else if (isNameDuplicated) {
				errorToolTip.hide();
				showToolTip(warningToolTip, IdentifierToolTip.INFO_DUPLICATE);
			} else {
				warningToolTip.hide();
				errorToolTip.hide();
			}

			// The listener runs only on edits, so OK keeps its default enabled state until the
			// user first changes the text.
			getButton(IDialogConstants.OK_ID).setEnabled(isValidName && !isNameDuplicated);
		});
		return ret;
	}

	@Override
	protected void okPressed() {
		// Writes and notifies only when the text differs from the name the dialog opened with;
		// otherwise OK just closes the dialog.
		if (!oldSymbolicName.equals(txtName.getText())) {
			pinModel.setSymbolicName(txtName.getText());
			// Refreshes the package model after the write, before listeners are told through the
			// two posted events.
			packageModel.updateAll();

			PinUpdateEvent.postEvent(allocatorPin.getProject(), updatedPins, false);
			SymbolicNameCheckEvent.postEvent(allocatorPin.getProject());
		}
		super.okPressed();
	}

	/**
	 * Override the method to set the customized button name and layout
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK button
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * Returns the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// Keeps the superclass height but sets the width to 250 dialog units.
		Point point = super.getInitialSize();
		point.x = convertHorizontalDLUsToPixels(250);
		return point;
	}

}
