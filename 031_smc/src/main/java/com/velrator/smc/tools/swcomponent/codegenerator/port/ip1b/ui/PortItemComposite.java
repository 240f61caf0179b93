/*
 * Shows the settings of one port pin as a single group of controls: unused, input and output radio
 * buttons, a pull-up checkbox, an output-type combo, an output-level checkbox and a high-drive
 * checkbox. initializeOption looks up the pin's options and pin data, and reaches the owning
 * port's enable option through the parent PortChan and the grandparent Port. initializeUI then
 * binds each control to its option, hides the controls the pin does not support and adds the
 * change listener. Any control change refreshes the parent channel composite and rewrites this
 * pin's token in the port socket string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortnCheckbox;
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

/**
 * The Composite of Pin channel level.
 * 
 */
public class PortItemComposite extends AbstractComposite {

	/** The option enable status. */
	protected static final String FALSE = "false";
	
	/** Size information. */
	protected static final int MARGIN_HEIGHT = 3;

	protected static final int HORIZON_SPACE = 0;

	protected static final int GLGRP_HORIZON_SPACE = 15;

	protected static final int HORIZON_1 = 1;

	protected static final int VERTICAL_1 = 1;

	protected static final int COLUMNS_NUM_1 = 1;

	/** The option of Unuse or In or Out. */
	protected IOption optUseStatus;

	/** The option of Pullup. */
	protected IOption optPullup;

	/** The option of Opendrain. */
	protected IOption optOpendrain;
	
	/** The output 1 option. */
	protected IOption optOutput1;

	/** PORT High drive option */
	protected IOption optHighdrive;

	/** The option to set enable PORTn. */
	protected IOption optPortnEnable;

	/** Save pin information. */
	protected PortPin pininfor;

	/** The Group of PORTn. */
	protected Group grpPnn;

	/** The radio of unuse. */
	protected Button rdoUnused;

	/** The radio of in. */
	protected Button rdoIn;

	/** The radio of Out. */
	protected Button rdoOut;

	/** The check button of Pullup. */
	protected Button chkPullUp;

	/** The combo of Output. */
	protected Combo cmbOut;
	
	/** The OUT Enable Level 1 check button. */
	protected Button chkOut1;

	/** The check button of PORT High Drive. */
	protected Button chkHighdrive;

	/** The PORT usecase configuration. */
	protected Port portPage;

	/**
	 * The Selection listener of the item area change.
	 * 
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		// Runs on every item control change, refreshing the parent channel composite first and
		// then the socket string.
		@Override
		public void widgetSelected(final SelectionEvent e) {
			groupitemsRefresh();
			setPortSocketValue();
		}
	};

	/**
	 * Default constructor.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the composite style
	 */
	public PortItemComposite(final Composite parent, final int style) {
		// The composite is always made with SWT.NONE, whatever style is passed.
		super(parent, SWT.NONE);

		GridLayout gridLayout = new GridLayout(HORIZON_1, false);
		gridLayout.marginHeight = MARGIN_HEIGHT;
		gridLayout.horizontalSpacing = HORIZON_SPACE;
		this.setLayout(gridLayout);
		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, HORIZON_1, VERTICAL_1);
		this.setLayoutData(gdPortItem);
		
