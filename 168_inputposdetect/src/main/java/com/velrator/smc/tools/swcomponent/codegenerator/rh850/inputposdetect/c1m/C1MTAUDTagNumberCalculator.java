/*
 * Computes the interrupt number of a C1M TAU channel as a fixed base for its unit plus the channel
 * number, both read from the allocatable the tag adapts to. On units 0 and 1, type TAUD uses the
 * TAUD bases and any other type uses the TAUJ bases; units 2 and 3 use the TAUD bases whatever the
 * type. For example, TAUD unit 1 channel 3 gives 114 + 3 = 117, and a non-TAUD type on unit 0
 * channel 2 gives 90 + 2 = 92.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MTAUDTagNumberCalculator extends AbstractTagValueCalculator {

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.TagStringCalculator#getValue()
     */
    @Override
    public String getValue() {

        int unit = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0));
        int channel = Integer.parseInt(getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1));
        String strType = getTag().getAdapter(Allocatable.class).getType();
        String number = ""; //$NON-NLS-1$

        switch (unit) {
        case 0:
            if (strType.equals("TAUD")) {
                number = Integer.toString(C1MInputPositionDetectionConstants.TAUD_INT_BASE_NUM_UNIT_0 + channel);

            }
            else {
                number = Integer.toString(C1MInputPositionDetectionConstants.TAUJ_INT_BASE_NUM_UNIT_0 + channel);
            }
            break;

        case 1:
            if (strType.equals("TAUD")) {
                number = Integer.toString(C1MInputPositionDetectionConstants.TAUD_INT_BASE_NUM_UNIT_1 + channel);

            }
            else {
                number = Integer.toString(C1MInputPositionDetectionConstants.TAUJ_INT_BASE_NUM_UNIT_1 + channel);
            }
            break;

        case 2:
            number = Integer.toString(C1MInputPositionDetectionConstants.TAUD_INT_BASE_NUM_UNIT_2 + channel);
            break;

        case 3:
            number = Integer.toString(C1MInputPositionDetectionConstants.TAUD_INT_BASE_NUM_UNIT_3 + channel);
            break;

        // Any unit other than 0 to 3 yields null instead of a number.
        default:
            number = null;
            break;
        }

        return number;
    }

}
