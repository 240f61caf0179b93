/*
 * Adapts the synchronous receive panel for this device. The constructor disposes the FIFO groups
 * and the RTS trigger controls, and initializeUI rewrites the priority label by channel. Before
 * the base option setup, the allocator's display name and pin count are stored. The hardware flow
 * control group is then removed for a 64-pin device whose resource is SCI9 or SCI12.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncRecvComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX651SCISyncRecvComposite extends SCISyncRecvComposite {

	
	public RX651SCISyncRecvComposite(Composite parent, int style) 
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
            String channelNo=getAllocatable().getChannel(ChannelLevel.Level0);
          String label= lblTeixErixPriority.getText();
    		// Channel "8" or "9" turns every "AL0" in the label into "BL1"; any other channel
    		// turns it into "BL0". The channel must be non-null.
    		if(channelNo.equals("8")||channelNo.equals("9"))
    		{
    			label = label.replace("AL0", "BL1");
    			lblTeixErixPriority.setText(label);
    		}else{
    			label = label.replace("AL0", "BL0");
    			lblTeixErixPriority.setText(label);
    		}
          
      }
	protected boolean isSupportHWFlowControl()
	{
		// Returns false only when pinCount is 64 and resource is "SCI9" or "SCI12".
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
		// Filled before the base setup and before the flow control check reads them.
		resource = getAllocatable().getAllocator().getDisplay();
		pinCount = this.getDevicePinCount();
		super.initializeOption();
		if (!isSupportHWFlowControl())
		{
			grpHWFlowCtrlSetting.dispose();
		}
	}
	
}
