/*
 * Builds the SWT panel for one port channel: a group of apply-to-all controls, followed by one
 * child composite per pin of the channel. initializeOption reads the pin list from the channel
 * allocatable. initializeUI then picks a reference pin, which is either the only pin or a merged
 * pin in which a feature is absent if any pin lacks it. It hides, trims or disposes group controls
 * to match that pin, builds the per-pin children, and only then attaches listeners. While
 * apply-all is checked, any group change pushes the use status, check boxes and supported combo
 * choices into every child PortItemComposite; group settings round-trip through
 * CompositePreference keys.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages;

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
import org.eclipse.swt.widgets.Label;

/**
 * Composite for displaying Portchan Item configuration in UI
 */
public class PortChanComposite extends AbstractComposite {

	/**
	 * Marker compared against PortPin attributes: an attribute equal to this string means the
	 * feature is absent, and anything else, null included, counts as present.
	 */
	protected static final String FALSE = "false";

    /**
     * Preference key for the group's use status; getPreference writes it only for In or Out.
     */
    protected static final String USESTATUS = "usestatus";

	protected Combo cmbDriveStrengthAll;

	/**
	 * Eight-column group holding every apply-all control; createSafeTrigger adds its widgets here,
	 * so this must exist before that call.
	 */
	protected Group groupAll;

	protected GridData gdgroupAll;

	protected Button chkApplyall;

	protected Button rdoUnusedAll;

	protected Button rdoInAll;

	protected Button rdoOutAll;

	protected Button chkBidirectionalAll;

	protected Button chkOutputInvertedAll;

	protected Combo cmbSafeTriggerAll;

	protected Label lblSafeAll;

	protected Combo cmbResistorAll;

	protected Button chkOut1All;

	protected Combo cmbOpendrainAll;

	protected Combo cmbInputbufferAll;

	/**
	 * Heads the electrical-settings row and is disposed together with the four electrical combos.
	 */
	protected Label lblConfigurationOfElectrical;


	/**
	 * Pins of this channel, filled by initializeOption and iterated by initializeUI,
	 * checkPortstatus and addChildGui.
	 */
	protected ArrayList<PortPin> portninfor ;

	/**
	 * Reference pin that decides which group controls exist and which combo choices are pushed:
	 * the lone pin of a one-pin channel, otherwise the merged pin built by checkPortstatus.
	 */
	protected PortPin tempportPin ;

	/**
	 * Cleared when the pull-up item is removed from cmbResistorAll, because index 1 then means
	 * pull-down.
	 */
	protected boolean hasPullupfunc = true;

	/**
	 * Set at the end of addChildGui to the pin-name prefix followed by "PORT".
	 */
	protected String portmode = "";

	/**
	 * Selection adapter for UI controls
	 */
	protected SelectionAdapter uiControlSelectionListener = new Selectionlistener(){};

    /**
     * Selection Listener for Apply to All Button
     */
    protected SelectionAdapter applyallSelectionListener = new SelectionAdapter()
    {
        // Registered only on the apply-all box; it refreshes enabled states but pushes nothing,
        // since uiControlSelectionListener, added to the same box after it, performs the push.
        @Override
		public void widgetSelected(SelectionEvent e)
        {
            super.widgetSelected(e);
            boolean selected = ((Button) e.getSource()).getSelection();
            refleshUIenable(selected);
        }
    };

	/**
	 * Selection adapter for UI controls
	 */
	protected class Selectionlistener extends SelectionAdapter {
		 /**
		  * Shared by every group control. It re-syncs enabled states from the apply-all box, then,
		  * only while that box is checked, copies the whole group state into each child, not just
		  * the control that changed.
		  */
		 @Override
		public void widgetSelected(SelectionEvent e)
	        {
	            super.widgetSelected(e);
	            refleshUIenable(chkApplyall.getSelection());

	            // changing one item port config based on allgroup selection option
	            if (chkApplyall.getSelection()) {
	            	groupAllitemsRefresh();

				}
	        }

