package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Combo;

 /**
 * This class contains constants and helper methods used in ECM components.
 *
 */
public final class Constants {

    /**
     * IP1Setting.
     */
    public static final String IP1_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.ip1";
    /**
     * ECMLINKSetting.
     */
    public static final String ECMLINK_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.ecm.ip1.ecmlink";
    /**
     * add file path.
     */
    public static final String ADD_PATH = "resource/icons/add.png";
    /**
     * addd file path.
     */
    public static final String ADDD_PATH = "resource/icons/addd.png";
    /**
     * del file path.
     */
    public static final String DEL_PATH = "resource/icons/delete.png";
    /**
     * triggernote file path.
     */
    public static final String NOTE_PATH = "resource/icons/triggernote.png";
    /**
     * ECMInfo.xml path.
     */
    public static final String ECMInfo_XML = "resource/EventLinkInfo/";
    /**
     * ECM
     */
    public static final String IP = "ECM";
    /**
     * ECMLINK
     */
    public static final String ECMLINK = "ECMLINK";
    /**
     * LINKNUM.
     */
    public static final String LINKNUM = "LINKNUM";
    /**
     * ECM_TAB.
     */
    public static final String ECM_TAB = "ECMTAB";
    /**
     * The constants definition of TABLELINE_VISIBLE.
     */
    public static final boolean TABLELINE_VISIBLE = false;
    /**
     * The constants definition of Item Enable.
     */
    public static final String ITEM_ENABLE = "Enable";
    /**
     * VAL_DISABLE.
     */
    public static final String VAL_DISABLE = "Disable";
    /** The definition of VAL_NIL. */
    public static final String VAL_NIL = "NIL";

    /**
     * TabSet.
     */
    public static final String OPT_TAB = "TabSet";

    /**
     * optMaskint.
     */
    public static final String OPT_MASKINT = "optMaskint";

    /**
     * optIntg.
     */
    public static final String OPT_INTG = "optIntg";

    /**
     * optDCLS.
     */
    public static final String OPT_DCLS = "optDCLS";

    /**
     * optIntrg.
     */
    public static final String OPT_INTRG = "optIntrg";

    /**
     * optErroroutput.
     */
    public static final String OPT_ERROROUT = "optErroroutput";

    /**
     * optErrort0.
     */
    public static final String OPT_ERRORT0 = "optErrort0";

    /**
     * optErrort1.
     */
    public static final String OPT_ERRORT1 = "optErrort1";

    /**
     * optErrort2.
     */
    public static final String OPT_ERRORT2 = "optErrort2";

    /**
     * optErrort3.
     */
    public static final String OPT_ERRORT3 = "optErrort3";

    /**
     * optErrortNote.
     */
    public static final String OPT_ERRORTNote = "optErrortNote";

    /**
     * optDelayt.
     */
    public static final String OPT_DELAYT = "optDelayt";

    /**
     * opecmos.
     */
    public static final String OPT_ECMOS = "opecmos";

    /**
     * normal.
     */
    public static final String ITEM_NORMAL = "normal";

    /**
     * pseudo.
     */
    public static final String ITEM_PSEUDO = "pseudo";

    /**
     * opdelaytm.
     */
    public static final String OPT_DELAYTM = "opdelaytm";

    /**
     * OP_DELAYTM_VALUE.
     */
    public static final String OPT_DELAYTMVALUE = "opdelaytmvalue";
    /**
     * opoperation.
     */
    public static final String OPT_OPERATION = "opoperation";
    /**
     * non.
     */
    public static final String ITEM_NON = "non";
    /**
     * dynamic.
     */
    public static final String ITEM_DYNAMIC = "dynamic";
    /**
     * opeeoclear.
     */
    public static final String OPT_EEOCLEAR = "opeeoclear";
    /**
     * operroro.
     */
    public static final String OPT_ERRORO = "operroro";
    /**
     * OPT_ERROROVALUE.
     */
    public static final String OPT_ERROROVALUE = "operrorovalue";
    /**
     * opeetc0.
     */
    public static final String OPT_EETC0 = "opeetc0";
    /**
     * operrortr0.
     */
    public static final String OPT_ERRORTR0 = "operrortr0";
    /**
     * OPT_ERRORTR0VALUE.
     */
    public static final String OPT_ERRORTR0VALUE = "operrort0value";
    /**
     * opeetc1.
     */
    public static final String OPT_EETC1 = "opeetc1";
    /**
     * operrortr1.
     */
    public static final String OPT_ERRORTR1 = "operrortr1";
    /**
     * OPT_ERRORTR1VALUE.
     */
    public static final String OPT_ERRORTR1VALUE = "operrort1value";
    /**
     * opeetc2.
     */
    public static final String OPT_EETC2 = "opeetc2";
    /**
     * operrortr2.
     */
    public static final String OPT_ERRORTR2 = "operrortr2";
    /**
     * OPT_ERRORTR2VALUE.
     */
    public static final String OPT_ERRORTR2VALUE = "operrort2value";
    /**
     * opeetc3.
     */
    public static final String OPT_EETC3 = "opeetc3";
    /**
     * operrortr3.
     */
    public static final String OPT_ERRORTR3 = "operrortr3";
    /**
     * OPT_ERRORTR3VALUE.
     */
    public static final String OPT_ERRORTR3VALUE = "operrort3value";
    /**
     * PCLK.
     */
    public static final String PCLK = "PCLK";
    /**
     * asySrcEvt.
     */
    public static final String ASYSRCEVT = "asySrcEvt";
    /**
    * 0.
    */
    public static final String ITEM_INPUT0 = "0";
    /**
     * 1.
     */
    public static final String ITEM_INPUT1 = "1";

