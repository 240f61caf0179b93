package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.ui.DividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The implementation of composite for Frequency Divider setting for F25.
 * 
 */
public class F25DividerComposite extends DividerComposite {	

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            A composite of {@link ISourceProvider#createComposite(Composite ,int)}
	 * @param style
	 *            A style of {@link ISourceProvider#createComposite(Composite, int)}
	 */
	public F25DividerComposite(final Composite parent, final int style) {
		super(parent,style);		
	}
	
	@Override
	protected void initializeUI() {
		
		IAllocatableOptionSource optionSource = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		
		String unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		// Both numbers also fill the TI label below, so unit "0" and channel "6" give "06".
		String channelNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level1);
		
		// The "xxx" placeholder is replaced only for the five unit/channel pairs that get a bit in
		// F25SlowModeTagValueCalculator. Other pairs keep the placeholder.
		if("0".equals(unitNo) && "1".equals(channelNo)){
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx","P30"));
		} else if("0".equals(unitNo) && "6".equals(channelNo)){
			//TI06
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx","P14"));
		} else if("0".equals(unitNo) && "7".equals(channelNo)){
			//TI07
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx","P120"));
		} else if("1".equals(unitNo) && "1".equals(channelNo)){
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx","P12"));
		} else if("1".equals(unitNo) && "3".equals(channelNo)){
			// This pair is the only one that names two pins.
			lblSlowModePin.setText(lblSlowModePin.getText().replace("xxx","P10/P120"));
		}
		
		//Timer Input(TI) setting is fixed to the unit and channel number
		lbTiFixed.setText(lbTiFixed.getText().replace("[#n0][#n1]", unitNo+channelNo));
		
		// Called last, so the base setup works on label text that is already substituted.
		super.initializeUI();
	}
}