		/**
		 * Refresh all Port Control options
		 */
		protected void groupAllitemsRefresh() {

			// getChildren is the enclosing PortChanComposite's, so it returns the per-pin
			// composites built by addChildGui along with the group's wrapper composite, which the
			// instanceof test skips.
			Control[] controls = getChildren();

			for (Control control : controls) {
				if (control instanceof PortItemComposite) {
					PortItemComposite tempitem = (PortItemComposite) control;
					// If no radio is selected, the final branch still sends "Out".
					if (rdoUnusedAll.getSelection()) {
						tempitem.setoptUseStatus("Unuse");

					} else if (rdoInAll.getSelection()) {
						tempitem.setoptUseStatus("In");

					} else {
						tempitem.setoptUseStatus("Out");

					}

					// Use status goes first, then the check boxes, then the combo-backed options.
					setChkSelection(tempitem);

					setCmbSelection(tempitem);
				}
			}
		}

		 private void setChkSelection(PortItemComposite tempitem) {
			 // A disposed check box is skipped; otherwise both states are sent, so an unchecked
			 // box clears that option on every child.
			 if (!chkBidirectionalAll.isDisposed()) {
				 if(chkBidirectionalAll.getSelection()) {
					 tempitem.setoptbidirectional("bidirectionalUse");
				 } else {
					 tempitem.setoptbidirectional("bidirectionalUnuse");
				 }
			}

			 if (!chkOut1All.isDisposed()) {
				 if(chkOut1All.getSelection()) {
					 tempitem.setoptOutput1("Output1Use");
				 } else {
					 tempitem.setoptOutput1("Output1Unuse");
				 }
			}

			 if (!chkOutputInvertedAll.isDisposed()) {
				 if (chkOutputInvertedAll.getSelection()) {
					tempitem.setOutputInvertedAll("OutputInvertUse");
				} else {
					tempitem.setOutputInvertedAll("OutputInvertUnuse");
				}
			}

		}

		/**
		 * Index n maps to an item key: 0 gives "triggerItem", and n from 1 to 8 gives
		 * "trigger(n-1)Item", e.g. index 3 gives "trigger2Item". Any other index, including -1 for
		 * no selection, sends nothing, as does a reference pin that marks safe selection absent.
		 */
		private void setSafeSelection(PortItemComposite tempitem) {
			if (cmbSafeTriggerAll.isDisposed()) {
				return;
			}

			if (!FALSE.equals(tempportPin.getSafeSelection())) {
				 if (cmbSafeTriggerAll.getSelectionIndex() == 0) {
					tempitem.setSafeTriggerAll("triggerItem");
				} else if (1 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger0Item");
				} else if (2 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger1Item");
				}  else if (3 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger2Item");
				}  else if (4 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger3Item");
				}  else if (5 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger4Item");
				}  else if (6 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger5Item");
				}  else if (7 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger6Item");
				}  else if (8 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger7Item");
				}
			}
		}

		/**
		 * Sent only if the reference pin has a pull-up or a pull-down. Index meaning follows the
		 * items setUnvisonlecontrol removed. With all three items, 1 is pull-up and 2 is
		 * pull-down. With pull-up removed the list is [item 0, pull-down] and hasPullupfunc is
		 * false, so index 1 falls to the pull-down branch. With pull-down removed, index 1 stays
		 * pull-up.
		 */
		private void setResistorSelection(PortItemComposite tempitem) {
			if (cmbResistorAll.isDisposed()) {
				return;
			}

			if (!FALSE.equals(tempportPin.getPullupRegister()) || !FALSE.equals(tempportPin.getPulldownRegister())) {
				if (cmbResistorAll.getSelectionIndex() == 0) {
					tempitem.setoptResistor("resistorUnuse");
				} else if (1 == cmbResistorAll.getSelectionIndex() && hasPullupfunc) {
					tempitem.setoptResistor("resistorPullup");
				} else {
					tempitem.setoptResistor("resistorPulldown");
				}
			}
		}



		/**
		 * No disposed check is needed: this combo is disposed only when the reference pin marks
		 * input buffer absent, and this test then skips it. Indexes 0 to 2 follow SHMT1, SHMT4 and
		 * TTL; any other index, including -1, sends "shmtmscItem".
		 */
		private void setInputbufferSelection(PortItemComposite tempitem) {
			if (!FALSE.equals(tempportPin.getInputbuffer())) {
				if (cmbInputbufferAll.getSelectionIndex() == 0) {
					tempitem.setoptInputbuffere("shmt1Item");
				} else if (1 == cmbInputbufferAll.getSelectionIndex()) {
					tempitem.setoptInputbuffere("shmt4Item");
				} else if (2 == cmbInputbufferAll.getSelectionIndex()) {
					tempitem.setoptInputbuffere("ttlItem");
				} else {
					tempitem.setoptInputbuffere("shmtmscItem");
				}
			}
		}

