/*
 * Generates RX660 bus controller code on top of the RX66T variant: it supplies an RX660 settings
 * composite, renders body code from the RX660 bsc.c template, and fills the pin tags that template
 * reads. updatePinTags sets the single-pin tags first, then resolves the A16–A20 and D4–D7 groups.
 * Each group writes an error-comment tag and a tag set to NA, an option value or ERROR.
 */
package com.velrator.smc.swc.cg.rx.buses.rx660;

import com.velrator.smc.swc.cg.rx.buses.rx660.ui.RX660BSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.BSCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.RX66TBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;

public class RX660BSC extends RX66TBSC {
    @Override
    protected ICompositeSource initializeComposite() {
        return new RX660BSCCompositeSource(this);
    }

    @Override
    protected void generateBodyCode(AllocatableCodeSource codeSource) {
        ICode code = new BSCConfigCBodyCode(this);
        code.setTempleate(BUSESPlugin.getEntry("resource/template/RX660/bsc.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void updatePinTags() {
        // Each call gives the inherited updatePinTag a tag id, the pin id it belongs to and the
        // tag values listed for that pin. The grouped address and data lines are handled
        // afterwards as separate steps.
        updatePinTag("CS0S", "CS0#", "_00_BSC_CS0S_P24", "_01_BSC_CS0S_P60", "_02_BSC_CS0S_PC7");
        updatePinTag("CS1S", "CS1#", "_00_BSC_CS1S_P25", "_04_BSC_CS1S_P61", "_08_BSC_CS1S_P71", "_0C_BSC_CS1S_PC6");
        updatePinTag("CS2S", "CS2#", "_00_BSC_CS2S_P26", "_10_BSC_CS2S_P62", "_20_BSC_CS2S_P72", "_30_BSC_CS2S_PC5");
        updatePinTag("CS3S", "CS3#", "_00_BSC_CS3S_P27", "_40_BSC_CS3S_P63", "_80_BSC_CS3S_P73", "_C0_BSC_CS3S_PC4");
        updatePinTag("WAITS", "WAIT#", "_01_BSC_WAITS_P55", "_02_BSC_WAITS_PC5", "_03_BSC_WAITS_P51");
        updatePinTag("D0S", "D0", "_00_BSC_D0S_PD0", "_01_BSC_D0S_PE0", "_02_BSC_D0S_P55", "_03_BSC_D0S_P61");
        updatePinTag("D1S", "D1", "_00_BSC_D1S_PD1", "_04_BSC_D1S_PE1", "_08_BSC_D1S_P54", "_0C_BSC_D1S_P62");
        updatePinTag("D2S", "D2", "_00_BSC_D2S_PD2", "_10_BSC_D2S_PE2", "_20_BSC_D2S_PC6", "_30_BSC_D2S_P63");
        updatePinTag("D3S", "D3", "_00_BSC_D3S_PD3", "_40_BSC_D3S_PE3", "_80_BSC_D3S_PC5", "_C0_BSC_D3S_P64");
        updateTagADRH();
        updateTagDLHS();
    }

    protected void updateTagADRH() {
        TagBinding tagError = (TagBinding) tagSource.getTag("ADRHMS_ERROR");
        // The error text is written on every call, before any check, so the tag holds it whatever
        // value ADRHMS ends up with.
        tagError.setValue("/* " + "Invalid pin assignment for A16 to A20 please change according to following options:\r\n" + "       (Option 1) PC0 to PC4\r\n" + "       (Option 2) PC0, PC1, P71, P72, and P74\r\n" + "       (Option 3) P90 to P93 (No allocation of A20) */");
        TagBinding tag = (TagBinding) tagSource.getTag("ADRHMS");

        String[] pins = {"A16", "A17", "A18", "A19", "A20"};

        // When isNullSelection reports true for these pins, the tag becomes NA and no option is
        // tried.
        if (isNullSelection(pins)) {
            tag.setValue("NA");
            return;
        }

        String[] option1 = {"PC0", "PC1", "PC2", "PC3", "PC4"};
        // Options are tried in order and the first match returns. Options 1 and 2 share PC0 and
        // PC1 for A16 and A17, so they differ only from A18 onward.
        if (checkPinSelection(pins, option1)) {
            tag.setValue("_00_BSC_A16_A20_PC0_PC4");
            return;
        }

        String[] option2 = {"PC0", "PC1", "P71", "P72", "P74"};
        if (checkPinSelection(pins, option2)) {
            tag.setValue("_04_BSC_A16_A20_PC0_P74");
            return;
        }

        // A16 to A19 only, A20 is not available on this option
        String[] option3 = {"P90", "P91", "P92", "P93"};
        // copyOfRange(pins, 0, 4) gives A16 to A19, which are compared with P90 to P93, so
        // whatever is chosen for A20 plays no part in this option.
        if (checkPinSelection(Arrays.copyOfRange(pins, 0, 4), option3)) {
            tag.setValue("_02_BSC_A16_A19_P90_P93");
            return;
        }

        // ERROR is set only when the group passed the null check and matched none of the three
        // options.
        tag.setValue("ERROR");
    }

    protected void updateTagDLHS() {
        TagBinding tagError = (TagBinding) tagSource.getTag("DLHS_ERROR");
        tagError.setValue("/* " + "Invalid pin assignment for D4 to D7, please change according to following options:\r\n" + "       (Option 1) PD4 to PD7\r\n" + "       (Option 2) PE4 to PE7 */");
        TagBinding tag = (TagBinding) tagSource.getTag("DLHS");

        String[] pins = {"D4", "D5", "D6", "D7"};

        if (isNullSelection(pins)) {
            tag.setValue("NA");
            return;
        }

        String[] option1 = {"PD4", "PD5", "PD6", "PD7"};
        if (checkPinSelection(pins, option1)) {
            tag.setValue("_00_BSC_DLHS_PD4_PD7");
            return;
        }

        String[] option2 = {"PE4", "PE5", "PE6", "PE7"};
        if (checkPinSelection(pins, option2)) {
            tag.setValue("_01_BSC_DLHS_PE4_PE7");
            return;
        }

        tag.setValue("ERROR");
    }

}
