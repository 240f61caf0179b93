/*
 * Builds the C1M-A2 watchdog settings panel by binding the widgets inherited from WDTComposite to
 * the allocatable's options. The channel read from the allocatable decides which groups remain:
 * channel "1" loses the operation mode group, and a missing error option removes the error mode
 * group. The operation mode labels and the interrupt check button include the channel number in
 * their text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.MessagesIP1UI;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.wb.swt.SWTResourceManager;

/*
 * WDTの実装を表すグラフィック
 *
 */

public class C1MA2WDTComposite extends WDTComposite{
	public C1MA2WDTComposite( Composite parent, int style ){
		super(parent, style);
	}
	/**
	 * A disposed group gets no bindings, which is why the operation mode radio buttons are bound
	 * only on the else branch.
	 */
	@Override
	protected void initializeUI() {
		//Operation Mode Setting
		if("1".equals(super.getAllocatable().getChannel(ChannelLevel.Level0))){
			grpOperationSetting.dispose();
		}else{
			lblDefaultStart.setForeground(SWTResourceManager.getColor(36));
			lblSoftwareStart.setForeground(SWTResourceManager.getColor(36));
			
			String channel = super.getAllocatable().getChannel(ChannelLevel.Level0);
			// MessagesIP1UI.bind inserts the channel string, for example "0", into each message,
			// so the label text follows the channel.
			this.lblDefaultStart.setText(MessagesIP1UI.bind(MessagesIP1UI.lblDefaultStartTxt, channel));
			this.lblSoftwareStart.setText(MessagesIP1UI.bind(MessagesIP1UI.lblSoftwareStartTxt, channel));
			
			new RadioButtonBindingItem(this.rdoDefaultStart, optOperationMode.getItem("DefaultMode"));
			new RadioButtonBindingItem(this.rdoSoftwareStart, optOperationMode.getItem("SoftwareMode"));
			
		}
		//Overflow Time Setting
		new ComboBindingOption(this.cmbOverflowTime, this.optOverflowSetting);
		new LabelTextBindingToOptionActualValue(this.lblOverflowTimeActual, this.optOverflowSetting);
		
		// The error mode combo is bound only when the option exists; otherwise the whole group is
		// disposed.
		if (this.optErrorSetting != null){
			//Error Mode Setting
			new ComboBindingOption(this.cmbErrorMode, this.optErrorSetting);
		}else{
			//Error Mode Setting
			grpErrorMode.dispose();
		}
		
		//Window Setting
		new ComboBindingOption(this.cmbWindowPeriod, this.optWindowSetting);
		
		//Interrupt Setting
		new CheckButtonBindingItem(this.btnCheckButton, this.optINTSelect.getItem("INTEnable"));
		// The priority option is bound to both a label and a combo.
		new LabelBindingOption(this.lblPriority, this.optINTPriority);
		new ComboBindingOption(this.cmbPriority, this.optINTPriority);
		String channel = super.getAllocatable().getChannel(ChannelLevel.Level0);
		this.btnCheckButton.setText(MessagesC1MUI.bind(MessagesC1MUI.intSelectTxt, channel));
	}
	
}
