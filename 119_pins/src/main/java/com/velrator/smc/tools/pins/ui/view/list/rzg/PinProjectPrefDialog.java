/*
 * Shows a modal title-area dialog where the user picks one of two BSP output formats for an RZ pin
 * allocator, port/pin or grouping, with a sample of each format shown under its radio button. The
 * choice is kept in a local flag while the dialog is open and is written to the allocator only
 * when OK is pressed, so Cancel or closing the window leaves the allocator unchanged.
 */
package com.velrator.smc.tools.pins.ui.view.list.rzg;

import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.ui.international.Messages;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.SWTResourceManager;

public class PinProjectPrefDialog extends TitleAreaDialog {

	private RZPinAllocator rzAllocator;
	/**
	 * True means the port/pin format is chosen and false means grouping; it follows the port/pin
	 * radio button while the dialog is open.
	 */
	private boolean selection;

	/**
	 * Constructor of Pin project setting dialog.
	 * 
	 * @param parentShell parent shell of the dialog
	 * @param allocator   RZPinAllocator
	 */
	public PinProjectPrefDialog(Shell parentShell, RZPinAllocator allocator) {
		super(parentShell);
		setHelpAvailable(false);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.MAX | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.rzAllocator = allocator;
		// Seeded from the allocator so that pressing OK without touching the radios writes back
		// the same value.
		this.selection = allocator.getBSPFormatSelection();
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.PinProjectPref_bspOutputFormat);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		setTitle(Messages.PinProjectPref_bspOutputFormat_Title);

		Composite area = (Composite) super.createDialogArea(parent);
		Composite bspSelectComposite = new Composite(area, SWT.NONE);
		bspSelectComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		GridLayout glArea = new GridLayout(2, false);
		glArea.marginWidth = 10;
		glArea.marginHeight = 15;
		bspSelectComposite.setLayout(glArea);

		GC gc = new GC(bspSelectComposite);
		// The first column is sized from the port/pin sample text plus 50 pixels of padding, so
		// the radio above it is wide enough for the sample label below.
		int firstColWidth = gc.textExtent(Messages.PinProjectPref_bspOutputFormat_CodeTempPortPin).x + 50;
		gc.dispose();

		/* PinGroup/Port/Pin radio button */
		Button radioPortPin = new Button(bspSelectComposite, SWT.RADIO);
		GridData gdRadioPortPin = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gdRadioPortPin.widthHint = firstColWidth;
		radioPortPin.setText(Messages.PinProjectPref_bspOutputFormat_RadioPortPin);
		radioPortPin.setLayoutData(gdRadioPortPin);
		radioPortPin.setSelection(rzAllocator.getBSPFormatSelection());

		/* Grouping radio button */
		Button radioGrouping = new Button(bspSelectComposite, SWT.RADIO);
		radioGrouping.setText(Messages.PinProjectPref_bspOutputFormat_RadioGrouping);
		// Both radios sit in the same composite, so SWT keeps them mutually exclusive; the
		// grouping radio starts selected exactly when the port/pin one does not.
		radioGrouping.setSelection(!rzAllocator.getBSPFormatSelection());

		/* PinGroup/Port/Pin for DTSI Format */
		Label dtsiPortPinFormat = new Label(bspSelectComposite, SWT.NONE);
		dtsiPortPinFormat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		dtsiPortPinFormat.setText(Messages.PinProjectPref_bspOutputFormat_CodeTempPortPin);
		dtsiPortPinFormat.setForeground(SWTResourceManager.getColor(36));

		/* Grouping for DTSI Format */
		Label dtsiGroupingFormat = new Label(bspSelectComposite, SWT.WRAP);
		dtsiGroupingFormat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		dtsiGroupingFormat.setText(Messages.PinProjectPref_bspOutputFormat_CodeTempGrouping);
		dtsiGroupingFormat.setForeground(SWTResourceManager.getColor(36));

		radioPortPin.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Only the port/pin radio has a listener: when the user picks the grouping radio,
				// SWT also sends a Selection event to the radio being deselected, so this still
				// runs and sets the flag to false.
				selection = radioPortPin.getSelection();
			}
		});

		return area;
	}

	@Override
	protected void okPressed() {

		// Applied before super.okPressed() closes the dialog, so a caller that reads the allocator
		// after open() returns sees the new choice.
		rzAllocator.updateBSPFormatSelection(selection);

		super.okPressed();
	}

}
