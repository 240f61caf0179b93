/*
 * Limits the data length choices of one SPI command to the selected buffer width. With a word
 * buffer it offers only 8 to 16 bit lengths, and otherwise the full 8 to 32 bit list. A current
 * choice that falls outside the list stays visible and is flagged as an error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130SPICMDComposite extends SPICMDComposite {

	protected final static String[] VALS_DATALEN		= {
														"8bit",
														"9bit",
														"10bit",
														"11bit",
														"12bit",
														"13bit",
														"14bit",
														"15bit",
														"16bit",
														"20bit",
														"24bit",
														"32bit",
														};

	protected final static String[] VALS_DATAWORD		= {
														"8bit",
														"9bit",
														"10bit",
														"11bit",
														"12bit",
														"13bit",
														"14bit",
														"15bit",
														"16bit",
														};



	public RX130SPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}

	
	protected void updateDataLen(){
		
		String item = optDataLen.getSelection().getName();
		
		// combox items update
		boolean error = false;
		// With a word buffer the 20, 24 and 32 bit lengths are left out; if one of them is
		// selected it is put back at the front of the list so the combo can still show it, and the
		// error flag raises the message below.
		if(optBufWid.isActive("Word")){
			Constants.getOptComboItems(optDataLen, itemsDataLen, VALS_DATAWORD);
			
			if(optDataLen.isActive("20bit")
				|| optDataLen.isActive("24bit")
				|| optDataLen.isActive("32bit")){
				itemsDataLen.add(0, item);
				error = true;
			}
		}else{
			Constants.getOptComboItems(optDataLen, itemsDataLen, VALS_DATALEN);
		}
		
		cmbDataLen.setItems(itemsDataLen.toArray(new String[0]));
		// Reselects the name read before the list was rebuilt; Combo.indexOf returns -1 if that
		// name is absent.
		int index = cmbDataLen.indexOf(item);
		cmbDataLen.select(index);
		
		// error message update
		if(error){
			eDataLen.setDescriptionText(Messages.errInvalidSetting.replace("xxx", Messages.textlblBufWid));
			eDataLen.show();
		}else{
			eDataLen.hide();
		}
		
	}


}
