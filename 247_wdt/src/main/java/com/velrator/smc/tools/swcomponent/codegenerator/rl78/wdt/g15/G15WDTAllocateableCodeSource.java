/*
 * Supplies the RL78 G15 watchdog code source, which adds the WDT option byte to the globals the
 * base code source already produces. getGlobal calls setOBWDTResg. That method reads the current
 * OperationHSSmdset and Overfltime selections from the component's option source and ANDs a bit
 * mask for each into a byte held in a field. The byte is then emitted as a hex string under the
 * option-byte namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class G15WDTAllocateableCodeSource extends AllocatableCodeSource {
    /**
     * Starts at 0xFF; the update methods only AND masks into it, so within one instance bits can
     * be cleared but never set again.
     */
    private int regWDTOPBYTEval = 0xFF;
    /**
     * Fixed text "FF"; nothing in this class reassigns it.
     */
    private String regWDTOPBYTE = "FF";
    private IOption optOprationHSSmdset, optOvrFlTime;

    public G15WDTAllocateableCodeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = super.getGlobal();
        setOBWDTResg(globles);
        return globles;
    }

    protected void setOBWDTResg(Collection<Global> globles) {
        // The byte is refreshed before the first Global is added.
        updateOptionByte();
        String namespace = "OptionByte.user_optionByte";
        String key = "WDT";
        String value = regWDTOPBYTE;
        // Two Globals are added with the same namespace and key: the first carries regWDTOPBYTE
        // and the second carries the computed byte.
        globles.add(new Global(namespace, key, value));

        updateOptionByte();
        // "%01X" prints uppercase hex with at least one digit; starting from 0xFF with "6s"
        // selected, the value is 0xF1 and the text is "F1".
        value = String.format(Locale.ENGLISH, "%01X", regWDTOPBYTEval);
        globles.add(new Global(namespace, key, value));
    }

    private void updateOptionByte() {
        // The options are fetched on every call, so the byte always reflects the current
        // selections.
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optOprationHSSmdset = options.getOption("OperationHSSmdset");
        optOvrFlTime = options.getOption("Overfltime");

        updateOprationHSSmdsetOpt();
        updateOvrFlTimeOpt();
    }

    private void updateOprationHSSmdsetOpt() {
        IItem selectItem = optOprationHSSmdset.getSelection();
        if (selectItem == null) {
            return;
        }
        String selectItemId = selectItem.getId();
        // The all-ones low-byte mask leaves the value unchanged when the item is "Enabled"; any
        // other selected item clears bit 0, so 0xFF becomes 0xFE.
        if ("Enabled".equals(selectItemId)) {
            regWDTOPBYTEval = (regWDTOPBYTEval & 0b00000000000000000000000011111111);
        } else {
            regWDTOPBYTEval = (regWDTOPBYTEval & 0b00000000000000000000000011111110);
        }

    }

    private void updateOvrFlTimeOpt() {
        IItem selectItem = optOvrFlTime.getSelection();
        if (selectItem == null) {
            return;
        }
        String selectItemId = selectItem.getId();
        // Every mask keeps bit 0 and bits 4 to 7 and sets a pattern in bits 1 to 3 by clearing
        // them. "6s" clears all three, "16s" clears none, and an unknown id leaves the value
        // unchanged.
        switch (selectItemId) {
            case "6s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011110001;
                break;
            case "7s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011110011;
                break;
            case "8s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011110101;
                break;
            case "9s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011110111;
                break;
            case "11s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011111001;
                break;
            case "13s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011111011;
                break;
            case "14s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011111101;
                break;
            case "16s":
                regWDTOPBYTEval = regWDTOPBYTEval & 0b00000000000000000000000011111111;
                break;
            default:
                break;
        }
    }
}
