/*
 * Produces the generated-code macro name for one of two tags from the selected drive voltage
 * method. getValue reads the OPTDRIVEVOL option from the tag's allocatable and switches on the
 * selected item's id. Within each case, the tag id chooses between the voltage-mode macro
 * (TAG_DRIVINGMODE) and the reference macro (TAG_DRIVINGREF). A tag with any other id gets an
 * empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Tag for selecting driving voltage method
 *
 */
public class LCDDrivingVoltageTagCalculator extends AbstractTagValueCalculator {
    
    @Override
    public String getValue() {
        // The adapted option source is used without a null check, so the allocatable must adapt to
        // IAllocatableOptionSource.
        IAllocatableOptionSource allocatable =
                this.getTag().getPeers().getAllocatalbe().getAdapter(
                    IAllocatableOptionSource.class);
        IOption optDrivingVolt = allocatable.getOption(IP1Constants.OPTDRIVEVOL);
        String activeItem = optDrivingVolt.getSelection().getId();
        // Stays empty unless the tag id equals one of the two tag constants.
        String macroValue = ""; //$NON-NLS-1$
        switch (activeItem) {
        // The VL1 and VL2 references share the internal voltage-mode macro and differ only in the
        // reference macro.
        case IP1Constants.ITEM_VL1REF:
            if (IP1Constants.TAG_DRIVINGMODE.equals(this.getTag().getId())) {
                macroValue = "_40_LCD_VOLTAGE_MODE_INTERNAL"; //$NON-NLS-1$
            }
            
            if (IP1Constants.TAG_DRIVINGREF.equals(this.getTag().getId())) {
                macroValue = "_00_LCD_INTERNAL_REFER_VL1"; //$NON-NLS-1$
            }
            
            break;
            
        case IP1Constants.ITEM_VL2REF:
            if (IP1Constants.TAG_DRIVINGMODE.equals(this.getTag().getId())) {
                macroValue = "_40_LCD_VOLTAGE_MODE_INTERNAL"; //$NON-NLS-1$
            }
            
            if (IP1Constants.TAG_DRIVINGREF.equals(this.getTag().getId())) {
                macroValue = "_80_LCD_INTERNAL_REFER_VL2"; //$NON-NLS-1$
            }
            
            break;
        // The VDD and VL4 splits share the capacitor voltage-mode macro. Selecting ITEM_VL4REF,
        // for example, gives _80_LCD_VOLTAGE_MODE_CAPACITOR for drivingVoltMode and
        // _80_LCD_CAPACITOR_REFER_VL4 for drivingVoltRef.
        case IP1Constants.ITEM_VDDREF:
            if (IP1Constants.TAG_DRIVINGMODE.equals(this.getTag().getId())) {
                macroValue = "_80_LCD_VOLTAGE_MODE_CAPACITOR"; //$NON-NLS-1$
            }
            
            if (IP1Constants.TAG_DRIVINGREF.equals(this.getTag().getId())) {
                macroValue = "_00_LCD_CAPACITOR_REFER_VDD"; //$NON-NLS-1$
            }
            
            break;
        case IP1Constants.ITEM_VL4REF:
            if (IP1Constants.TAG_DRIVINGMODE.equals(this.getTag().getId())) {
                macroValue = "_80_LCD_VOLTAGE_MODE_CAPACITOR"; //$NON-NLS-1$
            }
            
            if (IP1Constants.TAG_DRIVINGREF.equals(this.getTag().getId())) {
                macroValue = "_80_LCD_CAPACITOR_REFER_VL4"; //$NON-NLS-1$
            }
            
            break;
            
        // External resistance division is also used for any other selection
        case IP1Constants.ITEM_EXTRESISTANCE:
        default:
            if (IP1Constants.TAG_DRIVINGMODE.equals(this.getTag().getId())) {
                macroValue = "_00_LCD_VOLTAGE_MODE_EXTERNAL"; //$NON-NLS-1$
            }
            
            if (IP1Constants.TAG_DRIVINGREF.equals(this.getTag().getId())) {
                macroValue = "_00_LCD_EXTERNAL_RESISTANCE"; //$NON-NLS-1$
            }
            
            // Every case repeats both tag-id checks, so a new selection item needs both checks or
            // it falls through to the default's macros.
            break;
        }

        return macroValue;
    }

}
