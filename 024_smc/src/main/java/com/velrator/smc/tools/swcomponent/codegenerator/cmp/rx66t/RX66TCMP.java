/*
 * Base comparator component that turns the selected settings into three generated C sources and
 * trims the options and pins to what the device offers. initializeCode refreshes the priority and
 * wait-time tags, then registers header, body and user-code templates taken from
 * directoryTemplate. maskDiff first records, through isLostPin, which comparator pin functions the
 * project's pin table lacks, then applies masks chosen by pin count and channel. initializePin
 * reads those flags to drop missing pins on 48-pin devices, so the flags are only current once
 * maskDiff has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.CMPPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.AbstractCMPC;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX66TCMP extends AbstractCMPC {

    /**
     * Folder prefix for the three templates. Subclasses assign another folder in their
     * constructors, and initializeCode reads it when it builds paths such as directoryTemplate +
     * "cmpc.h".
     */
    protected String directoryTemplate = "resource/template/RX66T/";
    /**
     * Each flag is true when the pin table has no function of that name for the current channel.
     * isLostPin sets the flags and cutPin48pin reads them; they default to false, so no pin is
     * dropped before isLostPin runs.
     */
    protected boolean  noCVREFC0Pin,noCVREFC1pin,noCMPCn0Pin,noCMPCn1Pin,noCMPCn2Pin,noCMPCn3Pin,noCOMPnPin;

    @Override
    protected String getBindingId() {
        return RX66TConstants.CMPCBINDINGID;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new CMPCCompositeSource(this);
    }

    /**
     * Tags are refreshed before any code object is created, and the code objects are added in the
     * order header, body, user code.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codes) {

        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        refreshPriorityTag(tags);
        refreshWaitTimeTag(tags, 1.0);

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMPPlugin.getEntry(directoryTemplate + "cmpc.h"));
        codes.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMPPlugin.getEntry(directoryTemplate + "cmpc.c"));
        codes.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMPPlugin.getEntry(directoryTemplate + "cmpc_user.c"));
        codes.addCode(code);
    }

    /**
     * Every pin count except "144", including an unset one, gets the 144-pin mask, and one
     * matching count may add more. Example: "64" hides CVREFC0 and CVREFC1 from RefVolt, then
     * applies the 64-pin channel rules, while "144" masks nothing.
     */
    protected void maskDiff(AllocatableOptionSource options) {

        isLostPin();

        if(!"144".equals(this.pinCount)) {
            mask144pinDiff(options);
        }

        if ("112".equals(this.pinCount)) {
            mask112pinDiff(options);
        }

        if ("100".equals(this.pinCount)) {
            mask100pinDiff(options);
        }
        if ("80".equals(this.pinCount)) {
            mask80pinDiff(options);
        }
        if ("64".equals(this.pinCount)) {
            mask64pinDiff(options);
        }

        if ("48".equals(this.pinCount)) {
            mask48pinDiff(options);
        }
    }

    private void mask144pinDiff(AllocatableOptionSource options) {
        maskItem(options.getOption("RefVolt"), "CVREFC0");
        maskItem(options.getOption("RefVolt"), "CVREFC1");
    }

    /**
     * Applies the channel 4 and 5 rule only when hasPgaDifferential accepts the device name; on
     * 112 pins the same rule applies unconditionally.
     */
    private void mask100pinDiff(AllocatableOptionSource options) {

        if (true == hasPgaDifferential(this.deviceName)) {
            if (("4".equals(this.channo)) || ("5".equals(this.channo))) {
                maskItem(options.getOption("InputSelect"), "CMPCn2");
            }
        }
    }

    private void mask112pinDiff(AllocatableOptionSource options) {

        if (("4".equals(this.channo)) || ("5".equals(this.channo))) {
            maskItem(options.getOption("InputSelect"), "CMPCn2");
        }
    }

    private void mask80pinDiff(AllocatableOptionSource options) {

        if (("0".equals(this.channo)) || ("1".equals(this.channo)) || ("2".equals(this.channo))) {
            maskItem(options.getOption("InputSelect"), "CMPCn3");
        }

        if (("4".equals(this.channo)) || ("5".equals(this.channo))) {
            maskItem(options.getOption("InputSelect"), "CMPCn2");
        }
    }

    /**
     * Channels 0 to 2 lose CMPCn3; channel 3 loses CMPCn2 and the whole OutputEnable option;
     * channel 4 loses both CMPCn2 and CMPCn3; channel 5 loses only CMPCn2.
     */
    private void mask64pinDiff(AllocatableOptionSource options) {

        if (("0".equals(this.channo)) || ("1".equals(this.channo)) || ("2".equals(this.channo))) {
            maskItem(options.getOption("InputSelect"), "CMPCn3");
        }

        if ("3".equals(this.channo)) {
            maskItem(options.getOption("InputSelect"), "CMPCn2");
            maskOption(options, "OutputEnable");
        }

        if (("4".equals(this.channo)) || ("5".equals(this.channo))) {
            maskItem(options.getOption("InputSelect"), "CMPCn2");

            if ("4".equals(this.channo)) {
                maskItem(options.getOption("InputSelect"), "CMPCn3");
            }
        }
    }

    /**
     * Adds the pin unless cutPin48pin rejects it, which can only happen on 48-pin devices.
     */
    protected void initializePin(AllocatablePinSource pins, PinBinding pin) {
        if (!cutPin48pin(pin)) {
            pins.addBinding(pin);
       }
    }

    /**
     * 48-pin masking is handed to IP2Constants, which is given the project and the channel.
     */
    private void mask48pinDiff(AllocatableOptionSource options) {
        IP2Constants.maskNoCOMPFunc(options, getProject(), this.channo);
        IP2Constants.maskNoCMPCFunc(options, getProject(), this.channo);
    }

    /**
     * Looks up function names built from the channel. For example, channel "2" checks CMPC20
     * through CMPC23 and COMP2, plus the shared CVREFC0 and CVREFC1. Each flag is true when its
     * lookup returns null.
     */
    protected void isLostPin(){
        noCVREFC0Pin=IP2Constants.getPinInfoEntry(getProject()).getFun("CVREFC0")==null;
        noCVREFC1pin=IP2Constants.getPinInfoEntry(getProject()).getFun("CVREFC1")==null;
        noCMPCn0Pin=IP2Constants.getPinInfoEntry(getProject()).getFun("CMPC"+ this.channo + "0")==null;
        noCMPCn1Pin=IP2Constants.getPinInfoEntry(getProject()).getFun("CMPC"+ this.channo + "1")==null;
        noCMPCn2Pin=IP2Constants.getPinInfoEntry(getProject()).getFun("CMPC"+ this.channo + "2")==null;
        noCMPCn3Pin=IP2Constants.getPinInfoEntry(getProject()).getFun("CMPC"+ this.channo + "3")==null;
        noCOMPnPin=IP2Constants.getPinInfoEntry(getProject()).getFun("COMP"+ this.channo )==null;
    }

    /**
     * Maps a pin binding id to its flag, for example "CMPCn2Pin" returns noCMPCn2Pin. Unknown ids,
     * and any pin count other than "48", keep the pin.
     */
    private boolean cutPin48pin(PinBinding pin) {
        if (pinCount.equals("48")) {
            if (pin.getId().equals("CVREFC0Pin")) {
                return noCVREFC0Pin;
            } else if (pin.getId().equals("CVREFC1Pin")) {
                return noCVREFC1pin;
            } else if (pin.getId().equals("CMPCn0Pin")) {
                return noCMPCn0Pin;
            } else if (pin.getId().equals("CMPCn1Pin")) {
                return noCMPCn1Pin;
            } else if (pin.getId().equals("CMPCn2Pin")) {
                return noCMPCn2Pin;
            } else if (pin.getId().equals("CMPCn3Pin")) {
                return noCMPCn3Pin;
            } else if (pin.getId().equals("COMP[#n0]")) {
                return noCOMPnPin;
            }
        }
        return false;
    }

    /**
     * Checks only the ninth character of a 12-character name against A, C, E and G; any other
     * length, or a null name, returns false.
     */
    private boolean hasPgaDifferential(String deviceName) {
        if ((null != deviceName) && (12 == deviceName.length())) {
            String model_type = deviceName.substring(8, 9);
            if (("A".equals(model_type)) || ("C".equals(model_type))
                    || ("E".equals(model_type))
                    || ("G".equals(model_type))) {
                return true;
            }
        }
        return false;
    }
}
