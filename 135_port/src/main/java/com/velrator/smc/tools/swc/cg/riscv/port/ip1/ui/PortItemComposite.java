/*
 * Builds one SWT group of widgets for the settings of a single port pin and binds them to options
 * looked up by name from the allocatable's option source. The widgets are radio buttons for use
 * status, check boxes for pull-up and output level, and combos for output type, output current,
 * current trim, event output and edge detection. initializeOption must run before initializeUI,
 * because binding, hiding and listener setup all read the option fields it fills. initializeUI
 * binds the controls, hides those whose option is absent (setpingroup), then attaches listeners;
 * deinitializeUI detaches the same listener instances. Every selection change goes through
 * groupitemsRefresh to an enclosing PortChanComposite, and the public setters let outside code
 * change option selections by item id.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.Messages;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PortItemComposite extends AbstractComposite {

	//Declare constant
	protected static final String FALSE = "0";
	protected static final int MARGIN_HEIGHT = 3;
	protected static final int HORIZON_SPACE = 0;
	protected static final int   NUM_0   = 0; 
	protected static final int   NUM_1   = 1;
	protected static final int   NUM_13  =13;
	protected static final int   NUM_15  =15;
	protected static final int   NUM_20=20;
	protected static final int   NUM_42  =42;
	
	/**
	 * Drives the four use-status radio buttons, each bound to one of its items "Unuse", "In",
	 * "Out" and "OutputCurrent"; unlike the other options it is used without a null check, so the
	 * option source must provide "UseStatus".
	 */
	protected IOption optUseStatus;
	/**
	 * This and the option fields below stay null when the option source has no option of that
	 * name; binding, hiding and the setters each test for null before use.
	 */
	private IOption optPullup; 			
	private IOption optNch;
	private IOption optOutput1;
	private IOption optOutputCurrentSet;
	private IOption optOutputCurrentTrim;
	private IOption optELCOutput;
	private IOption optELCEdgeDetect;
	protected Group grpPnn;
	protected Button rdoUnused;
	protected Button rdoIn;
	protected Button rdoOut;
	protected Button chkPullUp;
	protected Button chkOut1;
	protected Button rdoOutputCurrent;
	protected Label lbOutputCurrent;
	protected Combo cmbOutputCurrentSet;
	protected Combo nchcombo;
	protected Label lbOutputCurrentTriming;
	protected Combo cmbOutputCurrentTrim;
	
	protected Label lblElcOutput;
	protected Combo cmbElcOutput;
	protected Label lblEdgeDetect;
	protected Combo cmbEdgeDetect;
	/**
	 * Shared by every listened control except the trim combo, so any selection change ends in
	 * groupitemsRefresh.
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			groupitemsRefresh();
		}
	};
	
	/**
	 * Attached only to cmbOutputCurrentTrim and behaves the same as itemChangeListener;
	 * removeListener must detach this same instance from that combo.
	 */
	protected SelectionAdapter itemChangeListener1 = new SelectionAdapter() {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			groupitemsRefresh();
		}
	};
	
	public PortItemComposite(final Composite parent, final int style) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(1, false));
		
		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, NUM_1, NUM_1);
		this.setLayoutData(gdPortItem);
		{		
			grpPnn = new Group(this, SWT.NONE);					
			GridData gd_grpPnn = new GridData(SWT.FILL,SWT.CENTER,true,false,NUM_1,NUM_1);
			gd_grpPnn.heightHint = 80;
			gd_grpPnn.widthHint = 1359;
			grpPnn.setLayoutData(gd_grpPnn);
			// Eleven columns, filled left to right in creation order, so the order of the widgets
			// below fixes the layout. Row one holds the eleven controls rdoUnused through
			// cmbOutputCurrentTrim. Row two is one empty cell, the event-output label spanning 3
			// cells, its combo, the edge label, its combo and four empty cells: 1+3+1+1+1+4 = 11.
			// Adding or moving a widget shifts every later cell.
			GridLayout glgrpPnn = new GridLayout(11,false);
			glgrpPnn.horizontalSpacing = 25;
			grpPnn.setLayout(glgrpPnn);
			//rdoUnused
			rdoUnused = new Button(grpPnn, SWT.RADIO);
			rdoUnused.setSelection(true);
			rdoUnused.setText(Messages.Port_Unuse);
			GridData MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
			rdoUnused.setLayoutData(MCU_Data);
	    	
			//rdoIn
			rdoIn = new Button(grpPnn, SWT.RADIO);
			rdoIn.setText(Messages.Port_In);
			MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
			rdoIn.setLayoutData(MCU_Data);	
			//rdoOut
			rdoOut = new Button(grpPnn, SWT.RADIO);
			rdoOut.setText(Messages.Port_Out);
			MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
			rdoOut.setLayoutData(MCU_Data);	
    		
    		//rdoOutputCurrent
    		rdoOutputCurrent = new Button(grpPnn, SWT.RADIO);
    		rdoOutputCurrent.setText(Messages.Port_OutputCurrent);
    		MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
    		rdoOutputCurrent.setLayoutData(MCU_Data);
    		
    		//chkPullUp
		    chkPullUp = new Button(grpPnn, SWT.CHECK);
    		chkPullUp.setText(Messages.Port_Pullup);
    		MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
    		chkPullUp.setLayoutData(MCU_Data);
    		
    		//chkOut1
    		chkOut1 = new Button(grpPnn, SWT.CHECK);
    		chkOut1.setEnabled(false);
    		chkOut1.setText(Messages.Port_Out1);
    		MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
    		chkOut1.setLayoutData(MCU_Data);	
    		
    		//Combo nch 
    		nchcombo = new Combo(grpPnn, SWT.READ_ONLY); 
    		nchcombo.setEnabled(false);
    		// Shows two fixed choices with the first preselected; ComboBindingOption attaches it
    		// to the "Nch" option only when that option exists.
    		nchcombo.setItems(new String[] { Messages.CMOS_OUTPUT, Messages.NCMOS_OUTPUT});
    		nchcombo.select(0);
    		GridData nch= new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
    		nchcombo.setLayoutData(nch);	
    		
    		
    		lbOutputCurrent = new Label(grpPnn, SWT.READ_ONLY);
    		lbOutputCurrent.setText(Messages.Port_OutputCurrent);
    		MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
    		lbOutputCurrent.setLayoutData(MCU_Data);
    		
    		cmbOutputCurrentSet = new Combo(grpPnn, SWT.READ_ONLY);
    		cmbOutputCurrentSet.setItems(new String[] { Messages.Port_OutputCurrent_2mA, Messages.Port_OutputCurrent_5mA, Messages.Port_OutputCurrent_10mA});
    		cmbOutputCurrentSet.select(0);
    		MCU_Data=new GridData(SWT.FILL,SWT.CENTER,false,false,NUM_1,NUM_1);
    		cmbOutputCurrentSet.setLayoutData(MCU_Data);
    		
    		lbOutputCurrentTriming = new Label(grpPnn, SWT.NONE);
    		lbOutputCurrentTriming.setText(Messages.Port_OutputCurrentTrim);
    		
    		cmbOutputCurrentTrim = new Combo(grpPnn, SWT.READ_ONLY);
    		MCU_Data=new GridData(SWT.LEFT,SWT.CENTER,false,false,NUM_1,NUM_1);
    		cmbOutputCurrentTrim.setLayoutData(MCU_Data);
    		cmbOutputCurrentTrim.select(0);
    		
    		// empty grid cell
    		new Label(grpPnn, SWT.NONE);

    		lblElcOutput = new Label(grpPnn, SWT.NONE);
    		// Spans three columns and aligns right so the label sits next to the combo in the
    		// fifth cell of the second row.
    		GridData gd_lblElcOutputAll = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 3, 1);
    		lblElcOutput.setLayoutData(gd_lblElcOutputAll);
    		lblElcOutput.setText(Messages.Port_txtEventOutput); 
    		
    		cmbElcOutput = new Combo(grpPnn, SWT.READ_ONLY);
    		cmbElcOutput.setEnabled(false);
			GridData gd_cmbElcOutput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_cmbElcOutput.widthHint = 113;
			cmbElcOutput.setLayoutData(gd_cmbElcOutput);
    		
    		lblEdgeDetect = new Label(grpPnn, SWT.NONE);
    		lblEdgeDetect.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    		lblEdgeDetect.setText(Messages.Port_txtELCEdgeDetect);
    		
    		cmbEdgeDetect = new Combo(grpPnn, SWT.READ_ONLY);
    		cmbEdgeDetect.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));    		
    		
    		// empty grid cells filling the rest of the row
    		new Label(grpPnn, SWT.NONE);
    		
    		new Label(grpPnn, SWT.NONE);
    		
    		new Label(grpPnn, SWT.NONE);
    		
    		new Label(grpPnn, SWT.NONE);
    		
    		
		}
		
		
	}
	
	/**
	 * Each field is read once by name; options missing from the source leave their field null,
	 * which the later null checks handle.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		optUseStatus = options.getOption("UseStatus");
		optPullup = options.getOption("Pullup");
    	optNch = options.getOption("Nch");
		optOutput1 = options.getOption("Output1");
		optOutputCurrentSet = options.getOption("OutputCurrentSet");
		optOutputCurrentTrim = options.getOption("OutputCurrentTrim");
		optELCOutput = options.getOption("ELCOutput");
		optELCEdgeDetect = options.getOption("ELCEdgeDetect");
	}
	
	protected void deinitializeOption() {
		
	}
	
	/**
	 * Bindings are made before setpingroup hides controls and before listeners are added. The
	 * output-current radio is bound only while it is not disposed, and addListener and
	 * removeListener apply the same guard.
	 */
	protected void initializeUI() {
		new RadioButtonBindingItem(rdoUnused, optUseStatus.getItem("Unuse"));
		new RadioButtonBindingItem(rdoIn, optUseStatus.getItem("In"));
		new RadioButtonBindingItem(rdoOut, optUseStatus.getItem("Out"));
		if (!rdoOutputCurrent.isDisposed())
			new RadioButtonBindingItem(rdoOutputCurrent, optUseStatus.getItem("OutputCurrent"));
		
		if(optPullup != null)
		    new CheckButtonBindingItem(chkPullUp, optPullup.getItem("PullupUse"));
		
		if(optNch != null)
		   new ComboBindingOption(nchcombo, optNch);
		
		if(optOutput1 != null)
		    new CheckButtonBindingItem(chkOut1, optOutput1.getItem("Output1Use"));
		
		if(optOutputCurrentSet != null) {
			new ComboBindingOption(cmbOutputCurrentSet, optOutputCurrentSet);
			// The label's enabled state follows the option's enabled state, so the label greys out
			// together with its combo.
			new LabelEnableBindingToOptionEnable(lbOutputCurrent, optOutputCurrentSet);
		}
		
		if(optOutputCurrentTrim != null) {
			new ComboBindingOption(cmbOutputCurrentTrim, optOutputCurrentTrim);
			new LabelEnableBindingToOptionEnable(lbOutputCurrentTriming, optOutputCurrentTrim);
		}
		
		if(optELCOutput != null) {
			new ComboBindingOption(cmbElcOutput, optELCOutput);
			new LabelEnableBindingToOptionEnable(lblElcOutput, optELCOutput);
		}
		
		if(optELCEdgeDetect != null) {
			new ComboBindingOption(cmbEdgeDetect, optELCEdgeDetect);
			new LabelEnableBindingToOptionEnable(lblEdgeDetect, optELCEdgeDetect);
		}
		
			
		setpingroup();
    	
    	addListener();
	}
	
	/**
	 * removeListener must mirror each call here, with the same listener instance and the same
	 * isDisposed guards, so that every listener added is also removed.
	 */
	protected void addListener() {
    	
    	rdoUnused.addSelectionListener(itemChangeListener);
		
		rdoIn.addSelectionListener(itemChangeListener);
		
		rdoOut.addSelectionListener(itemChangeListener);
		
		chkPullUp.addSelectionListener(itemChangeListener);
		
		if(!cmbElcOutput.isDisposed())
		    cmbElcOutput.addSelectionListener(itemChangeListener);
		if(!cmbEdgeDetect.isDisposed())
			cmbEdgeDetect.addSelectionListener(itemChangeListener);

		nchcombo.addSelectionListener(itemChangeListener);
		
		chkOut1.addSelectionListener(itemChangeListener);
		
		if(!rdoOutputCurrent.isDisposed())
			rdoOutputCurrent.addSelectionListener(itemChangeListener);
		
		if(!cmbOutputCurrentSet.isDisposed())
			cmbOutputCurrentSet.addSelectionListener(itemChangeListener);
		
		if(!cmbOutputCurrentTrim.isDisposed())
			cmbOutputCurrentTrim.addSelectionListener(itemChangeListener1);
		
	}
	
	/**
	 * Mirrors addListener call for call; called from deinitializeUI.
	 */
	protected void removeListener() {
	    rdoUnused.removeSelectionListener(itemChangeListener);
		
		rdoIn.removeSelectionListener(itemChangeListener);
		
		rdoOut.removeSelectionListener(itemChangeListener);
		
		chkPullUp.removeSelectionListener(itemChangeListener);
		
		if(!cmbElcOutput.isDisposed())
		    cmbElcOutput.removeSelectionListener(itemChangeListener);
		if(!cmbEdgeDetect.isDisposed())
			cmbEdgeDetect.removeSelectionListener(itemChangeListener);
		
		nchcombo.removeSelectionListener(itemChangeListener);
		
		chkOut1.removeSelectionListener(itemChangeListener);
		
		if(!rdoOutputCurrent.isDisposed())
			rdoOutputCurrent.removeSelectionListener(itemChangeListener);
		
		if(!cmbOutputCurrentSet.isDisposed())
			cmbOutputCurrentSet.removeSelectionListener(itemChangeListener);
		
		if(!cmbOutputCurrentTrim.isDisposed())
			cmbOutputCurrentTrim.removeSelectionListener(itemChangeListener1);
	}

	protected void deinitializeUI() {
		removeListener();
	}
	
	/**
	 * The group title comes from the allocatable's name only when it is a PortItem; otherwise the
	 * group keeps no title. The four set*Control calls then hide widgets for absent options or
	 * items.
	 */
	protected void setpingroup(){
		
		Allocatable portitemAllocatable = getAllocatable();
		if (portitemAllocatable instanceof PortItem) {
		grpPnn.setText(getAllocatable().getName());
		}
		setInOutControl();
		setPullupControl();
		setNchControl();
		setELCControl();
	}
	
	/**
	 * The else-if means "In" is checked only when "Out" exists. For example, items {Unuse, In}
	 * hide rdoOut and chkOut1, while {Unuse, Out} hide rdoIn.
	 */
	protected void setInOutControl() {
		if(optUseStatus.getItem("Out") == null){
			rdoOut.setVisible(false);
			chkOut1.setVisible(false);
		}else if(optUseStatus.getItem("In") == null){
			rdoIn.setVisible(false);
		}
		
		// A missing "OutputCurrent" item hides the radio together with both current combos and
		// their labels, but only while the radio is not disposed.
		if(optUseStatus.getItem("OutputCurrent") == null && !rdoOutputCurrent.isDisposed())
		{
			rdoOutputCurrent.setVisible(false);
			cmbOutputCurrentSet.setVisible(false);
			lbOutputCurrent.setVisible(false);
			lbOutputCurrentTriming.setVisible(false);
			cmbOutputCurrentTrim.setVisible(false);
		}
	}

	protected void setPullupControl(){
		if(optPullup == null)
		{
			chkPullUp.setVisible(false);
		}
	}
	
	protected void setNchControl() {
		if(optNch == null) {
			nchcombo.setVisible(false);
		}
	}
	
	protected void setELCControl()
	{
		if(optELCOutput == null)
		{
			cmbElcOutput.setVisible(false);
			lblElcOutput.setVisible(false);
		}
		
		if(optELCEdgeDetect == null)
		{
			cmbEdgeDetect.setVisible(false);
			lblEdgeDetect.setVisible(false);
		}
	}

	/**
	 * Does nothing unless this composite sits directly inside a PortChanComposite; in that case it
	 * asks the parent to recompute its apply-all state after any change in this pin.
	 */
	protected void groupitemsRefresh(){
		 
		Composite parent;
		PortChanComposite tempchan;
		
		if((parent =this.getParent()) instanceof PortChanComposite)
		{
		tempchan = (PortChanComposite) parent;
		tempchan = (PortChanComposite) this.getParent();
		tempchan.updateApplyall();
		}
		 	
		}
		
		/**
		 * Unknown ids fall back to "Unuse"; for example, "Out" on a pin whose status option has no
		 * "Out" item selects "Unuse".
		 */
		public void setOptUseStatus(final String itemId) {
			if (optUseStatus.getItem(itemId) != null) optUseStatus.setSelection(itemId);
			else optUseStatus.setSelection("Unuse");
		}
		
		/**
		 * This and the setters below silently do nothing when their option is absent, and pass
		 * itemId on unchecked.
		 */
		public void setOptPullup(final String itemId) {
			if (optPullup != null) optPullup.setSelection(itemId);
		}

		public void setOptNch(final String itemId) {
			if (optNch != null) optNch.setSelection(itemId);
		}
		
		public void setOptOutput1(final String itemId) {
			if (optOutput1 != null) optOutput1.setSelection(itemId);
		}
		
		public void setOptOutputCurrentSet(final String itemId) {
			if (optOutputCurrentSet != null) optOutputCurrentSet.setSelection(itemId);
		}
		
		public void setOptOutputCurrentTrim(final String itemId) {
			if (optOutputCurrentTrim != null) optOutputCurrentTrim.setSelection(itemId);
		}
		
		public void setELCOutput(final String itemId) {
			if(optELCOutput != null) optELCOutput.setSelection(itemId);
		}
		
		public void setELCEdgeDetect(final String itemId) {
			if(optELCEdgeDetect != null) optELCEdgeDetect.setSelection(itemId);
		}
}
