package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.tools.swcomponent.cg.dsmif.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Computes a wait count from the clock frequencies and the filter settings, returned as at least
 * four hex digits.
 */
public class FilterSTTagValueCalculator extends AbstractTagValueCalculator {

    protected IInputSocket inputIClock;
    protected IInputSocket inputPCLKB;
    /**
     * These fields are overwritten on every getValue call; they hold only the last reading.
     */
    protected IOption optDivRatio, optCMSincFilter, optOCSincFilter;
	// Socket frequencies are read in Hz and converted to MHz; times are in microseconds.
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        //Socket of ICLK frequency.
        inputIClock = source.getInputSocket(IPConstants.INPUT_SOCKET_ICLK);
        //Socket of PCLKB frequency.
        inputPCLKB = source.getInputSocket(IPConstants.INPUT_SOCKET_PCLKB);
        //Master Mode CLKDivRatio option
        optDivRatio = source.getOption(IPConstants.OPTION_CLKDIVRATIO);
        //Master Mode CMSincFilter option
        optCMSincFilter = source.getOption(IPConstants.OPTION_CMSINCFILTER);
        //Master Mode OCSincFilter option
        optOCSincFilter = source.getOption(IPConstants.OPTION_OCSINCFILTER);
        
        // Any mode other than Master, including "" when no Mode option exists, takes the slave
        // branch.
        if (IPConstants.ITEM_MASTER.equals(getActiveMode())) {// Master Mode.
            // Get value of ICLK socket in Hz.
        	double clkICLK = (double)inputIClock.getValue();
        	// Convert to MHz.
        	clkICLK = clkICLK / IPConstants.TIMES_MHZ_TO_HZ;
        	// Get value of PCLKB socket in Hz.
        	double clkPCLKB = (double)inputPCLKB.getValue();
        	// Convert to MHz.
        	clkPCLKB = clkPCLKB / IPConstants.TIMES_MHZ_TO_HZ;
            // Get frequency of DSM_CLKs.
            double clkDSMs = clkPCLKB / getDivisionRatio(optDivRatio);
            // Get order of CMSincFilter (current measurement).
            int orderCMSinc = getSincFilterOrder(optCMSincFilter);
            // Get order of OCSincFilter (overcurrent detection).
            int orderOCSinc = getSincFilterOrder(optOCSincFilter);
            // Get sinc order with maximum value.
            int sincOrd = (orderCMSinc >= orderOCSinc) ? orderCMSinc : orderOCSinc;
            // Calculate sinc waiting time for the longest activating sinc filter.
            double sincTime = 1.0 * (sincOrd + 256 * (6 + sincOrd)) / clkDSMs;
			// Add fixed waiting time.
			sincTime = sincTime + (4.0 + 1.0);//in microseconds.
            
            // For ICLK 240 MHz, PCLKB 60 MHz, ratio 4 and order 3: clkDSMs is 15, sincTime is
            // 2307/15+5 = 158.8 µs, and value is 7622.6, which becomes "1DC7".
            double value = ((clkICLK * sincTime + 1.0) / 5.0);
			// Perform rounding up.
            int int_part = (int) Math.ceil(value);
            //Convert to HEX.
    		return String.format(Locale.ENGLISH, "%04X", int_part);

        } else {// Slave Mode.
        	// In slave mode no divider or filter setting is read; only ICLK is used.
        	double sincTime = 0.2;//in microseconds.
            // frequency of ICLK.
            double clkICLK = (double) inputIClock.getValue();
            clkICLK = clkICLK/ IPConstants.TIMES_MHZ_TO_HZ;
            
            // For ICLK 240 MHz: (48+1)/5 = 9.8, which rounds up to 10 and gives "000A".
            double value = ((clkICLK * sincTime + 1.0) / 5.0);
            //Perform rounding up.
            int int_part = (int) Math.ceil(value);
    		// %04X pads to at least four digits; counts above 0xFFFF give more digits.
    		return String.format(Locale.ENGLISH, "%04X", int_part);
        }
    }
    //get active Mode item ID of DSMIF
    private String getActiveMode() {
        String describeMode = "";
        for (FilterOption option : getTag().getPeers().getAllocatalbe().getAllocator().getContext().getFilter().getOptions()) {
            if (IPConstants.OPTION_MODE.equalsIgnoreCase(option.getId())) {
                describeMode = option.getSelection().getId();
                break;
            }
        }
        return describeMode;
    }
    //Get ratio of clock divider by item ID.
	private int getDivisionRatio(IOption option) {
		String itemID = option.getSelection().getId();
		// The item ID must be three characters followed by a decimal number; any other tail throws
		// NumberFormatException.
		int iDivRatio = Integer.valueOf(itemID.substring(3));//skip first 3 characters.
		return iDivRatio;
	}
	
    //Get order of CMSincFilter and OCSincFilter.
	private int getSincFilterOrder(IOption option) {
		int value;
		String itemID = option.getSelection().getId();
		// The literals match ITEM_2SINC and ITEM_1SINC; any other ID, including 3rdSinc, counts as
		// order 3.
		if (itemID.equals("2ndSinc")){
			value = 2;
		}else if (itemID.equals("1stSinc")){
			value = 1;
		}else{
			value = 3;
		}
		return value;
	}	
}
