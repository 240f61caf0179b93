package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * @ingroup GUI
 * PortChan is the composite holding the group all settings of a port and its pin items.
 * @subpage trail3Index
 * @defgroup PortChanGroup PortChan_Not_Modify
 * @ingroup trail3Index
 */
public class PortChanComposite extends AbstractComposite {
	protected IOption optUseStatusAll;				// option object of use status settings for input/output pins
	protected IOption optApplyAll;                  // option object of apply to the selected others
	protected IOption optPullupAll;                 // option object of use pull-up setting for input pins
	protected IOption optOpendrainAll;              // option object of open drain type setting for output pins
	protected IOption optOutput1All;                // option object of output 1 setting for output pins
	protected IOption optHighdriveAll;              // option object of hi-drive setting for output pins

	private Composite composite_groupAll;	// group Other composite field

	protected Group group_All;
	protected Button chkApplyall;           // check box of apply to the selected others
	protected Button rdoUnusedAll;          // radio button of pin status of not use
	protected Button rdoInAll;              // radio button of pin status of input
	protected Button rdoOutAll;             // radio button of pin status of output
	protected Button chkPullUpAll;          // check box of active internal pull-up resistance for input
	protected Combo cmbOutAll;              // combo box of open drain setting for output pins
	protected Button chkOut1All;            // check box of enable output 1 setting for output pins
	protected Button chkHighdriveAll;       // check box of enable hi-drive setting for output pins
	protected Combo cmbHighdriveAll;        // combo box of hi-drive setting for output pins

	protected ArrayList<PortPin> portninfor;     // declare the object of portInfo
	/**
	 * Combined status of all pins in the port. A feature stays "true" only if no pin reports
	 * "false" for it, and the controls for features that end up "false" are hidden.
	 */
	protected PortPin tempportPin;          // combined pin status of all pins of the port

	/**
	 * @ingroup PortChanGroup
	 * Set up the layout and create the group all of the port
	 * @param parent The parent composite of group all_port
	 * @param style The style for the group all composite
	 */
	public PortChanComposite(Composite parent, int style) {

		super(parent,style);

		//parent layout
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 20;
		// One column, so the group-all row and every pin item composite added later by addChildGui
		// stack vertically.
		setLayout(gridLayout);

		// PortChan layout
		GridData gd_PortChan = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		this.setLayoutData(gd_PortChan);

		// The widgets must exist before the option listeners and initializeUI touch them.
		CreateGroupAll(this);
	}

	/**
	 * @ingroup PortChanGroup
	 * Create all group for group all port
	 * @param composite The parent composite of group all_port
	 * @return void
	 */
	private void CreateGroupAll(Composite composite) {

		//GroupAll
		composite_groupAll = new Composite(composite, SWT.NONE);

		GridLayout gl_composite_groupAll = new GridLayout(1, false);
		gl_composite_groupAll.marginHeight = 3;
		composite_groupAll.setLayout(gl_composite_groupAll);
		composite_groupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		group_All = new Group(composite_groupAll, SWT.NONE);
		group_All.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Eight columns: the apply-all check spans all eight on its own row, and the three radios,
		// pull-up, open drain combo, output 1, hi-drive check and hi-drive combo fill the eight
		// cells of the next row.
		GridLayout gl_group_All = new GridLayout(8, false);
		gl_group_All.horizontalSpacing = 15;
		group_All.setLayout(gl_group_All);

		// ApplyAll check box item
		chkApplyall = new Button(group_All, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1));
		chkApplyall.setSelection(false);
		chkApplyall.setText(Messages.PortChanComposite_ApplyAll);

		rdoUnusedAll = new Button(group_All, SWT.RADIO);
		rdoUnusedAll.setText(Messages.Port_Unuse);
		rdoInAll = new Button(group_All, SWT.RADIO);
		rdoInAll.setText(Messages.Port_In);
		rdoOutAll =  new Button(group_All, SWT.RADIO);
		rdoOutAll.setText(Messages.Port_Out);

		// Pull-up All check box
		chkPullUpAll = new Button(group_All, SWT.CHECK);
		chkPullUpAll.setText(Messages.Port_Pullup);

