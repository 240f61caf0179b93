package com.velrator.smc.tools.pins.ui.view.list.rzg;

import com.velrator.smc.tools.pins.international.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ConfirmLoadSbdConfigDialog extends Dialog {

	private String importedDeviceId;
	private String currentDeviceIds;

	/**
	 * Create the dialog.
	 * 
	 * @param parent           parent shell
	 * @param importedDeviceId device id of the imported configuration
	 * @param currentDeviceIds device ids of the current project
	 */
	public ConfirmLoadSbdConfigDialog(Shell parent, String importedDeviceId, String currentDeviceIds) {
		// The two ids are kept only to fill the mismatch message when the dialog area is built.
		super(parent);
		this.importedDeviceId = importedDeviceId;
		this.currentDeviceIds = currentDeviceIds;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The format arguments are the imported device id first, then the current project's ids,
		// so the message text must use its placeholders in that order.
		String mismatchInfo = String.format(Messages.PinAllocator_NotSamePartNo, this.importedDeviceId, this.currentDeviceIds);
		Composite container = (Composite) super.createDialogArea(parent);
		getShell().setText("Confirm Load SBD Configurations");
		GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);

		Label infoLabel = new Label(container, SWT.WRAP);
		// The label fills the width and wraps, and the fixed 150 px height leaves room for several
		// wrapped lines of the message.
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		layoutData.heightHint = 150;
		infoLabel.setLayoutData(layoutData);
		infoLabel.setText(mismatchInfo);

		container.setLayout(gridLayout);

		getShell().layout(true, true);

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// Cancel is created last with defaultButton true, so it ends up as the shell's default
		// button and Enter closes the dialog as Cancel.
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		Point point = super.getInitialSize();
		// Only the width is fixed; the height stays as computed by the superclass. A horizontal
		// DLU is a quarter of the average character width, so with an 8 px average character 300
		// DLUs give 600 px.
		point.x = convertHorizontalDLUsToPixels(300);
		return point;
	}

}
