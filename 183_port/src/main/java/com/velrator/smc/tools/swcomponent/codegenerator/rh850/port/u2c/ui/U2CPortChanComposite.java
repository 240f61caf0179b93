/*
 * Adds an error-in-open-drain pin-level combo and a five-choice safe-trigger combo to the port
 * channel's "apply to all" group, and pushes the group's choices down to each child item
 * composite. checkPortstatus merges every pin in portninfor into tempportPin, and
 * setDisposedcontrol and setUnvisonlecontrol then dispose or hide the controls whose registers
 * come out as "false". One shared listener re-runs the enable rule in refleshUIenable and, while
 * apply-all is checked, writes each group selection to every U2CPortItemComposite child as a
 * string key. getPreference and setPreference save and restore the group's selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class U2CPortChanComposite extends PortChanComposite {

	public U2CPortChanComposite(Composite parent, int style) {
		super(parent, style);
	}

	protected Label lblErrorInOpenDrain;
	protected Combo cmbErrorInOpenDrain;
	/**
	 * These two combos are not created in this class, so setUnvisonlecontrol checks them for null
	 * and for disposal before use.
	 */
	protected Combo cmbNumberOfSamples;
	protected Combo cmbSamplingClockFrequency;
	/**
	 * Held in a field because removeAllListener must pass the same instance that addAllListener
	 * registered, or the listener stays attached.
	 */
	protected U2CSelectionlistener uiControlSelectionListener = new U2CSelectionlistener() {
	};

	@Override
	protected void createGroupAll(Composite composite) {
		// createErrorInOpenDrainSetting places its controls in groupAll and sizes them from
		// lblConfigurationOfElectrical and cmbResistorAll, so it runs after the base group has
		// been built.
		super.createGroupAll(composite);
		createErrorInOpenDrainSetting();
	}

	@Override
	protected void createSafeTrigger() {
		//generat Safe Trigger UI
		lblSafeAll = new Label(groupAll,
				SWT.NONE);
		// Starts disabled; refleshUIenable enables it only when apply-all is on and Out is
		// selected.
		lblSafeAll.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));
		lblSafeAll.setText(Messages.PortItemComposite_btnChksafe_text);
		lblSafeAll.setEnabled(false);

		cmbSafeTriggerAll = new Combo(groupAll, SWT.READ_ONLY);
		// Index 0 disables the trigger and indices 1 to 4 pick triggers 0 to 3; setSafeSelection
		// maps these same indices to item keys.
		cmbSafeTriggerAll.setItems(new String[] { Messages.port_SafeDisable,
				Messages.port_SafeTrigger0, Messages.port_SafeTrigger1,
				Messages.port_SafeTrigger2, Messages.port_SafeTrigger3 });
		cmbSafeTriggerAll.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		cmbSafeTriggerAll.setEnabled(false);
		cmbSafeTriggerAll.select(0);
	}

	protected void createErrorInOpenDrainSetting() {
		lblErrorInOpenDrain = new Label(groupAll, SWT.NONE);
		lblErrorInOpenDrain.setText(Messages.port_pinlevel);
		// The label spans three grid columns and takes its width from lblConfigurationOfElectrical
		// so the two labels line up.
		GridData gdlabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gdlabel.widthHint = lblConfigurationOfElectrical.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		lblErrorInOpenDrain.setLayoutData(gdlabel);
		lblErrorInOpenDrain.setEnabled(false);
		
		cmbErrorInOpenDrain = new Combo(groupAll,SWT.READ_ONLY);
		cmbErrorInOpenDrain.setItems(new String[] {
				Messages.port_pinlevelNch, Messages.port_pinlevelHiz });
		GridData gdcmb = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		// The combo spans five columns and is 20 pixels narrower than the resistor combo's
		// preferred width.
		gdcmb.widthHint = cmbResistorAll.computeSize(SWT.DEFAULT, SWT.DEFAULT).x - 20;
		cmbErrorInOpenDrain.setLayoutData(gdcmb);
		cmbErrorInOpenDrain.setEnabled(false);
		// Index 0 (Nch) is the default; setErrorInOpenDrainSelection sends index 0 as
		// "pinlevel_nch" and index 1 as "pinlevel_hiz".
		cmbErrorInOpenDrain.select(0);
	}

	@Override
	protected void checkPortstatus() {
		// Starts from a fresh PortPin so no earlier merge carries over.
		tempportPin = new PortPin();
		for(int i = 0; i< portninfor.size(); i++){
			super.setTempportInputOutput(portninfor.get(i));
			super.setTempPin1(i);
			super.setTempPin2(i);
			// The setters called here only ever write "false", so a single pin reporting "false"
			// leaves the merged value "false" whatever the order; for example pins A "true" and B
			// "false" merge to "false".
			this.setTempPin3(i);
		}
	}
	
	protected void setTempPin3(int i) {
		// Only the exact string "false" counts, so a null register value on a pin does not lower
		// the merged value.
		if ("false".equals(portninfor.get(i).getErrorInOpenDrainRegister())) {
			tempportPin.setErrorInOpenDrainRegister("false");
		}
		if ("false".equals(portninfor.get(i).getDnfSettingRegister())) {
			tempportPin.setDnfSettingRegister("false");
		}
	}
	
	@Override
	protected void setUnvisonlecontrol(PortPin portn) {
		super.setUnvisonlecontrol(portn);
		// A control is hidden only when the register is exactly "false"; a null value keeps it
		// visible.
		cmbErrorInOpenDrain.setVisible(!"false".equals(portn.getErrorInOpenDrainRegister()));
		if (cmbNumberOfSamples != null && !cmbNumberOfSamples.isDisposed()) {
			cmbNumberOfSamples.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
		if (cmbSamplingClockFrequency != null && !cmbSamplingClockFrequency.isDisposed()) {
			cmbSamplingClockFrequency.setVisible(!"false".equals(portn.getDnfSettingRegister()));
		}
	}
	
	@Override
    protected void setDisposedcontrol(PortPin pin) {
		super.setDisposedcontrol(pin);
		// These controls are disposed rather than hidden, which is why later methods test
		// isDisposed before touching them.
		if("false".equals(pin.getErrorInOpenDrainRegister()))
		{
			lblErrorInOpenDrain.dispose();
			cmbErrorInOpenDrain.dispose();
		}
		
		if("false".equals(pin.getOutputInverted()))
		{
			this.chkOutputInvertedAll.dispose();
		}
	}

	@Override
	protected void refleshUIenable(boolean status) {
		// Direction radios follow status alone; output-only controls also need Out selected, and
		// the resistor and input-buffer combos need Out not selected. With status true and In
		// selected, resistor and input buffer are enabled while drive strength and open drain are
		// disabled.
		rdoUnusedAll.setEnabled(status);
		rdoOutAll.setEnabled(status);
		rdoInAll.setEnabled(status);
		if(!this.chkBidirectionalAll.isDisposed()){
			chkBidirectionalAll.setEnabled(status&&rdoOutAll.getSelection());
		}
		if(!this.chkOut1All.isDisposed()){
			chkOut1All.setEnabled(status&&rdoOutAll.getSelection());
		}
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.setEnabled(status && rdoOutAll.getSelection());
		}
		if(!this.lblSafeAll.isDisposed()){
			lblSafeAll.setEnabled(status&&rdoOutAll.getSelection());
		}
		if(!cmbSafeTriggerAll.isDisposed()){
			cmbSafeTriggerAll.setEnabled(status&&rdoOutAll.getSelection());
		}
		if (!lblConfigurationOfElectrical.isDisposed()){
			lblConfigurationOfElectrical.setEnabled(status);
		}
		if(!this.cmbResistorAll.isDisposed()){
			cmbResistorAll.setEnabled(status&&!rdoOutAll.getSelection());
		}
		if(!cmbInputbufferAll.isDisposed()){
			cmbInputbufferAll.setEnabled(status&&!rdoOutAll.getSelection());
		}
		if(!this.cmbDriveStrengthAll.isDisposed()){
			cmbDriveStrengthAll.setEnabled(status&&rdoOutAll.getSelection());
		}
		if(!this.cmbOpendrainAll.isDisposed()){
			cmbOpendrainAll.setEnabled(status&&rdoOutAll.getSelection());
		}
		if (!lblErrorInOpenDrain.isDisposed()) {
			lblErrorInOpenDrain.setEnabled(status && rdoOutAll.getSelection());
		}
		if (!cmbErrorInOpenDrain.isDisposed()) {
			cmbErrorInOpenDrain.setEnabled(status && rdoOutAll.getSelection());
		}
	}

	/**
	 * An inner class, so it reads the outer composite's group controls and tempportPin directly.
	 */
	protected class U2CSelectionlistener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent e) {
			super.widgetSelected(e);
			// The enable state is refreshed on every event, but item values are overwritten only
			// while apply-all is checked.
			refleshUIenable(chkApplyall.getSelection());
			if (chkApplyall.getSelection()) {
				groupAllitemsRefresh();
			}
		}

		protected void groupAllitemsRefresh() {
			U2CPortItemComposite tempitem = null;
			// Only direct children are visited, and children of any other type are skipped.
			for (Control control : getChildren()) {
				if (control instanceof U2CPortItemComposite) {
					tempitem = (U2CPortItemComposite) control;
					if (rdoUnusedAll.getSelection()) {
						tempitem.setoptUseStatus("Unuse");
					} else if (rdoInAll.getSelection()) {
						tempitem.setoptUseStatus("In");
					} else {
						tempitem.setoptUseStatus("Out");
					}
					setChkSelection(tempitem);
					setCmbSelection(tempitem);
				}

			}
		}

		/**
		 * Each checkbox maps to a Use or Unuse key; a disposed checkbox sends nothing, so the item
		 * keeps its own value.
		 */
		private void setChkSelection(U2CPortItemComposite tempitem) {
			if(!chkBidirectionalAll.isDisposed()){
				if (chkBidirectionalAll.getSelection()) {
					tempitem.setoptbidirectional("bidirectionalUse");
				} else {
					tempitem.setoptbidirectional("bidirectionalUnuse");
				}
			}
			if(!chkOut1All.isDisposed()){
				if (chkOut1All.getSelection()) {
					tempitem.setoptOutput1("Output1Use");
					
				} else {
					tempitem.setoptOutput1("Output1Unuse");
				}
			}
			if (!chkOutputInvertedAll.isDisposed()) {
				if (chkOutputInvertedAll.getSelection()) {
					tempitem.setOutputInvertedAll("OutputInvertUse");
				}
				else {
					tempitem.setOutputInvertedAll("OutputInvertUnuse");
				}
			}
		}

		private void setSafeSelection(U2CPortItemComposite tempitem) {
			//Set Safe Trigger
			if(cmbSafeTriggerAll.isDisposed()){
				return;
			}
			// Index 0 sends "triggerItem" and 1 to 4 send "trigger0Item" to "trigger3Item"; no
			// selection (-1) sends nothing.
			if(!"false".equals(tempportPin.getSafeSelection())){
				if(cmbSafeTriggerAll.getSelectionIndex() == 0){
					tempitem.setSafeTriggerAll("triggerItem");
				}
				else if (1 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger0Item");
				} else if (2 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger1Item");
				} else if (3 == cmbSafeTriggerAll.getSelectionIndex()) {
					tempitem.setSafeTriggerAll("trigger2Item");
				} else if(4 == cmbSafeTriggerAll.getSelectionIndex()){
					tempitem.setSafeTriggerAll("trigger3Item");
				}
			}
		}
		
		private void setResistorSelection(U2CPortItemComposite tempitem) {
			if(cmbResistorAll.isDisposed()){
				return;
			}
			// Runs when the pull-up register is not "false" or the pull-down register is "false".
			// Index 1 gives pull-up only when hasPullupfunc is set; otherwise index 1, like any
			// index above 0, sends "resistorPulldown".
			if(!"false".equals(tempportPin.getPullupRegister())||"false".equals(tempportPin.getPulldownRegister())){
				if (cmbResistorAll.getSelectionIndex() == 0) {
					tempitem.setoptResistor("resistorUnuse");
				} else if ((1 == cmbResistorAll.getSelectionIndex())&&hasPullupfunc) {
					tempitem.setoptResistor("resistorPullup");
				} 
				else {
					tempitem.setoptResistor("resistorPulldown");
				}
			}
		}
		
		private void setInputbufferSelection(U2CPortItemComposite tempitem) {
			if(!"false".equals(tempportPin.getInputbuffer())){
				// Indices 0, 1 and 2 send the Schmitt-1, Schmitt-4 and TTL keys, and every other
				// index, including -1, sends "shmtmscItem".
				if (cmbInputbufferAll.getSelectionIndex() == 0) {
					tempitem.setoptInputbuffere("shmt1Item");
				} else if (1 == cmbInputbufferAll.getSelectionIndex()) {
					tempitem.setoptInputbuffere("shmt4Item");
				} else if(2==cmbInputbufferAll.getSelectionIndex()){
					tempitem.setoptInputbuffere("ttlItem");
				} else{
					tempitem.setoptInputbuffere("shmtmscItem");
				}
			}
		}
		
		private void setDriveStrengthSelection(U2CPortItemComposite tempitem) {
			if(!"false".equals(tempportPin.getDrivestrength())){
				// Index 3 and any other index past 2 fall through to "highItem".
				if (cmbDriveStrengthAll.getSelectionIndex() == 0) {
					tempitem.setoptDrivestrength("StrengthItem0");
				} else if (1 == cmbDriveStrengthAll.getSelectionIndex()) {
					tempitem.setoptDrivestrength("lowerItem");
				} else if(2 == cmbDriveStrengthAll.getSelectionIndex()){
					tempitem.setoptDrivestrength("StrengthItem2");
				} else {
					tempitem.setoptDrivestrength("highItem");
				}
			}
		}
		
		private void setOpendrainSelection(U2CPortItemComposite tempitem) {
			if(!"false".equals(tempportPin.getOpenDrain())){
				// Any index past 1 sends "PopendrainUse".
				if (cmbOpendrainAll.getSelectionIndex() == 0) {
					tempitem.setOpendrain("opendrainUnUse");
				} else if (1 == cmbOpendrainAll.getSelectionIndex()) {
					tempitem.setOpendrain("opendrainUse");
				}else
				{
					tempitem.setOpendrain("PopendrainUse");
				}
			}
		}

		private void setErrorInOpenDrainSelection(U2CPortItemComposite tempitem) {
			if (!"false".equals(tempportPin.getErrorInOpenDrainRegister())) {
				// Only indices 0 and 1 are mapped; any other index leaves the item unchanged.
				if (cmbErrorInOpenDrain.getSelectionIndex() == 0) {
					tempitem.setErrorInOpenDrain("pinlevel_nch");
				} else if (1 == cmbErrorInOpenDrain.getSelectionIndex()) {
					tempitem.setErrorInOpenDrain("pinlevel_hiz");
				}
			}
		}

		protected void setCmbSelection(U2CPortItemComposite tempitem) {
			// Each setter first checks tempportPin, so a combo whose register merged to "false" is
			// never copied to the items.
			setSafeSelection(tempitem);
			setResistorSelection(tempitem);
			setInputbufferSelection(tempitem);
			setDriveStrengthSelection(tempitem);
			setOpendrainSelection(tempitem);
			setErrorInOpenDrainSelection(tempitem);
		}
	}
	
	@Override
	protected void addAllListener(){
		// The base applyallSelectionListener is registered before uiControlSelectionListener on
		// the apply-all checkbox.
		chkApplyall.addSelectionListener(applyallSelectionListener);
		chkApplyall.addSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.addSelectionListener(uiControlSelectionListener);
		rdoInAll.addSelectionListener(uiControlSelectionListener);
		rdoOutAll.addSelectionListener(uiControlSelectionListener);
		// Controls disposed by setDisposedcontrol are skipped, since SWT throws when a disposed
		// widget is given a listener.
		if(!chkBidirectionalAll.isDisposed()){
			chkBidirectionalAll.addSelectionListener(uiControlSelectionListener);
		}
		if(!chkOut1All.isDisposed()){
			chkOut1All.addSelectionListener(uiControlSelectionListener);
		}
		if(!cmbSafeTriggerAll.isDisposed()){
			cmbSafeTriggerAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.addSelectionListener(uiControlSelectionListener);
		}
		if(!cmbResistorAll.isDisposed()){
			cmbResistorAll.addSelectionListener(uiControlSelectionListener);
		}
		if(!cmbInputbufferAll.isDisposed()){
			cmbInputbufferAll.addSelectionListener(uiControlSelectionListener);
		}
		if(!cmbDriveStrengthAll.isDisposed()){
			cmbDriveStrengthAll.addSelectionListener(uiControlSelectionListener);
		}
		if(!cmbOpendrainAll.isDisposed()){
			cmbOpendrainAll.addSelectionListener(uiControlSelectionListener);
		}
		if (!cmbErrorInOpenDrain.isDisposed()) {
			cmbErrorInOpenDrain.addSelectionListener(uiControlSelectionListener);
		}
	}
	
	@Override
	protected void removeAllListener(){
		// Mirrors addAllListener control by control and removes the same listener instances.
		chkApplyall.removeSelectionListener(applyallSelectionListener);
		chkApplyall.removeSelectionListener(uiControlSelectionListener);
		rdoUnusedAll.removeSelectionListener(uiControlSelectionListener);
		rdoInAll.removeSelectionListener(uiControlSelectionListener);
		rdoOutAll.removeSelectionListener(uiControlSelectionListener);
		if(!chkBidirectionalAll.isDisposed()){
			chkBidirectionalAll.removeSelectionListener(uiControlSelectionListener);
		}
		if(!chkOut1All.isDisposed()){
			chkOut1All.removeSelectionListener(uiControlSelectionListener);
		}
		if(!cmbSafeTriggerAll.isDisposed()){
			cmbSafeTriggerAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.removeSelectionListener(uiControlSelectionListener);
		}
		if(!cmbResistorAll.isDisposed()){
			cmbResistorAll.removeSelectionListener(uiControlSelectionListener);
		}
		if(!cmbInputbufferAll.isDisposed()){
			cmbInputbufferAll.removeSelectionListener(uiControlSelectionListener);
		}
		if(!cmbDriveStrengthAll.isDisposed()){
			cmbDriveStrengthAll.removeSelectionListener(uiControlSelectionListener);
		}
		if(!cmbOpendrainAll.isDisposed()){
			cmbOpendrainAll.removeSelectionListener(uiControlSelectionListener);
		}
		if (!cmbErrorInOpenDrain.isDisposed()) {
			cmbErrorInOpenDrain.removeSelectionListener(uiControlSelectionListener);
		}
	}
	

	@Override
	public CompositePreference getPreference() {
		// Collects the group's state under fixed keys that setPreference reads back.
		CompositePreference preference = new CompositePreference();
		// Apply to all
		preference.putBoolean("ApplytoAll",
				chkApplyall.getSelection());
		//use status
		if (rdoInAll.getSelection()) {
			// Unused writes no "usestatus" key, so on restore neither branch in setPreference
			// matches and the radios keep their current state.
			preference.putString("usestatus", "In");
		} else if (rdoOutAll.getSelection()) {
			preference.putString("usestatus", "Out");
		}
		// bidirectional
		preference.putBoolean("bidirectional",
				chkBidirectionalAll.getSelection());
		// Output1
		preference.putBoolean("output1",
				chkOut1All.getSelection());
		if (!chkOutputInvertedAll.isDisposed()) {
			preference.putBoolean("outputInvert",chkOutputInvertedAll.getSelection());
		}
		// safeSelection
		preference.putInteger("safeSelection",
				cmbSafeTriggerAll.getSelectionIndex());
		if(!cmbResistorAll.isDisposed()){
			preference.putInteger("Resistor", cmbResistorAll.getSelectionIndex());
		}
		if(!cmbInputbufferAll.isDisposed()){
			preference.putInteger("Inputbuffer",cmbInputbufferAll.getSelectionIndex());
		}
		if(!cmbDriveStrengthAll.isDisposed()){
			preference.putInteger("driverstrength",cmbDriveStrengthAll.getSelectionIndex());
		}
		if(!cmbOpendrainAll.isDisposed()){
			preference.putInteger("opendrain",cmbOpendrainAll.getSelectionIndex());
		}
		return preference;
	}

	@Override
	public void setPreference(CompositePreference preference) {
		
		//Apply to all
		chkApplyall.setSelection(preference
				.getBoolean("ApplytoAll"));
		
			// A saved "In" clears Unused and selects In, and "Out" selects Out and clears Unused;
			// any other or missing value leaves the radios as they are.
			if ("In".equalsIgnoreCase(preference
					.getString("usestatus"))) {
				rdoUnusedAll.setSelection(false);
				rdoInAll.setSelection(true);
			} else if ("Out".equalsIgnoreCase(preference.getString("usestatus"))) {
				rdoOutAll.setSelection(true);
				rdoUnusedAll.setSelection(false);
			}
		
		
		chkBidirectionalAll.setSelection(preference.getBoolean("bidirectional"));
		chkOut1All.setSelection(preference.getBoolean("output1"));
		if (!chkOutputInvertedAll.isDisposed()) {
			chkOutputInvertedAll.setSelection(preference.getBoolean("outputInvert"));
		}
		// Combo.select ignores an index out of range, so a stale saved index leaves the current
		// choice in place.
		cmbSafeTriggerAll.select(preference.getInteger("safeSelection"));

		if(!cmbResistorAll.isDisposed()){
			cmbResistorAll.select(preference.getInteger("Resistor"));
		}
		if(!cmbInputbufferAll.isDisposed()){
			cmbInputbufferAll.select(preference.getInteger("Inputbuffer"));
		}
		if(!cmbDriveStrengthAll.isDisposed()){
			cmbDriveStrengthAll.select(preference.getInteger("driverstrength"));
		}
		if(!cmbOpendrainAll.isDisposed()){
			cmbOpendrainAll.select(preference.getInteger("opendrain"));
		}
		// Setting selections in code fires no selection events, so the enable rule is re-run here
		// by hand.
		refleshUIenable(chkApplyall.getSelection());
	}

}
