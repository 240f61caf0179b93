/*
 * Slave channel panel that sizes four controls to one measured width and fills the pin name into
 * the slow-mode pin label. The constructor works on controls that the base constructor has already
 * created. initializeUI reads the master channel (Level0) and the slave channel (Level2) to pick
 * the pin name, then hands over to the base setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F22TAUSlaveComosite extends SlaveComposite {

	public F22TAUSlaveComosite(Composite parent, int style) {

		super(parent, style);

		GC gc = new GC(parent);

		// The width is the pixel width of cmbColWidthStr1 in the parent's font plus 20; a string
		// 100 pixels wide gives a hint of 120.
		cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x + 20;

		// Each control gets its own GridData, because SWT layout data must not be shared between
		// controls. All four are left-aligned, vertically centered, grab extra width and span one
		// cell.
		GridData gdcominitialoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcominitialoutput.widthHint = cmbColWidth1;
		comboinitial.setLayoutData(gdcominitialoutput);

		GridData gdcomoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomoutput.widthHint = cmbColWidth1;
		comoutput.setLayoutData(gdcomoutput);

		GridData gdcomDelayoutput = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcomDelayoutput.widthHint = cmbColWidth1;
		comOutDelay.setLayoutData(gdcomDelayoutput);

		GridData gdcombopriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdcombopriority.widthHint = cmbColWidth1;
		combopriority.setLayoutData(gdcombopriority);
	}

	@Override
	protected void initializeUI() {
		IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
		// The pin count matters only for the master 1, slave 3 label.
		boolean is24pin = (24 == PWMUtility.getPinCounts(getAllocatable().getProject()).intValue())? true: false;

		// Replaces the xxx placeholder in the label text; pairs not listed here leave the text
		// unchanged. For example, master 0 with slave 6 shows P14.
		if("0".equals(selMaster) && "1".equals(selSlave)){
			lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P30"));
		}
		else if("0".equals(selMaster) && "6".equals(selSlave)){
			lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P14"));
		}
		else if("0".equals(selMaster) && "7".equals(selSlave)){
			lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P120"));
		}
		else if("1".equals(selMaster) && "1".equals(selSlave)){
			lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P12"));
		}
		else if("1".equals(selMaster) && "3".equals(selSlave)){
			if(is24pin){
				lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P120"));
			}else {
				// Packages other than 24 pins show both pins.
				lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P10/P120"));
			}

		}

		super.initializeUI();
	}

}
