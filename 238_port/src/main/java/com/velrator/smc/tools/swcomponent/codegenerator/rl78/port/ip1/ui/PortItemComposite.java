/*
 * Builds the settings panel for one port pin: a titled group holding radio buttons for the use
 * status, check boxes for pull-up, TTL buffer, input buffer, N-ch and Out1, and two read-only
 * combos with labels for the current settings. The base class's lifecycle hooks drive it.
 * initializeOption first looks up each option by id from the allocatable's option source.
 * initializeUI then binds every control to its option, hides controls whose option or item is
 * absent, attaches one shared listener, and disposes the output-current controls on channels other
 * than 1, 5 and 6. A selection change on a listened control asks the parent PortChanComposite to
 * update its apply-all state, and the public setOpt methods write selections directly into the
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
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

/**
 * Portallocation define giao dien cho cac dinh cau hinh cua 1 port cua chan ke tren giao dien che 
 */

public class PortItemComposite extends AbstractComposite {
	protected static final String FALSE = "false";
	protected static final int MARGIN_HEIGHT = 3;
	protected static final int HORIZON_SPACE = 0;
	
	/**
	 * NUM_1 is the column count of this composite's own layout and NUM_13 the column count of the
	 * group.
	 */
	protected static final int NUM_1=1;
	protected static final int NUM_13=13;
	protected static final int NUM_15=15;
	protected static final int NUM_20=20;
	protected static final int NUM_42=42;
	
	/**
	 * Single-choice option whose items "Unuse", "In", "Out" and "OutputCurrent" back the four
	 * radio buttons. Unlike the other options it is used without a null check, so the option
	 * source must define "UseStatus".
	 */
	protected IOption optUseStatus;
	private IOption optPullup;
	private IOption optTTLbuffer;
	private IOption optInputBuffer;
	private IOption optNch;
	private IOption optOutput1;
	private IOption optOutputCurrentSet;
	/**
	 * Each option from optPullup down to here is null when the option source has no such id; every
	 * use of them checks for null first.
	 */
	protected IOption optOutputMaxCurrentSet;

	protected Group grpPnn;
	protected Button rdoUnused;
	protected Button rdoIn;
	protected Button rdoOut;
	protected Button chkPullUp;
	protected Button chkTTLbuffer;
	protected Button chkInputBuffer;
	protected Button chkNch;
	protected Button chkOut1;
	protected Button rdoOutputCurrent;
	protected Label lbOutputCurrent;
	protected Combo cmbOutputCurrentSet;
	protected Label lbOutputMaxCurrent;
	protected Combo cmbOutputMaxCurrent;

