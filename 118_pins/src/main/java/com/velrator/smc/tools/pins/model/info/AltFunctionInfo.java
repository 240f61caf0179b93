/*
 * Builds per-pin alternate function items from a parsed XML document. The constructor walks every
 * AlternateFunctionItem element and splits its pinNum attribute on semicolons. For each pin it
 * builds a typed item chosen by registerType and copies the element's attributes into it through
 * the matching initialize overload. It then records the result in three maps: items by pin and id,
 * the reference function per pin, and one unused-state item per pin. All parsing happens in the
 * constructor, so the getters only expose maps that are already filled.
 */
package com.velrator.smc.tools.pins.model.info;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AltFunctionInfo {

    /**
     * Register type given to the per-pin items in unusedFunctionMap; no XML value is compared
     * against it.
     */
    private static final String REG_UNUSED = "UNUSED";

    private static final String REG_GPIO = "GPIO";

    private static final String REG_NORMAL = "NORMAL";

    private static final String REG_S4MODSEL = "S4MODSEL";

    /**
     * Tag name of the elements the constructor reads; the other string constants are attribute
     * names on that element.
     */
    private static final String PIN = "AlternateFunctionItem";

    private static final String ID = "Id";

    private static final String FUNTION_NUM = "functionnum";

    private static final String REF_FUNCTION = "reffunction";

    private static final String DRIVE = "drive";

    private static final String DRIVE_TYPE = "driveType";

    private static final String PIN_NUM = "pinNum";

    private static final String POSNEG = "posneg";

    private static final String IOINTSEL = "iointsel";

    private static final String INTMSK = "intmsk";

    private static final String MSKCLR = "mskclr";

    private static final String MSKCLRS = "mskclrs";

    private static final String INTCLR = "intclr";

    private static final String REGISTER_TYPE = "registerType";

    private static final String EDGLEVEL = "edglevel";

    private static final String BOTHEDGE = "bothedge";

    private static final String DIRECTION = "direction";

    private static final String OUTPUT = "output";

    private static final String OUTDTSEL = "outsel";

    private static final String OUTDTH = "outdth";

    private static final String INOUTSEL = "inoutsel";

    private static final String PUEN = "puen";

    private static final String PUD = "pud";

    private static final String PSSR = "pssr";

    private static final String PSER = "pser";

    private static final String PINV = "pinv";

    /**
     * Separator inside the pinNum attribute, so one element can describe the same function for
     * several pins.
     */
    private static final String SEMICOLON = ";";

    /**
     * One item per pin number, describing the pin when no function is chosen; only the first
     * element that names a pin fills it.
     */
    private Map<String, AlternatePfcItem> unusedFunctionMap = new HashMap<String, AlternatePfcItem>();

    /**
     * Typed items keyed as pin + "__" + id. For example, pin "A1" and id "F3" give "A1__F3", so
     * the same id on different pins yields separate entries.
     */
    private Map<String, AlternatePfcItem> alternateFunctionMapV2 = new HashMap<String, AlternatePfcItem>();

    /**
     * Maps a pin number to its reffunction attribute. A later element naming the same pin
     * overwrites the earlier value, so the last one in document order wins.
     */
    private Map<String, String> alternateNumberRefFunctionMap = new HashMap<String, String>();

    public AltFunctionInfo(Document doc) {
        // getElementsByTagName returns only Element nodes, which keeps the (Element) casts below
        // valid; an empty list leaves all three maps empty.
        NodeList listOfPfc = doc.getElementsByTagName(PIN);
        String pinNum;
        if (listOfPfc == null || listOfPfc.getLength() == 0) {
            return;
        }

        int numOfPfc = listOfPfc.getLength();
        for (int j = 0; j < numOfPfc; j++) {
            Node pfc = listOfPfc.item(j);
            String registerType = ((Element)pfc).getAttribute(REGISTER_TYPE);
            String id = ((Element)pfc).getAttribute(ID);
            String pinNumber = ((Element)pfc).getAttribute(PIN_NUM);
            // A missing attribute reads as an empty string, which splits into one empty pin number
            // rather than none. For example, "P10;P11" gives two pins, and the element is
            // processed once for each.
            String[] pinNumbers = pinNumber.split(SEMICOLON);

            for (String pinNum2 : pinNumbers) {
                pinNum = pinNum2;
                // Register types other than NORMAL, GPIO and S4MODSEL create no typed item and no
                // reffunction entry, but they still reach the unused-item step below.
                if (REG_NORMAL.equals(registerType)) {
                    NormalAlternatePfc normalAlternatePfc = new NormalAlternatePfc(id, registerType, pinNum);
                    // initialize must run before getReffunction, since reffunction is only set
                    // inside initialize.
                    initialize(pfc, normalAlternatePfc);
                    alternateFunctionMapV2.put(pinNum + "__" + id, normalAlternatePfc);
                    alternateNumberRefFunctionMap.put(pinNum, normalAlternatePfc.getReffunction());
                }
                else if (REG_GPIO.equals(registerType)) {
                    GpioAlternatePfc gpioAlternatePfc = new GpioAlternatePfc(id, registerType, pinNum);
                    initialize(pfc, gpioAlternatePfc);
                    alternateFunctionMapV2.put(pinNum + "__" + id, gpioAlternatePfc);
                    alternateNumberRefFunctionMap.put(pinNum, gpioAlternatePfc.getReffunction());
                }
                else if (REG_S4MODSEL.equals(registerType)) {
                    S4modselAlternatePfc s4modselAlternatePfc = new S4modselAlternatePfc(id, registerType, pinNum);
                    initialize(pfc, s4modselAlternatePfc);
                    alternateFunctionMapV2.put(pinNum + "__" + id, s4modselAlternatePfc);
                    alternateNumberRefFunctionMap.put(pinNum, s4modselAlternatePfc.getReffunction());
                }
            
                // The unused item uses the pin number as both id and pin. It copies only the
                // pull-up, drive and reffunction attributes, taken from the first element seen for
                // that pin.
                if (!unusedFunctionMap.containsKey(pinNum)) {
                    AlternatePfcItem unusedFunction = new AlternatePfcItem(pinNum, REG_UNUSED, pinNum);
                    unusedFunction.setPuen(((Element)pfc).getAttribute(PUEN));
                    unusedFunction.setPud(((Element)pfc).getAttribute(PUD));
                    unusedFunction.setDrive(((Element)pfc).getAttribute(DRIVE));
                    unusedFunction.setDriveType(((Element)pfc).getAttribute(DRIVE_TYPE));
                    unusedFunction.setReffunction(((Element)pfc).getAttribute(REF_FUNCTION));
                    unusedFunctionMap.put(pinNum, unusedFunction);
                }

            }


        }
    }

    /**
     * Copies every GPIO attribute onto the item, with saveDefault last so the snapshot holds the
     * parsed values. setDirection may overwrite inoutsel, so setInoutsel runs after it and the
     * element's own inoutsel value wins. Calling setPuen and setPud before their Initial setters
     * leaves the previous values equal to the current ones, so isPudUpdated starts out false.
     */
    private void initialize(Node pfc, GpioAlternatePfc gpioAlternatePfc) {
        gpioAlternatePfc.setDrive(((Element)pfc).getAttribute(DRIVE));
        gpioAlternatePfc.setDriveType(((Element)pfc).getAttribute(DRIVE_TYPE));
        gpioAlternatePfc.setPuen(((Element)pfc).getAttribute(PUEN));
        gpioAlternatePfc.setPud(((Element)pfc).getAttribute(PUD));
        gpioAlternatePfc.setPuenInitial(((Element)pfc).getAttribute(PUEN));
        gpioAlternatePfc.setPudInitial(((Element)pfc).getAttribute(PUD));
        gpioAlternatePfc.setPosneg(((Element)pfc).getAttribute(POSNEG));
        gpioAlternatePfc.setStateEnable(((Element)pfc).getAttribute(PSER));
        gpioAlternatePfc.setState(((Element)pfc).getAttribute(PSSR));
        gpioAlternatePfc.setIointsel(((Element)pfc).getAttribute(IOINTSEL));
        gpioAlternatePfc.setIntmsk(((Element)pfc).getAttribute(INTMSK));
        gpioAlternatePfc.setMskclr(((Element)pfc).getAttribute(MSKCLR));
        gpioAlternatePfc.setMskclrs(((Element)pfc).getAttribute(MSKCLRS));
        gpioAlternatePfc.setIntclr(((Element)pfc).getAttribute(INTCLR));
        gpioAlternatePfc.setEdglevel(((Element)pfc).getAttribute(EDGLEVEL));
        gpioAlternatePfc.setBothedge(((Element)pfc).getAttribute(BOTHEDGE));
        gpioAlternatePfc.setDirection(((Element)pfc).getAttribute(DIRECTION));
        gpioAlternatePfc.setOutput(((Element)pfc).getAttribute(OUTPUT));
        gpioAlternatePfc.setOutsel(((Element)pfc).getAttribute(OUTDTSEL));
        gpioAlternatePfc.setOuthigh(((Element)pfc).getAttribute(OUTDTH));
        gpioAlternatePfc.setInoutsel(((Element)pfc).getAttribute(INOUTSEL));
        gpioAlternatePfc.setReffunction(((Element)pfc).getAttribute(REF_FUNCTION));
        gpioAlternatePfc.setFunctionnum(((Element)pfc).getAttribute(FUNTION_NUM));
        gpioAlternatePfc.setPinv(((Element)pfc).getAttribute(PINV));
        gpioAlternatePfc.saveDefault();
    }

    /**
     * Copies the drive, pull-up, reffunction, functionnum and pinv attributes, then takes the
     * default snapshot; the setter order matches the GPIO overload, so isPudUpdated starts out
     * false.
     */
    private void initialize(Node pfc, NormalAlternatePfc functionPfc) {
        functionPfc.setDrive(((Element)pfc).getAttribute(DRIVE));
        functionPfc.setDriveType(((Element)pfc).getAttribute(DRIVE_TYPE));
        functionPfc.setPuen(((Element)pfc).getAttribute(PUEN));
        functionPfc.setPud(((Element)pfc).getAttribute(PUD));
        functionPfc.setPuenInitial(((Element)pfc).getAttribute(PUEN));
        functionPfc.setPudInitial(((Element)pfc).getAttribute(PUD));
        functionPfc.setReffunction(((Element)pfc).getAttribute(REF_FUNCTION));
        functionPfc.setFunctionnum(((Element)pfc).getAttribute(FUNTION_NUM));
        functionPfc.setPinv(((Element)pfc).getAttribute(PINV));
        functionPfc.saveDefault();
    }

    /**
     * Same as the normal overload plus the direction attribute, with saveDefault last so the
     * snapshot sees every value set here.
     */
    private void initialize(Node pfc, S4modselAlternatePfc functionPfc) {
        functionPfc.setDrive(((Element)pfc).getAttribute(DRIVE));
        functionPfc.setDriveType(((Element)pfc).getAttribute(DRIVE_TYPE));
        functionPfc.setPuen(((Element)pfc).getAttribute(PUEN));
        functionPfc.setPud(((Element)pfc).getAttribute(PUD));
        functionPfc.setPuenInitial(((Element)pfc).getAttribute(PUEN));
        functionPfc.setPudInitial(((Element)pfc).getAttribute(PUD));
        functionPfc.setReffunction(((Element)pfc).getAttribute(REF_FUNCTION));
        functionPfc.setFunctionnum(((Element)pfc).getAttribute(FUNTION_NUM));
        functionPfc.setDirection(((Element)pfc).getAttribute(DIRECTION));
        functionPfc.setPinv(((Element)pfc).getAttribute(PINV));
        functionPfc.saveDefault();
    }

    /**
     * Returns the live map, so changes made by callers change this object's state.
     */
    public Map<String, AlternatePfcItem> getUnusedFunctionMap() {
        return unusedFunctionMap;
    }

    public Map<String, AlternatePfcItem> getAlternateFunctionMapV2() {
        return alternateFunctionMapV2;
    }

    public Map<String, String> getAlternateNumberRefFunctionMap() {
        return alternateNumberRefFunctionMap;
    }

}
