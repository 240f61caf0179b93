/*
 * Computes a C macro name for one tag from the tag's id and the allocatable's level-0 channel.
 * Four tag ids are recognised, for the C and D registers' general and buffer functions, and the
 * buffer prefix also differs between channel "0" and other channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Tag value calculator<br/>
 * This class acquires channel 'Level0' and calculates the TRDGRC/TRDGRD general or buffer function macro name
 * 
 *
 */
public class CDFunctionTagCalculator extends AbstractTagValueCalculator {

    /**
     * Constructor<br/>
     */
    public CDFunctionTagCalculator() {
    }

    @Override
    public String getValue() {

        String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String tagID = getTag().getId();

        if (tagID.equals("CFuncGeneral")) {
            return "_00_TRD_TRDGRC" + channel + "_GENERAL";
        } else if (tagID.equals("CFuncBuffer")) {
            if (channel.equals("0")) {
                return "_10_TRD_TRDGRC" + channel + "_BUFFER";
            } else {
                return "_40_TRD_TRDGRC" + channel + "_BUFFER";
            }
        } else if (tagID.equals("DFuncGeneral")) {
            return "_00_TRD_TRDGRD" + channel + "_GENERAL";
        } else if (tagID.equals("DFuncBuffer")) {
            // Channel "0" and every other channel get different buffer prefixes; for example,
            // channel "1" with DFuncBuffer yields "_80_TRD_TRDGRD1_BUFFER".
            if (channel.equals("0")) {
                return "_20_TRD_TRDGRD" + channel + "_BUFFER";
            } else {
                return "_80_TRD_TRDGRD" + channel + "_BUFFER";
            }
        }

        // Any other tag id yields null.
        return null;
    }
}