	/**
	 * One shared instance, so removeListener can detach exactly what addListener attached.
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			groupitemsRefresh();
		}
	};
	
	public PortItemComposite(Composite parent, int style) {
		// The style argument is not passed on; the composite is always created with SWT.NONE.
		super(parent, SWT.NONE);

		this.setLayout(new GridLayout(NUM_1, false));
		
		// khai bao grid layout
		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		this.setLayoutData(gdPortItem);

		// tao group quan ly cac nut
		grpPnn = new Group(this, SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));
		
		// khai bao glLayout
		GridLayout glgrpPnn = new GridLayout(NUM_13, false);
		glgrpPnn.horizontalSpacing = 25;
		grpPnn.setLayout(glgrpPnn);

		// tai dong 1 
		// cau hinh chan la output/input/hoac khong su dung
		rdoUnused = new Button(grpPnn, SWT.RADIO);
		rdoUnused.setText(Messages.Port_Unuse);
		// tao ra grid layout
		GridData gridUnused = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		rdoUnused.setLayoutData(gridUnused);

		rdoIn = new Button(grpPnn, SWT.RADIO);
		rdoIn.setText(Messages.Port_In);
		GridData gridIn = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		rdoIn.setLayoutData(gridIn);

		rdoOut = new Button(grpPnn, SWT.RADIO);
		rdoOut.setText(Messages.Port_Out);
		GridData gridOut = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		rdoOut.setLayoutData(gridOut);

		// add radio cho output current

		rdoOutputCurrent = new Button(grpPnn, SWT.RADIO);
		rdoOutputCurrent.setText(Messages.Port_OutputCurrent);
		GridData gridOutputCurrent = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		rdoOutputCurrent.setLayoutData(gridOutputCurrent);

		chkPullUp = new Button(grpPnn, SWT.CHECK);
		chkPullUp.setText(Messages.Port_Pullup);
		GridData gridPullUp = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		chkPullUp.setLayoutData(gridPullUp);

		// tao nha tTL
		chkTTLbuffer = new Button(grpPnn, SWT.CHECK);
		chkTTLbuffer.setText(Messages.Port_TTLbuffer);
		GridData gridTTLbuffer = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		chkTTLbuffer.setLayoutData(gridTTLbuffer);
		// tao buuton
		chkInputBuffer = new Button(grpPnn, SWT.CHECK);
		chkInputBuffer.setText(Messages.Port_InputBuffer);
		GridData gridInputBuffer = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		chkInputBuffer.setLayoutData(gridInputBuffer);

		// tao nut voi ch
		chkNch = new Button(grpPnn, SWT.CHECK);
		chkNch.setText(Messages.Port_NChan);
		GridData gridNch = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		chkNch.setLayoutData(gridNch);
		// tao checkbox

		chkOut1 = new Button(grpPnn, SWT.CHECK);
		// The Out1 check box starts disabled whatever its option holds.
		chkOut1.setEnabled(false); // vo hieu hoa Out1
		chkOut1.setText(Messages.Port_Out1);
		GridData gridOut1 = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		chkOut1.setLayoutData(gridOut1);

		lbOutputCurrent = new Label(grpPnn, SWT.READ_ONLY);
		lbOutputCurrent.setText(Messages.Port_OutputCurrent);
		GridData gridlbOutputCurrent = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lbOutputCurrent.setLayoutData(gridlbOutputCurrent);

		cmbOutputCurrentSet = new Combo(grpPnn, SWT.READ_ONLY);
		cmbOutputCurrentSet.setItems(new String[] {Messages.Port_OutputCurrent_Hiz, Messages.Port_OutputCurrent_2mA, Messages.Port_OutputCurrent_5mA,
				Messages.Port_OutputCurrent_10mA });
		// The first item is shown until ComboBindingOption takes over. If optOutputCurrentSet is
		// null, the combo keeps this default.
		cmbOutputCurrentSet.select(0);
		GridData gridOutputCurrentSet = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbOutputCurrentSet.setLayoutData(gridOutputCurrentSet);

		// tao label cho output max current

		lbOutputMaxCurrent = new Label(grpPnn, SWT.READ_ONLY);
		lbOutputMaxCurrent.setText(Messages.Port_OutputMaxCurrent);
		GridData gridlbOutputMaxCurrent = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		lbOutputMaxCurrent.setLayoutData(gridlbOutputMaxCurrent);

		cmbOutputMaxCurrent = new Combo(grpPnn, SWT.READ_ONLY);
		cmbOutputMaxCurrent.setItems(new String[] {Messages.Port_OutputMaxCurrent_20mA,
				Messages.Port_OutputMaxCurrent_40mA });
		cmbOutputMaxCurrent.select(0);
		GridData gridcmbOutputMaxCurrent = new GridData(SWT.LEFT,
				SWT.CENTER, false, false, 1, 1);
		cmbOutputMaxCurrent.setLayoutData(gridcmbOutputMaxCurrent);

	}
	
	// khoi tao cho tuy cau hinh
	
	@Override
	protected void initializeOption() {
		// The allocatable must supply an IAllocatableOptionSource; the result is used without a
		// null check. Option ids are matched exactly as written, such as "Inputbuffer" with a
		// lower-case b.
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);

		optUseStatus=options.getOption("UseStatus");
		// tat ca option
		optPullup=options.getOption("Pullup");
		optTTLbuffer=options.getOption("TTLbuffer");
		optInputBuffer=options.getOption("Inputbuffer");
		optNch=options.getOption("Nch");
		optOutput1=options.getOption("Output1");
		optOutputCurrentSet=options.getOption("OutputCurrentSet");
		optOutputMaxCurrentSet=options.getOption("OutputMaxCurrentSet");

	}

	@Override	
	protected void deinitializeOption() {
		
	
	}
	
	@Override
	protected void initializeUI() {
			new RadioButtonBindingItem(rdoUnused,optUseStatus.getItem("Unuse"));
			new RadioButtonBindingItem(rdoIn,optUseStatus.getItem("In"));
			new RadioButtonBindingItem(rdoOut,optUseStatus.getItem("Out"));
			// The radio is only bound if DisposeControls has not already removed it, which can
			// only be the case when initializeUI runs again.
			if(!rdoOutputCurrent.isDisposed())
			{
				new RadioButtonBindingItem(rdoOutputCurrent,optUseStatus.getItem("OutputCurrent"));
			}

			
		if(optPullup!=null)
		{	
			new CheckButtonBindingItem(chkPullUp,optPullup.getItem("PullupUse"));
		}
		
		if(optTTLbuffer!=null)
		{
			new CheckButtonBindingItem(chkTTLbuffer,optTTLbuffer.getItem("TTLbufferUse"));
		}
		
		if(optInputBuffer!=null)
		{
			new CheckButtonBindingItem(chkInputBuffer,optInputBuffer.getItem("InputbufferUse"));
		}

		if(optNch!=null)
		{
			new CheckButtonBindingItem(chkNch,optNch.getItem("NchUse"));
		}
		
		if(optOutput1!=null)
		{
			new CheckButtonBindingItem(chkOut1,optOutput1.getItem("Output1Use"));
	
		}
		
		if(optOutputCurrentSet!=null)
		{
		    new ComboBindingOption(cmbOutputCurrentSet,optOutputCurrentSet);
		    new LabelEnableBindingToOptionEnable(lbOutputCurrent,optOutputCurrentSet);
		}
		
		if(optOutputMaxCurrentSet!=null)
		{
			new ComboBindingOption(cmbOutputMaxCurrent,optOutputMaxCurrentSet);
			new LabelEnableBindingToOptionEnable(lbOutputMaxCurrent,optOutputMaxCurrentSet);	
		}
		
		
		// Order matters here. Visibility is set and listeners are attached while every control
		// still exists, and disposal comes last. The isDisposed guards elsewhere then skip the
		// output-current controls on channels that lose them.
		setpingroup();
		addListener();
		DisposeControls();
		

	}
	
	// huy bo controo neeu co (output current chi co o kenh 1, 5, 6)
	protected void DisposeControls(){
		
		
		// Only the Level1 channel is compared, as a string. For example, channel "5" keeps the
		// output-current radio, combo and label, while channel "2" disposes all three. The
		// max-current controls are never disposed here.
		if(!optUseStatus.getPeers().getAllocatable().getChannel(ChannelLevel.Level1).equals("1") && !optUseStatus.getPeers().getAllocatable().getChannel(ChannelLevel.Level1).equals("5") && !optUseStatus.getPeers().getAllocatable().getChannel(ChannelLevel.Level1).equals("6"))
        {
			rdoOutputCurrent.dispose();
			cmbOutputCurrentSet.dispose();
			lbOutputCurrent.dispose();

        } 
		

		
	}
	
	protected void addListener() {
		rdoUnused.addSelectionListener(itemChangeListener);
		rdoIn.addSelectionListener(itemChangeListener);
		rdoOut.addSelectionListener(itemChangeListener);
		chkPullUp.addSelectionListener(itemChangeListener);
		chkTTLbuffer.addSelectionListener(itemChangeListener);
		chkInputBuffer.addSelectionListener(itemChangeListener);
		chkNch.addSelectionListener(itemChangeListener);
		chkOut1.addSelectionListener(itemChangeListener);
		
		// The output-current controls may already be disposed, so each is guarded. The max-current
		// combo is guarded by its option instead, because it is never disposed.
		if(!rdoOutputCurrent.isDisposed())
		{
			rdoOutputCurrent.addSelectionListener(itemChangeListener);
		}
		if(!cmbOutputCurrentSet.isDisposed())
		{
			cmbOutputCurrentSet.addSelectionListener(itemChangeListener);
		}
		
		if(optOutputMaxCurrentSet!=null)
		{
			cmbOutputMaxCurrent.addSelectionListener(itemChangeListener);
		}

	}

	/**
	 * Mirrors addListener with the same guards, so the same set of controls is detached as was
	 * attached.
	 */
	protected void removeListener() {
		rdoUnused.removeSelectionListener(itemChangeListener);
		rdoIn.removeSelectionListener(itemChangeListener);
		rdoOut.removeSelectionListener(itemChangeListener);
		chkPullUp.removeSelectionListener(itemChangeListener);
		chkTTLbuffer.removeSelectionListener(itemChangeListener);
		chkInputBuffer.removeSelectionListener(itemChangeListener);
		chkNch.removeSelectionListener(itemChangeListener);
		chkOut1.removeSelectionListener(itemChangeListener);
		
		if(!rdoOutputCurrent.isDisposed())
		{
			rdoOutputCurrent.removeSelectionListener(itemChangeListener);
		}
		if(!cmbOutputCurrentSet.isDisposed())
		{
			cmbOutputCurrentSet.removeSelectionListener(itemChangeListener);
		}
		
		if(optOutputMaxCurrentSet!=null)
		{
			cmbOutputMaxCurrent.removeSelectionListener(itemChangeListener);
		}
	}

