/*
 * Builds one output row by adding a check box, a resource label and combo, and an event-source
 * label and combo directly into the parent's output group. The parent must be an ELCComposite,
 * whose group is five columns wide. Widths come from message texts measured with a temporary GC.
 * initializeUI binds the check box to the "enable" item of the "Used" option and the resource
 * widgets to "Resource". It then binds the event-source widgets, whose item list follows the
 * resource combo's selection.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * 
 *
 */
public class ELSELRComposite extends AbstractComposite {
	protected Group grpOutputSetting;
	// First group
	protected Button btnUsed;

	protected Label lblEventSource;
	protected Combo cmbEventSource;

	protected Label lblResource;
	protected Combo cmbResource;

	// Align
	private String firstColText = MessagesIP1.firstColText;
	private String secondColText = MessagesIP1.secondColText;
	private int firstColWidth;
	private int secondColWidth;
	private String cmbItemText = MessagesIP1.cmbItemText;

	private int cmbWidth;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 * @param style
	 */
	public ELSELRComposite(Composite parent, int style) {
		super(parent, style);

		// Get align calculation
		GC gc = new GC(parent);

		// Doubling the text width gives the check box the same hint that ELCComposite adds into
		// its first priority column.
		firstColWidth = gc.textExtent(firstColText).x * 2;
		secondColWidth = gc.textExtent(secondColText).x * 2;

		// 30 pixels are added to the measured item text, e.g. 120 becomes 150.
		cmbWidth = gc.textExtent(cmbItemText).x + 30;

		gc.dispose();

		// Layout
		setLayout(new GridLayout(1, false));

		// The cast fails for any other parent type. The composite itself gets no children, since
		// every widget goes into the shared group.
		grpOutputSetting = ((ELCComposite) parent).getOutputSettingGrp();

		// Each widget created here fills the next cell of the parent group, so creation order
		// fixes the column order.
		btnUsed = new Button(grpOutputSetting, SWT.CHECK);
		GridData gdbtnUsed = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdbtnUsed.widthHint = firstColWidth;
		btnUsed.setLayoutData(gdbtnUsed);

		lblResource = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblResource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		lblResource.setLayoutData(gdlblResource);
		lblResource.setText(MessagesIP1.lblResource);

		cmbResource = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbResource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbResource.horizontalIndent = 10;
		gdcmbResource.widthHint = secondColWidth;
		cmbResource.setLayoutData(gdcmbResource);

		lblEventSource = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblEventSource = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Indents the event label 100 pixels from the end of the resource combo.
		gdlblEventSource.horizontalIndent = 100;
		lblEventSource.setLayoutData(gdlblEventSource);
		lblEventSource.setText(MessagesIP1.lblEventSource);

		cmbEventSource = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcmbEventSource = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcmbEventSource.horizontalIndent = 10;
		gdcmbEventSource.widthHint = cmbWidth;
		cmbEventSource.setLayoutData(gdcmbEventSource);

		forceFocus();
	}

	@Override
	protected void deinitializeOption() {
		// NOP
	}

	@Override
	protected void deinitializeUI() {
		// Nop
	}

	@Override
	protected void initializeOption() {
		// NOP
	}

	@Override
	protected void initializeUI() {
		// The option source must provide "Used" with an "enable" item, "Resource" and "SrcEvt",
		// because the lookups are chained directly.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		// Add button binding to option
		new CheckButtonBindingItem(btnUsed, options.getOption("Used").getItem("enable"));

		new LabelEnableBindingToOptionEnable(lblResource, options.getOption("Resource"));

		// The "enable" item passed here lets the resource list use its module filter rather than
		// the base one.
		new ECLResourceComboBindingOption(options.getOption("Used").getItem("enable"),
				cmbResource, options.getOption("Resource"), getAllocatable());

		// Only the label's enabled state is bound; its text was set in the constructor.
		new LabelEnableBindingToOptionEnable(lblEventSource, options.getOption("SrcEvt"));

		// Receives the resource combo so the event binding can add its own selection listener and
		// refill event sources when the resource changes.
		new ECLEventComboBindingOption(this.cmbResource, cmbEventSource, options, getAllocatable());
	}
}
