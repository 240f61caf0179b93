/*
 * A TAU slave composite that does two things on top of SlaveComposite. It gives four combos a
 * common width measured from text. Before the base UI setup, it writes a pin name into the
 * lblSlwMdPin label, chosen from the selected master and slave channels. The constructor only
 * replaces the layout data of combos that must already exist after super(parent, style).
 * initializeUI edits the label first and then calls super.initializeUI().
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class F25TAUSlaveComosite extends SlaveComposite {

    public F25TAUSlaveComosite(Composite parent, int style) {
        super(parent, style);
        // A GC on the parent measures cmbColWidthStr1. The width hint is that text extent plus 20
        // pixels, so a 60-pixel extent gives 80.
        GC gc = new GC(parent);
        cmbColWidth1 = gc.textExtent(cmbColWidthStr1).x + 20;
        // SWT does not allow one GridData to be shared between controls, so each combo gets its
        // own. Each is left-aligned, vertically centred, grabs extra horizontal space, spans one
        // cell and uses the shared width hint.
        GridData gdcominitialoutput =
                new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcominitialoutput.widthHint = cmbColWidth1;
        comboinitial.setLayoutData(gdcominitialoutput);

        GridData gdcomoutput =
                new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcomoutput.widthHint = cmbColWidth1;
        comoutput.setLayoutData(gdcomoutput);

        GridData gdcomDelayoutput =
                new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcomDelayoutput.widthHint = cmbColWidth1;
        comOutDelay.setLayoutData(gdcomDelayoutput);

        GridData gdcombopriority =
                new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcombopriority.widthHint = cmbColWidth1;
        combopriority.setLayoutData(gdcombopriority);
    }
    
    @Override
    protected void initializeUI(){
        IAllocatableOptionSource optionSource = 
                getAllocatable().getAdapter(IAllocatableOptionSource.class);
        String selMaster = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
        String selSlave = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
        
        int pinCount = PWMUtility.getPinCounts(getAllocatable().getProject());
        // flag is true only for 100-pin and 80-pin devices. On any other pin count, the three
        // cases that test flag dispose the label.
        boolean flag = pinCount == 100 || pinCount == 80;
        
        // The level-0 master and level-2 slave channel strings choose the text that replaces the
        // "xxx" placeholder in the label. For example, master "1" with slave "3" on an 80-pin
        // device gives "P10/P120". Combinations not listed leave the label as it is.
        if("0".equals(selMaster) && "1".equals(selSlave)){
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P30"));
        } else if("0".equals(selMaster) && "6".equals(selSlave)){
            if(flag){
                lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P14"));
            } else {
                // Without a pin for this device size, the label is disposed rather than left
                // showing the placeholder.
                lblSlwMdPin.dispose();
            }
        } else if("0".equals(selMaster) && "7".equals(selSlave)){
            lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P120"));
        } else if("1".equals(selMaster) && "1".equals(selSlave)){
            if(flag) {
                lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P12"));
            } else {
                lblSlwMdPin.dispose();
            }
        } else if("1".equals(selMaster) && "3".equals(selSlave)){
            if(flag){
                lblSlwMdPin.setText(lblSlwMdPin.getText().replace("xxx", "P10/P120"));
            } else {
                lblSlwMdPin.dispose();
            }
        }
        // The base setup runs after the label is settled, so it sees either the replaced text or a
        // disposed label.
        super.initializeUI();
    }

}