	@Override
	protected void deinitializeUI() {
		// Only the listeners are removed; the binding items made in initializeUI are not kept in
		// fields of this class.
		removeListener();

	}
	
	// hien thi cac label cho buton
	protected void setpingroup(){
		
		Allocatable portitemAllocatable= this.getAllocatable();
		// The group gets the allocatable's name as its title only when the allocatable is a
		// PortItem; otherwise it stays untitled.
		if(portitemAllocatable instanceof PortItem)
		{
			grpPnn.setText(this.getAllocatable().getName());
		}
		
		setInOutControl();
		setPullupControl();
		setTTLbufferControl();
		setInputBufferControl();
		setNchControl();
		setOutputMaxCurrentControl();
	}

	// bien conrtog cho option
	protected void setInOutControl() {

		// This else-if chain acts on the first missing item only. If "Out" is missing, rdoOut and
		// chkOut1 are hidden and the "In" and "OutputCurrent" items are not examined. An
		// "OutputCurrent" item is only checked when both "Out" and "In" exist.
		if(optUseStatus.getItem("Out")==null)
		{
			rdoOut.setVisible(false);
			chkOut1.setVisible(false);
		}
		else if(optUseStatus.getItem("In")==null)
		{
			rdoIn.setVisible(false);
		}
		else if(optUseStatus.getItem("OutputCurrent")==null)
		{
			// setpingroup runs before DisposeControls in initializeUI, so this guard only matters
			// when the method runs after disposal.
			if(!rdoOutputCurrent.isDisposed())
			{
				rdoOutputCurrent.setVisible(false);
				cmbOutputCurrentSet.setVisible(false);
				lbOutputCurrent.setVisible(false);
			}
		}
		
				
	}
	
