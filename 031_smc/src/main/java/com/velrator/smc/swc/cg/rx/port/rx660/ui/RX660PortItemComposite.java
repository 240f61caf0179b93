/*
 * Builds the settings row for a single port pin and binds each widget to an option of the pin's
 * allocatable. After construction, initializeOption resolves the pin's options, the port page and
 * the port-wide enable option, and initializeUI binds the widgets and hides those the pin's
 * PortPin data does not support. Every widget change refreshes the parent channel composite and
 * rewrites the pin's "_I;" or "_O;" entry in the port page's socket string. Public setters and
 * getters let other code drive the options or reach the widgets directly.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.swc.cg.rx.port.rx660.RX660Port;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortChan;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortItem;
import com.velrator.smc.swc.cg.rx.port.rx660.RX660PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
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

public class RX660PortItemComposite extends AbstractComposite {
	protected static final String FALSE = "false";
	protected static final int MARGIN_HEIGHT = 3;
	protected static final int HORIZON_SPACE = 0;
	protected static final int GLGRP_HORIZON_SPACE = 15;
	protected static final int HORIZON_1 = 1;
	protected static final int VERTICAL_1 = 1;
	protected static final int COLUMNS_NUM_1 = 1;
	protected static final int COLUMNS_NUM_8 = 8;
	protected IOption optUseStatus;
	protected IOption optPullup;
	protected IOption optOpendrain;
	protected IOption optOutput1;
	protected IOption optHighdrive;
	protected IOption optPortnEnable; // 引脚所在的“Pn_check”的选择状态
	protected PortPin pininfor;

	protected Group grpPnn;
	protected Button rdoUnused;
	protected Button rdoIn;
	protected Button rdoOut;
	protected Button chkPullUp;
	protected Combo cmbOut;
	protected Button chkOut1;
	protected Combo cmbHighdrive;

	protected RX660Port portPage; // 引用端口页面的
	/**
	 * Shared by all seven widgets, so any change takes the same path: the parent channel composite
	 * refreshes first, then the socket string is rebuilt from the radio states.
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			groupitemsRefresh();
			setPortSocketValue();
		}
	};

	/**
	 * Lays out one full-width group with an 8-column grid, so the seven controls sit in a single
	 * row. The output-type combo, Output1 check and high-drive combo start disabled here.
	 */
	public RX660PortItemComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(COLUMNS_NUM_1, false);
		gridLayout.marginHeight = MARGIN_HEIGHT;
		gridLayout.horizontalSpacing = HORIZON_SPACE;
		this.setLayout(gridLayout);
		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, HORIZON_1, VERTICAL_1);
		this.setLayoutData(gdPortItem);
		grpPnn = new Group(this, SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, HORIZON_1, VERTICAL_1));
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
		cmbOut.select(0);

		chkOut1 = new Button(grpPnn, SWT.CHECK);
		chkOut1.setEnabled(false);
		chkOut1.setText(Messages.Port_Out1);
		cmbHighdrive = new Combo(grpPnn, SWT.READ_ONLY);
		cmbHighdrive.setEnabled(false);
		cmbHighdrive.setItems(
				new String[] { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut, Messages.Port_HighdriveInterface });
		cmbHighdrive.setItems(new String[] { Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut });
		cmbHighdrive.select(0);
	}

	/**
	 * The allocatable tree is assumed to be pin item, then RX660PortChan, then RX660Port, and the
	 * casts fail if it is not. Any getOption result may be null when the pin lacks that setting,
	 * and initializeUI and the setters check for this.
	 */
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optUseStatus = options.getOption("UseStatus");
		optPullup = options.getOption("Pullup");
		optOpendrain = options.getOption("Opendrain");
		optOutput1 = options.getOption("Output1");
		optHighdrive = options.getOption("HighdriveSelect");
		portPage = (RX660Port) getAllocatable().getParent().getParent();
		RX660PortChan portChan = (RX660PortChan) getAllocatable().getParent();
		String portnChan = portChan.getChannel(ChannelLevel.Level1);
		// The port-wide checkbox is looked up by a name built from the channel, for example
		// channel "1" gives "PORT1_Check".
		RX660PortnCheckbox portn = (RX660PortnCheckbox) portPage.getChild("PORT" + portnChan + "_Check");
		IAllocatableOptionSource optionsportn = portn.getAdapter(IAllocatableOptionSource.class);
		optPortnEnable = optionsportn.getOption("PortnEnable");
		Allocatable portitemAllocatable = getAllocatable();
		if (portitemAllocatable instanceof RX660PortItem) {
			RX660PortItem tmp = ((RX660PortItem) portitemAllocatable);
			pininfor = tmp.getPinInfo();
		}
	}

	protected void deinitializeOption() {
	}

	/**
	 * Reads the option fields set by initializeOption. The three radios bind to items of UseStatus
	 * without a null check, so that option must exist. Listeners are added last, after the
	 * bindings and visibility have been applied.
	 */
	protected void initializeUI() {
		new RadioButtonBindingItem(rdoUnused, optUseStatus.getItem("Unuse"));
		new RadioButtonBindingItem(rdoIn, optUseStatus.getItem("In"));
		new RadioButtonBindingItem(rdoOut, optUseStatus.getItem("Out"));
		if (optPullup != null) // 用null表示，引脚没有上拉选项
		{
			new CheckButtonBindingItem(chkPullUp, optPullup.getItem("PullupUse"));
		}
		if (optOutput1 != null) // 用null表示，引脚没有Output1选项
		{
			new CheckButtonBindingItem(chkOut1, optOutput1.getItem("Output1Use"));
		}
		if (optOpendrain != null) // 用null表示，引脚没有NMOS_OUT选项
		{
			new ComboBindingOption(cmbOut, optOpendrain);
		}
		if (optHighdrive != null) // 用null表示，引脚没有高电流电源选项
		{
			new ComboBindingOption(cmbHighdrive, optHighdrive);
		}
		// This uses the PortPin captured in initializeOption, which stays null if the allocatable
		// is not an RX660PortItem.
		setpingroup(pininfor);
		addListener();
	}

	protected void addListener() {
		rdoUnused.addSelectionListener(itemChangeListener);
		rdoIn.addSelectionListener(itemChangeListener);
		rdoOut.addSelectionListener(itemChangeListener);
		chkPullUp.addSelectionListener(itemChangeListener);
		chkOut1.addSelectionListener(itemChangeListener);
		cmbOut.addSelectionListener(itemChangeListener);
		cmbHighdrive.addSelectionListener(itemChangeListener);
	}

	protected void removeListener() {
		rdoUnused.removeSelectionListener(itemChangeListener);
		rdoIn.removeSelectionListener(itemChangeListener);
		rdoOut.removeSelectionListener(itemChangeListener);
		chkPullUp.removeSelectionListener(itemChangeListener);
		chkOut1.removeSelectionListener(itemChangeListener);
		cmbOut.removeSelectionListener(itemChangeListener);
		cmbHighdrive.removeSelectionListener(itemChangeListener);
	}

	protected void deinitializeUI() {
		removeListener();
	}

	/**
	 * Titles the group with the pin name, then applies the four visibility rules. Each rule only
	 * hides widgets and never shows them again.
	 */
	protected void setpingroup(PortPin pin) {
		Allocatable portitemAllocatable = getAllocatable();
		if (portitemAllocatable instanceof RX660PortItem) {
			RX660PortItem tmp = ((RX660PortItem) portitemAllocatable);
			grpPnn.setText(tmp.getPinInfo().getpinname());
		}

		setInoutcontrol(pin);
		setPullcontrol(pin);
		setOpendraincontrol(pin);
		setHighdrivecontrol(pin);

	}

	// 设置引脚的输入输出属性
	protected void setInoutcontrol(PortPin pin) {
		// "I" hides the Out radio and the Output1 check, and "O" hides the In radio. Any other
		// value leaves all three visible.
		if ("I".equals(pin.getPinInputOutpute())) {
			rdoOut.setVisible(false);
			chkOut1.setVisible(false);
		} else if ("O".equals(pin.getPinInputOutpute())) {
			rdoIn.setVisible(false);
		}
	}

	// 设置引脚的pull-up 属性
	protected void setPullcontrol(PortPin pin) {
		if (FALSE.equals(pin.getPullupRegistor())) {
			chkPullUp.setVisible(false);
		}
	}

	// 设置引脚的NMOS 属性
	protected void setOpendraincontrol(PortPin pin) {
		if (FALSE.equals(pin.getNchOpenDrain())) {
			cmbOut.setVisible(false);
		}
	}

	// 设置引脚的HIGHDRIVE 属性
	protected void setHighdrivecontrol(PortPin pin) {
		// High drive is also hidden when the attribute is an empty string. The pull-up and
		// open-drain rules hide only on "false".
		if (FALSE.equals(pin.getHighDrive()) || "".equals(pin.getHighDrive())) {
			cmbHighdrive.setVisible(false);
		}
	}

	/**
	 * Only acts when the direct SWT parent is an RX660PortChanComposite. Under any other parent
	 * the apply-all state is not updated.
	 */
	protected void groupitemsRefresh() {
		if (this.getParent() instanceof RX660PortChanComposite) {
			RX660PortChanComposite tempchan = (RX660PortChanComposite) this.getParent();
			tempchan.updateApplyall();
		}
	}

	/**
	 * The setters below do nothing when the option is null, so callers can apply a value to every
	 * pin without checking which options that pin has.
	 */
	public void setoptUseStatus(String itemId) {
		if (optUseStatus != null) {
			optUseStatus.setSelection(itemId);
		}
	}

	public void setoptPullup(String itemId) {

		if (optPullup != null) {
			optPullup.setSelection(itemId);
		}
	}

	public void setoptOpendrain(String itemId) {
		if (optOpendrain != null) {
			optOpendrain.setSelection(itemId);
		}
	}

	public void setoptHighdrive(String itemId) {
		if (optHighdrive != null) {
			optHighdrive.setSelection(itemId);
		}
	}

	public void setoptOutput1(String itemId) {
		if (optOutput1 != null) {
			optOutput1.setSelection(itemId);
		}
	}

	public void setoptPortnEnable(String itemId) {
		if (optPortnEnable != null) {
			optPortnEnable.setSelection(itemId);
		}
	}
	
	/**
	 * Removes both of this pin's entries first, so the string never holds an "_I;" and an "_O;"
	 * for the same pin. For example, pin "P00" with socket "P00_O;P01_I;" and In selected on an
	 * enabled port becomes "P01_I;P00_I;".
	 */
	protected void setPortSocketValue() 
	{
		String socketValue = (String) portPage.getPortSocket().getValue();
		
		// always clear the current selected
		socketValue = socketValue.replace(pininfor.getpinname() + "_I;", "");
		socketValue = socketValue.replace(pininfor.getpinname() + "_O;", "");
		
		// if the port is enable            
        if (optPortnEnable.isActive("Enable")) 
        {
            // Unused, or a disabled port, adds nothing, which leaves the pin out of the socket
            // string.
            if (rdoIn.getSelection()) 
            {
            	socketValue = socketValue + pininfor.getpinname() + "_I;";
            } 
            else if (rdoOut.getSelection()) 
            {
            	socketValue = socketValue + pininfor.getpinname() + "_O;";
            }
        }
        
        portPage.getPortSocket().setValue(socketValue);
	}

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

	public PortPin getportitempin() {
		return pininfor;
	}

}
