/*
 * Builds the list of ITL channel names used by the current FilterMode. It starts from "ITL" plus
 * the Level0 channel and appends "_ITL" plus each further channel the mode spans.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * The type itl channel tag value calculaor.
 */
public class ITLChannelTagValueCalculaor extends AbstractTagValueCalculator {
    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
     */
    public String getValue() {
        String Chvalue = this.getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String Chvalue1 = "ITL" + Chvalue;
        IAllocatableOptionSource source =
                this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optFilterMode = source.getOption("FilterMode");
        String retv;
        String str=Chvalue.substring(2, 3);
        StringBuilder sb = new StringBuilder(Chvalue);
        int natInteger1 = Integer.parseInt(str);
        // In the 16-bit modes the last digit goes up by one, so channel "012" gives
        // "ITL012_ITL013".
        if (optFilterMode.isActive("16bitCountMode") || optFilterMode.isActive("16bitCaptureMode")) {
            natInteger1 = natInteger1 + 1;
            sb = sb.replace(2, 3, Integer.toString(natInteger1));
            retv = Chvalue1 + "_ITL" +sb.toString();
        } 
        else if(optFilterMode.isActive("32bitCountMode")) {
        	StringBuilder  sbvalue = new StringBuilder(Chvalue1);
			// Three more channels are appended, and on the second pass the middle digit also goes
			// up by one, so "000" gives "ITL000_ITL001_ITL012_ITL013".
			for(int i=1;i<4;i++) {
				natInteger1=natInteger1+1;
				if(i%2 ==0) {
					// The middle digit is read from the unchanged Chvalue, so it is raised only
					// once. The replace keeps it in sb for the third pass.
					String str1=Chvalue.substring(1,2);
					int natInteger2 = Integer.parseInt(str1);
					natInteger2 = natInteger2 + 1;
					sb = sb.replace(1, 2, Integer.toString(natInteger2));
				}
				sb = sb.replace(2, 3, Integer.toString(natInteger1));
				sbvalue.append("_ITL" +sb.toString());
			}
			retv=sbvalue.toString();
        } else {
 
            // Any other mode, 8bitCountMode included, names only the one channel, for example
            // "ITL012".
            retv = Chvalue1;
        }
        return retv;
    }

}
