/*
 * Builds the OCD settings UI: a composite holding one group with two buttons labelled from
 * Messages. dataBindingUI then binds those buttons to the "unused" and "usecJtag" items of the
 * section's "operation" option. createDeviceUI must run before dataBindingUI, because the bindings
 * use the buttons it creates.
 */
package com.velrator.smc.tools.system.riscv.page.sap5;

import com.velrator.smc.tools.system.riscv.model.service.OptionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionDao;
import com.velrator.smc.tools.system.riscv.page.IDeviceComposite;
import com.velrator.smc.tools.system.riscv.page.binding.RadioButtonBindingItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class OcdFunctionSection implements IDeviceComposite {

	protected Group grpOperation;
	protected Button btnUnused;
	protected Button btncJtag;

	protected String firstColWidthStr = Messages.OcdUnused;
	private int firstColWidth;

	@Override
	public Composite createDeviceUI(Composite parent, int style) {

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		// The GC is created only to measure text and is disposed right after, since SWT graphics
		// contexts hold native resources.
		GC gc = new GC(parent);
		// The first column is the pixel width of the "unused" label plus 150; a label 60 pixels
		// wide gives a widthHint of 210.
		this.firstColWidth = gc.textExtent(this.firstColWidthStr).x + 150;
		gc.dispose();

		this.grpOperation = new Group(composite, SWT.NULL);
		this.grpOperation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Two equal-width columns place the two buttons side by side.
		this.grpOperation.setLayout(new GridLayout(2, true));
		this.grpOperation.setText(Messages.OcdGrpOperation);


		this.btnUnused = new Button(this.grpOperation, 16);
		GridData gdbtnUnused = new GridData(16384, 16777216, false, false, 1, 1);
		gdbtnUnused.widthHint = this.firstColWidth;
		this.btnUnused.setLayoutData(gdbtnUnused);
		this.btnUnused.setText(Messages.OcdUnused);

		this.btncJtag = new Button(this.grpOperation, 16);
		this.btncJtag.setLayoutData(new GridData(16384, 16777216, false, false, 1, 1));
		this.btncJtag.setText(Messages.OcdcJtag);


		return composite;
	}

	@Override
	public void dataBindingUI(SectionDao sectionDao) {
		OptionDao operation = sectionDao.getOption("operation");
		// The binding objects are not stored here; the ones with listeners keep themselves
		// reachable through them and disconnect when their button is disposed.
		new RadioButtonBindingItem(this.btnUnused, operation.getItem("unused"));
		new RadioButtonBindingItem(this.btncJtag, operation.getItem("usecJtag"));
	}
}
