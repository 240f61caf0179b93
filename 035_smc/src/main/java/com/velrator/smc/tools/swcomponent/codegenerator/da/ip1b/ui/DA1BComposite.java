/*
 * Builds the SWT settings form for the DA1B allocatable. It stacks groups for conversion control,
 * data format, channel 0, channel 1, reference voltage and DA/AD synchronisation. The constructor
 * only lays out widgets and equalises column widths. initializeOption then caches the
 * allocatable's IOption objects and the pin count in fields. initializeUI runs the device hook and
 * then the common bindings, which connect widgets to those options. The option fields must be
 * filled before initializeUI runs, because commonInitializeUI dereferences them. Subclasses extend
 * the form through the protected fields and the empty hook methods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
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

public class DA1BComposite extends AbstractComposite {

	protected Group grpDAConverControl;

	protected Group grpDataFormat;

	protected Group grpChannel0;

	protected Group grpChannel1;

	protected Button rdoIndep;

	protected Button rdoSync;

	protected Button chkDA1;

	protected Button chkDA0;

	protected Group grpDAADSync;

	protected Button chkS12AD1;

	protected Button rdoRightAlignment;

	protected Button rdoLeftAlignment;
	
	/**
	 * Stays null unless the allocatable is an AbstractDA1B when initializeOption runs.
	 */
	protected Integer pinNo;
	
	protected IOption optDA0;
	
	protected IOption optDA1;
	
	protected IOption optDA0Amp;
	
	protected IOption optDA1Amp;
	
	protected IOption optDA0ASW;
	
	protected IOption optDA1ASW;
	
	protected IOption optS12AD1;
	
	protected IOption optDAConverControl;
	
	protected IOption optDataFormat;
	
	protected InputSocket inputSocketClockIclk;
	
	protected double iclk;
	
	protected int timeTamp;
	
	protected String strTamp;
	
	protected String devName;
	
	protected IDynamicItem valDA1StableWait;
	
	protected Button chkDA1ASW;

	protected Button chkDA0Amplif;

	protected Button chkDA0ASW;

	protected Button chkDA1Amplif;

	protected Group grpRefVol;

	protected Label lblVolSelect;

	protected Combo cmbVolRef;
	
	protected IOption optVRefSelect;
	
	/**
	 * Pixel width of textCol2, measured once in the constructor and used as the reference-voltage
	 * combo's width hint.
	 */
	protected int lenCol2;
	
	protected String textCol2 = Messages.itemInternal_AVSS;
	
	protected Label lblDA0note;

	/**
	 * The GC exists only to measure textCol2 before any widget is created. It is disposed right
	 * away because it holds a native graphics resource.
	 */
	public DA1BComposite(Composite parent, int style) {
		super(parent, style);
		GC gc = new GC(parent);
		lenCol2 = gc.textExtent(textCol2).x;
		gc.dispose();
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 3;
		setLayout(gridLayout);

		grpDAConverControl = new Group(this, SWT.NONE);
		// Three columns: the two conversion-mode radios take the first two cells, and an empty
		// label fills the third.
		GridLayout glgrpDAConverControl = new GridLayout(3, false);
		glgrpDAConverControl.verticalSpacing = 7;
		glgrpDAConverControl.horizontalSpacing = 7;
		glgrpDAConverControl.marginBottom = 4;
		glgrpDAConverControl.marginRight = 20;
		grpDAConverControl.setLayout(glgrpDAConverControl);
		grpDAConverControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpDAConverControl.setText(Messages.converControl);

		rdoIndep = new Button(grpDAConverControl, SWT.RADIO);
		GridData gdrdoIndep = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdrdoIndep.horizontalIndent = 5;
		rdoIndep.setLayoutData(gdrdoIndep);
		// Independent mode and right alignment start selected, so each radio pair shows one choice
		// before the bindings are attached.
		rdoIndep.setSelection(true);
		rdoIndep.setText(Messages.indep);

		rdoSync = new Button(grpDAConverControl, SWT.RADIO);
		rdoSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1));
		rdoSync.setText(Messages.sync);
		new Label(grpDAConverControl, SWT.NONE);

		grpDataFormat = new Group(this, SWT.NONE);
		grpDataFormat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpDataFormat.setText(Messages.dataFormat);

		GridLayout glgrpDataFormat = new GridLayout(2, false);
		glgrpDataFormat.verticalSpacing = 7;
		glgrpDataFormat.marginBottom = 4;
		glgrpDataFormat.horizontalSpacing = 7;
		grpDataFormat.setLayout(glgrpDataFormat);

		rdoRightAlignment = new Button(grpDataFormat, SWT.RADIO);
		GridData gdrdoRightAlignment = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdrdoRightAlignment.horizontalIndent = 5;
		rdoRightAlignment.setLayoutData(gdrdoRightAlignment);
		rdoRightAlignment.setText(Messages.rightAlignment);
		rdoRightAlignment.setSelection(true);

		rdoLeftAlignment = new Button(grpDataFormat, SWT.RADIO);
		rdoLeftAlignment.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		rdoLeftAlignment.setText(Messages.leftAlignment);
		
		grpChannel0 = new Group(this, SWT.NONE);
		grpChannel0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpChannel0.setText(Messages.channel0);

		GridLayout glgrpChannel0 = new GridLayout(2, false);
		glgrpChannel0.verticalSpacing = 7;
		glgrpChannel0.marginBottom = 4;
		glgrpChannel0.horizontalSpacing = 7;
		grpChannel0.setLayout(glgrpChannel0);

		chkDA0 = new Button(grpChannel0, SWT.CHECK);
		GridData gdchkDA0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1,
				1);
		gdchkDA0.horizontalIndent = 5;
		chkDA0.setLayoutData(gdchkDA0);
		chkDA0.setText(Messages.dA0);

		grpChannel1 = new Group(this, SWT.NONE);
		grpChannel1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		grpChannel1.setText(Messages.channel1);

		GridLayout glgrpChannel1 = new GridLayout(2, false);
		glgrpChannel1.verticalSpacing = 7;
		glgrpChannel1.marginBottom = 4;
		glgrpChannel1.horizontalSpacing = 7;
		grpChannel1.setLayout(glgrpChannel1);

		chkDA1 = new Button(grpChannel1, SWT.CHECK);
		GridData gdchkDA1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkDA1.horizontalIndent = 5;
		chkDA1.setLayoutData(gdchkDA1);
		chkDA1.setText(Messages.dA1);
		
		grpRefVol = new Group(this, SWT.NONE);
		grpRefVol.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		grpRefVol.setText(Messages.refVoltage);

		GridLayout glgrpRefVol = new GridLayout(2, false);
		glgrpRefVol.verticalSpacing = 7;
		glgrpRefVol.marginBottom = 4;
		glgrpRefVol.horizontalSpacing = 7;
		grpRefVol.setLayout(glgrpRefVol);

		lblVolSelect = new Label(grpRefVol, SWT.NONE);
		GridData gdlblVolSelect = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdlblVolSelect.horizontalIndent = 5;
		lblVolSelect.setLayoutData(gdlblVolSelect);
		lblVolSelect.setText(Messages.volSelect);

		cmbVolRef = new Combo(grpRefVol, SWT.READ_ONLY);
		GridData gdcmbVolRef = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdcmbVolRef.widthHint = cmbVolRef.computeSize(-1, -1).x;
		// This assignment replaces the combo's own preferred width with the measured width of
		// textCol2.
		gdcmbVolRef.widthHint = lenCol2;
		cmbVolRef.setLayoutData(gdcmbVolRef);
		
		grpDAADSync = new Group(this, SWT.NONE);
		grpDAADSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));
		grpDAADSync.setText(Messages.dAADSync);

		GridLayout glgrpDAADSync = new GridLayout(1, false);
		glgrpDAADSync.verticalSpacing = 7;
		glgrpDAADSync.marginBottom = 4;
		glgrpDAADSync.horizontalSpacing = 7;
		grpDAADSync.setLayout(glgrpDAADSync);

		chkS12AD1 = new Button(grpDAADSync, SWT.CHECK);
		GridData gdchkS12AD1 = new GridData(SWT.FILL, SWT.CENTER, false, false,
				1, 1);
		gdchkS12AD1.horizontalIndent = 5;
		chkS12AD1.setLayoutData(gdchkS12AD1);
		chkS12AD1.setText(Messages.s12AD1);
		// give the first column of every group the same width
		int i = chkS12AD1.computeSize(-1, -1).x + 30;
		gdlblVolSelect.widthHint = i;
		gdchkDA1.widthHint = i;
		gdchkDA0.widthHint = i;
		gdrdoRightAlignment.widthHint = i;
		gdrdoIndep.widthHint = i;
		
		// Children of a GridLayout fill cells in creation order. This label takes the second cell
		// of channel 0's first row after chkDA0, so the amplifier and ASW boxes form the next row.
		// Channel 1 uses an empty label the same way.
		lblDA0note = new Label(grpChannel0, SWT.NONE);
		
		chkDA0Amplif = new Button(grpChannel0, SWT.CHECK);
		GridData gdchkDA0Amplif = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkDA0Amplif.horizontalIndent = 5;
		chkDA0Amplif.setLayoutData(gdchkDA0Amplif);
		chkDA0Amplif.setText(Messages.dA0Amplif);
		
		chkDA0ASW = new Button(grpChannel0, SWT.CHECK);
		chkDA0ASW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Both ASW check boxes start disabled, and nothing in this class enables them.
		chkDA0ASW.setEnabled(false);
		chkDA0ASW.setText(Messages.dA0ASW);
		
		new Label(grpChannel1, SWT.NONE);
		
		chkDA1Amplif = new Button(grpChannel1, SWT.CHECK);
		GridData gdchkDA1Amplif = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdchkDA1Amplif.horizontalIndent = 5;
		chkDA1Amplif.setLayoutData(gdchkDA1Amplif);
		chkDA1Amplif.setText(Messages.dA1Amplif);
		
		chkDA1ASW = new Button(grpChannel1, SWT.CHECK);
		chkDA1ASW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		chkDA1ASW.setEnabled(false);
		chkDA1ASW.setText(Messages.dA1ASW);
		
		// Asks for keyboard focus on the finished composite.
		forceFocus();
	}

	/**
	 * Each field is looked up by a fixed option id from the allocatable's IAllocatableOptionSource
	 * adapter. The pin count is read only when the allocatable is an AbstractDA1B.
	 */
	protected void initializeOption() {
		if (getAllocatable() instanceof AbstractDA1B) {
			
			AbstractDA1B da = (AbstractDA1B) getAllocatable();
			pinNo = AbstractDA1B.getPinCounts(da.getProject());	
		}
		
		IAllocatableOptionSource options = getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
		
		optDAConverControl = options.getOption("DAConverControl");
		optDataFormat = options.getOption("DataFormat");
		optDA1 = options.getOption("EnableDA1");
		optDA1Amp = options.getOption("EnableDA1Amp");
		optDA1ASW = options.getOption("EnableDA1ASW");
		optS12AD1 = options.getOption("EnableS12AD1");
		optDA0 = options.getOption("EnableDA0");
		optDA0Amp = options.getOption("EnableDA0Amp");
		optDA0ASW = options.getOption("EnableDA0ASW");
		optVRefSelect = options.getOption("VRefSelect");
	}

	protected void deinitializeOption() {
	}

	/**
	 * The device hook runs before the common bindings.
	 */
	protected void initializeUI() {
		deviceInitialzeUI();
		commonInitializeUI();
	}
	
	/**
	 * Only the data-format radios and the S12AD1 check box are bound here. The channel, amplifier,
	 * ASW, conversion-control and reference-voltage widgets are left to deviceInitialzeUI, which
	 * is empty in this class.
	 */
	protected void commonInitializeUI() {
		// Each alignment radio is tied to its own item of the DataFormat option, Left or Right.
		new RadioButtonSelectionBindingToOptionSelection(rdoLeftAlignment, optDataFormat.getItem("Left"));

		new RadioButtonSelectionBindingToOptionSelection(rdoRightAlignment, optDataFormat.getItem("Right"));
		
		// The check box gets two bindings on the same option: its label follows the option's name,
		// and its checked state follows the option's Enable item.
		new ButtonTextBindingToOptionName(chkS12AD1, optS12AD1);

		new CheckButtonSelectionBindingToOptionSelection(chkS12AD1, optS12AD1.getItem("Enable"));
	}
	
	protected void deviceInitialzeUI() {
	}

	protected void deinitializeUI() {
	}
}
