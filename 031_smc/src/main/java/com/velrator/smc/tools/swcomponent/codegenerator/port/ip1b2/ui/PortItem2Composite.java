/*
 * Builds the settings row for one port pin. A group titled with the pin name holds
 * Unused/Input/Output radios, a pull-up check, an output-type combo, an Output1 check and a
 * high-drive combo, and each is bound to an option of the pin's allocatable. initializeOption
 * finds the options, the owning Port2 page, the channel's PortnEnable option and the pin data;
 * initializeUI then binds the widgets, hides those the pin does not support and attaches one
 * shared listener. Each widget selection makes the parent channel composite refresh its apply-all
 * state and then rewrites this pin's token in the Port2 socket string; deinitializeUI detaches the
 * listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.Port2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortChan2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortItem2;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2.PortnCheckbox2;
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

public class PortItem2Composite extends AbstractComposite {
	/** FALSE */
	protected static final String FALSE = "false";
	/** 余白サイズ */
	protected static final int MARGIN_HEIGHT = 3;

	/** 余白 */
	protected static final int HORIZON_SPACE = 0;
	/**
	 * Horizontal gap between the controls inside the pin group; the outer composite uses
	 * HORIZON_SPACE (0) instead.
	 */
	protected static final int GLGRP_HORIZON_SPACE = 15;
	protected static final int HORIZON_1 = 1;
	protected static final int VERTICAL_1 = 1;
	protected static final int COLUMNS_NUM_1 = 1;
	/**
	 * Column count of the group grid; seven controls in eight columns keep the whole pin on one
	 * row.
	 */
	protected static final int COLUMNS_NUM_8 = 8;
	/** option定義 */
	protected IOption optUseStatus;
	protected IOption optPullup;
	protected IOption optOpendrain;
	protected IOption optOutput1;
	protected IOption optHighdrive;
	/**
	 * PortnEnable option of the channel's enable checkbox, not of this pin's own allocatable;
	 * setPortSocketValue reads it.
	 */
	protected IOption optPortnEnable;

	/**
	 * Pin capabilities and name taken from a PortItem2 allocatable; initializeOption assigns it
	 * only when the allocatable is a PortItem2.
	 */
	protected PortPin pininfor;
	/** GUIパーツ */
	protected Group grpPnn;
	protected Button rdoUnused;
	protected Button rdoIn;
	protected Button rdoOut;
	protected Button chkPullUp;
	protected Combo cmbOut;
	protected Button chkOut1;
	protected Combo cmbHighdrive;
	/**
	 * Port page two levels up the allocatable tree; it holds the socket string that all pins of
	 * the page share.
	 */
	protected Port2 portPage;

	/** 子部品の状態が変わることの通知 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The channel composite's apply-all state is refreshed first, and only then is this
			// pin's socket token rewritten.
			PortItem2Composite.this.groupitemsRefresh();
			PortItem2Composite.this.setPortSocketValue();
		}
	};

	/**
	 * コンストラクタ.
	 *
	 * @param parent
	 *            親コンポジット。
	 * @param style
	 *            スタイル。
	 */
	public PortItem2Composite(Composite parent, int style) {
		// The style argument is not passed on; the composite is always created with SWT.NONE.
		super(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout(COLUMNS_NUM_1, false);
		gridLayout.marginHeight = MARGIN_HEIGHT;
		gridLayout.horizontalSpacing = HORIZON_SPACE;
		this.setLayout(gridLayout);
		
		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, HORIZON_1, VERTICAL_1);
		this.setLayoutData(gdPortItem);
		
		grpPnn = new Group(this, SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, HORIZON_1, VERTICAL_1 ));
		grpPnn.setToolTipText("");
		GridLayout glgrpPnn = new GridLayout(COLUMNS_NUM_8, false);
		glgrpPnn.horizontalSpacing = GLGRP_HORIZON_SPACE;
		grpPnn.setLayout(glgrpPnn);
		rdoUnused = new Button(grpPnn, SWT.RADIO);
		rdoUnused.setText(Messages.Port_Unuse);

		rdoIn = new Button(grpPnn, SWT.RADIO);
		rdoIn.setText(Messages.Port_In);

		rdoOut = new Button(grpPnn, SWT.RADIO);
		rdoOut.setText(Messages.Port_Out);

		chkPullUp = new Button(grpPnn, SWT.CHECK);
		chkPullUp.setText(Messages.Port_Pullup);

		cmbOut = new Combo(grpPnn, SWT.READ_ONLY);
		cmbOut.setEnabled(false);
		cmbOut.setItems(new String[] { Messages.Port_CMOS, Messages.Port_NChan, Messages.Port_PChan });
		// Starts disabled on the first entry (CMOS); initializeUI binds it to the Opendrain option
		// when that option exists.
		cmbOut.select(0);

		chkOut1 = new Button(grpPnn, SWT.CHECK);
		chkOut1.setEnabled(false);
		chkOut1.setText(Messages.Port_Out1);

		cmbHighdrive =new Combo(grpPnn, SWT.READ_ONLY);
		cmbHighdrive.setEnabled(false);
		cmbHighdrive.setItems(new String[] { Messages.Port_NormalHighdrive, 
				Messages.Port_HighdriveOut, Messages.Port_HighdriveInterface });
		cmbHighdrive.select(0);
	}

	/**
	 * 初期化機能。
	 */
	@Override
	protected void initializeOption() {
		// Pullup, Opendrain, Output1 and HighdriveSelect may come back null and are checked in
		// initializeUI, while UseStatus is used there without a check.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optUseStatus = options.getOption("UseStatus");
		optPullup = options.getOption("Pullup");
		optOpendrain = options.getOption("Opendrain");
		optOutput1 = options.getOption("Output1");
		optHighdrive = options.getOption("HighdriveSelect");
		// NODE: Port2
		portPage = (Port2)getAllocatable().getParent().getParent();
		PortChan2 portChan = (PortChan2) this.getAllocatable().getParent(); //NODE: PortChan2
		String portnChan = portChan.getChannel(ChannelLevel.Level1);//ex:0,1
		// The channel's enable checkbox is a child of the Port2 page named after the channel, e.g.
		// channel 1 gives PORT1_Check; if that child is missing, the next line throws.
		PortnCheckbox2 portn =  (PortnCheckbox2)portPage.getChild("PORT" + portnChan + "_Check") ;
		IAllocatableOptionSource optionsportn = portn.getAdapter(IAllocatableOptionSource.class);
		optPortnEnable = optionsportn.getOption("PortnEnable");
		
		
		Allocatable portitemAllocatable = this.getAllocatable();
		if(portitemAllocatable instanceof PortItem2){
		    	   PortItem2 tmp = (PortItem2)portitemAllocatable;		    	  
		    	   pininfor = tmp.getPinInfo();
	    }
	}

	/**
	 * deactive
	 */
	@Override
	protected void deinitializeOption() {
		// Nothing needs to be done
	}

	/**
	 * 初期化UI
	 */
	@Override
	protected void initializeUI() {
		// Each radio is tied to one item of UseStatus: Unuse, In or Out.
		new RadioButtonBindingItem(rdoUnused, optUseStatus.getItem("Unuse"));
		new RadioButtonBindingItem(rdoIn, optUseStatus.getItem("In"));
		new RadioButtonBindingItem(rdoOut, optUseStatus.getItem("Out"));
		
		// A widget whose option is absent stays unbound and keeps the state the constructor gave
		// it.
		if (optPullup != null) {
			new CheckButtonBindingItem(chkPullUp, optPullup.getItem("PullupUse"));
		}

		if (optOutput1 != null) {
			new CheckButtonBindingItem(chkOut1, optOutput1.getItem("Output1Use"));
		}

		if (optOpendrain != null) {
			new ComboBindingOption(cmbOut, optOpendrain);	
		}

		if (optHighdrive != null) {
			new ComboBindingOption(cmbHighdrive, optHighdrive);
		}
		
		setpingroup(pininfor);

		// Listeners are attached only after all bindings and visibility changes are in place.
		addListener();
	}

	/**
	 * リスナー登録.
	 */
	protected void addListener() {

		// One listener instance is shared by all seven widgets, so removeListener can detach it
		// through the same reference.
		rdoUnused.addSelectionListener(itemChangeListener);
		rdoIn.addSelectionListener(itemChangeListener);
		rdoOut.addSelectionListener(itemChangeListener);
		chkPullUp.addSelectionListener(itemChangeListener);
		chkOut1.addSelectionListener(itemChangeListener);
		cmbOut.addSelectionListener(itemChangeListener);
		cmbHighdrive.addSelectionListener(itemChangeListener);
	}

	/**
	 * リスナー削除.
	 */
	protected void removeListener() {

		rdoUnused.removeSelectionListener(itemChangeListener);
		rdoIn.removeSelectionListener(itemChangeListener);
		rdoOut.removeSelectionListener(itemChangeListener);
		chkPullUp.removeSelectionListener(itemChangeListener);
		chkOut1.removeSelectionListener(itemChangeListener);
		cmbOut.removeSelectionListener(itemChangeListener);
		cmbHighdrive.removeSelectionListener(itemChangeListener);
	}

	/**
	 * deactive
	 */
	@Override
	protected void deinitializeUI() {
		
		// Only the listeners are undone here; the bindings created in initializeUI are left as
		// they are.
		removeListener();
		
	}
	/**
	 * 制御するpin情報
	 */
	protected void setpingroup(PortPin pin){
		
		Allocatable portitemAllocatable = this.getAllocatable();
		if(portitemAllocatable instanceof PortItem2){
	    	   PortItem2 tmp = (PortItem2)portitemAllocatable;		    	  
	    	   grpPnn.setText(tmp.getPinInfo().getpinname());
	    }
		// The control steps below only hide widgets and nothing shows them again, so a pin's
		// visible controls are fixed once this runs.
		setInoutcontrol(pin);
		setPullcontrol(pin);
		setOpendraincontrol(pin);
		setHighdrivecontrol(pin);
	}
	
	/**
	 * 制御入出力制御.
	 */
	protected void setInoutcontrol(PortPin pin){
		
		// Direction code "I" hides the Output radio and the Output1 check, "O" hides only the
		// Input radio, and any other value, null included, leaves all three visible.
		if("I".equals(pin.getPinInputOutpute()))
		{
			// A hidden control still keeps its grid cell because GridData.exclude is not set, so
			// the columns stay aligned from pin to pin.
			rdoOut.setVisible(false);
			chkOut1.setVisible(false);

		}
		else if("O".equals(pin.getPinInputOutpute()))
		{			
			rdoIn.setVisible(false);			
		}
	}
	
	/**
	 * 制御プルアップ可否制御.
	 */
	protected void setPullcontrol(PortPin pin){
		
		// Only the exact string "false" hides the check; an empty or any other value keeps it
		// visible.
		if(FALSE.equals(pin.getPullupRegistor()))
		{
			chkPullUp.setVisible(false);
		}
	}
	
	/**
	 * 制御NchオープンドレインCMOS設定制御.
	 */
	protected void setOpendraincontrol(PortPin pin){
		if(FALSE.equals(pin.getNchOpenDrain()))
		{
			cmbOut.setVisible(false);
		}
	}
	
	/**
	 * 制御ハイドライブ機能選択制御.
	 */
	protected void setHighdrivecontrol(PortPin pin){
		// Unlike the other controls, an empty high-drive value also hides the combo.
		if(FALSE.equals(pin.getHighDrive()) || "".equals(pin.getHighDrive()))
		{
			cmbHighdrive.setVisible(false);
		}
	}
	
	protected void groupitemsRefresh(){
		// This is the SWT parent widget; if it is not a PortChan2Composite, nothing is refreshed.
		if(this.getParent() instanceof PortChan2Composite)
		{
			PortChan2Composite tempchan=(PortChan2Composite)this.getParent();
			tempchan.updateApplyall();
		}
	}

	/**
	 * グループ設定値を設定
	 */
	public void setoptUseStatus(String itemId) {
		// These setters let outside code drive the options; each one does nothing when its option
		// was not found for this pin.
		if(optUseStatus==null){
			return;
		}
		optUseStatus.setSelection(itemId);

	}

	public void setoptPullup(String itemId){
		if(optPullup==null){
			return;
		}
		optPullup.setSelection(itemId);
	}
	
	public void setoptOpendrain(String itemId){
		if(optOpendrain==null){
			return;
		}
		optOpendrain.setSelection(itemId);
	}
	
	public void setoptHighdrive(String itemId){
		if(optHighdrive==null){
			return;
		}
		optHighdrive.setSelection(itemId);
	}
	public void setoptOutput1(String itemId){
		if(optOutput1==null){
			return;
		}
		optOutput1.setSelection(itemId);
	}
	/**
	 * Writes the channel-wide enable option, so the change reaches every pin of the channel and
	 * not only this one.
	 */
	public void setoptPortnEnable(String itemId){
		if(optPortnEnable==null){
			return;
		}
		optPortnEnable.setSelection(itemId);
	}
    protected void setPortSocketValue()
    {
          // The socket is a string of tokens of the form name_I; or name_O;, and both of this
          // pin's tokens are removed before at most one is added back, so repeated calls never
          // duplicate it.
          String socketValue = (String) this.portPage.getPortSocket().getValue();
          socketValue = socketValue.replace(this.pininfor.getpinname() + "_I;" , "");
          socketValue = socketValue.replace(this.pininfor.getpinname() + "_O;" , "");
                    
          // Example: socket P00_I;P01_O; for pin P00 with Output selected and the channel enabled
          // becomes P01_O;P00_O;, and with the channel disabled or Unused selected it becomes
          // P01_O;.
          if (this.optPortnEnable.isActive("Enable"))
          {
                // Reads widget state rather than the options, so the result reflects the click
                // that fired the listener.
                if (rdoIn.getSelection())
                {
                      socketValue += this.pininfor.getpinname() + "_I;";           
                }
                else if (rdoOut.getSelection())
                {
                      socketValue += this.pininfor.getpinname() + "_O;";
                }
          }
          
          this.portPage.getPortSocket().setValue(socketValue);
    }

	/**
	 * These accessors expose the widgets and pin data to code outside this composite.
	 */
	public Button getrdoUnuse() {
		return rdoUnused;
	}
	public Button getrdoIn() {
		return rdoIn;
	}
	public Button getrdoOut() {
		return rdoOut;
	}
	public Button getcheckPullup() {
		return chkPullUp;
	}
	public Combo getcomOut() {
		return cmbOut;
	}
	public Button getcheckOut1() {
		return chkOut1;
	}
	public Combo getcheckHighdrive() {
		return cmbHighdrive;
	}
	
	public PortPin getportitempin(){
		return pininfor;
	}
}
