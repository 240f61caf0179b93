/*
 * Configures one boundary flag channel of an RH850U2B ABFG unit. U2BABFG creates it with its
 * Level1 channel set to an index from 0 to 47. That channel drives the id, the displayed name and
 * the function id bound to the INTAIRINTREQ interrupt, using the same range table as
 * IntairintreqNumCaculator. Option setup masks input module items according to the platform's pin
 * count and device group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ABFGUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.AbstractABFGBoundaryFlagSetting;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.ui.U2BABFGBoundaryFlagSettingSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2BABFGBoundaryFlagSetting extends AbstractABFGBoundaryFlagSetting {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Adds nothing to the inherited setup.
		super.initialize(parent, allocator);
	}

	@Override
	protected String getBindingId() {
		return U2BABFGConstants.U2B_ABFG_BOUNDARY_FLAG_BINDING_ID;
	}

	@Override
	public String getId() {
		// Channel "5" gives the id "ABFG_BOUNDARY_FLAG5".
		return "ABFG_BOUNDARY_FLAG[#m]".replace("[#m]", getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getName() {
		// The name comes from the abfgName message with the Level1 channel bound into it.
		return MessagesIP1.bind(MessagesIP1.abfgName, getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BABFGBoundaryFlagSettingSource(this);
	}

	@Override
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		super.initializeIntSource(interruptSource);
		// Runs after the inherited interrupt setup so the INTAIRINTREQ binding gets this channel's
		// function id; for example, channel 20 yields "AIR_INTAIRINTREQ14".
		interruptSource.getBinding(U2BABFGConstants.INT_FUNC_ID).setFunctionId(getInterruptFunctionId());
	}
	@Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The inherited option setup runs first, and the masking below only adds to it.
        super.initializeOptionSource(optionSource);
        IPlatform platform = ABFGUtility.getPlatform(this);
        String grpInfo = platform.getGroup();
        int pinCnt = platform.getPinCount();
    
        // Only 292-pin packages mask items; other pin counts leave InputModuleSelection untouched.
        if(pinCnt == 292){
            optionSource.getAnyOption("InputModuleSelection").getAnyItem("ADCK3").setMasked(true);
            optionSource.getAnyOption("InputModuleSelection").getAnyItem("DSADC21").setMasked(true);
            optionSource.getAnyOption("InputModuleSelection").getAnyItem("DSADC22").setMasked(true);
            // RH850U2B6 in a 292-pin package masks five more items on top of the three above.
            if (grpInfo.equals(U2BABFGConstants.DEVICE_RH850U2B6)) {
                optionSource.getAnyOption("InputModuleSelection").getAnyItem("DSADC11").setMasked(true);
                optionSource.getAnyOption("InputModuleSelection").getAnyItem("DSADC13").setMasked(true);
                optionSource.getAnyOption("InputModuleSelection").getAnyItem("DSADC14").setMasked(true);
                optionSource.getAnyOption("InputModuleSelection").getAnyItem("DSADC15").setMasked(true);
                optionSource.getAnyOption("InputModuleSelection").getAnyItem("CADC00").setMasked(true);
            }
        }
      
    }
    
    /**
     * Builds the interrupt function id from the request number of the current channel.
     */
    private String getInterruptFunctionId(){
    	// Current channel value
		int channel = Integer.valueOf(this.getChannel(ChannelLevel.Level1));
		// Stays 0 for channels above 47, giving "AIR_INTAIRINTREQ0".
		int int_num = 0;
		if(channel <= 8) {
			int_num = channel + 55;
		} else if(channel > 8 && channel <= 12) {
			int_num = channel + 25;
		} else if(channel > 12 && channel <=14) {
			int_num = channel + 13;
		} else if(channel > 14 && channel <= 17) {
			int_num = channel + 16;
		} else if(channel > 17 && channel <= 19) {
			// Channel 18 gives 2 and channel 19 gives 3, below the numbers for channels 0 to 8,
			// which are 55 to 63.
			int_num = channel - 16;
		} else if(channel > 19 && channel <= 29) {
			int_num = channel - 6;
		} else if(channel > 29 && channel <=45) {
			int_num = channel + 9;
		} else if(channel > 45 && channel <=47) {
			// Channel 46 gives 10 and channel 47 gives 11.
			int_num = channel - 36;
		} 
		return U2BABFGConstants.INT_FUNC_ID_PREFIX+ String .valueOf(int_num); 
    }

}
