/*
 * Each field is an SWT selection listener that copies the current state of one widget on the
 * shared RX651GRPSComposite into its matching option. Listeners read the composite only when an
 * event fires, so the order of construction does not matter. Check boxes and priority combos are
 * delegated to the composite's own setter helpers. Other combos map their displayed text or
 * selection index to an option value through a parallel array or list, where position i of the
 * display items pairs with position i of the values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.Messages;

import java.util.Map;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * The Class Listener control for RX651GRPSComposite.
 */
public class RX651GRPSCompositeControlListeners {
	/**
	 * Composite whose widgets are read and whose options are written by every listener below; it
	 * is set once, by the constructor.
	 */
	private RX651GRPSComposite rx651grpsSComposite;

	/**
	 * The listener fields are initialized before this body runs, but they dereference the
	 * composite only inside widgetSelected, so it is assigned in time.
	 */
	public RX651GRPSCompositeControlListeners(RX651GRPSComposite rx651grpsSComposite) {
		this.rx651grpsSComposite = rx651grpsSComposite;
	}
	
	/**
	 * default value for option
	 */
	protected String[] valueCMPLevel = {"Ref0Larger","Ref0Smaller","OutofRef0Ref1","BetweenRef0Ref1"};
	
	/**
	 * Items for combo box on user interface
	 */
	protected String[] compareItems = {
			Messages.itemComparelevel00,Messages.itemComparelevel01,
			Messages.itemComparelevel10,Messages.itemComparelevel11};
	
	/** The listener interface for receiving groupselectSelection events. */
	protected SelectionAdapter groupselectSelectionListernerRX651 = new SelectionAdapter(){
		@Override
		public void widgetSelected(SelectionEvent e){
			// Any state other than the two-group radio being selected, including a deselection
			// event, stores "Threegroup".
			if(rx651grpsSComposite.rdoTwogroup.getSelection()){
				rx651grpsSComposite.optGroupselect.setSelection("Twogroup");
			}
			else{
				rx651grpsSComposite.optGroupselect.setSelection("Threegroup");
			}
		}
	};
	