		// pulldown on combo box
		cmbOutAll = new Combo(group_All, SWT.READ_ONLY);
		cmbOutAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Item order fixes the indices 0 = CMOS, 1 = N-channel, 2 = P-channel used by the open
		// drain listener and setOpendrainAllOption. The index is also copied as-is to each pin's
		// combo.
		cmbOutAll.setItems(new String[] {Messages.Port_CMOS, Messages.Port_NChan, Messages.Port_PChan});
		cmbOutAll.select(0);

		// output 1 check box
		chkOut1All = new Button(group_All, SWT.CHECK);
		chkOut1All.setText(Messages.Port_Out1);

		// Hi-driver check box
		chkHighdriveAll = new Button(group_All, SWT.CHECK);
		chkHighdriveAll.setText(Messages.Port_Highdrive);

		// Hi-driver on combo box
		cmbHighdriveAll = new Combo(group_All, SWT.READ_ONLY);
		cmbHighdriveAll.setItems(new String[] {Messages.Port_NormalHighdrive, Messages.Port_HighdriveOut, Messages.Port_HighdriveInterface});
		cmbHighdriveAll.select(0);

	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize the options of group all port
	 * @param none
	 * @return void
	 */
	protected void initializeOption() {

		// Runs after the constructor has built the widgets. Pull-up, open drain, output 1 and
		// hi-drive are set up before use status and apply all, so the enabled state set by the
		// last two (through inoutAllItemsenable and highDriveAllenable) replaces any disable
		// applied by the earlier four.
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		Allocatable portchanAllocatable = getAllocatable();
		// portninfor is assigned only for an AbstractPortChan allocatable, and initializeUI reads
		// it, so this method must run before initializeUI.
		if(portchanAllocatable instanceof AbstractPortChan){
			AbstractPortChan tmp = (AbstractPortChan) portchanAllocatable;
			portninfor = (ArrayList<PortPin>)tmp.getPortnInfo();
		}
		// initialized option of all pull-up
		iniPullupAllOption(options);
		//initialized option of all open drain
		iniOpendrainAllOption(options);
		//initialized option of all output 1
		iniOut1AllOption(options);
		//initialized option of all hi-drive
		iniHighdriveAllOption(options);
		// initialized option of use status report
		iniUsestatusAllOption(options);
		// initialized option of all apply all
		iniApplyallOption(options);
	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the option of apply all
	 * @param options The option source
	 * @return void
	 */
	protected void iniApplyallOption(IAllocatableOptionSource options) {

		optApplyAll = options.getOption("ApplyAll");
		// Called once with a null event to bring the widgets in line with the current option value
		// before listening; no listener here reads the event.
		optApplyAll_ValueChangedListener.selectionChanged(null);
		optApplyAll.addSelectionListener(optApplyAll_ValueChangedListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the option of use status
	 * @param options The option source
	 * @return void
	 */
	protected void iniUsestatusAllOption(IAllocatableOptionSource options) {

		optUseStatusAll = options.getOption("UseStatusAll");
		// Both the plain and the "disbale" use status values select the same radio, so this
		// restores the pin status whether apply all was on or off.
		optUseStatusAll_ValueChangedListener.selectionChanged(null);
		optUseStatusAll.addSelectionListener(optUseStatusAll_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the option of pull up
	 * @param options The option source
	 * @return void
	 */
	protected void iniPullupAllOption(IAllocatableOptionSource options) {

		optPullupAll = options.getOption("PullupAll");

		optPullupAll_ValueChangedListener.selectionChanged(null);
		optPullupAll.addSelectionListener(optPullupAll_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the option of open drain
	 * @param options The option source
	 * @return void
	 */
	protected void iniOpendrainAllOption(IAllocatableOptionSource options) {

		optOpendrainAll = options.getOption("OpendrainAll");
		optOpendrainAll_ValueChangedListener.selectionChanged(null);
		optOpendrainAll.addSelectionListener(optOpendrainAll_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the option of output 1
	 * @param options The option source
	 * @return void
	 */
	protected void iniOut1AllOption(IAllocatableOptionSource options) {

		optOutput1All = options.getOption("Output1All");
		optOutput1All_ValueChangedListener.selectionChanged(null);
		optOutput1All.addSelectionListener(optOutput1All_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize the options of group all port
	 * @param none
	 * @return void
	 */
	protected void deinitializeOption() {
		// Only valid after initializeOption, because each step dereferences an option field that
		// it assigns.
		deiniApplyallOption();
		deiniUsestatusAllOption();
		deiniPullupAllOption();
		deiniOpendrainAllOption();
		deiniOut1AllOption();
		deiniHighdriveAllOption();
	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the option of apply all
	 * @param none
	 * @return void
	 */
	protected void deiniApplyallOption() {
		optApplyAll.removeSelectionListener(optApplyAll_ValueChangedListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the option of use status
	 * @param none
	 * @return void
	 */
	protected void deiniUsestatusAllOption() {
		optUseStatusAll.removeSelectionListener(optUseStatusAll_ValueChangedListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the option of pull up
	 * @param none
	 * @return void
	 */
	protected void deiniPullupAllOption() {
		optPullupAll.removeSelectionListener(optPullupAll_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the option of open drain
	 * @param none
	 * @return void
	 */
	protected void deiniOpendrainAllOption() {
		optOpendrainAll.removeSelectionListener(optOpendrainAll_ValueChangedListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the option of output 1
	 * @param none
	 * @return void
	 */
	protected void deiniOut1AllOption() {

		optOutput1All.removeSelectionListener(optOutput1All_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the Group all of Port
	 * @param none
	 * @return void
	 * @note This function is called for build initialize GUI.
	 */
	protected void initializeUI() {
		// Defaults that every feature is available and the pin can be in or out. An empty pin list
		// keeps these defaults, and no control is hidden.
		tempportPin = new PortPin();
		tempportPin.pinInputOutput = "IO";
		tempportPin.pullupRegistor = "true";
		tempportPin.nchOpenDrain = "true";
		tempportPin.pchOpenDrain = "true";
		tempportPin.hizOpenDrain = "true";
		tempportPin.highDrive = "true";
		//checkout pin status according to the icf config
		if(portninfor.size() == 1){
			// A single pin's own status is used directly, so no merging is needed.
			tempportPin = portninfor.get(0);
		}else if(portninfor.size()>1){
			// With several pins, checkPortstatus narrows the defaults above.
			checkPortstatus();
		}

		// Hides or trims the group-all controls before the pin composites are created and the
		// state is copied to them.
		initializeAllgroup(tempportPin);
		addChildGui();
		// add lisenner the radio button group
		addApplyallListener();
		// Widget listeners are attached only after setup. SWT does not send selection events for
		// programmatic setSelection or select calls, so they fire only on user input.
		addInoutAllListener();
		addPullupAllListener();
		addOpendrainAllListener();
		addOut1AllListener();
		addHighdriveAllListener();

		// Must run after addChildGui, because it walks the child composites that addChildGui
		// creates.
		groupAllitemsRefresh();

	}

	/**
	 * @ingroup PortChanGroup
	 * Add listenner for the apply all check box
	 * @param none
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	protected void addApplyallListener() {
		chkApplyall.addSelectionListener(chkAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Add listenner for the radio button group of pin in out
	 * @param none
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	protected void addInoutAllListener() {
		rdoUnusedAll.addSelectionListener(rdoUsestatus_SelectionListener);
		rdoInAll.addSelectionListener(rdoUsestatus_SelectionListener);
		rdoOutAll.addSelectionListener(rdoUsestatus_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Add listenner for the pull up check box
	 * @param none
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	protected void addPullupAllListener() {
		chkPullUpAll.addSelectionListener(chkPullUpAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Add listenner for the open drain combo box
	 * @param none
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	protected void addOpendrainAllListener() {
		cmbOutAll.addSelectionListener(cmbOutAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Add listenner for the output1 check box
	 * @param none
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	protected void addOut1AllListener() {
		chkOut1All.addSelectionListener(chkOut1All_SelectionListener);
	}

 	protected void checkPortstatus(){
		// Any pin whose status is "I" or "O" overwrites the combined status, and "IO" pins leave
		// it unchanged, so the last such pin wins. For example, pins I, IO, O give "O", and pins
		// IO, IO keep "IO".
		for (int i = 0;i< portninfor.size();i++){
			//initialize the in out status of portGroup
			if("I".equals(portninfor.get(i).pinInputOutput)){
				tempportPin.pinInputOutput = "I";
			}else if("O".equals(portninfor.get(i).pinInputOutput)){
				tempportPin.pinInputOutput = "O";
			}
			//initialize the pullup option of portGroup
			if("false".equals(portninfor.get(i).pullupRegistor)){
				tempportPin.pullupRegistor = "false";
			}
			//initialize the nchan hiz nchan of portGroup
			if("false".equals(portninfor.get(i).nchOpenDrain)){
				tempportPin.nchOpenDrain = "false";
			}
			if("false".equals(portninfor.get(i).pchOpenDrain)){
				tempportPin.pchOpenDrain = "false";
			}
			if("false".equals(portninfor.get(i).hizOpenDrain)){
				tempportPin.hizOpenDrain = "false";
			}
			//initialize the high drive option of portGroup
			if("false".equals(portninfor.get(i).highDrive) || "".equals(portninfor.get(i).highDrive)){
				// An empty hi-drive value counts as not supported, the same as "false".
				// setHighdriveAllcontrol follows the same rule.
				tempportPin.highDrive = "false";
			}

		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Selection listener for the option value of apply all option.
	 * @param none
	 * @return void
	 * @note This function is called for option changed listener
	 */
	private IOptionSelectionListener optApplyAll_ValueChangedListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			// update the check of apply all
			if (optApplyAll.isActive("ApplyallUse")) {
				chkApplyall.setSelection(true);
				// initialized the in out status of portGroup
				rdoUnusedAll.setEnabled(true);
				rdoInAll.setEnabled(true);
				rdoOutAll.setEnabled(true);
			}else if (optApplyAll.isActive("ApplyallUnuse")) {
				chkApplyall.setSelection(false);
				rdoUnusedAll.setEnabled(false);
				rdoInAll.setEnabled(false);
				rdoOutAll.setEnabled(false);
			}

			inoutAllItemsenable();
			highDriveAllenable();


		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener for the option value of use status option changes.
	 * @param none
	 * @return void
	 * @note This function is called for option changed listener
	 */
	private IOptionSelectionListener optUseStatusAll_ValueChangedListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			// initialized the in out status of portGroup
			rdoUnusedAll.setSelection((optUseStatusAll.isActive("UnuseAlldisbale") || optUseStatusAll.isActive("UnuseAll")));
			rdoInAll.setSelection((optUseStatusAll.isActive("InAlldisbale") || optUseStatusAll.isActive("InAll")));
			rdoOutAll.setSelection((optUseStatusAll.isActive("OutAlldisbale") ||  optUseStatusAll.isActive("OutAll")));

			inoutAllItemsenable();
			highDriveAllenable();
		}
	};

	/**
	 * A dependent control is enabled only when a radio that applies to it is both enabled and
	 * selected. Pull-up goes with In or Unused, open drain with Out or Unused, and output 1 with
	 * Out only. When apply all is off the radios are disabled, so all three end up disabled.
	 */
	protected void inoutAllItemsenable() {
		chkPullUpAll.setEnabled((rdoInAll.getEnabled() && rdoInAll.getSelection())
		                        || (rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection()));
		cmbOutAll.setEnabled((rdoOutAll.getEnabled() && rdoOutAll.getSelection())
		                     || (rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection()));
		chkOut1All.setEnabled(rdoOutAll.getEnabled() && rdoOutAll.getSelection());
	}

	/**
	 * @ingroup PortChanGroup
	 * Selection listener for the option value of pull up option changes.
	 * @param none
	 * @return void
	 * @note This function is called for option changed listener
	 */
	private IOptionSelectionListener optPullupAll_ValueChangedListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			// update the check of pull up for all group
			if (optPullupAll.isActive("PullupAlldisable")) {
				// The disable value leaves the check mark as it is, and nothing in this listener
				// enables the box again; enabling comes only from inoutAllItemsenable.
				chkPullUpAll.setEnabled(false);
			} else if (optPullupAll.isActive("PullupUseAll")) {
				chkPullUpAll.setSelection(true);
			} else if (optPullupAll.isActive("PullupUnuseAll")) {
				chkPullUpAll.setSelection(false);
			}

		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener for the option value of open drain option changes.
	 * @param none
	 * @return void
	 * @note This function is called for option changed listener
	 */
	private IOptionSelectionListener optOpendrainAll_ValueChangedListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			// update the combo box of open drain for all group
			if (optOpendrainAll.isActive("OpendrainAlldisable")) {
				cmbOutAll.setEnabled(false);
			} else if (optOpendrainAll.isActive("CMOSAll")) {
				// These indices follow the item order set in CreateGroupAll.
				cmbOutAll.select(0);
			} else if (optOpendrainAll.isActive("NChanelAll")) {
				cmbOutAll.select(1);
			} else if (optOpendrainAll.isActive("PChanelAll")) {
				cmbOutAll.select(2);
			} else if (optOpendrainAll.isActive("HiZAll")) {
				cmbOutAll.select(3);
			}
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener for the option value of output 1 option changes.
	 * @param none
	 * @return void
	 * @note This function is called for option changed listener
	 */
	private IOptionSelectionListener optOutput1All_ValueChangedListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			// update the check of outout1 for all group
			if (optOutput1All.isActive("Output1Alldisable")) {
				chkOut1All.setEnabled(false);
			} else if (optOutput1All.isActive("Output1UseAll")) {
				chkOut1All.setSelection(true);
			} else if (optOutput1All.isActive("Output1UnuseAll")) {
				chkOut1All.setSelection(false);
			}

		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener for the option value of hi-drive option changes.
	 * @param none
	 * @return void
	 * @note This function is called for option changed listener
	 */
	private IOptionSelectionListener optHighdriveAll_ValueChangedListener = new IOptionSelectionListener() {

		public void selectionChanged(OptionSelectionEvent event) {

			// update the check of hi-drive for all group
			if (optHighdriveAll.isActive("HighdriveAlldisable")) {
				chkHighdriveAll.setEnabled(false);
			} else if (optHighdriveAll.isActive("HighdriveUseAll")) {
				chkHighdriveAll.setSelection(true);
			} else if (optHighdriveAll.isActive("HighdriveUnuseAll")) {
				chkHighdriveAll.setSelection(false);
			}

		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the Group all of Port
	 * @param none
	 * @return void
	 * @note This function is called for dispose initialize GUI.
	 */
	protected void deinitializeUI() {
		// remove lisenner the radio button group
		removeApplyallListener();
		removeInoutAllListener();
		removePullupAllListener();
		removeOpendrainAllListener();
		removeOut1AllListener();
		removeHighdriveAllListener();
	}

	/**
	 * @ingroup PortChanGroup
	 * Remove listenner for the apply all check box
	 * @param none
	 * @return void
	 * @note This function is called for deinitialize GUI.
	 */
	protected void removeApplyallListener() {
		chkApplyall.removeSelectionListener(chkAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Remove listenner for the radio button group of pin in out
	 * @param none
	 * @return void
	 * @note This function is called for deinitialize GUI.
	 */
	protected void removeInoutAllListener() {
		rdoUnusedAll.removeSelectionListener(rdoUsestatus_SelectionListener);
		rdoInAll.removeSelectionListener(rdoUsestatus_SelectionListener);
		rdoOutAll.removeSelectionListener(rdoUsestatus_SelectionListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Remove listenner for the pull up check box
	 * @param none
	 * @return void
	 * @note This function is called for deinitialize GUI.
	 */
	protected void removePullupAllListener() {
		chkPullUpAll.removeSelectionListener(chkPullUpAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Remove listenner for the open drain combo box
	 * @param none
	 * @return void
	 * @note This function is called for deinitialize GUI.
	 */
	protected void removeOpendrainAllListener() {
		cmbOutAll.removeSelectionListener(cmbOutAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Remove listenner for the output 1 check box
	 * @param none
	 * @return void
	 * @note This function is called for deinitialize GUI.
	 */
	protected void removeOut1AllListener() {
		chkOut1All.removeSelectionListener(chkOut1All_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Selection listener after the apply to the select port.
	 */
	private SelectionAdapter chkAll_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// apply the use status to portGroup
			all_SelectionListener_fresh();
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener after selecting the use status all option.
	 */
	private SelectionAdapter rdoUsestatus_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// apply the use status to portGroup
			all_SelectionListener_fresh();
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener after selecting the option of all pull up.
	 */
	private SelectionAdapter chkPullUpAll_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// apply the pull up for all
			all_SelectionListener_fresh();
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener after selecting the option of all open drain.
	 */
	private SelectionAdapter cmbOutAll_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// apply the open drain for all
			all_SelectionListener_fresh();
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener after selecting the option of all output 1.
	 */
	private SelectionAdapter chkOut1All_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// apply the output 1 for all
			all_SelectionListener_fresh();
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Selection listener after selecting the option of all hi-drive.
	 */
	private SelectionAdapter chkHighdriveAll_SelectionListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// apply the hi-drive for all
			all_SelectionListener_fresh();
		}
	};

	/**
	 * @ingroup PortChanGroup
	 * Init the group all item when builded.
	 * @param portn The Port init status which need init.
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	private void initializeAllgroup(PortPin portn) {

		//initialize the in out status of portGroup
		if ("I".equals(portn.pinInputOutput)) {
			// hide the output controls of ALL for input only pins
			rdoOutAll.setVisible(false);
			chkOut1All.setVisible(false);
		} else if ("O".equals(portn.pinInputOutput)) {
			// hide the input radio button of ALL for output only pins
			rdoInAll.setVisible(false);

		}
		//initialize the pullup option of portGroup
		if ("false".equals(portn.pullupRegistor)) {
			// hide the pull up check of ALL
			chkPullUpAll.setVisible(false);
		}
		//initialize the nchan hiz nchan of portGroup
		if ("false".equals(portn.nchOpenDrain)) {
			cmbOutAll.setVisible(false);
		} else {
			if ("false".equals(portn.pchOpenDrain)) {
				// P-channel is the last item, so removing it leaves CMOS at 0 and N-channel at 1,
				// and the index mapping stays valid.
				cmbOutAll.remove(Messages.Port_PChan);
			}
			if ("false".equals(portn.hizOpenDrain) && cmbOutAll.indexOf(Messages.Port_HiZ) != -1) {
				// Only the combos that list Hi-Z, such as RX130's and RX231's, have it to remove.
				cmbOutAll.remove(Messages.Port_HiZ);
			}
		}
		//initialize the high drive option of portGroup
		setHighdriveAllcontrol(portn);
	}

	/**
	 * @ingroup PortChanGroup
	 * Add the item composites to the Group All of Port
	 * @param none
	 * @return void
	 * @note This function is called for build initialize GUI.
	 */
	private void addChildGui() {

		for ( int i = 0;i<portninfor.size();i++){

			PortPin tempmap = portninfor.get(i);

			// The child name is built from the third character of the pin name. For example, "P12"
			// gives "PORTx2_Item". Pin names shorter than three characters make charAt throw.
			String portitem = "PORTx"+(tempmap.pinname).charAt(2)+"_Item";

			// Pins without a matching child item, or whose child is not an AbstractPortItem, get
			// no composite.
			if(getAllocatable().containsChild(portitem)){
				Allocatable child = getAllocatable().getChild(portitem);
				if(child instanceof AbstractPortItem){

					AbstractPortItem tmpitem = (AbstractPortItem)child;

					// The pin info is set before the composite is created, so the item composite
					// can read it while it builds.
					tmpitem.setPinInfo(tempmap);

					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);

					// The item is created with this composite as its parent, which is how
					// groupAllitemsRefresh later finds it among getChildren.
					guiSource.createComposite(this,SWT.NONE);
				}
			}

		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Refresh the group all for ports to init or select rules.
	 * @param none
	 * @return void
	 * @note This function is called for refreshing GUI.
	 */
	private void groupAllitemsRefresh() {

		// The children include composite_groupAll as well, and the instanceof check skips it.
		Control[] controls = getChildren();
		for (Control control : controls) {
			if (control instanceof PortItemComposite) {
				PortItemComposite tempitem = (PortItemComposite) control;
				// Group values are pushed to the pins only while apply all is checked. Otherwise
				// each pin keeps its own settings.
				if (chkApplyall.getSelection()) {
					tempitem.getrdoUnuse().setSelection(rdoUnusedAll.getSelection());
					tempitem.getrdoIn().setSelection(rdoInAll.getSelection());
					tempitem.getrdoOut().setSelection(rdoOutAll.getSelection());
					tempitem.getcheckPullup().setEnabled(chkPullUpAll.getEnabled());
					tempitem.getcheckPullup().setSelection(chkPullUpAll.getSelection());
					tempitem.getcomOut().setEnabled(cmbOutAll.getEnabled());
					// The index is copied as-is, so each pin's combo must list its items in the
					// same order as cmbOutAll.
					tempitem.getcomOut().select(cmbOutAll.getSelectionIndex());
					tempitem.getcheckOut1().setEnabled(chkOut1All.getEnabled());
					tempitem.getcheckOut1().setSelection(chkOut1All.getSelection());
					// Update the selection of check hi drive
					highDriveAllrefresh(tempitem);

				}
				// Runs for every pin item whether or not apply all is checked.
				tempitem.allitem_SelectionListener_fresh();

			}
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Action when the group all for ports to init or select rules.
	 * @param none
	 * @return void
	 */
	protected void all_SelectionListener_fresh() {

		// The use status is written first, and enablement is recomputed before the dependent
		// options are written and before groupAllitemsRefresh copies the enabled states to each
		// pin.
		if (chkApplyall.getSelection()) {
			optApplyAll.setSelection("ApplyallUse");
			setUsestatusAllOption();
			inoutAllItemsenable();
			highDriveAllenable();
			setPullupAllOption();
			setOpendrainAllOption();
			setOut1AllOption();
			setHighdriveAllOption();
		} else {
			optApplyAll.setSelection("ApplyallUnuse");
			// Stores the "disbale" form of the current radio, so the chosen status survives while
			// apply all is off.
			setUsestatusDisableOption();
		}

		groupAllitemsRefresh();

	}

	/**
	 * @ingroup PortChanGroup
	 * Set use status option value
	 * @param none
	 * @return void
	 */
	protected void setUsestatusAllOption() {

		// option set to useStatus option.
		if (rdoUnusedAll.getSelection()) {
			// Checked in Unused, In, Out order. With no radio selected the option keeps its
			// previous value.
			optUseStatusAll.setSelection("UnuseAll");
		} else if (rdoInAll.getSelection()) {
			optUseStatusAll.setSelection("InAll");
		} else if (rdoOutAll.getSelection()) {
			optUseStatusAll.setSelection("OutAll");
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Set pull up option value
	 * @param none
	 * @return void
	 */
	protected void setPullupAllOption() {

		// Option set to pull up option.
		if (chkPullUpAll.getSelection()) {
			optPullupAll.setSelection("PullupUseAll");
		} else {
			optPullupAll.setSelection("PullupUnuseAll");
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Set open drain option value
	 * @param none
	 * @return void
	 */
	private void setOpendrainAllOption() {

		// Option set to open drain.
		int index = cmbOutAll.getSelectionIndex();
		// A selection index of -1 (nothing selected) matches no branch and leaves the option
		// unchanged.
		if (index == 0) {
			optOpendrainAll.setSelection("CMOSAll");
		} else if (index == 1) {
			optOpendrainAll.setSelection("NChanelAll");
		} else if (index == 2) {
			optOpendrainAll.setSelection("PChanelAll");
		} else if (index == 3) {
			optOpendrainAll.setSelection("HiZAll");
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Set output 1 option
	 * @param none
	 * @return void
	 */
	protected void setOut1AllOption() {

		// Option set to Output 1.
		if (chkOut1All.getSelection()) {
			optOutput1All.setSelection("Output1UseAll");
		} else {
			optOutput1All.setSelection("Output1UnuseAll");
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Set use status option disabled option.
	 * @param none
	 * @return void
	 */
	protected void setUsestatusDisableOption() {

		// option set to useStatus option.
		if (rdoUnusedAll.getSelection()) {
			optUseStatusAll.setSelection("UnuseAlldisbale");
		} else if (rdoInAll.getSelection()) {
			optUseStatusAll.setSelection("InAlldisbale");
		} else if (rdoOutAll.getSelection()) {
			optUseStatusAll.setSelection("OutAlldisbale");
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Initialize GUI for the option of hi-drive
	 * @param options The option source
	 * @return void
	 */
	protected void iniHighdriveAllOption(IAllocatableOptionSource options) {

		optHighdriveAll = options.getOption("HighdriveAll");

		optHighdriveAll_ValueChangedListener.selectionChanged(null);
		optHighdriveAll.addSelectionListener(optHighdriveAll_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Deinitialize GUI for the option of hi-drive
	 * @param none
	 * @return void
	 */
	protected void deiniHighdriveAllOption() {
		optHighdriveAll.removeSelectionListener(optHighdriveAll_ValueChangedListener);

	}

	/**
	 * @ingroup PortChanGroup
	 * Add listenner for the hi-drive check box
	 * @param none
	 * @return void
	 * @note This function is called for initialize GUI.
	 */
	protected void addHighdriveAllListener() {
		chkHighdriveAll.addSelectionListener(chkHighdriveAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Remove listenner for the hi-drive check box
	 * @param none
	 * @return void
	 * @note This function is called for deinitialize GUI.
	 */
	protected void removeHighdriveAllListener() {
		chkHighdriveAll.removeSelectionListener(chkHighdriveAll_SelectionListener);
	}

	/**
	 * @ingroup PortChanGroup
	 * Update check hi drive with the icf config.
	 * @param portn The port status to be set.
	 * @return void
	 * @note This function is called for initialize GUI only.
	 */
	protected void setHighdriveAllcontrol(PortPin portn) {
		// Only "false" or an empty value hides the box. Any other value, such as "true" or
		// "fixhigh", keeps it visible.
		if("false".equals(portn.highDrive) || "".equals(portn.highDrive)){
			chkHighdriveAll.setVisible(false);
		}
	}


	/**
	 * @ingroup PortChanGroup
	 * Set hi-drive option value
	 * @param none
	 * @return void
	 */
	protected void setHighdriveAllOption() {

		// Option set to hi-drive.
		if (chkHighdriveAll.getSelection()) {
			optHighdriveAll.setSelection("HighdriveUseAll");
		} else {
			optHighdriveAll.setSelection("HighdriveUnuseAll");
		}
	}

	/**
	 * @ingroup PortChanGroup
	 * Update check hi drive when the radio button is changed for output.
	 * @return void
	 * @note This function is called for apply all refresh.
	 */
	protected void highDriveAllenable(){

		// Same rule as the open drain combo: enabled when Out or Unused is both enabled and
		// selected.
		chkHighdriveAll.setEnabled((rdoOutAll.getEnabled() && rdoOutAll.getSelection())
				|| (rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection()));
	}


	/**
	 * @ingroup PortChanGroup
	 * Update the check of hi drive on the apply to all
	 * @param tempitem The port item composite to be updated.
	 * @return void
	 * @note This function is called for apply all refresh.
	 */
	protected void highDriveAllrefresh(PortItemComposite tempitem){
		// A "fixhigh" pin is forced to checked and locked while Out or Unused is active. Otherwise
		// its hi-drive box is left as it is.
		if("fixhigh".equals(tempitem.getportitempin().highDrive)){
			if ((rdoOutAll.getEnabled() && rdoOutAll.getSelection())
			    || (rdoUnusedAll.getEnabled() && rdoUnusedAll.getSelection())) {
				tempitem.getcheckHighdrive().setEnabled(false);
				tempitem.getcheckHighdrive().setSelection(true);
			}

		}else if("true".equals(tempitem.getportitempin().highDrive)){
			// A "true" pin follows the group hi-drive box. Pins with any other hi-drive value are
			// not touched.
			tempitem.getcheckHighdrive().setEnabled(chkHighdriveAll.getEnabled());
			tempitem.getcheckHighdrive().setSelection(chkHighdriveAll.getSelection());
		}
	}

	/**
	 * @addtogroup PortChanGroup
	 *  @{ */

	/**
	 * Getter for the check of apply to all.
	 *
	 *
	 * @return #chkApplyall The check of apply to all.
	 */
	public Button getcheckApplyAll() {
		return chkApplyall;
	}

	public Button getrdoUnuseAll(){
		return rdoUnusedAll;
	}

	public Button getrdoInAll(){
		return rdoInAll;
	}

	public Button getrdoOutAll(){
		return rdoOutAll;
	}

	public Button getcheckPullupAll(){
		return chkPullUpAll;
	}

	public Combo getcomOutAll(){
		return cmbOutAll;
	}

	public Button getcheckOut1All(){
		return chkOut1All;
	}


	public Button getcheckHighdriveAll() {
		return chkHighdriveAll;
	}

	public Combo getcomHighdriveAll() {
		return cmbHighdriveAll;
	}

	/** @} */

}
