/*
 * Computes the CPU operation mode tag text for a DTC channel from the cpuOperationMode option of
 * its chain header. A header gets the master mode alone, while any other chained channel gets the
 * master mode combined with the chain mode. In both cases the option is read from the header.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class CPUOperationModeTagCalculator extends AbstractTagValueCalculator {

    private final static String MASTER_CPU_OPER_USER_MODE =
            "_DTS_MASTER_USER_MODE";
    private final static String MASTER_CPU_OPER_SUPERVISON_MODE =
            "_DTS_MASTER_SUPERVISON_MODE";
    private final static String CHAIN_CPU_OPER_USER_MODE =
            "_DTS_MASTER_USER_MODE | _DTS_CHAIN_USER_MODE";
    private final static String CHAIN_CPU_OPER_SUPERVISON_MODE =
            "_DTS_MASTER_SUPERVISON_MODE | _DTS_CHAIN_SUPERVISON_MODE";

    public String getValue() {
    	IOption optCPUOperMode = getOptCPUOperMode();
        if (optCPUOperMode == null) {
        	return null;
        }
        // Example: the header's option is userMode. On the header channel itself the tag is
        // _DTS_MASTER_USER_MODE, and on any other chained channel it is _DTS_MASTER_USER_MODE |
        // _DTS_CHAIN_USER_MODE; neither mode active gives null.
        if (optCPUOperMode.isActive("userMode")) {
        	return isChainHeader() ? 
        			MASTER_CPU_OPER_USER_MODE : CHAIN_CPU_OPER_USER_MODE;
        } else if (optCPUOperMode.isActive(
        		"supervisorMode")) {
        	return isChainHeader() ? 
        			MASTER_CPU_OPER_SUPERVISON_MODE : CHAIN_CPU_OPER_SUPERVISON_MODE;
        }     
        return null;
    }

    private IOption getOptCPUOperMode() {
    	Allocatable dtcInfo = this.getTag().getPeers().getAllocatalbe();
    	Allocatable headrInfo;
    	Allocatable parent;
    	IAllocatableOptionSource optionSource;
    	if (isChainHeader()) {    		
    		optionSource = dtcInfo.getAdapter(IAllocatableOptionSource.class);
    		return optionSource.getOption("cpuOperationMode");
    	} else {
    		parent = dtcInfo.getParent();
    		// Non-header channels have this option masked, so the value comes from the header's
    		// child, found by the header item id, which matches that child's id.
    		IChainInfo chainInfo = parent.getAdapter(IChainInfo.class);
    		String chainHeaderId = chainInfo.getChainHeader().getId();
    		headrInfo = parent.getChild(chainHeaderId);
    		optionSource = headrInfo.getAdapter(IAllocatableOptionSource.class);
    		return optionSource.getOption("cpuOperationMode");
    	}
    }

    private boolean isChainHeader() {
    	Allocatable dtcInfo = this.getTag().getPeers().getAllocatalbe();
    	String headrChanNum = dtcInfo.getChannel(ChannelLevel.Level0);
    	String currentChanNum = dtcInfo.getChannel(ChannelLevel.Level1);
    	// The allocatable is the header when its Level0 and Level1 channels are equal.
    	return headrChanNum.equals(currentChanNum);
    }
}