	protected void setPullupControl() {

		// Each of these set methods hides controls when their option is absent. Nothing in this
		// class sets visibility back to true.
		if(optPullup==null)
		{
			chkPullUp.setVisible(false);
			
		}
	}
	
	protected void setTTLbufferControl() {
		if(optTTLbuffer==null)
		{
			chkTTLbuffer.setVisible(false);
		}
}
	
	protected void setInputBufferControl() {
		if(optInputBuffer==null)
		{
			chkInputBuffer.setVisible(false);
		}

	}
	protected void setNchControl() {
		if(optNch==null)
		{
			chkNch.setVisible(false);
			
		}

	}
	protected void setOutputMaxCurrentControl() {
		if(optOutputMaxCurrentSet==null)
		{
			// The label is hidden together with the combo. It is not bound in initializeUI when
			// the option is null, so it would otherwise show with nothing beside it.
			lbOutputMaxCurrent.setVisible(false);
			cmbOutputMaxCurrent.setVisible(false);
				
		}

	
	}
	
	
	// thuc hien xu ly cap nhat phia cha
	protected void groupitemsRefresh() {
		// Changes only reach the parent when the direct parent is a PortChanComposite; under any
		// other parent a selection change has no further effect.
		if (this.getParent() instanceof PortChanComposite) {
			PortChanComposite tempchan = (PortChanComposite) this.getParent();
				tempchan.updateApplyall();
			}
	}
	
	// set option
	public void setOptUseStatus(String itemId) {

		// Falls back to "Unuse" when the id is not an item of the option. For example,
		// setOptUseStatus("OutputCurrent") on a pin whose option lacks that item selects "Unuse".
		if(optUseStatus.getItem(itemId)!=null)
		{
			optUseStatus.setSelection(itemId);
		}
		else
		{
			optUseStatus.setSelection("Unuse");
		}
		
	}

	public void setOptPullup(String itemId) {

		// Each setter below silently does nothing when its option is absent, and passes itemId to
		// setSelection without checking that such an item exists.
		if(optPullup!=null)
		{
			optPullup.setSelection(itemId);
		}
		
		
	}

	public void setOptTTLbuffer(String itemId) {
		if(optTTLbuffer!=null)
		{
			optTTLbuffer.setSelection(itemId);
		}


	}

	public void setOptInputBuffer(String itemId) {
		if(optInputBuffer!=null)
		{
			optInputBuffer.setSelection(itemId);
		}


	}

	public void setOptNch(String itemId) {
		if(optNch!=null)
		{
			optNch.setSelection(itemId);
		}


	}

	public void setOptOutput1(String itemId) {
		if(optOutput1!=null)
		{
			optOutput1.setSelection(itemId);
		}


	}


	public void setOptOutputCurrentSet(String itemId) {
		if(optOutputCurrentSet!=null)
		{
			optOutputCurrentSet.setSelection(itemId);
		}


	}

	public void setOptOutputMaxCurrent(String itemId) {
		if(optOutputMaxCurrentSet!=null)
		{
			optOutputMaxCurrentSet.setSelection(itemId);
		}


	}


}