		/**
		 * Same disposal reasoning as the input buffer. When universal characteristics are absent
		 * only indexes 0 and 1 remain, giving "StrengthItem0" and "lowerItem"; with all four
		 * items, index 3 or any other index gives "highItem".
		 */
		private void setDriveStrengthSelection(PortItemComposite tempitem) {
			if (!FALSE.equals(tempportPin.getDrivestrength())) {
				if (cmbDriveStrengthAll.getSelectionIndex() == 0) {
					tempitem.setoptDrivestrength("StrengthItem0");
				} else if (1 == cmbDriveStrengthAll.getSelectionIndex()) {
					tempitem.setoptDrivestrength("lowerItem");
				} else if (2 == cmbDriveStrengthAll.getSelectionIndex()) {
					tempitem.setoptDrivestrength("StrengthItem2");
				} else {
					tempitem.setoptDrivestrength("highItem");
				}
			}
		}

		/**
		 * Gated like the other electrical combos. Index 0 sends "opendrainUnUse", 1 sends
		 * "opendrainUse", and any other index sends "PopendrainUse".
		 */
		private void setOpendrainSelection(PortItemComposite tempitem) {
			if (!FALSE.equals(tempportPin.getOpenDrain())) {
				if (cmbOpendrainAll.getSelectionIndex() == 0) {
					tempitem.setOpendrain("opendrainUnUse");
				} else if (1 == cmbOpendrainAll.getSelectionIndex()) {
					tempitem.setOpendrain("opendrainUse");
				} else {
					tempitem.setOpendrain("PopendrainUse");
				}
			}
		}


		/**
		 * Each helper applies its own gate from tempportPin, so a child receives combo settings
		 * only for features the reference pin supports.
		 */
		protected void setCmbSelection(PortItemComposite tempitem) {
			setSafeSelection(tempitem);

			setResistorSelection(tempitem);

			setInputbufferSelection(tempitem);

			setDriveStrengthSelection(tempitem);

			setOpendrainSelection(tempitem);
		}
	}


	/**
	 * Create the composite.
	 *
	 * @param parent
	 * @param style
	 */
	public PortChanComposite(Composite parent, int style) {
		super(parent, style);

		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 20;
		setLayout(gridLayout);
		GridData gdPortChan = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		setLayoutData(gdPortChan);

		// Group controls are built here disabled and without listeners; initializeUI later trims
		// them and wires them up.
		createGroupAll(this);
	}

