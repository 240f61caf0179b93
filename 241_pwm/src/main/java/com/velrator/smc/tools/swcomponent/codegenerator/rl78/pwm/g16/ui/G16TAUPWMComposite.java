/*
 * Adapts the inherited PWM settings panel for this device family by reshaping the slave-channel
 * checkboxes before the base UI is built. When the inherited pincount is 10, the existing slave
 * group is disposed and rebuilt with two check buttons and a message label, then moved below the
 * interrupt-setting group. For any other count, slave checkboxes are disposed according to the
 * level-1 channel. Both branches finish before super.initializeUI() runs, so the base setup works
 * on the replaced or trimmed widgets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1.ui.PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * TAU PWM Composite class
 *
 */
public class G16TAUPWMComposite extends PWMComposite {
    public G16TAUPWMComposite(Composite parent, int style) {
        super(parent, style);
    }
    @Override
    protected void initializeUI() {
    	// Only the 10 pin count gets the rebuilt two-checkbox group; every other count keeps the
    	// inherited group minus the disposed boxes.
    	if(pincount==10){
    		//rebuild the slave group with two slave channels
    		this.grpPwmSlave.dispose();
    		grpPwmSlave = new Group(this, SWT.NONE);
    		// Two columns place both checkboxes on one row, and the label below spans both
    		// columns.
    		GridLayout glgrpPwmSlave = new GridLayout(2,false);
    		glgrpPwmSlave.horizontalSpacing = 20;
    		grpPwmSlave.setLayout(glgrpPwmSlave);
    		grpPwmSlave.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    		grpPwmSlave.setText(Messages.textgrpSlaveSelect);
    		//slavechannel1
    		this.ckslave1 = new Button(grpPwmSlave, SWT.CHECK);
    		GridData gdckslave1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    		// Both boxes take the inherited ckslavechannel width so they line up.
    		gdckslave1.widthHint = ckslavechannel;
    		ckslave1.setLayoutData(gdckslave1);
    		//slavechannel2
    		this.ckslave2 = new Button(grpPwmSlave, SWT.CHECK);
    		GridData gdckslave2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    		gdckslave2.widthHint = ckslavechannel;
    		ckslave2.setLayoutData(gdckslave2);
    		//message label
    		this.lblmessage = new Label(grpPwmSlave, SWT.NONE);
    		lblmessage.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
    		lblmessage.setForeground(SWTResourceManager.getColor(36));
    		lblmessage.setText(Messages.lblmessagestext);
    		//更改控件位置
    		grpPwmSlave.moveBelow(grpInterruptSetting);
    	}else{
    		disposeckslave();
    	}
    	super.initializeUI();
    }
    
    /**
     * Disposes the first N inherited slave checkboxes, where N is the level-1 channel when it is
     * "2", "4" or "6"; for example "4" removes ckslave1 to ckslave4. Any other value, such as "0",
     * disposes nothing.
     */
    private void disposeckslave(){
    	if(getAllocatable().getChannel(ChannelLevel.Level1).equals("2")){
    		this.ckslave1.dispose();
    		this.ckslave2.dispose();
    	}else if(getAllocatable().getChannel(ChannelLevel.Level1).equals("4")){
    		this.ckslave1.dispose();
    		this.ckslave2.dispose();
    		this.ckslave3.dispose();
    		this.ckslave4.dispose();
    	}else if(getAllocatable().getChannel(ChannelLevel.Level1).equals("6")){
    		this.ckslave1.dispose();
    		this.ckslave2.dispose();
    		this.ckslave3.dispose();
    		this.ckslave4.dispose();
    		this.ckslave5.dispose();
    		this.ckslave6.dispose();
    	}
    }
}
