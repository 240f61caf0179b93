/*
 * Extends the inherited DMAC settings composite so that only channel 0 keeps the address offset
 * controls, bound to the OffsetAmountDir and OffsetAmount options. On every other channel those
 * controls and their group are disposed after the inherited UI is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2.ui.DMACAComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;

public class RX231DMACComposite extends DMACAComposite {
	
	public RX231DMACComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** Channel 0*/
	private static final String CHANNELONE = "0";
	
	@Override
	protected void initializeUI() {
		// Runs first so the inherited offset widgets exist before they are bound or disposed
		// below.
		super.initializeUI();
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		if (channelNo.equalsIgnoreCase(CHANNELONE)) {
			IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			IOption option = options.getOption("OffsetAmountDir");
			new ComboBindingOption(cmbOffsetDir, option);
			new LabelEnableBindingToOptionEnable(lblAmountOfOffset, option);
			IItem item = options.getOption("OffsetAmount").getDefaultSelection();
			// The cast needs the default selection of OffsetAmount to be an IDynamicItem, or it
			// throws ClassCastException; the binding objects created here are not stored.
			new TextBindingItem(txtOffsetNum,(IDynamicItem)item);
		}
		else{
			// Remove address offset setting for all channels other than channel 0
			lblAmountOfOffset.dispose();
			cmbOffsetDir.dispose();
			txtOffsetNum.dispose();
			grpAddressOffsetSetting.dispose();
		}
		
		
    }
}
