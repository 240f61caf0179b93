/*
 * Channel-level port panel for C1M that gives the inherited drive-strength "all" combo a
 * three-entry list. It also swaps that combo's selection listener for one whose setCmbSelection
 * copies the "all" resistor and drive-strength choices onto a given port item. createGroupAll
 * fills the combo after the superclass has built it. addAllListener and removeAllListener keep the
 * listener swap paired.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortChanComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MPortChanComposite extends PortChanComposite{
	
	protected C1MSelectionListener c1mSelectionListener = new C1MSelectionListener();
	
	public C1MPortChanComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	protected void createGroupAll(Composite composite){
		super.createGroupAll(composite);
		// The item order matters: setCmbSelection maps index 0, 1 and 2 to lowerItem, highItem and
		// StrengthItem2.
		cmbdriveStrengthAll.setItems(new String[] {Messages.LowDriveStrength, Messages.portChanComposite_7, Messages.MidDriveStrength });
		cmbdriveStrengthAll.select(0);		
	}
	
	protected void addAllListener() {
		super.addAllListener();
		if(!cmbdriveStrengthAll.isDisposed()){
			// The inherited listener is detached first so that only c1mSelectionListener reacts to
			// this combo. The disposed check avoids calling into a disposed widget, which SWT
			// rejects.
			cmbdriveStrengthAll.removeSelectionListener(uiControlSelectionListener);	
			cmbdriveStrengthAll.addSelectionListener(c1mSelectionListener);	
		}
	}
	
	protected void removeAllListener() {
		super.removeAllListener();
		if(!cmbdriveStrengthAll.isDisposed()){
			// Only the C1M listener is removed here, matching what addAllListener attached.
			cmbdriveStrengthAll.removeSelectionListener(c1mSelectionListener);
		}
	}

	/**
	 * Reuses the inherited Selectionlistener and overrides only setCmbSelection, which writes the
	 * "all" choices into one port item.
	 */
	protected class C1MSelectionListener extends Selectionlistener {
		@Override
		protected void setCmbSelection(PortItemComposite tempitem) {
			if(cmbResistorAll.getVisible()){
				// Index 0 gives resistorUnuse. Index 1 gives resistorPullup only while
				// hasPullupfunc is true. Without pull-up support, index 1, like any other index,
				// yields resistorPulldown.
				if (cmbResistorAll.getSelectionIndex() == 0) {
					tempitem.setoptResistor("resistorUnuse");
				}else if (1 == cmbResistorAll.getSelectionIndex()&& hasPullupfunc) {
					tempitem.setoptResistor("resistorPullup");
				}else {
					tempitem.setoptResistor("resistorPulldown");
				}
			}
			// A hidden combo leaves the item's drive strength untouched. An unexpected index, such
			// as -1 when nothing is selected, falls back to lowerItem.
			if(cmbdriveStrengthAll.getVisible()){
				switch (cmbdriveStrengthAll.getSelectionIndex()) {
				case 0:
					tempitem.setoptDrivestrength("lowerItem");
					break;
				case 1:
					tempitem.setoptDrivestrength("highItem");
					break;
				case 2:
					tempitem.setoptDrivestrength("StrengthItem2");
					break;
				default:
					tempitem.setoptDrivestrength("lowerItem");
					break;
				}
			}
		}
	}
}