    /**
     * The constants definition of ECMPRI.
     */
    public static final String OPT_ECMPRI = "ecmPriority";
    /**
     * The constants definition of DCLSPRI.
     */
    public static final String OPT_DCLSPRI = "dclsPriority";

    /**
     * The True.
     */
    public static final String TRUE = "true";
    /**
     * The False.
     */
    public static final String FALSE = "false";

    /**
     * The definition of conditionTrigger.
     */
    public static final String OPT_CTRIGGER = "conditionTrigger";
    /**
     * The delaytimecondition of ECM trigger
     */
    public static final String ITEM_DELAYC = "delaytimecondition";
    /**
     * The ecmPrioritycondition of ECM trigger
     */
    public static final String ITEM_ECMC = "ecmPrioritycondition";

    /**
     * The dclsPrioritycondition of DCLS trigger
     */
    public static final String ITEM_DCLSC = "dclsPrioritycondition";

    /**
     * SoftwareAlarm0.
     */
    public static final String SoftwareAlarm0 = "SoftwareAlarm0";
    /**
     * SoftwareAlarm1.
     */
    public static final String SoftwareAlarm1 = "SoftwareAlarm1";
    /**
     * SoftwareAlarm2.
     */
    public static final String SoftwareAlarm2 = "SoftwareAlarm2";
    /**
     * SoftwareAlarm3.
     */
    public static final String SoftwareAlarm3 = "SoftwareAlarm3";

    /**
     * ms.
     */
    public static final String ITEM_MS = "ms";

    /**
     * us.
     */
    public static final String ITEM_US = "us";

    /**
     * ns.
     */
    public static final String ITEM_NS = "ns";

    /**
     * opdelaytmUnit.
     */
    public static final String OPT_DELAYUNIT = "opdelaytmUnit";
    /**
     * operroroUnit.
     */
    public static final String OPT_ERROROUNIT = "operroroUnit";
    /**
     * operrortr0Unit.
     */
    public static final String OPT_ERRORTR0UNIT = "operrortr0Unit";
    /**
     * operrortr1Unit.
     */
    public static final String OPT_ERRORTR1UNIT = "operrortr1Unit";
    /**
     * operrortr2Unit.
     */
    public static final String OPT_ERRORTR2UNIT = "operrortr2Unit";
    /**
     * operrortr3Unit.
     */

    public static final String OPT_ERRORTR3UNIT = "operrortr3Unit";

    /**
     * The constants definition of sampling.
     */
    public static final String OPTION_SAMPLING = "sampling";

    /**
     * The constant definition of scs1.
     */
    public static final String ITEM_SAMPLING1 = "scs1";

    /**
     * The constant definition of scs2.
     */
    public static final String ITEM_SAMPLING2 = "scs2";

    /**
     * The constant definition of scs4.
     */
    public static final String ITEM_SAMPLING4 = "scs4";

    /**
     * The constant definition of scs8.
     */
    public static final String ITEM_SAMPLING8 = "scs8";

    /**
     * The constant definition of scs16.
     */
    public static final String ITEM_SAMPLING16 = "scs16";

    /**
     * The constant definition of scs32.
     */
    public static final String ITEM_SAMPLING32 = "scs32";

    /**
     * The constant definition of scs64.
     */
    public static final String ITEM_SAMPLING64 = "scs64";

