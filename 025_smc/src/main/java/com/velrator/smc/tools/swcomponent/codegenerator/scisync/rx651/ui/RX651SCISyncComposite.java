/*
 * Adapts the general synchronous SCI panel for this device. The constructor disposes the base FIFO
 * groups and the RTS trigger controls. initializeUI adds a group of four multi-interrupt check
 * buttons below the interrupt settings, rewrites the priority label according to the channel, and
 * binds each button to its option. The hardware flow control group is removed for a 64-pin device
 * whose resource is SCI9 or SCI12.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class RX651SCISyncComposite extends SCISyncComposite {

	/**
	 * Created in addMulInterupt and bound to the four multi-interrupt options in bindingMulInt.
	 */
	protected Group grpMulInterrupt;
	protected Button btnMulTXI;
	protected Button btnMulTEI;
	protected Button btnMulRXI;
	protected Button btnMulERI;
	protected IOption optMulTXI;
	protected IOption optMulTEI;
	protected IOption optMulRXI;
	protected IOption optMulERI;
	
	public RX651SCISyncComposite(Composite parent, int style) 
	{
		super(parent, style);
		
		 // 移除FIFO相关控件
        for (Control child : grpFifoModeSetting.getChildren()) {
            child.dispose();
        }
        grpFifoModeSetting.dispose();
         
        for (Control child : grpFifoDataSetting.getChildren()) {
            child.dispose();
        }
        grpFifoDataSetting.dispose();
        
        // 移除流控相关控件
        lblRtsxOutputActive.dispose();
        cmbRTSTriggerNo.dispose();

	}
	
	
	 public void initializeUI() {
            super.initializeUI();
            // The channel number must be non-null, since equals is called on it.
            String channelNo=getAllocatable().getChannel(ChannelLevel.Level0);
    		// addMulInterupt must run before bindingMulInt, which binds the buttons it creates.
    		addMulInterupt();
          String label= lblTeixErixPriority.getText();
    		// Channel "8" or "9" turns every "AL0" in the label into "BL1"; any other channel
    		// turns it into "BL0". For example, channel "3" with a label containing "AL0" ends up
    		// showing "BL0". A label without "AL0" stays unchanged.
    		if(channelNo.equals("8")||channelNo.equals("9"))
    		{
    			label = label.replace("AL0", "BL1");
    			lblTeixErixPriority.setText(label);
    		}else{
    			label = label.replace("AL0", "BL0");
    			lblTeixErixPriority.setText(label);
    		}
    		bindingMulInt();
          
      }
	 
	/**
	 * Returns false only for 64 pins with resource "SCI9" or "SCI12". It reads pinCount and
	 * resource as they stand when called.
	 */
	protected boolean isSupportHWFlowControl()
	{
		if(64 == this.pinCount && ("SCI9".equals(this.resource) || "SCI12".equals(this.resource)))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	protected void initializeOption()
	{
		super.initializeOption();
		if (!isSupportHWFlowControl())
		{
			grpHWFlowCtrlSetting.dispose();
		}
	}
	
	protected void addMulInterupt()
	{
		// A one-column group is placed directly under the interrupt settings group by moveBelow.
		// Its four check buttons are created without text here.
		grpMulInterrupt = new Group(this,SWT.NONE);
		grpMulInterrupt.setLayout(new GridLayout(1, false));
		grpMulInterrupt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		grpMulInterrupt.setText(Messages.SCI_MULINTSETTING);
		
		
		btnMulTXI = new Button(grpMulInterrupt,SWT.CHECK);
		btnMulTEI = new Button(grpMulInterrupt,SWT.CHECK);
		btnMulRXI = new Button(grpMulInterrupt,SWT.CHECK);
		btnMulERI = new Button(grpMulInterrupt,SWT.CHECK);
		
		
		grpMulInterrupt.moveBelow(grpInterruptSetting);
	}
	
	protected void bindingMulInt()
	{
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		// Each option is looked up by a fixed id and used without a null check. Each button is
		// bound to the option's "Check" item; the binding objects are not kept in fields.
		optMulTXI = options.getOption("MultiIntTXIEnable");
		optMulTEI = options.getOption("MultiIntTEIEnable");
		optMulRXI = options.getOption("MultiIntRXIEnable");
		optMulERI = options.getOption("MultiIntERIEnable");
		
		new CheckButtonBindingItem(btnMulTXI,optMulTXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulTEI,optMulTEI.getItem("Check"));
		new CheckButtonBindingItem(btnMulRXI,optMulRXI.getItem("Check"));
		new CheckButtonBindingItem(btnMulERI,optMulERI.getItem("Check"));
	}
	
}
