/*
 * Builds the SWT panel for a slave channel with a one-shot end trigger and binds it to allocatable
 * options. The constructor measures two column widths and calls three overridable builders that
 * stack the trigger, output and interrupt groups in that order. The builders set no widget text or
 * items, leaving that to the bindings made in initializeUI, which fetches each option by key at
 * bind time. initializeOption and the deinitialize methods are empty, so no option is held in a
 * field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SlaveTwoChanComposite extends AbstractComposite {

	/**
	 * Only the trigger group is kept as a field; the other groups are local to their builders.
	 */
	protected Group grpTrgSetting;
	protected Button chkEnNoise;
	protected Label lblInputEdge;
	protected Combo cmbEdg;

	protected Label lblWidth;
	protected Label lbloutput;
	protected Label lblwidthac;

	protected Combo comoutput;

	protected Button chkSlvint;
	protected Label lblSlvpriority;
	protected Combo comboSlvpriority;

	protected Label lblInitialoutput;
	protected Combo comboinitial;

	/**
	 * Both strings are the same message, so the first column is the measured width plus 80 and the
	 * second is the width alone.
	 */
	private String firstColWidthStr = Messages.textlblClkActual;
	private String secondColWidthStr = Messages.textlblClkActual;
	
	protected int firstColWidth = 300;
	protected int secondColWidth = 120;
	

	public SlaveTwoChanComposite(Composite parent, int style) {
		super(parent, style);
		// A GC in the parent's font measures the text and is disposed at once, as it holds a
		// native resource.
		GC gc = new GC(parent);
		this.firstColWidth = gc.textExtent(firstColWidthStr).x + 80;
		this.secondColWidth = gc.textExtent(secondColWidthStr).x;
		gc.dispose();
		GridLayout gridLayout = new GridLayout(1, false);
		setLayout(gridLayout);

		// Call order fixes the vertical order; because these overridable methods run from the
		// constructor, an override sees subclass fields not yet initialized.
		createEndTriggerSeting();
		createOutputSetting();
		createInterruptSetting();

	}
	
	protected void createEndTriggerSeting()
	{
		grpTrgSetting = new Group(this, SWT.NONE);
		grpTrgSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,1, 1));
		grpTrgSetting.setText(Messages.grpOneShotEndTrigger);
		GridLayout glgrpTrgSetting = new GridLayout(2, false);
		grpTrgSetting.setLayout(glgrpTrgSetting);
		
		this.chkEnNoise = new Button(grpTrgSetting, SWT.CHECK);
		// Spans both columns, putting the edge label and combo on the next row.
		chkEnNoise.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,2, 1));

		lblInputEdge =  new Label(grpTrgSetting, SWT.NONE);
		GridData gdlblInputEdge = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,1);
		gdlblInputEdge.widthHint = firstColWidth;
		lblInputEdge.setLayoutData(gdlblInputEdge);
		
		// Created empty; nothing in this class adds items, so its choices rely on the binding to
		// "EdgeSelect".
		this.cmbEdg = new Combo(grpTrgSetting, SWT.READ_ONLY);
		GridData gdcomboinput = new GridData(SWT.FILL, SWT.CENTER, false, false,1,1);
		gdcomboinput.widthHint = secondColWidth;
		this.cmbEdg.setLayoutData(gdcomboinput);
	}
	
	protected void createOutputSetting()
	{
		// Two rows of label and read-only combo: initial output, then output level.
		Group grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setText(Messages.textgrpslaveout);
		GridLayout glgrpOutputSetting = new GridLayout(2, false);
		grpOutputSetting.setLayout(glgrpOutputSetting);
		GridData gdgrpOutputSetting = new GridData(SWT.FILL, SWT.FILL, true,false, 1, 1);
		grpOutputSetting.setLayoutData(gdgrpOutputSetting);
		
		this.lblInitialoutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlblInitialoutput = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,1);
		gdlblInitialoutput.widthHint = firstColWidth;
		this.lblInitialoutput.setLayoutData(gdlblInitialoutput);
		
		this.comboinitial = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcominitialoutput.widthHint = secondColWidth;
		this.comboinitial.setLayoutData(gdcominitialoutput);
		
		this.lbloutput = new Label(grpOutputSetting, SWT.NONE);
		GridData gdlbloutput = new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1);
		gdlbloutput.widthHint = firstColWidth;
		this.lbloutput.setLayoutData(gdlbloutput);

		this.comoutput = new Combo(grpOutputSetting, SWT.READ_ONLY);
		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1,1);
		gdcomoutput.widthHint = secondColWidth;
		this.comoutput.setLayoutData(gdcomoutput);

	}
	
	protected void createInterruptSetting()
	{
		Group grpInterruptSetting = new Group(this, SWT.NONE);
		grpInterruptSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpInterruptSetting.setText(Messages.textgrpInterrupt);
		GridLayout glgrpInterruptSetting = new GridLayout(2, false);
		grpInterruptSetting.setLayout(glgrpInterruptSetting);

		chkSlvint = new Button(grpInterruptSetting, SWT.CHECK);
		// Spans two columns so the priority row follows below it.
		chkSlvint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,false, 2, 1));

		lblSlvpriority = new Label(grpInterruptSetting, SWT.NONE);
		GridData gdlblSlvpriority =  new GridData(SWT.FILL, SWT.CENTER, false,false, 1, 1);
		gdlblSlvpriority.widthHint = firstColWidth;
		lblSlvpriority.setLayoutData(gdlblSlvpriority);

		this.comboSlvpriority = new Combo(grpInterruptSetting, SWT.READ_ONLY);
		GridData gdcomboSlvpriority = new GridData(SWT.LEFT, SWT.CENTER, true,false, 1, 1);
		gdcomboSlvpriority.widthHint = secondColWidth;
		this.comboSlvpriority.setLayoutData(gdcomboSlvpriority);
		
	}

	protected void initializeOption() {
	}

	protected void initializeUI() {
		// Options are looked up on each call rather than stored; the adapter result is used
		// without a null check, so the allocatable must supply one.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optEnNoise = options.getOption("EnNoise");
		// The noise option is optional; without it the check stays unbound.
		if(optEnNoise !=null)
		{
			new CheckButtonBindingItem(this.chkEnNoise, optEnNoise.getItem("Enable"));
		}

		// Edge, output and priority options are bound with no null check.
		IOption optEdge = options.getOption("EdgeSelect");
		new LabelTextBindingToOptionName(this.lblInputEdge, optEdge);
		new ComboBindingOption(this.cmbEdg, optEdge);
		
		IOption opcomoutputinit = options.getOption("salveoutputinitial");
		new LabelTextBindingToOptionName(this.lblInitialoutput, opcomoutputinit);
		new ComboBindingOption(this.comboinitial, opcomoutputinit);
		
		IOption opcomoutputlevel = options.getOption("salveoutputlevel");
		new LabelTextBindingToOptionName(this.lbloutput, opcomoutputlevel);
		new ComboBindingOption(this.comoutput, opcomoutputlevel);
		
		IOption opSlvchkint = options.getOption("SlaveIntEnable");
		// Unlike SlaveComposite, a missing interrupt-enable option is skipped here instead of
		// reaching getItem.
		if(opSlvchkint !=null)
		{
			new CheckButtonBindingItem(this.chkSlvint, opSlvchkint.getItem("Enable"));
		}
		IOption opSlvcombopriority = options.getOption("slaveIntPriority");
		new LabelBindingOption(this.lblSlvpriority, opSlvcombopriority);
		new ComboBindingOption(this.comboSlvpriority, opSlvcombopriority);
	
	}

	/**
	 * Nothing to release, since no binding or option is stored.
	 */
	protected void deinitializeOption() {
	}

	protected void deinitializeUI() {

	}

}