    /**
     * The constant definition of scs128.
     */
    public static final String ITEM_SAMPLING128 = "scs128";

    /**
     * The constants definition of numos.
     */
    public static final String OPTION_NUMOS = "numos";
    /**
     * 2.
     */
    public static final String ITEM_2 = "2";
    /**
     * 3.
     */
    public static final String ITEM_3 = "3";
    /**
     * 4.
     */
    public static final String ITEM_4 = "4";
    /**
     * 5.
     */
    public static final String ITEM_5 = "5";

    /**
     * The constant definition of optEFInpt.
     */
    public static final String OPTION_EFLEVELINT = "optEFInpt";

    /**
     * The constant definition of optMaskableInpt.
     */
    public static final String OPTION_MASKABLEINT = "optMaskableInpt";
    /**
     * The constant definition of the first U2A error note.
     */
    public static final String OPTION_U2AERRORNOTE1 = "Error trigger for Hi-Z control of PIC only is supported";
    /**
     * The constant definition of the second U2A error note.
     */
    public static final String OPTION_U2AERRORNOTE2 = "Error trigger for Port Safe State only is supported";
    /**
     * The constructor throws, so even reflective instantiation fails. The class serves only as a
     * holder for constants and static helpers.
     */
    private Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * method getOptComboItems.
     * @param opt IOption
     * @param cmbItems List<String>
     * @param optValues String[]
     */
    public static void getOptComboItems(IOption opt, List<String> cmbItems, String[] optValues) {
        // The caller's list is emptied first, then filled with item display names in the order of
        // optValues. Ids that the option does not have are skipped, and an empty optValues leaves
        // the list empty.
        cmbItems.clear();
        for (int i = 0; i < optValues.length; i++) {
            if (opt.getItem(optValues[i]) != null) {
                String Values = opt.getItem(optValues[i]).getName();
                cmbItems.add(Values);
            }
        }
    }

    /**
     * method optSelectionChanged.
     * @param opt IOption
     * @param cmb CCombo
     */
    public static void optSelectionChanged(IOption opt, CCombo cmb) {
        // When NIL is active, index -1 is passed to clear the selection. A selection name missing
        // from the list also gives -1 from indexOf, the same index used for NIL.
        if (opt.isActive(VAL_NIL)) {
            cmb.select(-1);
        } else {
            String item = opt.getSelection().getName();
            cmb.select(cmb.indexOf(item));
        }
    }
    /**
     * method optComboSelectionChanged.
     * @param opt IOption
     * @param cmb Combo
     */
    public static void optComboSelectionChanged(IOption opt, Combo cmb) {
        // This is the same rule as optSelectionChanged, applied to a Combo instead of a CCombo.
        if (opt.isActive(VAL_NIL)) {
            cmb.deselectAll();
        } else {
            String item = opt.getSelection().getName();
            cmb.select(cmb.indexOf(item));
        }
    }

    /**
     * method cmbSelected.
     * @param cmb Combo
     * @param opt IOption
     * @param itemIds List<String>
     */
    public static void cmbSelected(Combo cmb, IOption opt, List<String> itemIds) {
        // Empty text selects NIL. Otherwise the first id whose item name equals the text is
        // selected, and with no match the option is left unchanged. Every id in itemIds must
        // resolve to an item.
        String text = cmb.getText();
        if (text.isEmpty()) {
            opt.setSelection(Constants.VAL_NIL);
            return;
        }
        for (String id : itemIds) {
            if (opt.getItem(id).getName().equals(text)) {
                opt.setSelection(id);
                return;
            }
        }
    }
    /**
     * Selects the enabled item whose name matches the selected table combo text.
     * @param cmb Combo
     * @param opt IOption
     * @param itemIds List<String>
     */
    public static void tblCmbSelected(Combo cmb, IOption opt, List<String> itemIds) {
        // The name is read through the selection index, not the text. With no selection the index
        // is -1, and SWT throws IllegalArgumentException for that index.
        String text = cmb.getItem(cmb.getSelectionIndex()).toString();
        if (text.isEmpty()) {
            opt.setSelection(Constants.VAL_NIL);
            return;
        }
        for (String id : itemIds) {
            IItem item = opt.getItem(id);
            // Disabled items are skipped, so when names repeat, the first enabled item with that
            // name wins. With no enabled match the selection is left unchanged.
            if (item.getEnabled() && item.getName().equals(text)) {
                opt.setSelection(id);
                return;
            }
        }
    }

}
