/*
 * Supplies the code generator's globals and adds the WDT option byte under namespace
 * "OptionByte.user_optionByte" with key "WDT". The byte is built by reading four options (EnInt,
 * WinOpenPe, OperationHSSmdset, Overfltime) from the allocatable and ANDing a mask into an int for
 * each selection. For example, starting at 0xFF, the selections Uncheck, 75, Enabled and 6fWDT
 * give 0x7F, 0x5F, 0x5F and then 0x51.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class F23F24WDTAllocatableCodeSource extends AllocatableCodeSource
{
    /**
     * Starts at 0xFF, and the update methods only clear bits. The field is not reset between
     * calls, so each pass ANDs into whatever earlier passes left.
     */
    private int regWDTOPBYTEval = 0xFF;
    private String regWDTOPBYTE = "FF";
    private IOption optEnInt;
    private IOption optWinOpenPerd;
    private IOption optOprationHSSmdset;
    private IOption optOvrFlTime;
    
    public F23F24WDTAllocatableCodeSource(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal(){
        // The superclass globals are fetched first, and the WDT entries are appended to the same
        // collection before it is returned.
        Collection<Global> globles = super.getGlobal();
        setOBWDTResg(globles);
        return globles;
    }

    protected void setOBWDTResg(Collection<Global> globles) {
        /*Re-caculate value of OPTBYTE setting*/
        updateOptionByte();

        String namespace = "OptionByte.user_optionByte";
        String key = "WDT";
        // regWDTOPBYTE is never changed in this class, so this first global always carries "FF".
        String value = regWDTOPBYTE;
        globles.add(new Global(namespace, key, value));
        /*Re-caculate value of OPTBYTE setting*/
        updateOptionByte();
        // "%01X" writes uppercase hex with no padding, so 0x51 becomes "51" and 0x5 becomes "5".
        // This second global reuses the same namespace and key.
        String ofsValue = String.format(Locale.ENGLISH, "%01X",Integer.valueOf(regWDTOPBYTEval));
        value = ofsValue;
        globles.add(new Global(namespace, key, value));
    }

    private void updateOptionByte() {
        // The options are looked up again on every call, so the byte follows the current
        // selections. Each option field is used without a null check.
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

        optEnInt = options.getOption("EnInt");
        optWinOpenPerd = options.getOption("WinOpenPe");
        optOprationHSSmdset = options.getOption("OperationHSSmdset");
        optOvrFlTime = options.getOption("Overfltime");
        
        // Bits touched: EnInt uses bit 7, WinOpenPe uses bits 6 and 5, OperationHSSmdset uses bit
        // 0, and Overfltime uses bits 3 to 1. The masks do not overlap, so the order of the calls
        // does not change the result.
        updateIntOpt();
        updateWdOpenPeriodOpt();
        updateOprationHSSmdsetOpt();
        updateOvrFlTimeOpt();
    }

    private void updateIntOpt() {
        IItem selectItem = optEnInt.getSelection();
        if (selectItem == null) {
            return;
        }
        String selectItemId = selectItem.getId();
        if ("Uncheck".equals(selectItemId)) {           
            // Clears bit 7 only when the checkbox item is "Uncheck". Any other selection leaves
            // the byte as it is, and no selection skips the step.
            regWDTOPBYTEval &= 0x7F;                
        }else{
            regWDTOPBYTEval &= 0xFF;
        }  
    }
    
    private void updateWdOpenPeriodOpt() {
        IItem selectItem = optWinOpenPerd.getSelection();
        if (selectItem == null) {
            return;
        }
        String selectItemId = selectItem.getId();
        // "50" clears bit 6 (0xBF) and "75" clears bit 5 (0xDF). Any other id changes nothing.
        if ("50".equals(selectItemId)) {           
            regWDTOPBYTEval &= 0xBF;                
        }else if("75".equals(selectItemId))
        {
            regWDTOPBYTEval &= 0xDF;
        }else{
            regWDTOPBYTEval &= 0xFF;
        }  
    }
    
    private void updateOprationHSSmdsetOpt() {
        IItem selectItem = optOprationHSSmdset.getSelection();
        if (selectItem == null) {
            return;
        }
        String selectItemId = selectItem.getId();
        if ("Enabled".equals(selectItemId)) {           
            regWDTOPBYTEval &= 0xFF;                
        }else{
            // Any selection other than "Enabled" clears bit 0.
            regWDTOPBYTEval &= 0xFE;
        }  
    }
    private void updateOvrFlTimeOpt() {
        IItem selectItem = optOvrFlTime.getSelection();
        if (selectItem == null) {
            return;
        }
        String selectItemId = selectItem.getId();
        // Each case keeps bits 3 to 1 as a 3-bit index counting up from 000 for "6fWDT" to 111 for
        // "16fWDT". For example, 0xF9 leaves 100 for "11fWDT". An unknown id leaves the byte
        // unchanged.
        switch(selectItemId){
        case "6fWDT":
            regWDTOPBYTEval &= 0xf1;
            break;
        case "7fWDT":
            regWDTOPBYTEval &= 0xf3;
            break;
        case "8fWDT":
            regWDTOPBYTEval &= 0xf5;
            break;
        case "9fWDT":
            regWDTOPBYTEval &= 0xf7;
            break;
        case "11fWDT":
            regWDTOPBYTEval &= 0xf9;
            break;
        case "13fWDT":
            regWDTOPBYTEval &= 0xfb;
            break;
        case "14fWDT":
            regWDTOPBYTEval &= 0xfd;
            break;
        case "16fWDT":
            regWDTOPBYTEval &= 0xff;
            break;
        default:
            break;
        }
    }

}
