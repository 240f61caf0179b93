/*
 * Builds one row of controls for a single port pin: unused/input/output radio buttons, a pull-up
 * check, a buffer combo, an N-ch check, and slow-mode and output-1 checks. initializeOption looks
 * up six options on the allocatable, and initializeUI, which reads those fields, binds each
 * control to its option and skips any option that is absent. It then hides every control whose
 * option is missing and attaches one shared listener that asks a parent PortChanComposite to
 * refresh its apply-all state. The public setOpt* methods write selections straight into the
 * options, with fallbacks for unknown ids in two of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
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
 * The PortItemComposite class provides an Gui interface for the settings
 * of one port pin.
 */
public class PortItemComposite extends AbstractComposite {
	//Constant parameters
	protected static final String FALSE = "false"; //$NON-NLS-1$
	protected static final int MARGIN_HEIGHT = 3;
	protected static final int HORIZON_SPACE = 0;
	protected static final int NUM_1 = 1;
	protected static final int NUM_13 = 13;
	protected static final int NUM_15 = 15;
	protected static final int NUM_20 = 20;
	protected static final int NUM_42 = 42;

	//OptItems
	private IOption optUseStatus;
	/**
	 * These five options may be null when the allocatable does not define them; a null option
	 * leaves its control unbound and hidden, and makes its setter do nothing.
	 */
	private IOption optPullup;
	private IOption optBuffer;
	private IOption optNch;
	private IOption optSlowMode;
	private IOption optOutput1;

	//Gui Components
	protected Group grpPnn;
	protected Button rdoUnused, rdoIn, rdoOut;
	protected Button chkPullUp;
	protected Combo cmbBuffer;
	protected Button chkNch;
	protected Button chkSlowMode;
	protected Button chkOut1;

	/**
	 * Action Listener for tracking status of the composite
	 */
	protected SelectionAdapter itemChangeListener = new SelectionAdapter() {
		// This listener does not change any option itself; it only forwards the change to the
		// parent through groupitemsRefresh.
		public void widgetSelected(SelectionEvent e) {
			groupitemsRefresh();
		}
	};

	/**
	 * Constructor for port channel items.
	 *
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            the style of the composite
	 */
	public PortItemComposite(Composite parent, int style) {
		// The style argument is not passed on, so the composite is always created with SWT.NONE.
		super(parent, SWT.NONE);

		this.setLayout(new GridLayout(1, false));

		GridData gdPortItem = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);

		this.setLayoutData(gdPortItem);

		grpPnn = new Group(this, SWT.NONE);
		grpPnn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// There are 13 columns but only eight controls, so all of them sit in a single row, even
		// when some are later hidden.
		GridLayout glgrpPnn = new GridLayout(13, false);
		glgrpPnn.horizontalSpacing = 25;
		grpPnn.setLayout(glgrpPnn);

		rdoUnused = new Button(grpPnn, SWT.RADIO);
		rdoUnused.setText(Messages.Port_Unuse);
		GridData gridUnused = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		rdoUnused.setLayoutData(gridUnused);

		rdoIn = new Button(grpPnn, SWT.RADIO);
		rdoIn.setText(Messages.Port_In);
		GridData gridIn = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		rdoIn.setLayoutData(gridIn);

		rdoOut = new Button(grpPnn, SWT.RADIO);
		rdoOut.setText(Messages.Port_Out);
		GridData gridOut = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		rdoOut.setLayoutData(gridOut);

		chkPullUp = new Button(grpPnn, SWT.CHECK);
		chkPullUp.setText(Messages.Port_Pullup);
		GridData gridPullUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chkPullUp.setLayoutData(gridPullUp);

		// Read-only, so the user can only pick a listed entry; it starts out with a single
		// localized entry.
		cmbBuffer = new Combo(grpPnn, SWT.READ_ONLY);
		cmbBuffer.setItems(new String[]{Messages.Port_Schmitt1});
		GridData gridBuffer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		cmbBuffer.setLayoutData(gridBuffer);

		chkNch = new Button(grpPnn, SWT.CHECK);
		chkNch.setText(Messages.Port_NChan);
		GridData gridNch = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chkNch.setLayoutData(gridNch);