		grpPnn = new Group(this, SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, HORIZON_1, VERTICAL_1));
		grpPnn.setToolTipText(""); //$NON-NLS-1$
		// Eight columns fit the seven controls in one row.
		GridLayout glgrpPnn = new GridLayout(8, false);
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
		cmbOut.setItems(new String[] {Messages.Port_CMOS , Messages.Port_NChan , Messages.Port_PChan });
		cmbOut.select(0);
		
		chkOut1 = new Button(grpPnn, SWT.CHECK);
		chkOut1.setEnabled(false);
		chkOut1.setText(Messages.Port_Out1);
		
		chkHighdrive = new Button(grpPnn, SWT.CHECK);
		chkHighdrive.setEnabled(false);
		chkHighdrive.setText(Messages.Port_Highdrive);


	}

	@Override
	protected void initializeOption() {
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);

		// Pullup, Opendrain, Output1 and Highdrive may be null: initializeUI binds them and the
		// setters act on them only when present, while UseStatus is used without a check.
		optUseStatus = options.getOption("UseStatus"); //$NON-NLS-1$
		optPullup = options.getOption("Pullup"); //$NON-NLS-1$
		optOpendrain = options.getOption("Opendrain"); //$NON-NLS-1$
		optOutput1 = options.getOption("Output1"); //$NON-NLS-1$
		this.iniHighdriveOption(options);
		
		// Assumes the item sits under a PortChan whose parent is the Port. The checkbox child name
		// joins PORT, the channel's level-1 value and _Check, so channel 1 gives PORT1_Check.
		portPage = (Port) this.getAllocatable().getParent().getParent();
		PortChan portChan = (PortChan) this.getAllocatable().getParent();
		String portnChan = portChan.getChannel(ChannelLevel.Level1);
		PortnCheckbox portn = (PortnCheckbox) portPage.getChild("PORT" + portnChan + "_Check");
		IAllocatableOptionSource optionsportn = portn.getAdapter(IAllocatableOptionSource.class);
		optPortnEnable = optionsportn.getOption("PortnEnable");

		Allocatable portitemAllocatable = this.getAllocatable();
		if (portitemAllocatable instanceof PortItem) {
			PortItem item = (PortItem) portitemAllocatable;
			pininfor = item.getPinInfo();
		}

	}

	/**
	 * A subclass can override this to look up the high-drive option differently.
	 */
	protected void iniHighdriveOption(IAllocatableOptionSource optionsportitem) {
		optHighdrive = optionsportitem.getOption("Highdrive"); //$NON-NLS-1$
	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	protected void initializeUI() {
		new RadioButtonBindingItem(rdoUnused, optUseStatus.getItem("Unuse")); //$NON-NLS-1$
		new RadioButtonBindingItem(rdoIn, optUseStatus.getItem("In")); //$NON-NLS-1$
		new RadioButtonBindingItem(rdoOut, optUseStatus.getItem("Out")); //$NON-NLS-1$

		if (null != optPullup) {
			new CheckButtonBindingItem(chkPullUp, optPullup.getItem("PullupUse")); //$NON-NLS-1$
		}
		
		if (null != optOutput1) {
			new CheckButtonBindingItem(chkOut1, optOutput1.getItem("Output1Use")); //$NON-NLS-1$
		}
		
		if (null != optOpendrain) {
			new ComboBindingOption(cmbOut, optOpendrain);
		}

		this.highDrivebinding();

		// pininfor is set only when the allocatable is a PortItem, and setpingroup reads it for
		// every control.
		this.setpingroup(this.pininfor);

		// Listeners go on after the bindings and visibility are set up; deinitializeUI removes the
		// same listener from all seven controls.
		this.addListener();

	}

	/**
	 * A subclass can override this to bind the high-drive checkbox differently.
	 */
	protected void highDrivebinding() {
		if (null != optHighdrive) {
			new CheckButtonBindingItem(chkHighdrive, optHighdrive.getItem("HighdriveUse")); //$NON-NLS-1$
		}
	}

	/**
	 * Add the item change listener to the item controls.
	 */
	protected void addListener() {

		rdoUnused.addSelectionListener(itemChangeListener);
		rdoIn.addSelectionListener(itemChangeListener);
		rdoOut.addSelectionListener(itemChangeListener);
		chkPullUp.addSelectionListener(itemChangeListener);
		chkOut1.addSelectionListener(itemChangeListener);
		cmbOut.addSelectionListener(itemChangeListener);
		chkHighdrive.addSelectionListener(itemChangeListener);

	}

	/**
	 * Remove the item change listener from the item controls.
	 */
	protected void removeListener() {

		rdoUnused.removeSelectionListener(itemChangeListener);
		rdoIn.removeSelectionListener(itemChangeListener);
		rdoOut.removeSelectionListener(itemChangeListener);
		chkPullUp.removeSelectionListener(itemChangeListener);
		chkOut1.removeSelectionListener(itemChangeListener);
		cmbOut.removeSelectionListener(itemChangeListener);
		chkHighdrive.removeSelectionListener(itemChangeListener);

	}

	@Override
	protected void deinitializeUI() {
		this.removeListener();
	}

	protected void setpingroup(PortPin pin) {
		Allocatable portitemAllocatable = this.getAllocatable();
		if (portitemAllocatable instanceof PortItem) {
			PortItem item = (PortItem) portitemAllocatable;
			grpPnn.setText(item.getPinInfo().getpinname());
		}

		// Hiding affects only visibility, so hidden controls keep their bindings and listeners.
		this.setInoutcontrol(pin);
		this.setPullcontrol(pin);
		this.setOpendraincontrol(pin);
		this.setHighdrivecontrol(pin);
	}

	protected void setInoutcontrol(PortPin pin) {
		// An input-only pin ("I") hides the output radio and the output-level checkbox, and an
		// output-only pin ("O") hides the input radio; any other value leaves all three radios
		// shown.
		if ("I".equals(pin.getPinInputOutpute())) {
			rdoOut.setVisible(false);
			chkOut1.setVisible(false);
		} else if ("O".equals(pin.getPinInputOutpute())) {
			rdoIn.setVisible(false);
		}
	}

	protected void setPullcontrol(PortPin pin) {
		if (FALSE.equals(pin.getPullupRegistor())) {
			chkPullUp.setVisible(false);
		}
	}

	protected void setOpendraincontrol(PortPin pin) {
		if (FALSE.equals(pin.getNchOpenDrain())) {
			cmbOut.setVisible(false);
		}
	}

	protected void setHighdrivecontrol(PortPin pin) {
		// The high-drive checkbox is hidden both when the pin reports false and when the value is
		// blank.
		if (FALSE.equals(pin.getHighDrive()) || "".equals(pin.getHighDrive())) {
			chkHighdrive.setVisible(false);
		}
	}

	protected void groupitemsRefresh() {
		// Only a PortChanComposite parent is refreshed; under any other parent this does nothing.
		if (this.getParent() instanceof PortChanComposite) {
			PortChanComposite tempchan = (PortChanComposite) this.getParent();
			tempchan.updateApplyall();
		}
	}

	protected void setPortSocketValue() {
		String socketValue = (String) portPage.getPortSocket().getValue();
		// Removes this pin's earlier token first, so each change replaces it rather than adding
		// another. For pin P10, the string P10_I;P11_O; with Out selected and the port enabled
		// becomes P11_O;P10_O;.
		socketValue = socketValue.replace(pininfor.getpinname() + "_I;", "");
		socketValue = socketValue.replace(pininfor.getpinname() + "_O;", "");
		// When the port is not enabled, or Unused is selected, the pin's token is left out.
		if (optPortnEnable.isActive("Enable")) {
			if (rdoIn.getSelection()) {
				socketValue += pininfor.getpinname() + "_I;";
			} else if (rdoOut.getSelection()) {
				socketValue += pininfor.getpinname() + "_O;";
			}
		}
		portPage.getPortSocket().setValue(socketValue);
	}
	
	/**
	 * Sets the use status by item id, and does nothing if the option is absent.
	 */
	public void setoptUseStatus(String itemId) {
		if (null != optUseStatus) {
			this.optUseStatus.setSelection(itemId);
		}
	}

	/**
	 * Sets the pull-up selection by item id, and does nothing if the option is absent.
	 */
	public void setoptPullup(String itemId) {
		if (null != optPullup) {
			this.optPullup.setSelection(itemId);
		}
	}

	/**
	 * Sets the output type by item id, and does nothing if the option is absent.
	 */
	public void setoptOpendrain(String itemId) {
		if (null != optOpendrain) {
			this.optOpendrain.setSelection(itemId);
		}
	}
	
	/**
	 * Sets the high-drive selection by item id, and does nothing if the option is absent.
	 */
	public void setoptHighdrive(String itemId) {
		if (null != optHighdrive) {
			this.optHighdrive.setSelection(itemId);
		}
	}
	
	/**
	 * Sets the output-level selection by item id, and does nothing if the option is absent.
	 */
	public void setoptOutput1(String itemId) {
		if (null != optOutput1) {
			this.optOutput1.setSelection(itemId);
		}
	}

	/**
	 * Sets the owning port's enable option, which every item of that port shares and which
	 * setPortSocketValue checks.
	 */
	public void setoptPortnEnable(String itemId) {
		if (null != this.optPortnEnable) {
			this.optPortnEnable.setSelection(itemId);
		}
	}
	
	public Button getrdoUnuse() {
		return this.rdoUnused;
	}

	public Button getrdoIn() {
		return this.rdoIn;
	}
	
	public Button getrdoOut() {
		return this.rdoOut;
	}
	
	public Button getcheckPullup() {
		return this.chkPullUp;
	}
	
	public Combo getcomOut() {
		return this.cmbOut;
	}

	public Button getcheckOut1() {
		return this.chkOut1;
	}

	public Button getcheckHighdrive() {
		return this.chkHighdrive;
	}
	
	/**
	 * Returns null if the allocatable is not a PortItem.
	 */
	public PortPin getportitempin() {
		return this.pininfor;
	}
	
}