	/**
	 * Create group to configure port items
	 *
	 * @param composite
	 */
	protected void createGroupAll(Composite composite) {

		Composite compositegroupAll = new Composite(composite, SWT.NONE);

		final GridLayout glcompositegroupAll = new GridLayout(1, false);
		glcompositegroupAll.marginHeight = 3;
		compositegroupAll.setLayout(glcompositegroupAll);
		compositegroupAll.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));


		groupAll = new Group(compositegroupAll, SWT.TOP);
		groupAll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// Eight columns. Row one is the apply-all box spanning all eight. Row two holds three
		// radios, three check boxes, then the safe label and combo from createSafeTrigger. Row
		// three holds the electrical label (3 columns), resistor (2), then input buffer, drive
		// strength and open drain (1 each).
		GridLayout glgroupAll = new GridLayout(8, false);
		groupAll.setLayout(glgroupAll);


		chkApplyall = new Button(groupAll, SWT.CHECK);
		chkApplyall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 8, 1));
		chkApplyall.setText(Messages.portChanComposite_ApplyAll);

		rdoUnusedAll = new Button(groupAll, SWT.RADIO);
		rdoUnusedAll.setText(Messages.port_Unuse);
		GridData gdrdoUnusedAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoUnusedAll.widthHint = rdoUnusedAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		rdoUnusedAll.setLayoutData(gdrdoUnusedAll);
		// Initial state: Unused is selected and every group control stays disabled until apply-all
		// is checked.
		rdoUnusedAll.setSelection(true);
		rdoUnusedAll.setEnabled(false);


		rdoInAll = new Button(groupAll, SWT.RADIO);
		GridData gdrdoInAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// The In and Out radios are sized from the Unused radio's width minus 20 pixels, not from
		// their own text.
		gdrdoInAll.widthHint = rdoUnusedAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 20;
		rdoInAll.setLayoutData(gdrdoInAll);
		rdoInAll.setText(Messages.port_In);
		rdoInAll.setEnabled(false);


		rdoOutAll = new Button(groupAll, SWT.RADIO);
		GridData gdrdoOutAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdrdoOutAll.widthHint = rdoUnusedAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 20;
		rdoOutAll.setLayoutData(gdrdoOutAll);
		rdoOutAll.setText(Messages.port_Out);
		rdoOutAll.setEnabled(false);


		chkBidirectionalAll = new Button(groupAll, SWT.CHECK);
		chkBidirectionalAll.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages.portItemComposite_btnBidirectionalMode_text);
	    GridData gdchkBidirectionalAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gdchkBidirectionalAll.widthHint = chkBidirectionalAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	    chkBidirectionalAll.setLayoutData(gdchkBidirectionalAll);
	    chkBidirectionalAll.setEnabled(false);

	    chkOut1All = new Button(groupAll, SWT.CHECK);
	    GridData gdchkOut1All = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    // Sized from the bidirectional box minus 20 pixels.
	    gdchkOut1All.widthHint = chkBidirectionalAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 20;
	    chkOut1All.setLayoutData(gdchkOut1All);
	    chkOut1All.setText(Messages.port_Out1);
	    chkOut1All.setEnabled(false);



	    chkOutputInvertedAll = new Button(groupAll, SWT.CHECK);
	    chkOutputInvertedAll.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages.PortItemComposite_btnOpendrain_text);
	    GridData gdchkOutputInvertedAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	    gdchkOutputInvertedAll.widthHint = chkOutputInvertedAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
	    chkOutputInvertedAll.setLayoutData(gdchkOutputInvertedAll);
	    chkOutputInvertedAll.setEnabled(false);

		createSafeTrigger();

	    lblConfigurationOfElectrical = new Label(groupAll, SWT.NONE);
		lblConfigurationOfElectrical.setText(Messages.portChanComposite_lblConfigurationOfElectrical_text);
		final GridData gdlblConfigurationOfElectrical = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdlblConfigurationOfElectrical.widthHint = lblConfigurationOfElectrical.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblConfigurationOfElectrical.setLayoutData(gdlblConfigurationOfElectrical);
		lblConfigurationOfElectrical.setEnabled(false);


		cmbResistorAll = new Combo(groupAll, SWT.READ_ONLY);
		// Item order is what setResistorSelection's index mapping and the removals in
		// setUnvisonlecontrol rely on.
		cmbResistorAll.setItems(new String[] {Messages.portChanComposite_0, Messages.portChanComposite_1, Messages.portChanComposite_2});
		final GridData gdcmbPullupdown = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbPullupdown.widthHint = cmbResistorAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 20;
		cmbResistorAll.setLayoutData(gdcmbPullupdown);
		cmbResistorAll.setEnabled(false);
		cmbResistorAll.select(0);


		cmbInputbufferAll = new Combo(groupAll, SWT.READ_ONLY);
		// Index 2 (TTL) is the item setUnvisonlecontrol may remove.
		cmbInputbufferAll.setItems(new String[] {"SHMT1", "SHMT4", "TTL"});
		final GridData gdcmbInputbufferAll = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdcmbInputbufferAll.widthHint = chkOutputInvertedAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 26;
		cmbInputbufferAll.setLayoutData(gdcmbInputbufferAll);
		cmbInputbufferAll.setEnabled(false);
		cmbInputbufferAll.select(0);


		cmbDriveStrengthAll = new Combo(groupAll, SWT.READ_ONLY);
		// Items 2 and 3 are removed when universal characteristics are absent.
		cmbDriveStrengthAll.setItems(new String[] { Messages.port_DriveStrength0, Messages.port_DriveStrength1, Messages.port_DriveStrength2, Messages.port_DriveStrength3 });
		cmbDriveStrengthAll.setEnabled(false);
	    cmbDriveStrengthAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
	    cmbDriveStrengthAll.select(0);

		cmbOpendrainAll = new Combo(groupAll, SWT.READ_ONLY);
		cmbOpendrainAll.setEnabled(false);
		cmbOpendrainAll.setItems(new String[] {Messages.port_Opendrain, Messages.port_N_CH, Messages.port_P_CH});
		cmbOpendrainAll.select(0);

	}

	/**
	 * Create safe trigger UI control for Port Chan
	 */
	protected void createSafeTrigger() {
		// Fills the last two columns of row two.
		lblSafeAll = new Label(groupAll, SWT.NONE);
		lblSafeAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		lblSafeAll.setText(com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages.PortItemComposite_btnChksafe_text);
		lblSafeAll.setEnabled(false);

		cmbSafeTriggerAll = new Combo(groupAll, SWT.READ_ONLY);
		// Five items, indexes 0 to 4, match the first five branches of setSafeSelection.
		cmbSafeTriggerAll.setItems(new String[] {Messages.port_SafeDisable, Messages.port_SafeTrigger0, Messages.port_SafeTrigger1, Messages.port_SafeTrigger2, Messages.port_SafeTrigger3});
		cmbSafeTriggerAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cmbSafeTriggerAll.setEnabled(false);
		cmbSafeTriggerAll.select(0);

	}

	@Override
	protected void initializeOption() {
		// Only a port-channel allocatable supplies the pin list; otherwise portninfor keeps its
		// previous value.
		Allocatable portchanAllocatable = getAllocatable();
		if (portchanAllocatable instanceof AbstractPortChan) {
			AbstractPortChan portChan = (AbstractPortChan) portchanAllocatable;

			portninfor = (ArrayList<PortPin>) portChan.getPortnInfo();

		}
	}

	@Override
	protected void initializeUI() {
		// A single pin is used as the reference directly, and several pins are merged by
		// checkPortstatus. Trimming runs before listeners are attached, so addAllListener can skip
		// combos that setDisposedcontrol disposed.
		if (1 == portninfor.size()) {
			tempportPin = portninfor.get(0);
		} else if (portninfor.size()>1) {
			checkPortstatus();

		}

		initializeAllgroup(tempportPin);
		addChildGui();
		addAllListener();
	}


	/**
	 * Add all listener for combo, bom and check box items
	 */
	protected void addAllListener() {

		// Both listeners go on the apply-all box, this one first, and SWT notifies in registration
		// order.
		chkApplyall.addSelectionListener(applyallSelectionListener);
		chkApplyall.addSelectionListener(uiControlSelectionListener);

		rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
		rdoInAll.addSelectionListener(uiControlSelectionListener);
		rdoOutAll.addSelectionListener(uiControlSelectionListener);
		chkBidirectionalAll.addSelectionListener(uiControlSelectionListener);
		chkOut1All.addSelectionListener(uiControlSelectionListener);
		chkOutputInvertedAll.addSelectionListener(uiControlSelectionListener);
		cmbSafeTriggerAll.addSelectionListener(uiControlSelectionListener);

		// These four combos may have been disposed by setDisposedcontrol, so they are wired only
		// while alive.
		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.addSelectionListener(uiControlSelectionListener);
		}

	}

	/**
	 * Remove all listener for combo, bom and check box items
	 */
	protected void removeAllListener() {

		// Mirrors addAllListener with the same listener instances, which removal requires.
		chkApplyall.removeSelectionListener(applyallSelectionListener);
		chkApplyall.removeSelectionListener(uiControlSelectionListener);

		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);
		chkBidirectionalAll.removeSelectionListener(uiControlSelectionListener);
		chkOut1All.removeSelectionListener(uiControlSelectionListener);
		chkOutputInvertedAll.removeSelectionListener(uiControlSelectionListener);
		cmbSafeTriggerAll.removeSelectionListener(uiControlSelectionListener);

		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.removeSelectionListener(uiControlSelectionListener);
		}

	}


	/**
	 * Set port status based on the PortPin attribute configurations
	 */
	protected void checkPortstatus() {

		// Starts from a new PortPin's defaults. Each feature is set to FALSE as soon as any pin
		// marks it FALSE, so the group offers only what every pin supports. Example: if one of
		// three pins marks open drain FALSE, the reference pin's open drain is FALSE.
		tempportPin = new PortPin();

		for (int i = 0; i < portninfor.size(); i++) {



			// The three helpers touch disjoint attributes, so their order within one pin does not
			// matter.
			setTempportInputOutput(portninfor.get(i));

			setTempPin1(i);

			setTempPin2(i);

		}

	}

	/**
	 * Set temporary pin attributes based on pins list
	 *
	 * @param i
	 */
	protected void setTempPin1(int i) {

		if (FALSE.equals(portninfor.get(i).getBidirectionRegister())) {
			tempportPin.setBidirectionRegister(FALSE);

		}
		if (FALSE.equals(portninfor.get(i).getOpenDrain())) {
			tempportPin.setOpenDrain(FALSE);

		}
		if (FALSE.equals(portninfor.get(i).getOutputInverted())) {
			tempportPin.setOutputInverted(FALSE);

		}
		if (FALSE.equals(portninfor.get(i).getSafeSelection())) {
			tempportPin.setSafeSelection(FALSE);

		}

		if (FALSE.equals(portninfor.get(i).getPullupRegister())) {
			tempportPin.setPullupRegister(FALSE);
		}
	}

	/**
	 * Set temporary pin attributes based on pins list
	 *
	 * @param i
	 */
	protected void setTempPin2(int i) {

		if (FALSE.equals(portninfor.get(i).getPulldownRegister())) {
			tempportPin.setPulldownRegister(FALSE);
		}
		if (FALSE.equals(portninfor.get(i).getInputbuffer())) {
			tempportPin.setInputbuffer(FALSE);
		}
		if (FALSE.equals(portninfor.get(i).getInputBufferttl())) {
			tempportPin.setInputBufferttl(FALSE);
		}
		if (FALSE.equals(portninfor.get(i).getDrivestrength())) {
			tempportPin.setDrivestrength(FALSE);
		}
		if (FALSE.equals(portninfor.get(i).getUniversalCharacteristic())) {
			tempportPin.setUniversalCharacteristic(FALSE);
		}
	}

	/**
	 * Set temporary pin attributes based on origin pins list
	 *
	 * @param port
	 *            - pin to fetch attributes
	 */
	protected void setTempportInputOutput(PortPin port) {
		if ("I".equals(port.getPinInputOutput())) {
			tempportPin.setPinInputOutput("I");

		} else if ("O".equals(port.getPinInputOutput())) {
			tempportPin.setPinInputOutput("O");
		}

		// Pin register ends FALSE if any pin marks it so.
		if (FALSE.equals(port.getPinregister())) {
			tempportPin.setPinregister(FALSE);
		}
	}

	/**
	 * Initialize options for all pins by passing inpin as reference
	 *
	 * @param inpin - pin attributes to intialize options for all pins
	 */
	protected void initializeAllgroup(PortPin inpin) {

		// Visibility and item removal run first and disposal second, so setUnvisonlecontrol never
		// touches a disposed widget.
		setUnvisonlecontrol(inpin);

		setDisposedcontrol(inpin);

	}

	/**
	 * Set the visible controls based on the input pin
	 *
	 * @param portn - pin attributes to intialize unvisible control options for all pins
	 */
	protected void setUnvisonlecontrol(PortPin portn) {

		// An input pin hides the output-only controls, and an output pin hides the In radio.
		if ("I".equals(portn.getPinInputOutput())) {
			rdoOutAll.setVisible(false);

			chkOut1All.setVisible(false);
			chkOutputInvertedAll.setVisible(false);

		} else if ("O".equals(portn.getPinInputOutput())) {
			rdoInAll.setVisible(false);
		}


		// Runs after the direction branch, so this line alone decides whether chkOut1All is shown.
		chkOut1All.setVisible(!FALSE.equals(portn.getPinregister()));
		chkBidirectionalAll.setVisible(!FALSE.equals(portn.getBidirectionRegister()));

		cmbSafeTriggerAll.setVisible(!FALSE.equals(portn.getSafeSelection()));
		lblSafeAll.setVisible(!FALSE.equals(portn.getSafeSelection()));

		cmbDriveStrengthAll.setVisible(!FALSE.equals(portn.getDrivestrength()));
		if (FALSE.equals(portn.getUniversalCharacteristic())) {
			// Index 3 is removed before 2 so that index 2 still names the intended item;
			// afterwards only indexes 0 and 1 exist.
			cmbDriveStrengthAll.remove(3);
			cmbDriveStrengthAll.remove(2);
		}

		// Both resistors absent hides the whole combo; exactly one absent removes just its item.
		if (FALSE.equals(portn.getPullupRegister()) && FALSE.equals(portn.getPulldownRegister())) {
			cmbResistorAll.setVisible(false);

		}

		else if (FALSE.equals(portn.getPullupRegister())) {
			// Removing item 1 shifts pull-down to index 1, which hasPullupfunc records for
			// setResistorSelection.
			cmbResistorAll.remove(1);
			hasPullupfunc = false;

		} else if (FALSE.equals(portn.getPulldownRegister())) {
			cmbResistorAll.remove(2);

		}

		if (FALSE.equals(portn.getInputbuffer())) {
			cmbInputbufferAll.setVisible(false);
		}
		else if (FALSE.equals(portn.getInputBufferttl())) {
			// Without TTL support only SHMT1 and SHMT4 remain.
			cmbInputbufferAll.remove(2);
		}

		cmbOpendrainAll.setVisible(!FALSE.equals(portn.getOpenDrain()));

	}

	/**
	 * Set the disposed control from UI based on the input port pin configuration
	 *
	 * @param pin - pin attributes to intialize dispose control options for all pins
	 */
	protected void setDisposedcontrol(PortPin pin) {

		// Disposal happens only when all five electrical features are absent. Afterwards each use
		// of these widgets in this class either checks isDisposed or is gated by the same
		// attributes.
		if (FALSE.equals(pin.getPullupRegister())
				&& FALSE.equals(pin.getPulldownRegister())
				&& FALSE.equals(pin.getInputbuffer())
				&& FALSE.equals(pin.getDrivestrength())
				&& FALSE.equals(pin.getOpenDrain())) {

			lblConfigurationOfElectrical.dispose();
			cmbResistorAll.dispose();
			cmbInputbufferAll.dispose();
			cmbDriveStrengthAll.dispose();
			cmbOpendrainAll.dispose();
		}


	}

	/**
	 * Initialize options for each pin and add all options to the UI
	 */

	protected void addChildGui() {
		// The prefix is not reset per pin: once a name not starting with "P" sets it, later names
		// keep it, and portmode uses the last value.
		String prefix = "";

		for (int i = 0; i < portninfor.size(); i++) {

			PortPin tempmap = portninfor.get(i);

			if (!tempmap.getpinname().startsWith("P")) {
				prefix = tempmap.getpinname().substring(0, 1);
			}

			// The child key is prefix, "PORTx", the text after the first underscore, then "_Item";
			// e.g. "P10_3" with an empty prefix gives "PORTx3_Item". A name without '_' is kept
			// whole, because indexOf returns -1 and the substring starts at 0.
			String portitem = prefix
					+ "PORTx"
					+ tempmap.getpinname().substring(
							tempmap.getpinname().indexOf('_') + 1) + "_Item";

			// Pins without a matching AbstractPortItem child get no composite.
			if (getAllocatable().containsChild(portitem)) {
				Allocatable child = getAllocatable().getChild(portitem);

				if (child instanceof AbstractPortItem) {
					AbstractPortItem tmpitem = (AbstractPortItem) child;

					tmpitem.setPinInfo(tempmap);
					ICompositeSource guiSource = child.getAdapter(ICompositeSource.class);
		            // This composite is passed as the parent, which is where groupAllitemsRefresh
		            // looks for PortItemComposite children.
		            guiSource.createComposite(this, SWT.NONE);
				}

			}

		}
		portmode = prefix + "PORT";

	}

	/**
	 * Update apply all selection state in the GUI composite
	 */
	public void updateApplyall() {
		// A programmatic setSelection sends no selection event in SWT, so enabled states are
		// refreshed explicitly.
		chkApplyall.setSelection(false);
		refleshUIenable(false);

	}


	/**
	 * Refresh UI controls enable / disable status
	 * @param status - enable / disable
	 */
	protected void refleshUIenable(boolean status) {
		// Radios follow status alone. Output-side controls also need the Out radio, while resistor
		// and input buffer need it cleared. E.g. with apply-all on and In selected, only the
		// radios, electrical label, resistor and input buffer are enabled.
		rdoUnusedAll.setEnabled(status);
		rdoOutAll.setEnabled(status);
		rdoInAll.setEnabled(status);
		chkBidirectionalAll.setEnabled(status && rdoOutAll.getSelection());
		chkOut1All.setEnabled(status && rdoOutAll.getSelection());
		chkOutputInvertedAll.setEnabled(status && rdoOutAll.getSelection());
		lblSafeAll.setEnabled(status && rdoOutAll.getSelection());
		cmbSafeTriggerAll.setEnabled(status && rdoOutAll.getSelection());

		if (!lblConfigurationOfElectrical.isDisposed()) {
			lblConfigurationOfElectrical.setEnabled(status);
		}
		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.setEnabled(status && !rdoOutAll.getSelection());
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.setEnabled(status && !rdoOutAll.getSelection());
		}
		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.setEnabled(status && rdoOutAll.getSelection());
		}

	}

	@Override
	protected void deinitializeUI() {

		// Detaches the listeners added in initializeUI.
		removeAllListener();

	}

	@Override
	protected void deinitializeOption() {

	}

	@Override
	public CompositePreference getPreference() {

		 	// An Unused selection writes no use-status key. Safe selection is always written, and
		 	// the electrical combos only while alive.
		 	CompositePreference preference = new CompositePreference();

	        preference.putBoolean("ApplytoAll", chkApplyall.getSelection());

	        if (rdoInAll.getSelection()) {
	        	preference.putString(USESTATUS, "In");
			} else if (rdoOutAll.getSelection()){
				preference.putString(USESTATUS, "Out");
			}

	        preference.putBoolean("bidirectional", chkBidirectionalAll.getSelection());

	        preference.putBoolean("output1", chkOut1All.getSelection());

	        preference.putBoolean("outputInvert", chkOutputInvertedAll.getSelection());

	        preference.putInteger("safeSelection", cmbSafeTriggerAll.getSelectionIndex());

	        if (!cmbResistorAll.isDisposed()) {
	        	preference.putInteger("Resistor", cmbResistorAll.getSelectionIndex());
			}
	        if (!cmbInputbufferAll.isDisposed()) {
	        	preference.putInteger("Inputbuffer", cmbInputbufferAll.getSelectionIndex());
			}
	        if (!cmbDriveStrengthAll.isDisposed()) {
	        	preference.putInteger("driverstrength", cmbDriveStrengthAll.getSelectionIndex());
			}

	        if (!cmbOpendrainAll.isDisposed()) {
	        	preference.putInteger("opendrain", cmbOpendrainAll.getSelectionIndex());
			}

	        return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		// Programmatic selection sends no SelectionEvent, so children are not updated here; only
		// enabled states are refreshed at the end.
		chkApplyall.setSelection(preference.getBoolean("ApplytoAll"));

		// A missing or unrecognised use status leaves the radios as they are.
		if ("In".equalsIgnoreCase(preference.getString(USESTATUS))) {
			rdoUnusedAll.setSelection(false);
			rdoInAll.setSelection(true);
		} else if ("Out".equalsIgnoreCase(preference.getString(USESTATUS))){
			rdoOutAll.setSelection(true);
			rdoUnusedAll.setSelection(false);
		}

		chkBidirectionalAll.setSelection(preference.getBoolean("bidirectional"));

		chkOut1All.setSelection(preference.getBoolean("output1"));

		chkOutputInvertedAll.setSelection(preference.getBoolean("outputInvert"));

		cmbSafeTriggerAll.select(preference.getInteger("safeSelection"));


		if (!cmbResistorAll.isDisposed()) {
			cmbResistorAll.select(preference.getInteger("Resistor"));
		}
		if (!cmbInputbufferAll.isDisposed()) {
			cmbInputbufferAll.select(preference.getInteger("Inputbuffer"));
		}
		if (!cmbDriveStrengthAll.isDisposed()) {
			cmbDriveStrengthAll.select(preference.getInteger("driverstrength"));
		}

		if (!cmbOpendrainAll.isDisposed()) {
			cmbOpendrainAll.select(preference.getInteger("opendrain"));
		}

		// Brings enabled states in line with the restored apply-all and Out selections.
		refleshUIenable(chkApplyall.getSelection());

	}

}
