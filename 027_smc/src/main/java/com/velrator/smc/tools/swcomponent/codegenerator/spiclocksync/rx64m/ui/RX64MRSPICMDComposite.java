/*
 * Adds RX64M-specific data length handling to the shared RSPI command panel. The data length combo
 * is refilled from one of two value lists, chosen by the buffer width option. When the current
 * selection does not fit the chosen list, the selection is kept and an error marker is shown. The
 * selected name is read before the items are rebuilt so it can be restored afterwards.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.ui.RSPICMDComposite;

import org.eclipse.swt.widgets.Composite;

/** 
 * The Composite shows the common UI used to configure the RSPICMD.
 */ 
public class RX64MRSPICMDComposite extends RSPICMDComposite {
	/**
	 * Lengths offered when the buffer width is not Word. Only this list has 20, 24 and 32 bit; the
	 * Word list below repeats its first nine entries.
	 */
	protected static final String[] VALS_DATALEN = {
		"8bit", "9bit", "10bit", "11bit", "12bit", "13bit", "14bit", "15bit", "16bit",
		"20bit", "24bit", "32bit"
	};
	protected static final String[] VALS_DATAWORD = {
		"8bit", "9bit", "10bit", "11bit", "12bit", "13bit", "14bit", "15bit", "16bit",
	};

	public RX64MRSPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void updateDataLen() {
		// Captured before the combo items are replaced, because setItems would otherwise lose the
		// current selection.
		String item = optDataLen.getSelection().getName();
		boolean error = false;
		if(optBufWid.isActive("Word")) {
			Constants.getOptComboItems(optDataLen, itemsDataLen, VALS_DATAWORD);
			if(optDataLen.isActive("20bit") || optDataLen.isActive("24bit") ||
				optDataLen.isActive("32bit")) {
				// Puts the previous name back at index 0 so the indexOf below still finds it. For
				// example, 24bit selected and then Word chosen leaves 24bit as the first item,
				// with the error shown.
				itemsDataLen.add(0, item);
				error = true;
			}
		} else {
			Constants.getOptComboItems(optDataLen, itemsDataLen, VALS_DATALEN);
		}
		cmbDataLen.setItems(itemsDataLen.toArray(new String[0]));
		
		// SWT indexOf returns -1 when the name is absent, and select ignores -1.
		int index = cmbDataLen.indexOf(item);
		cmbDataLen.select(index);
		if(error) {
			eDataLen.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblBufWid));
			eDataLen.show();
		} else {
			eDataLen.hide();
		}
	}

}
