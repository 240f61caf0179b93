/*
 * Builds the header group of a port channel page, a row of apply-to-all controls whose values are
 * copied to each PortItemComposite child whenever any of them is selected while the apply-all box
 * is checked. initializeUI first scans the allocatable's children in checkPortstatus to learn
 * which options any pin offers. It then shows or hides controls, creates one child composite per
 * child, disables the group, registers the shared listener and finally disposes the output-current
 * and input-buffer-info controls when no pin supports them. Because those controls can be
 * disposed, later code checks isDisposed before touching them. getPreference and setPreference
 * save and restore the group's state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class PortChanComposite extends AbstractComposite {

	/**
	 * Marker value stored in the tempportPin fields and compared with equals to decide whether a
	 * capability is shown.
	 */
	protected static final String TRUE = "true";

	private static final int NUM_0 = 0;

	private static final int NUM_1 = 1;

	private static final int NUM_13 = 13;

	protected static final int NUM_20 = 20;

	protected static final int NUM_25 = 25;

	protected static final int NUM_42 = 42;

	protected Group groupAll;

	protected Button chkApplyall;

	protected Button rdoUnusedAll;

	protected Button rdoInAll;

	protected Button rdoOutAll;

	protected Button chkPullUpAll;

	protected Button chkTTLbufferAll;

	protected Button chkInputBufferAll;

	protected Label lblInputBufferInfo;

	protected Button chkNchAll;

	protected Button chkOut1All;

	protected Button rdoOutputCurrentAll;

	protected Label lbOutputCurrentAll;

	protected Combo cmbOutputCurrentSetAll;

	protected Label lbOutputMaxCurrentAll;

	protected Combo cmbOutputMaxCurrentAll;

	/**
	 * Summary of capabilities found across all children; a field holds TRUE if at least one child
	 * offers that option.
	 */
	protected PortPin tempportPin;

	/**
	 * Set when at least one child's UseStatus option has an "In" item; together with hasOutAll it
	 * controls which direction radios are visible.
	 */
	protected boolean hasInAll = false;

	protected boolean hasOutAll = false;

	/**
	 * A single shared instance is registered on every group control, so removeAllListener can
	 * detach it by the same reference.
	 */
	private SelectionAdapter uiControlSelectionListener = new Selectionlistener() {
	};

	/**
	 * Every selection on a group control first re-applies the enable rules for the current
	 * apply-all state, and only pushes values to the children while apply-all is checked.
	 */
	protected class Selectionlistener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);

			refleshUIenable(chkApplyall.getSelection());
			if (chkApplyall.getSelection()) {
				groupAllitemsRefresh();
			}
		}

		/**
		 * Walks this composite's direct children and copies the group's use status, check boxes
		 * and combo choices into each PortItemComposite found; other children, such as the group's
		 * own container, are skipped.
		 */
		protected void groupAllitemsRefresh() {
			Control[] controls = getChildren();
			for (Control control : controls) {
				if (control instanceof PortItemComposite) {
					PortItemComposite tempitem = (PortItemComposite) control;
					if (rdoUnusedAll.getSelection()) {
						tempitem.setOptUseStatus("Unuse");
					}
					else if (rdoInAll.getSelection())
					{
						tempitem.setOptUseStatus("In");
					}
					else if (rdoOutputCurrentAll.isDisposed())
					{
						// The disposed check must come before getSelection because SWT throws on a
						// disposed widget; without the output-current radio, the only remaining
						// choice is Out.
						tempitem.setOptUseStatus("Out");
					}
					else if (rdoOutputCurrentAll.getSelection()) 
					{
						tempitem.setOptUseStatus("OutputCurrent");
					}
					else 
					{
						tempitem.setOptUseStatus("Out");
					}

					setCheckSelection(tempitem);

					setCmbSelection(tempitem);
				}
			}

		}

		/**
		 * Each check box maps to a Use or Unuse item string, so a child always receives an
		 * explicit value rather than keeping its old one.
		 */
		private void setCheckSelection(PortItemComposite tempitem) {
			if (chkPullUpAll.getSelection()) {
				tempitem.setOptPullup("PullupUse");
			} else
				tempitem.setOptPullup("PullupUnuse");
			if (chkTTLbufferAll.getSelection()) {
				tempitem.setOptTTLbuffer("TTLbufferUse");
			} else
				tempitem.setOptTTLbuffer("TTLbufferUnuse");
			if (chkInputBufferAll.getSelection()) {
				tempitem.setOptInputBuffer("InputbufferUse");
			} else
				tempitem.setOptInputBuffer("InputbufferUnuse");
			if (chkNchAll.getSelection()) {
				tempitem.setOptNch("NchUse");
			} else
				tempitem.setOptNch("NchUnuse");
			if (chkOut1All.getSelection()) {
				tempitem.setOptOutput1("Output1Use");
			} else
				tempitem.setOptOutput1("Output1Unuse");
		}

		/**
		 * The current-set combo is read only while it exists; the max-current combo has no such
		 * guard.
		 */
		protected void setCmbSelection(PortItemComposite tempitem) {
			if (!cmbOutputCurrentSetAll.isDisposed()) {
				// Indices follow the combo's item order: 0 Hiz, 1 2mA, 2 5mA, 3 10mA, and 4 15mA,
				// which exists only after initializeAllgroup adds it.
				if (1 == cmbOutputCurrentSetAll.getSelectionIndex()) {
					tempitem.setOptOutputCurrentSet("2mA");
				}
				else if (2 == cmbOutputCurrentSetAll.getSelectionIndex()) {
					tempitem.setOptOutputCurrentSet("5mA");
				}
				else if (3 == cmbOutputCurrentSetAll.getSelectionIndex()) {
					tempitem.setOptOutputCurrentSet("10mA");
				}
				else if (4 == cmbOutputCurrentSetAll.getSelectionIndex()) {
					tempitem.setOptOutputCurrentSet("15mA");
				}
				else {
					// Index 0 and the no-selection index -1 both end here and give Hiz.
					tempitem.setOptOutputCurrentSet("Hiz");
				}
			}
			
			// Only two items exist, so index 0 gives Max20mA and any other index gives Max40mA.
			if(cmbOutputMaxCurrentAll.getSelectionIndex() == 0){
				tempitem.setOptOutputMaxCurrent("Max20mA");
			}
			else {
				tempitem.setOptOutputMaxCurrent("Max40mA");
			}
		}
	}

	public PortChanComposite(Composite parent, int style) {
		super(parent, style);

		setLayout(new GridLayout(1, false));
		GridData gdPortChan = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		setLayoutData(gdPortChan);

		// groupAll
		createGroupAll(this);
	}

	/**
	 * Thirteen single-span controls follow the two full-width rows, so with thirteen columns they
	 * fill exactly one row.
	 */
	private void createGroupAll(Composite composite) {
		Composite compositegroupAll = new Composite(composite, SWT.NONE);
		GridLayout glcompositegroupAll = new GridLayout(NUM_1, false);
		compositegroupAll.setLayout(glcompositegroupAll);
		compositegroupAll.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		groupAll = new Group(compositegroupAll, SWT.NONE);
		groupAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		GridLayout glgroupAll = new GridLayout(NUM_13, false);
		glgroupAll.horizontalSpacing = NUM_25;
		groupAll.setLayout(glgroupAll);

		// input buffer info label
		lblInputBufferInfo = new Label(groupAll, SWT.NONE);
		lblInputBufferInfo.setText(Messages.Port_InputBufferInfo);
		// Spanning all thirteen columns puts the info label on its own row above the controls.
		lblInputBufferInfo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_13, NUM_1));
		lblInputBufferInfo.setForeground(SWTResourceManager.getColor(36));
		// check box apply to all
		chkApplyall = new Button(groupAll, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_13, NUM_1));
		chkApplyall.setSelection(false);
		chkApplyall.setText(Messages.PortChanComposite_ApplyAll);
		// rdounused
		rdoUnusedAll = new Button(groupAll, SWT.RADIO);
		rdoUnusedAll.setSelection(true);
		rdoUnusedAll.setText(Messages.Port_Unuse);
		rdoUnusedAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// rdoin
		rdoInAll = new Button(groupAll, SWT.RADIO);
		rdoInAll.setText(Messages.Port_In);
		rdoInAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// rdoout
		rdoOutAll = new Button(groupAll, SWT.RADIO);
		rdoOutAll.setText(Messages.Port_Out);
		rdoOutAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// rdoOutputCurrent
		rdoOutputCurrentAll = new Button(groupAll, SWT.RADIO);
		rdoOutputCurrentAll.setText(Messages.Port_OutputCurrent);
		rdoOutputCurrentAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));
		// check box pullup
		chkPullUpAll = new Button(groupAll, SWT.CHECK);
		chkPullUpAll.setText(Messages.Port_Pullup);
		chkPullUpAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// check box TTL buffer
		chkTTLbufferAll = new Button(groupAll, SWT.CHECK);
		chkTTLbufferAll.setText(Messages.Port_TTLbuffer);
		chkTTLbufferAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// check box input buffer
		chkInputBufferAll = new Button(groupAll, SWT.CHECK);
		chkInputBufferAll.setText(Messages.Port_InputBuffer);
		chkInputBufferAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// check box N-chan
		chkNchAll = new Button(groupAll, SWT.CHECK);
		chkNchAll.setText(Messages.Port_NChan);
		chkNchAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));

		// check box Initial Output 1
		chkOut1All = new Button(groupAll, SWT.CHECK);
		chkOut1All.setText(Messages.Port_Out1);
		chkOut1All.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));
		
		// lbOutputCurrent
		lbOutputCurrentAll = new Label(groupAll, SWT.READ_ONLY);
		lbOutputCurrentAll.setText(Messages.Port_OutputCurrent);
		GridData gridlbOutputCurrent=new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1);
		lbOutputCurrentAll.setLayoutData(gridlbOutputCurrent);
		
		// cmbOutputCurrentSet
		cmbOutputCurrentSetAll = new Combo(groupAll, SWT.READ_ONLY);
		// Starts with four items; initializeAllgroup swaps in a five-item list ending in 15mA when
		// some pin supports it.
		cmbOutputCurrentSetAll.setItems(new String[] {Messages.Port_OutputCurrent_Hiz,Messages.Port_OutputCurrent_2mA,Messages.Port_OutputCurrent_5mA,Messages.Port_OutputCurrent_10mA});
		cmbOutputCurrentSetAll.select(0);
		cmbOutputCurrentSetAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));
		// OutputMaxCurrentSet
		lbOutputMaxCurrentAll = new Label(groupAll, SWT.READ_ONLY);
		lbOutputMaxCurrentAll.setText(Messages.Port_OutputMaxCurrent);
		lbOutputMaxCurrentAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));;
		// cmbOutputMaxCurrent
		cmbOutputMaxCurrentAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbOutputMaxCurrentAll.setItems(new String[] { Messages.Port_OutputMaxCurrent_20mA, 
				Messages.Port_OutputMaxCurrent_40mA });
		cmbOutputMaxCurrentAll.select(0);
		cmbOutputMaxCurrentAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, NUM_1, NUM_1));
	}

	/**
	 * The order matters: checkPortstatus fills the flags that initializeAllgroup reads, and
	 * DisposeControls runs last, so the earlier steps still find every control alive.
	 */
	protected void initializeUI() {
		checkPortstatus();

		initializeAllgroup();
		addChildGui();
		refleshUIenable(false);
		addAllListener();
		DisposeControls();
	}

	/**
	 * Disposed controls leave the layout, so pins without output current or input buffer options
	 * show no trace of them.
	 */
	private void DisposeControls() {
		// OutputCurrent
		if (!TRUE.equals(tempportPin.getOutputCurrent())) {
			rdoOutputCurrentAll.dispose();
			lbOutputCurrentAll.dispose();
			cmbOutputCurrentSetAll.dispose();
		}
		// Input Buffer
		if (!TRUE.equals(tempportPin.getInputBuffer())) {
			lblInputBufferInfo.dispose();
		}
	}

	/**
	 * The output-current combo is registered only alongside its radio, since both are disposed
	 * together.
	 */
	protected void addAllListener() {
		chkApplyall.addSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
		rdoInAll.addSelectionListener(uiControlSelectionListener);
		rdoOutAll.addSelectionListener(uiControlSelectionListener);
		chkPullUpAll.addSelectionListener(uiControlSelectionListener);
		chkTTLbufferAll.addSelectionListener(uiControlSelectionListener);
		chkInputBufferAll.addSelectionListener(uiControlSelectionListener);
		chkNchAll.addSelectionListener(uiControlSelectionListener);
		chkOut1All.addSelectionListener(uiControlSelectionListener);
		if(!rdoOutputCurrentAll.isDisposed())
		{
			rdoOutputCurrentAll.addSelectionListener(uiControlSelectionListener);
			cmbOutputCurrentSetAll.addSelectionListener(uiControlSelectionListener);

		}
		cmbOutputMaxCurrentAll.addSelectionListener(uiControlSelectionListener);
	}

	/**
	 * Each possibly disposed control is checked separately before its listener is removed, as SWT
	 * throws on a disposed widget.
	 */
	protected void removeAllListener() {
		chkApplyall.removeSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);
		chkPullUpAll.removeSelectionListener(uiControlSelectionListener);
		chkTTLbufferAll.removeSelectionListener(uiControlSelectionListener);
		chkInputBufferAll.removeSelectionListener(uiControlSelectionListener);
		chkNchAll.removeSelectionListener(uiControlSelectionListener);
		chkOut1All.removeSelectionListener(uiControlSelectionListener);
		if(!rdoOutputCurrentAll.isDisposed())
		{
			rdoOutputCurrentAll.removeSelectionListener(uiControlSelectionListener);
		}
		if(!cmbOutputCurrentSetAll.isDisposed())
		{
			cmbOutputCurrentSetAll.removeSelectionListener(uiControlSelectionListener);
		}
		cmbOutputMaxCurrentAll.removeSelectionListener(uiControlSelectionListener);
	}

	
	/**
	 * Builds a fresh PortPin on each call but only ever sets the flags to true, so the result is
	 * the union over all children.
	 */
	protected void checkPortstatus() {
		tempportPin = new PortPin();
		IAllocatableOptionSource options;
		for (Allocatable child : getAllocatable().getChildren()) {
			options = child.getAdapter(IAllocatableOptionSource.class);
			// A UseStatus without "Out" means an input-only pin, without "In" an output-only pin,
			// otherwise both; for example, one input-only child plus one output-only child sets
			// both flags.
			if (options.getOption("UseStatus").getItem("Out") == null) {
				hasInAll = true;
			}

			else if (options.getOption("UseStatus").getItem("In") == null) {
				hasOutAll = true;
			}

			else {
				hasInAll = true;
				hasOutAll = true;
			}
			if (options.getOption("Pullup") != null) {
				tempportPin.setPullup(TRUE);
			}
			if (options.getOption("TTLbuffer") != null) {
				tempportPin.setTTLbuffer(TRUE);
			}
			if (options.getOption("Inputbuffer") != null) {
				tempportPin.setInputBuffer(TRUE);
			}
			if (options.getOption("Nch") != null) {
				tempportPin.setNchOpenDrain(TRUE);
			}
			// The 15mA item is looked up only for pins that support output current, so
			// OutputCurrentSet is read only in that case.
			if (options.getOption("UseStatus").getItem("OutputCurrent") != null) {
				tempportPin.setOutputCurrent(TRUE);
				if (options.getOption("OutputCurrentSet").getItem("15mA") != null) 
				{
					tempportPin.setCCS15(TRUE);
				}
			}
			if (options.getOption("OutputMaxCurrentSet") != null) 
			{
				tempportPin.setOutputMaxCurrent(TRUE);
			}
		}
	}

	/**
	 * Only the listeners are detached here; the widgets are not disposed.
	 */
	protected void deinitializeUI() {

		removeAllListener();
	}

	protected void deinitializeOption() {
	}

	/**
	 * Visibility mirrors the flags from checkPortstatus; hidden controls still keep their grid
	 * cell, unlike the disposed ones.
	 */
	protected void initializeAllgroup() {
		rdoInAll.setVisible(hasInAll);
		rdoOutAll.setVisible(hasOutAll);
		chkOut1All.setVisible(hasOutAll);
		chkPullUpAll.setVisible(TRUE.equals(tempportPin.getPullup()));
		chkTTLbufferAll.setVisible(TRUE.equals(tempportPin.getTTLbuffer()));
		chkInputBufferAll.setVisible(TRUE.equals(tempportPin.getInputBuffer()));
		lblInputBufferInfo.setVisible(TRUE.equals(tempportPin.getInputBuffer()));
		chkNchAll.setVisible(TRUE.equals(tempportPin.getNchOpenDrain()));
		// The disposed test here is made before DisposeControls runs, so it only matters if this
		// method is called again later.
		if (!cmbOutputCurrentSetAll.isDisposed() && TRUE.equals(tempportPin.getCCS15())) 
		{
			cmbOutputCurrentSetAll.setItems(new String[] {Messages.Port_OutputCurrent_Hiz,Messages.Port_OutputCurrent_2mA,Messages.Port_OutputCurrent_5mA,Messages.Port_OutputCurrent_10mA,Messages.Port_OutputCurrent_15mA});
			cmbOutputCurrentSetAll.select(0);
		}
		lbOutputMaxCurrentAll.setVisible(TRUE.equals(tempportPin.getOutputMaxCurrent()));
		cmbOutputMaxCurrentAll.setVisible(TRUE.equals(tempportPin.getOutputMaxCurrent()));
	}

	private void addChildGui() {
		ICompositeSource guiSource;

		for (Allocatable child : getAllocatable().getChildren()) {
			guiSource = child.getAdapter(ICompositeSource.class);
			// Child composites are parented to this composite, which is where groupAllitemsRefresh
			// looks for PortItemComposite instances.
			guiSource.createComposite(this, SWT.NONE);
		}
	}

	/**
	 * Unchecks apply-all and disables the group controls, so later selections no longer overwrite
	 * the children.
	 */
	public void updateApplyall() {
		chkApplyall.setSelection(false);
		refleshUIenable(false);
	}

	/**
	 * The direction radios follow status alone, while each option is enabled only when status is
	 * true and a compatible direction is chosen; for example, with In selected, pull-up and TTL
	 * are enabled and N-chan, input buffer, Out1 and max current are disabled.
	 */
	protected void refleshUIenable(boolean status) {
		rdoUnusedAll.setEnabled(status);
		rdoInAll.setEnabled(status);
		rdoOutAll.setEnabled(status);
		chkPullUpAll.setEnabled(status && (rdoInAll.getSelection() || rdoUnusedAll.getSelection()));
		chkTTLbufferAll.setEnabled(status && (rdoInAll.getSelection() || rdoUnusedAll.getSelection()));
		chkNchAll.setEnabled(status && (rdoOutAll.getSelection() || rdoUnusedAll.getSelection()));
		if(!rdoOutputCurrentAll.isDisposed())
		{
			// Initial output 1 requires plain Out; when the output-current radio is gone, only the
			// Out radio is tested.
			chkOut1All.setEnabled(status && rdoOutAll.getSelection() && !rdoOutputCurrentAll.getSelection());
			rdoOutputCurrentAll.setEnabled(status);
			cmbOutputCurrentSetAll.setEnabled(status && rdoOutputCurrentAll.getSelection());
			lbOutputCurrentAll.setEnabled(status && rdoOutputCurrentAll.getSelection());
		}else
		{
			chkOut1All.setEnabled(status && rdoOutAll.getSelection());
		}
		chkInputBufferAll.setEnabled(status && (rdoOutAll.getSelection() || rdoUnusedAll.getSelection()));
		// Max current applies only to Out with Out1 unchecked, so checking Out1 disables both the
		// label and the combo.
		lbOutputMaxCurrentAll.setEnabled(status && rdoOutAll.getSelection() && !chkOut1All.getSelection());
		cmbOutputMaxCurrentAll.setEnabled(status && rdoOutAll.getSelection() && !chkOut1All.getSelection());
	}

	/**
	 * Unused writes no UseStatus key, so setPreference then leaves the radios as they are, with
	 * Unused selected by default.
	 */
	public CompositePreference getPreference() {
		CompositePreference preference = new CompositePreference();
		preference.putBoolean("ApplytoAll", chkApplyall.getSelection());
		if (rdoInAll.getSelection()) {
			preference.putString("UseStatus", "In");
		} else if (rdoOutAll.getSelection()) {
			preference.putString("UseStatus", "Out");
		} else if (!rdoOutputCurrentAll.isDisposed() && rdoOutputCurrentAll.getSelection()) {
			preference.putString("UseStatus", "OutputCurrent");
		}
		preference.putBoolean("Pullup", chkPullUpAll.getSelection());
		preference.putBoolean("TTLbuffer", chkTTLbufferAll.getSelection());
		preference.putBoolean("Inputbuffer", chkInputBufferAll.getSelection());
		preference.putBoolean("Nch", chkNchAll.getSelection());
		preference.putBoolean("Output1", chkOut1All.getSelection());
		// Combo indices are saved rather than item text, so the restore relies on the same item
		// order.
		if (!cmbOutputCurrentSetAll.isDisposed()) {
			preference.putInteger("optOutputCurrentSetAll", cmbOutputCurrentSetAll.getSelectionIndex());
		}
		if(!cmbOutputMaxCurrentAll.isDisposed()){
			preference.putInteger("optOutputMaxCurrentAll", cmbOutputMaxCurrentAll.getSelectionIndex());
		}
		return preference;
	}

	/**
	 * Restores the saved state and then re-applies the enable rules for the saved apply-all state.
	 */
	public void setPreference(CompositePreference preference) {
		chkApplyall.setSelection(preference.getBoolean("ApplytoAll"));
		if ("In".equalsIgnoreCase(preference.getString("UseStatus"))) {
			// The Unused radio is cleared explicitly because setting one SWT radio from code does
			// not deselect its siblings.
			rdoUnusedAll.setSelection(false);
			rdoInAll.setSelection(true);
		} else if ("Out".equalsIgnoreCase(preference.getString("UseStatus"))) {
			rdoOutAll.setSelection(true);
			rdoUnusedAll.setSelection(false);
		} else if ("OutputCurrent".equalsIgnoreCase(preference.getString("UseStatus"))) {
			if(!rdoOutputCurrentAll.isDisposed()){
				rdoOutputCurrentAll.setSelection(true);
			}
			rdoUnusedAll.setSelection(false);
		}
		chkPullUpAll.setSelection(preference.getBoolean("Pullup"));
		chkTTLbufferAll.setSelection(preference.getBoolean("TTLbuffer"));
		chkInputBufferAll.setSelection(preference.getBoolean("Inputbuffer"));
		chkNchAll.setSelection(preference.getBoolean("Nch"));
		chkOut1All.setSelection(preference.getBoolean("Output1"));
		if (!cmbOutputCurrentSetAll.isDisposed()) {
			// Selecting an index outside the item list leaves the combo unchanged in SWT.
			cmbOutputCurrentSetAll.select(preference.getInteger("optOutputCurrentSetAll"));
		}
		if(!cmbOutputMaxCurrentAll.isDisposed())
		{
			cmbOutputMaxCurrentAll.select(preference.getInteger("optOutputMaxCurrentAll"));
		}
		refleshUIenable(chkApplyall.getSelection());
	}

	protected void initializeOption() {
	}
}
