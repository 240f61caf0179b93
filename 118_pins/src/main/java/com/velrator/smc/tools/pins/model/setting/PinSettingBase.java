/*
 * Holds the editable state of one pin: comment, symbolic name, status, allocated and secure
 * functions, and register-style settings that live in AlternatePfcItem objects rather than in this
 * class. Most accessors find the current item by the key pin number + "__" + allocatedFun, falling
 * back to the pin's unused entry. Pull-up/down and drive go one step further, to the reference
 * item that the current item names. Each setting is packed as a string of single-character fields:
 * serialize writes these strings to an "extendedItem" memento and deserialize splits them back.
 * Both set allocatedFun first, because it decides which item is read or written.
 */
package com.velrator.smc.tools.pins.model.setting;

import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.AltFunctionInfo;
import com.velrator.smc.tools.pins.model.info.AlternatePfcItem;
import com.velrator.smc.tools.pins.model.info.GpioAlternatePfc;
import com.velrator.smc.tools.pins.model.info.NormalAlternatePfc;
import com.velrator.smc.tools.pins.model.info.PinDir;
import com.velrator.smc.tools.pins.util.PinStatus;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PinSettingBase {
    protected static final String ATTRIB_DIRECTION = "direction";
    private static final String ATTRIB_POSNEG = "posneg";
    protected static final String ATTRIB_OUTPUT = "outdt";
    private static final String ATTRIB_PULLUP = "pullupdown";
    protected static final String ATTRIB_DRVCTRL = "drvctrl";
    protected static final String ATTRIB_INTERRUPT = "interrupt";
    private static final String ATTRIB_LEVELEDGE = "leveledge";
    private static final String ATTRIB_SAFESTATE = "safestate";
    private static final String ATTRIB_COMMENT = "comment";
    private static final String ATTRIB_SYMBOLIC = "symbolicname";
    /**
     * Forms the first part of every alternate-function key and is the id of the mementos this
     * class creates.
     */
    protected String pinNum;
    private int status;
    private boolean isHighlighted;
    /**
     * Chooses the current alternate-function item. serialize, deserialize and setAllocatedFun
     * overwrite it, and setDirection passes it to the allocator.
     */
    protected String allocatedFun;

    protected AltFunctionInfo altFuncInfo;

    private String comments;
    private String symbolicName;

    protected IPinAllocator allocator;
    private String secureFun;

    private String coreName;

    private String defaultFunction;

    private List<String> alternateBoardFunctions;

    private String remark;

    public PinSettingBase(String pinNum, AltFunctionInfo altFuncInfo, IPinAllocator allocator) {
        this.pinNum = pinNum;
        this.altFuncInfo = altFuncInfo;
        status = PinStatus.Default.value();
        // Comment and symbolic name start empty, and their setters turn null into empty, so the
        // getters never return null; ModelSetting relies on this when it calls isEmpty.
        comments = ""; //$NON-NLS-1$
        symbolicName = ""; //$NON-NLS-1$
        this.allocator = allocator;
        this.remark = "";//$NON-NLS-1$
    }

    /**
     * Sets the secure function and the core name in one call.
     */
    public void allocateSecureFunction(String secureFun, String coreName) {
        setSecureAllocatedFun(secureFun);
        setCoreName(coreName);

    }

    public String getPinNum() {
        return pinNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAllocatedFun() {
        return allocatedFun;
    }

    public void setAllocatedFun(String allocatedFun) {
        this.allocatedFun = allocatedFun;
    }

    public String getSecureAllocatedFun() {
        return secureFun;
    }
    
    public void setSecureAllocatedFun(String secureAllocatedFun) {
        this.secureFun = secureAllocatedFun;
    }

    public String getCoreName() {
        return this.coreName;
    }

    public void setCoreName(String coreName) {
        this.coreName = coreName;
    }
    
    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * ModelSetting calls this for pins with alternate-function data; pinFunc is the function id
     * allocated to this pin, or null.
     */
    public Memento serialize(Memento memento, String pinFunc) {
        if (memento == null) {
            memento = new Memento("extendedItem", getPinNum());
        }

        // Replaces the pin's allocated function before the getters run, so each value comes from
        // the item keyed by pinFunc. With null the key ends in "__null", and unless the map holds
        // that key the lookup falls back to the unused entry.
        allocatedFun = pinFunc;

        // A getter returns null when no GPIO or reference item applies, so some of these calls
        // pass null to putString.
        memento.putString(ATTRIB_DIRECTION, getDirection());
        memento.putString(ATTRIB_POSNEG, getPosNeg());
        memento.putString(ATTRIB_OUTPUT, getOutput());
        memento.putString(ATTRIB_PULLUP, getPullupDown());
        memento.putString(ATTRIB_DRVCTRL, getDrvCtrl());
        memento.putString(ATTRIB_INTERRUPT, getInterrupt());
        memento.putString(ATTRIB_LEVELEDGE, getLevelEdge());
        memento.putString(ATTRIB_COMMENT, getComments());
        memento.putString(ATTRIB_SAFESTATE, getSafeState());
        return memento;
    }

    /**
     * @param memento the Memento adapter which will be written of "comment" attribute.
     * @return Memento
     * @brief Add the Comment to Memento.
     */
    public Memento serializeComment(Memento memento) {
        if (null == memento) {
            memento = new Memento("pinnumItem", getPinNum());
        }
        memento.putString(ATTRIB_COMMENT, getComments());
        return memento;
    }

    /**
     * ModelSetting stores this form under "pinnumItem"; serializeComment writes the comment alone.
     */
    public Memento serializeCommentandSymbolic(Memento memento) {
        if (null == memento) {
            memento = new Memento("pinnumItem", getPinNum());
        }
        memento.putString(ATTRIB_SYMBOLIC, getSymbolicName());
        memento.putString(ATTRIB_COMMENT, getComments());
        return memento;
    }

    public void deserialize(Memento memento, String pinFunc) {
        // Must come first: every setter below finds its item from allocatedFun, and setDirection
        // also reports the new direction for this function to the allocator.
        allocatedFun = pinFunc;
        setDirection(memento.getString(ATTRIB_DIRECTION));
        setPosNeg(memento.getString(ATTRIB_POSNEG));
        setOuput(memento.getString(ATTRIB_OUTPUT));

        setPullupDown(memento.getString(ATTRIB_PULLUP));
        setDrvCtrl(memento.getString(ATTRIB_DRVCTRL));
        setSafeState(memento.getString(ATTRIB_SAFESTATE));
        setInterrupt(memento.getString(ATTRIB_INTERRUPT));
        setLevelEdge(memento.getString(ATTRIB_LEVELEDGE));
        setComments(memento.getString(ATTRIB_COMMENT));
    }

    /**
     * @param memento The Memento Adapter which read "comment" attribute.
     * @brief The "comment" attribute is read from the Memento adapter.
     */
    public void deserializeComment(Memento memento) {
        setComments(memento.getString(ATTRIB_COMMENT));
    }

    /**
     * @param memento The Memento Adapter which read "symbolicname" attribute.
     * @brief The "symbolicname" attribute is read from the Memento adapter.
     */
    public void deserializeSymbolicName(Memento memento) {
        setSymbolicName(memento.getString(ATTRIB_SYMBOLIC));
    }

    /**
     * @param memento The Memento Adapter which read "symbolicname" attribute, "comment" attribute.
     * @brief The "symbolicname" attribute and "comment" attribute is read from "pinnumItem" child of Memento adapter.
     */
    public void deserializeCommentandSymbolic(Memento memento) {
        setComments(memento.getString(ATTRIB_COMMENT));
        setSymbolicName(memento.getString(ATTRIB_SYMBOLIC));
    }

    public boolean hasAltFuncInfo() {
        // Needs altFuncInfo to be non-null; returns true when its alternate-function map holds any
        // entry.
        if (altFuncInfo.getAlternateFunctionMapV2().size() > 0) {
            return true;
        }
        return false;
    }

    public String getComments() {
        return comments;
    }

    /**
     * @param comments The comments to set.
     */
    public void setComments(String comments) {
        // Null is stored as empty, so later isEmpty calls never meet null.
        if (null == comments) {
            this.comments = ""; //$NON-NLS-1$
        } else {
            this.comments = comments;
        }
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public void setSymbolicName(String symbolicName) {
        if (null == symbolicName) {
            this.symbolicName = ""; //$NON-NLS-1$
        } else {
            this.symbolicName = symbolicName;
        }
    }

    /**
     * Maps the stored code "1" to PinDir.I and "2" to PinDir.O as strings and returns any other
     * stored value unchanged. A NormalAlternatePfc reports PinDir.None, and any other case,
     * including no item, gives null.
     */
    public String getDirection() {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            String direction = ((GpioAlternatePfc) getCurrentAltFunc()).getDirection();
            switch (direction) {
            case "1":
                direction = PinDir.I.toString();
                break;
            case "2":
                direction = PinDir.O.toString();
                break;
            default:
                break;
            }

            return direction;
        } else if (getCurrentAltFunc() instanceof NormalAlternatePfc) {
            return PinDir.None.toString();
        }
        return null;
    }

    /**
     * Acts only on a GPIO item: "I" and "O" become the matching PinDir value strings and every
     * other value becomes None, and the allocator's pin IO for allocatedFun is updated to the same
     * direction.
     */
    public void setDirection(String direction) {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            String enumDirection;
            IPinIO.IODirection ioDirection;
            // A switch on a String throws NullPointerException for null, so a value must be passed
            // when the item is GPIO.
            switch (direction) {
            case "I":
                enumDirection = PinDir.I.getValue().toString();
                ioDirection = IPinIO.IODirection.I;
                break;
            case "O":
                enumDirection = PinDir.O.getValue().toString();
                ioDirection = IPinIO.IODirection.O;
                break;
            default:
                enumDirection = PinDir.None.getValue().toString();
                ioDirection = IPinIO.IODirection.NONE;
            }

            ((GpioAlternatePfc) getCurrentAltFunc()).setDirection(enumDirection);
            allocator.updatePinIO(allocatedFun, ioDirection);
        }
    }

    public String getPosNeg() {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            GpioAlternatePfc gpioAlternatePfc = ((GpioAlternatePfc) getCurrentAltFunc());
            return gpioAlternatePfc.getPosneg();
        }
        return null;
    }

    public void setPosNeg(String string) {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            ((GpioAlternatePfc) getCurrentAltFunc()).setPosneg(string);
        }
    }

    /**
     * Two characters, state-enable then state; for example, enable "1" and state "0" give "10".
     */
    public String getSafeState() {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            GpioAlternatePfc pfcSfst = ((GpioAlternatePfc) getCurrentAltFunc());
            return pfcSfst.getStateEnable() + pfcSfst.getState();
        }
        return null;
    }

    public void setSafeState(String state) {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            // A shorter string leaves both fields unchanged, and characters after the second are
            // ignored; the length call needs a non-null value.
            if (state.length() >= 2) {
                char[] i = state.toCharArray();
                GpioAlternatePfc pfcSf = ((GpioAlternatePfc) getCurrentAltFunc());
                pfcSf.setStateEnable(String.valueOf(i[0]));
                pfcSf.setState(String.valueOf(i[1]));
            }
        }
    }

    /**
     * For groups whose name starts with "RCarV3", three fields are packed as outsel, output,
     * outhigh; other groups return output alone.
     */
    public String getOutput() {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            GpioAlternatePfc pfcOut = ((GpioAlternatePfc) getCurrentAltFunc());
            if (PlatformInfoUtil.getGroupName(allocator.getProject()).startsWith("RCarV3")) { //$NON-NLS-1$
                return pfcOut.getOutsel() + pfcOut.getOutput() + pfcOut.getOuthigh();
            }

            return pfcOut.getOutput();
        }
        return null;
    }

    public void setOuput(String output) {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            if (PlatformInfoUtil.getGroupName(allocator.getProject()).startsWith("RCarV3")) { //$NON-NLS-1$
                // Expects at least three characters here; for example, "010" sets outsel "0",
                // output "1" and outhigh "0". Other groups store the whole string as output.
                char[] i = output.toCharArray();

                ((GpioAlternatePfc) getCurrentAltFunc()).setOutsel(String.valueOf(i[0]));
                ((GpioAlternatePfc) getCurrentAltFunc()).setOutput(String.valueOf(i[1]));
                ((GpioAlternatePfc) getCurrentAltFunc()).setOuthigh(String.valueOf(i[2]));
            } else {
                ((GpioAlternatePfc) getCurrentAltFunc()).setOutput(output);
            }
        }

    }

    /**
     * Reads from the reference item, not the current one: puen followed by pud, or null when there
     * is no reference item.
     */
    public String getPullupDown() {
        AlternatePfcItem item = getReferenceFunc();
        if (item != null) {
            return item.getPuen() + item.getPud();
        }
        return null;
    }

    public void setPullupDown(String pullUpDown) {
        // Values shorter than two characters are ignored, and so is a null value.
        if (pullUpDown != null && pullUpDown.length() >= 2) {
            AlternatePfcItem item = getReferenceFunc();
            if (item != null) {
                char[] i = pullUpDown.toCharArray();
                item.setPuen(String.valueOf(i[0]));
                item.setPud(String.valueOf(i[1]));
            }
        }
    }

    /**
     * Also reads from the reference item, returning its drive value or null.
     */
    public String getDrvCtrl() {
        AlternatePfcItem item = getReferenceFunc();
        if (item != null) {
            return item.getDrive();
        }
        return null;
    }

    public void setDrvCtrl(String driveControl) {
        AlternatePfcItem item = getReferenceFunc();
        if (item != null) {
            item.setDrive(driveControl);
        }
    }

    /**
     * Four fields in order: iointsel, intmsk, mskclr, mskclrs.
     */
    public String getInterrupt() {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            GpioAlternatePfc pfcInt = ((GpioAlternatePfc) getCurrentAltFunc());
            return pfcInt.getIointsel() + pfcInt.getIntmsk() + pfcInt.getMskclr() + pfcInt.getMskclrs();
        }
        return null;
    }

    public void setInterrupt(String interrupt) {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            // Values shorter than four characters change nothing.
            if (interrupt.length() >= 4) {
                String value = interrupt;
                // These two inputs are stored with the first field set to 1; for example, "0111"
                // writes "1" to all four fields. Any other value is split as given.
                if ("0101".equals(interrupt)) {
                    value = "1101";
                } else if ("0111".equals(interrupt)) {
                    value = "1111";
                }
                char[] i = value.toCharArray();
                GpioAlternatePfc pfcInt = ((GpioAlternatePfc) getCurrentAltFunc());
                pfcInt.setIointsel(String.valueOf(i[0]));
                pfcInt.setIntmsk(String.valueOf(i[1]));
                pfcInt.setMskclr(String.valueOf(i[2]));
                pfcInt.setMskclrs(String.valueOf(i[3]));
            }
        }
    }

    public String getLevelEdge() {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc) {
            GpioAlternatePfc gpioPfc = ((GpioAlternatePfc) getCurrentAltFunc());
            // Three fields in order: edglevel, bothedge, intclr.
            return gpioPfc.getEdglevel() + gpioPfc.getBothedge() + gpioPfc.getIntclr();
        }
        return null;
    }

    public void setLevelEdge(String edglevel) {
        if (getCurrentAltFunc() instanceof GpioAlternatePfc){
            if (edglevel.length() >= 2) {
                char[] i = edglevel.toCharArray();
                // A two-character value also fills intclr by copying the first character; for
                // example, "10" gives edglevel "1", bothedge "0" and intclr "1". A value of one
                // character or fewer changes nothing.
                if (edglevel.length() >= 3) {
                    ((GpioAlternatePfc) getCurrentAltFunc()).setEdglevel(String.valueOf(i[0]));
                    ((GpioAlternatePfc) getCurrentAltFunc()).setBothedge(String.valueOf(i[1]));
                    ((GpioAlternatePfc) getCurrentAltFunc()).setIntclr(String.valueOf(i[2]));
                } else {
                    ((GpioAlternatePfc) getCurrentAltFunc()).setEdglevel(String.valueOf(i[0]));
                    ((GpioAlternatePfc) getCurrentAltFunc()).setBothedge(String.valueOf(i[1]));
                    ((GpioAlternatePfc) getCurrentAltFunc()).setIntclr(String.valueOf(i[0]));
                }
            }
        }
    }
    
    public void setDefaultFunction(String pinFunction) {
        this.defaultFunction = pinFunction;

    }

    public String getDefaultFunction() {
        return this.defaultFunction;
    }

    /**
     * Creates an empty list on first read. The returned view cannot be modified through itself but
     * shows later changes to the list given to setAlternateBoardFunctions, which is stored without
     * copying.
     */
    public List<String> getAlternateBoardFunctions() {
        if (alternateBoardFunctions == null) {
            alternateBoardFunctions = new ArrayList<String>();
        }
        return Collections.unmodifiableList(alternateBoardFunctions);
    }

    public void setAlternateBoardFunctions(List<String> alternateBoardFunctions) {
        this.alternateBoardFunctions = alternateBoardFunctions;
    }
    
    // Looks up the item for the allocated function, falling back to the pin's unused entry.
    protected AlternatePfcItem getCurrentAltFunc() {
        // For example, pin "A1" with allocated function "F" looks up "A1__F"; the fallback map is
        // keyed by pin number alone. When neither map has an entry the result is null, and every
        // GPIO accessor then treats the pin as having no settings.
        AlternatePfcItem item = altFuncInfo.getAlternateFunctionMapV2().get(pinNum + "__" + allocatedFun);
        if (item != null) {
            return item;
        }
        return altFuncInfo.getUnusedFunctionMap().get(pinNum);
    }

    public AlternatePfcItem getReferenceFunc() {
        AlternatePfcItem item = getCurrentAltFunc();
        if (item != null) {
            // The current item's reffunction names another function of the same pin, looked up
            // with the same key form, for example "A1__R"; the result is null if that key is
            // absent.
            String reference = item.getReffunction();
            return altFuncInfo.getAlternateFunctionMapV2().get(pinNum + "__" + reference);
        } else {
            return null;
        }
    }
}
