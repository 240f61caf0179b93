/*
 * Produces the prescaler clock-select name for the configured baud rate. getValue reaches the
 * BaudrateValue item of the CBBaudrate option, takes its value calculator as an
 * AbstractBaudrateCalculator, and hands that calculator's LPRS result to getTagValue, which maps
 * it to a name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class LPRSTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Code n selects the name ending in 2 to the power n, across the same 0 to 7 range that
     * S1S4BaudrateCalculator sets for LPRS.
     */
    private static final int CLOCKSELECT1 = 0;
    private static final int CLOCKSELECT2 = 1;
    private static final int CLOCKSELECT4 = 2;
    private static final int CLOCKSELECT8 = 3;
    private static final int CLOCKSELECT16 = 4;
    private static final int CLOCKSELECT32 = 5;
    private static final int CLOCKSELECT64 = 6;
    private static final int CLOCKSELECT128 = 7;

    private String getTagValue(int intLPRS) {

        String tagValue;
        // Example: an LPRS of 3 returns "_UART_PRESCALER_CLOCK_SELECT_8".
        switch (intLPRS) {
        case CLOCKSELECT1:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";
            break;
        case CLOCKSELECT2:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_2";
            break;
        case CLOCKSELECT4:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_4";
            break;
        case CLOCKSELECT8:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_8";
            break;
        case CLOCKSELECT16:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_16";
            break;
        case CLOCKSELECT32:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_32";
            break;
        case CLOCKSELECT64:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_64";
            break;
        case CLOCKSELECT128:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_128";
            break;
        // Codes outside 0 to 7 fall back to the select-1 name, the same result as code 0, so a bad
        // value raises no error here.
        default:
            tagValue = "_UART_PRESCALER_CLOCK_SELECT_1";
            break;
        }
        return tagValue;

    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optBaudrateValue = source.getOption("CBBaudrate");

        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
                .getItem("BaudrateValue");
        // The cast requires the item's IItemValueCalculator adapter to be an
        // AbstractBaudrateCalculator; any other implementation throws ClassCastException at this
        // point.
        AbstractBaudrateCalculator calculator = (AbstractBaudrateCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLPRS());
    }

}