	/** The listener interface for receiving anChangrpCSelection events. */
	protected SelectionAdapter rdoANChanGrpCSelectionListernerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Finds the entry whose button raised the event. Both maps must share the same channel
			// keys, or the option lookup below returns null.
			for (final Map.Entry<String, Button> anGrpC 
					: rx651grpsSComposite.getRrdoANGrpC().entrySet()) {
				if (e.getSource().equals(rx651grpsSComposite.getRrdoANGrpC().get(anGrpC.getKey()))) {
					// Only a newly selected button writes "GroupC". A deselection writes nothing,
					// because the radio that gains selection fires its own event.
					if(rx651grpsSComposite.getRrdoANGrpC().get(anGrpC.getKey()).getSelection()) {
						rx651grpsSComposite.getOptrdoANChanInput().get(anGrpC.getKey()).setSelection("GroupC");
						break;
					}
				}
			}
		}	
	};
	
	/** The listener interface for receiving cmbTriggerCSelection events. */
	protected SelectionAdapter cmbTriggerCSelectionListernerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			final String item=rx651grpsSComposite.cmbTriggerC.getText();
			// The loop runs to the length of getValueTriggers() but compares against
			// getTriggerItems(), so the two arrays must be parallel and equally long. Text
			// matching no item leaves the option unchanged.
			for(int i=0;i<rx651grpsSComposite.getValueTriggers().length;i++) {
				if(item.equals(rx651grpsSComposite.getTriggerItems()[i])) {
					rx651grpsSComposite.optcmbStarttriggerC.setSelection(rx651grpsSComposite.getValueTriggers()[i]);
					break;
				}
			}
		}
	};
	
	/** The listener interface for receiving chkS12GCADISelection events. */
	protected SelectionAdapter chkS12GCADISelectionListernerRX651 = new SelectionAdapter() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Set option value
			rx651grpsSComposite.setCheckOptionValue(rx651grpsSComposite.chkS12GCADI, rx651grpsSComposite.optchkS12GCADIinterrupt);
		}};
		
	/** The listener interface for receiving cmbS12GCADIPrioritySelection events. */
	protected SelectionAdapter cmbS12GCADIPrioritySelectionListernerRX651 = new SelectionAdapter() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Set option value
			rx651grpsSComposite.setPriorityOptionValue(rx651grpsSComposite.cmbS12GCADIPriority, rx651grpsSComposite.optcmbS12GCADIpriority);
		}};
	
	/** The listener interface for receiving cmbRestartSetSelection events. */
	protected SelectionAdapter cmbRestartSetSelectionListernerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// getSelectionIndex() returns -1 when nothing is selected; the guard then skips the
			// write.
			final int index = rx651grpsSComposite.cmbRestartSet.getSelectionIndex();
			if (index >= 0) {
				// The combo's item order must match RX651Strings.valuesRestartSet, since the index
				// is used directly.
				rx651grpsSComposite.optcmbRestartSet.setSelection(RX651Strings.valuesRestartSet[index]);
			}
		}
	};

	/** The listener interface for receiving chkWindowASelection events. */
	protected SelectionAdapter chkWindowASelectionListernerRX651 = new SelectionAdapter() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The check box is looked up by the same key as its option id; the B-side listener
			// mirrors this with "WindowfunctionB".
			rx651grpsSComposite.setCheckOptionValue(rx651grpsSComposite.getButtonList()
					.get("WindowfunctionA"), rx651grpsSComposite.optchkWindowA);
		}};
	
	/** The listener interface for receiving chkWindowBSelection events. */
	protected SelectionAdapter chkWindowBSelectionListernerRX651 = new SelectionAdapter() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void widgetSelected(SelectionEvent e) {
			rx651grpsSComposite.setCheckOptionValue(rx651grpsSComposite.getButtonList()
					.get("WindowfunctionB"), rx651grpsSComposite.optchkWindowB);
		}};
		
	/** The listener interface for receiving cmbCMPBchannelSelection events. */
	protected SelectionAdapter cmbCMPBchannelSelectionListernerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			final String itemCMPBchan = (rx651grpsSComposite.getComboList()
					.get("ComparisionBchannel")).getText();
			// getItemsCMPB() and getOptionCMPBchans() are parallel. If the text equals the third
			// display item, the third channel value is stored.
			for(int i=0;i<rx651grpsSComposite.getItemsCMPB().size();i++) {
				if(itemCMPBchan.equals(rx651grpsSComposite.getItemsCMPB().get(i))) {
					rx651grpsSComposite.optcmbCMPBchannel.setSelection(rx651grpsSComposite.getOptionCMPBchans().get(i));
					break;
				}
			}
		}
	};

	/** The listener interface for receiving cmbCMPBLevelSelection events. */
	protected SelectionAdapter cmbCMPBLevelSelectionListernerRX651 = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Display text is matched against compareItems, and the value at the same index is
			// stored. For example, text equal to Messages.itemComparelevel10 (index 2) stores
			// "OutofRef0Ref1".
			for(int i=0;i<valueCMPLevel.length;i++) {
				if((rx651grpsSComposite.getComboList()
						.get("ComparisionBLevel")).getText().equals(compareItems[i])) {
					rx651grpsSComposite.optcmbCMPBLevel.setSelection(valueCMPLevel[i]);
					break;
				}
			}
		}
	};
	
	/** The listener interface for receiving chkS12CMPBISelection events. */
	protected SelectionAdapter chkS12CMPBISelectionListernerRX651 = new SelectionAdapter() {
		@SuppressWarnings("synthetic-access")
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Set option value
			rx651grpsSComposite.setCheckOptionValue(rx651grpsSComposite.chkS12CMPBI, rx651grpsSComposite.optchkS12CMPBIinterrupt);
		}};
}
