/*
 * Adjusts the inherited RX66T DA settings panel for RX660 after the parent has built it. When the
 * DA0 or DA1 pin option is null, the matching amplifier check box is disposed. The analog switch
 * check box is then re-laid out in one grid column with a 5-pixel indent. For DA0 on a 100-pin
 * device, the DA0 check box gets the same layout, a note label is filled from Messages, and the
 * switch spans two columns.
 */
package com.velrator.smc.swc.cg.da.rx660.ui;

import com.velrator.smc.swc.cg.da.rx660.RX660DA;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx66t.ui.RX66TDAComposite;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX660DAComposite  extends RX66TDAComposite{

	/**
	 * Constructor
	 * **/
	public RX660DAComposite(Composite parent,int style) {
		super(parent,style);
	}
	@Override
	protected void initializeUI() {
		// The parent setup runs first; the adjustments below act on the widgets it leaves behind.
		super.initializeUI();
		if(optDA0Pin == null){
			chkDA0Amplif.dispose();
			
			GridData gdchkDA0ASW = new GridData(GridData.FILL,GridData.CENTER,
					false,false,1,1);
			gdchkDA0ASW.horizontalIndent = 5;
			chkDA0ASW.setLayoutData(gdchkDA0ASW);
			
			// The pin count is read from the allocatable's project, and the cast requires this
			// panel to belong to an RX660DA.
			RX660DA da = (RX660DA) this.getAllocatable();
			pinNo= AbstractDA1B.getPinCounts(da.getProject());
			// Only a 100-pin package gets the DA0 note and a two-column analog switch layout,
			// which replaces the one-column layout data set just above.
			if(100 == pinNo.intValue()){
				GridData gdchkDA0 = new GridData(GridData.FILL,GridData.CENTER,
						false,false,1,1);
				gdchkDA0.horizontalIndent = 5;
				chkDA0.setLayoutData(gdchkDA0);
				
				lblDA0note.setText(Messages.noteDA0);
				lblDA0note.setForeground(lblDA0note.getDisplay().getSystemColor(36));
				
				gdchkDA0ASW = new GridData(GridData.FILL,GridData.CENTER,
						false,false,2,1);
				gdchkDA0ASW.horizontalIndent = 5;
				chkDA0ASW.setLayoutData(gdchkDA0ASW);
			}
		}
		
		// DA1 gets the same amplifier removal and one-column layout, with no pin-count special
		// case.
		if(optDA1Pin == null){
			chkDA1Amplif.dispose();
			
			GridData gdchkDA1ASW = new GridData(GridData.FILL,GridData.CENTER,
					false,false,1,1);
			gdchkDA1ASW.horizontalIndent = 5;
			chkDA1ASW.setLayoutData(gdchkDA1ASW);
		}
	}
}