		chkSlowMode = new Button(grpPnn, SWT.CHECK);
		// Slow mode and output-1 start disabled, and nothing in this class enables them, so their
		// values can only change through the setters.
		chkSlowMode.setEnabled(false);
		chkSlowMode.setText(Messages.Port_SlowMode);
		GridData gridSlowMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chkSlowMode.setLayoutData(gridSlowMode);

		chkOut1 = new Button(grpPnn, SWT.CHECK);
		chkOut1.setEnabled(false);
		chkOut1.setText(Messages.Port_Out1);
		GridData gridOut1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		chkOut1.setLayoutData(gridOut1);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSynchronizer
	 * #initializeOption()
	 */
	protected void initializeOption() {

		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);

		// Unlike the other five options, UseStatus is later used without a null check, both here
		// in the UI setup and in setInOutControl, so it has to exist.
		optUseStatus = options.getOption("UseStatus"); //$NON-NLS-1$
		optPullup = options.getOption("Pullup"); //$NON-NLS-1$
		optSlowMode = options.getOption("SlowModeSet"); //$NON-NLS-1$
		optBuffer = options.getOption("TTLbuffer"); //$NON-NLS-1$
		optNch = options.getOption("Nch"); //$NON-NLS-1$
		optOutput1 = options.getOption("Output1"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.
	 * ICompositeSynchronizer#deinitializeOption()
	 */
	protected void deinitializeOption() {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSynchronizer
	 * #initializeUI()
	 */
	protected void initializeUI() {
		// All three radio buttons bind to items of the same UseStatus option, so choosing a button
		// selects the matching item.
		new RadioButtonBindingItem(rdoUnused, optUseStatus.getItem("Unuse")); //$NON-NLS-1$
		new RadioButtonBindingItem(rdoIn, optUseStatus.getItem("In")); //$NON-NLS-1$
		new RadioButtonBindingItem(rdoOut, optUseStatus.getItem("Out")); //$NON-NLS-1$
		// A control is bound only when its option exists; setpingroup then hides the controls
		// whose option is null.
		if (optPullup != null) {
			new CheckButtonBindingItem(chkPullUp, optPullup.getItem("PullupUse")); //$NON-NLS-1$
		}
		if (optBuffer != null) {
			new ComboBindingOption(cmbBuffer, optBuffer);
		}
		if (optNch != null) {
			new CheckButtonBindingItem(chkNch, optNch.getItem("NchUse")); //$NON-NLS-1$
		}
		if (optSlowMode != null) {
			new CheckButtonBindingItem(chkSlowMode,
					optSlowMode.getItem("Enable")); //$NON-NLS-1$
		}
		if (optOutput1 != null) {
			new CheckButtonBindingItem(chkOut1,
					optOutput1.getItem("Output1Use")); //$NON-NLS-1$
		}

		// The visibility pass runs after binding, and the listeners are attached last, after the
		// visibility pass.
		setpingroup();
		addListener();
	}

	/**
	 * The same listener instance goes on all eight controls; removeListener must remove that same
	 * set so that deinitializeUI detaches everything.
	 */
	protected void addListener(){
		rdoUnused .addSelectionListener(itemChangeListener);
		rdoIn .addSelectionListener(itemChangeListener);
		rdoOut.addSelectionListener(itemChangeListener);
		chkPullUp.addSelectionListener(itemChangeListener);
		cmbBuffer.addSelectionListener(itemChangeListener);
		chkNch.addSelectionListener(itemChangeListener);
		chkSlowMode.addSelectionListener(itemChangeListener);
		chkOut1.addSelectionListener(itemChangeListener);

	}

	protected void removeListener(){
		rdoUnused .removeSelectionListener(itemChangeListener);
		rdoIn .removeSelectionListener(itemChangeListener);
		rdoOut.removeSelectionListener(itemChangeListener);
		chkPullUp.removeSelectionListener(itemChangeListener);
		cmbBuffer.removeSelectionListener(itemChangeListener);
		chkNch.removeSelectionListener(itemChangeListener);
		chkSlowMode.removeSelectionListener(itemChangeListener);
		chkOut1.removeSelectionListener(itemChangeListener);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSynchronizer
	 * #deinitializeUI()
	 */
	protected void deinitializeUI() {
		removeListener();
	}


	/**
	 * set group---checkbox--information
	 */
	protected void setpingroup() {

		Allocatable portitemAllocatable = this.getAllocatable();
		// The group gets the allocatable's name as its title only for a PortItem; otherwise it
		// stays untitled.
		if(portitemAllocatable instanceof PortItem){
			grpPnn.setText(getAllocatable().getName());
		}

		setInOutControl();

		setPullupControl();

		setBufferControl();

		setNchControl();

		setSlowMode();

		setOutput1();
	}

	/**
	 * Hide the input or output controls when the option has no such item
	 */
	protected void setInOutControl() {
		// Because of the else-if, at most one direction is hidden. For example, a pin whose
		// UseStatus has only Unuse and In loses Out and output-1, while a pin with only Unuse and
		// Out loses In. When both items exist, all three radio buttons stay visible.
		if (optUseStatus.getItem("Out") == null) { //$NON-NLS-1$
			rdoOut.setVisible(false);
			chkOut1.setVisible(false);
		} else if (optUseStatus.getItem("In") == null) { //$NON-NLS-1$
			rdoIn.setVisible(false);
		}
	}

	/**
	 * Check whether composite is using pull-up control or not
	 */
	protected void setPullupControl() {
		if (this.optPullup == null) {
			chkPullUp.setVisible(false);
		}
	}

	/**
	 * Check using Buffer control or not
	 */
	protected void setBufferControl() {
		if (optBuffer == null) {
			cmbBuffer.setVisible(false);
		}
	}

	/**
	 * Check using n-ch open drains mode or not
	 */
	protected void setNchControl() {
		if (optNch == null) {
			chkNch.setVisible(false);

		}
	}

	/**
	 * Set choosing slow mode
	 */
	protected void setSlowMode() {
		if (optSlowMode == null) {
			chkSlowMode.setVisible(false);
		}
	}

	/**
	 * Set choosing the group ---Output1
	 */
	protected void setOutput1() {
		if (optOutput1 == null) {
			chkOut1.setVisible(false);

		}
	}

	/**
	 * Update all the group-clickbox selection status
	 */
	protected void groupitemsRefresh() {
		// Acts only when the direct parent is a PortChanComposite; in any other parent the change
		// is ignored.
		if(getParent() instanceof PortChanComposite){
			PortChanComposite tempchancomp = (PortChanComposite)getParent();
			tempchancomp.updateApplyall();
		}
	}

	/**
	 * Set choosing group ---UseStatus
	 */
	public void setOptUseStatus(String itemId) {
		// An id the option does not offer falls back to Unuse. For example, asking for Out on an
		// input-only pin selects Unuse.
		if (optUseStatus.getItem(itemId) != null) {
			optUseStatus.setSelection(itemId);
		} else {
			optUseStatus.setSelection("Unuse"); //$NON-NLS-1$
		}
	}

	/**
	 * Set pull-up item or not
	 */
	public void setOptPullup(String itemId) {
		// The id is passed through without checking; the only guard is that the option exists.
		if (optPullup != null) {
			optPullup.setSelection(itemId);
		}
	}

	/**
	 * Set Buffer
	 */
	public void setOptBuffer(String itemId) {
		if (optBuffer != null) {
			// Unlike the other setters, an unknown id is replaced by the option's default
			// selection rather than passed on.
			if (optBuffer.containsItem(itemId)) {
				optBuffer.setSelection(itemId);
			} else {
				optBuffer.setSelection(optBuffer.getDefaultSelection()
						.getId());
			}
		}
	}

	/**
	 * Select n-ch open drains mode or not
	 */
	public void setOptNch(String itemId) {
		if (optNch != null) {
			optNch.setSelection(itemId);
		}
	}

	/**
	 * Set choosing slow mode or not
	 */
	public void setOptSlowMode(String itemId) {
		if (optSlowMode != null) {
			optSlowMode.setSelection(itemId);
		}
	}

	/**
	 * Set choosing group ---Output1
	 */
	public void setOptOutput1(String itemId) {
		if (optOutput1 != null) {
			optOutput1.setSelection(itemId);
		}
	}
}
