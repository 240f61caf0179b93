/*
 * Generates source text that sets pin-related registers for a configured group of pins, using
 * formatting hooks that subclasses implement. getPinSetText emits one block per pin, or one block
 * for all pins when the order is "Combine". Each block goes through getPinSetTextByNames, which
 * clears and refills the shared pinSetResults list through configurePinSetResults and
 * configPinSetResult, then writes a header comment and the lines built from each result. Register
 * values come from the project's pinset provider, or from the property's care registers when any
 * are listed. setProject and setPinsetProperty must be called before getPinSetText, because the
 * helpers read both fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.action.PinSetProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.parser.pinset.PinSetService;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class AbstractPinsetAnalyzer {
    private PinSetProperty pinSetProperty;
    private ISMCProject project;
    /**
     * Working list of per-register results for the block being built; it is cleared at the start
     * of each block and reused.
     */
    private List<PinSetTextResult> pinSetResults = new LinkedList<PinSetTextResult>();

    /**
     * Run of spaces put before every emitted line and inside the header comment; getPinSetText
     * appends the spaces to it.
     */
    protected StringBuilder pinSetAlignment = new StringBuilder();

    public abstract boolean isSupport(ISMCProject project);

    /**
     * Hook that formats a register assignment from a value that is not "0" or "1"; the value may
     * be null when only bit records were set.
     */
    public abstract String getRegisterValueText(String portName, String registerName, String value);

    /**
     * Returns null whenever a non-empty bit map is given, so no value line is emitted unless a
     * subclass overrides this overload.
     */
    public String getRegisterValueText(String portName, String registerName, String value, Map<String, String> regBitsValue){
        if (regBitsValue == null || regBitsValue.isEmpty()){
            return getRegisterValueText(portName, registerName, value);
        }else{
            return null;
        }
    }

    /**
     * Receives the mask of bit positions whose pins were given the value "0" for this register;
     * for example, ports at bits 1 and 3 give 0b1010 = 10.
     */
    public abstract String getRegisterValueAndText(String portName, String registerName, int bitValue);

    /**
     * Receives the mask of bit positions whose pins were given the value "1" for this register,
     * built the same way as the "0" mask.
     */
    public abstract String getRegisterValueOrText(String portName, String registerName, int bitValue);

    /**
     * Channel of the port's register; together with the register name, it decides which results
     * merge in "Combine" mode.
     */
    public abstract String getRegisterChannel(String portName);

    /**
     * Bit position of the port within its register; configPinSetResult shifts 1 left by this
     * number to build the masks.
     */
    public abstract int getRegisterBitNum(String portName);

    protected AbstractPinsetAnalyzer() {
    }

    public void setProject(ISMCProject project) {
        this.project = project;
    }

    public void setPinsetProperty(PinSetProperty property) {
        this.pinSetProperty = property;
    }

    public String getPinSetText() {
        StringBuilder pinsettext = new StringBuilder();

        // Parses the alignment as a decimal count and appends that many spaces; for example, "4"
        // adds four spaces, and non-numeric text throws NumberFormatException.
        for (int alignment = Integer.parseInt(pinSetProperty.getAlignment()); alignment != 0; alignment--) {
            pinSetAlignment.append(" ");
        }

        // Without "Combine", each pin gets its own block and header, so results never merge across
        // pins.
        if (!"Combine".equals(pinSetProperty.getOrder())) {
            List<String> tmpPinName = new LinkedList<String>();

            for (String pinName : pinSetProperty.getPinNames()) {
                // Reuses one single-element list, so each pin is processed as a group of one.
                tmpPinName.clear();
                tmpPinName.add(pinName);
               pinsettext.append(getPinSetTextByNames(tmpPinName));
            }

        } else {
            pinsettext.append(getPinSetTextByNames(pinSetProperty.getPinNames()));
        }

        return pinsettext.toString();
    }

    /**
     * Null means results are emitted in the order they were added; a subclass may return register
     * names joined by '#', such as "A#B", to fix the order. Results whose register is not named in
     * the sequence are left out.
     */
    public String getRegisterSequence() {
        return null;
    }

    private String getPinSetTextByNames(List<String> pinNames) {
        StringBuilder pinsettext = new StringBuilder();
        // Cleared here because the list is shared between blocks; otherwise results from the
        // previous block would be emitted again.
        pinSetResults.clear();

        configurePinSetResults(pinNames);

        // An empty block returns "", so no header comment is written for pins that produce no
        // register values.
        if (pinNames.isEmpty() || pinSetResults.isEmpty()) {
            return pinsettext.toString();
        }

        pinsettext.append(getHeaderComment(pinNames)+"\r\n");

        if (getRegisterSequence() == null) {
            for (PinSetTextResult result : pinSetResults) {
                pinsettext.append(getPinSetTextByPinSetResult(result));
            }
        }else{
            String[] sequence = getRegisterSequence().split("#");

            // For each name in the sequence, every result with that register name is appended; a
            // name that appears twice in the sequence emits its results twice.
            for (String temp : sequence) {
                for (PinSetTextResult result : pinSetResults) {
                    if (result.getRegisterName().equals(temp)) {
                        pinsettext.append(getPinSetTextByPinSetResult(result));
                    }
                }
            }
        }

        StringBuilder tmp = new StringBuilder();
        // Drops the last two characters, which are the final "\r\n". The header is always followed
        // by "\r\n", so the length is at least 2.
        tmp.append(pinsettext.subSequence(0, pinsettext.length()-2 ));
        return tmp.toString();
    }

    /**
     * For each pin, without care registers, every provider value except null and "-" becomes a
     * result, carrying the property's bit map for that register. With care registers, only the
     * listed registers are used.
     */
    private void configurePinSetResults(List<String> pinNames) {
        for (String pinName : pinNames) {
            String portName = pinSetProperty.getPortName(pinName);
            if (pinSetProperty.getCareRegisters().isEmpty()) {
                List<IPinSetValue> values = getPinSetValue(pinName, portName);

                if (values!=null){
                    for (IPinSetValue pinSetValue : values) {
                        String tmpValue = pinSetValue.getValue();
                        if (tmpValue!=null && !"-".equals(tmpValue)) {
                            Map<String, String> regBitsValue = pinSetProperty.getRegBitsValue(pinSetValue.getRegister());
                            configPinSetResult(portName, pinSetValue.getRegister(), pinSetValue.getValue(), regBitsValue);
                        }
                    }
                }
            } else {
                composeCareRegistersPinsetResult(portName, pinName);
            }
        }
    }

    private void composeCareRegistersPinsetResult(String portName, String pinName) {
        for (String reg : pinSetProperty.getCareRegisters()) {
            // A care value of "default" (in any letter case) takes the provider's value for that
            // register, and the register is skipped if the provider has none. Any other care value
            // is used as given.
            if ("default".equalsIgnoreCase(pinSetProperty.getCareRegValue(reg))) {
                String regValue = getRegisterDefaultValue(portName, pinName, reg);
                if (regValue != null) {
                    configPinSetResult(portName, reg, regValue);
                }
                continue;
            }
            configPinSetResult(portName, reg, pinSetProperty.getCareRegValue(reg));
        }
    }

    /**
     * Returns the first provider value for the register that is neither null nor "-", or null if
     * no such value exists.
     */
    private String getRegisterDefaultValue(String portName, String pinName, String reg) {
        List<IPinSetValue> values = getPinSetValue(pinName, portName);

        if (values!=null){
            for (IPinSetValue value : values) {
                String tmpValue = value.getValue();
                if (tmpValue!=null && !"-".equals(tmpValue) && value.getRegister().equals(reg)){
                    return tmpValue;
                }
            }
        }

        return null;
    }

    private void configPinSetResult(String portName, String regName, String regValue) {
        configPinSetResult(portName, regName, regValue, null);
    }

    /**
     * In "Combine" mode, an existing result with the same register name and channel is reused; if
     * several match, the last one wins. A reused result keeps the bit map it was created with.
     */
    private void configPinSetResult(String portName, String regName, String regValue, Map<String, String> regBitsValue) {
        PinSetTextResult result = null;
        String channel = getRegisterChannel(portName);
        int bitNum = getRegisterBitNum(portName);

        if ("Combine".equals(pinSetProperty.getOrder())) {
            for (PinSetTextResult tmpResult : pinSetResults) {
                if (tmpResult.getRegisterName().equals(regName)
                        && tmpResult.getRegisterChannel().equals(channel)) {
                    result = tmpResult;
                }
            }
        }

        if (result==null) {
            result = new PinSetTextResult(portName, regName, channel, regBitsValue);
            pinSetResults.add(result);
        }

        // "1" and "0" set the port's bit in the matching mask, so pins at bits 2 and 5 that are
        // both "1" give 0b100100 = 36. Any other string replaces the stored register value.
        if ("1".equals(regValue)) {
            result.setBitRecord1(bitNum);
        } else if ("0".equals(regValue)) {
            result.setBitRecord0(bitNum);
        } else {
            result.setRegValue(regValue);
        }
    }

    private List<IPinSetValue> getPinSetValue(String pinName, String portName) {
        // The provider is looked up again on every call, using the project set through setProject.
        IPinSetProvider provider = PinSetService.getPinsetValueProvider(project);
        return provider.getPinSetValues(pinName, portName, project);
    }

    /**
     * Builds up to three CRLF-terminated, aligned lines in this order: one for the "0" mask, one
     * for the "1" mask, and one for the register value. A mask of zero, or hook text that is null
     * or empty, adds no line.
     */
    private String getPinSetTextByPinSetResult(PinSetTextResult result) {
        String text = "";
        if (result != null) {
            String regName = result.getRegisterName();
            String portName = result.getPortName();
            Map<String, String> regBitsValue = result.getRegisterBitsValue();
            int value = result.getBitRecord0();
            String regtext;

            if (value != 0) {
                text = getRegisterValueAndText(portName, regName, value);
                if (text != null && !text.isEmpty()){
                    text = pinSetAlignment + text + "\r\n";
                }
            }

            value = result.getBitRecord1();
            String ortext;
            if (value != 0) {
                ortext = getRegisterValueOrText(portName, regName, value);
                if (ortext != null && !ortext.isEmpty()) {
                    text = text + pinSetAlignment + ortext + "\r\n";
                }
            }

            regtext = getRegisterValueText(portName, regName, result.getRegValue(), regBitsValue);
            if (regtext != null && !regtext.isEmpty()){
                text = text + pinSetAlignment + regtext + "\r\n";
            }
        }
        return text;
    }

    private List<PinSetTextResult> sortPinSetTextByChannel(List<PinSetTextResult> textResultList) {
        List<PinSetTextResult> tmpResultList = new LinkedList<PinSetTextResult>();
        List<String> channels = new LinkedList<String>();

        for (PinSetTextResult result : textResultList) {
            if (!channels.contains(result.getRegisterChannel())) {
                channels.add(result.getRegisterChannel());
            }
        }

        channels.sort(null);

        for (String ch : channels) {
            for (PinSetTextResult result : textResultList) {
                if (result.getRegisterChannel().equals(ch)) {
                    tmpResultList.add(result);
                }
            }
        }

        return tmpResultList;
    }

    protected String getHeaderComment(List<String> pinsetnames) {
        String pinnamesequent = "\r\n"+pinSetAlignment+"/* Set ";
        if (!pinsetnames.isEmpty()) {
            for (String pinname : pinsetnames) {
                pinnamesequent = pinnamesequent.concat(pinname + ", ");
            }
            pinnamesequent = pinnamesequent.substring(0, pinnamesequent.length() - 2);
        }
        return pinnamesequent.concat(" pin */");
    }

    /**
     * Gives subclasses the property's setting for automatic empty lines.
     */
    protected boolean getEmptyLinePinProperty(){
        return pinSetProperty.getEmptyLineAuto();
    }

    /**
     * Collects, for one register and channel, the bit masks of pins set to "0" and to "1", plus
     * any non-bit register value.
     */
    private class PinSetTextResult {
        private String regName;
        private String channel;
        private String portName;

        private int bitRecord0;
        private int bitRecord1;

        private String regValue;

        private Map<String,String> regBitsValue;

        public PinSetTextResult(String portName, String name, String ch, Map<String, String> regBitsValue) {
            this.portName = portName;
            this.regName = name;
            this.channel = ch;
            this.bitRecord0 = 0;
            this.bitRecord1 = 0;
            this.regBitsValue = regBitsValue;
        }

        public void setBitRecord0(int bitNum) {
            // Java uses only the low five bits of the shift count for an int, so a bitNum of 32
            // would set bit 0.
            this.bitRecord0 = this.bitRecord0 | (1 << bitNum);
        }

        public void setBitRecord1(int bitNum) {
            this.bitRecord1 = this.bitRecord1 | (1 << bitNum);
        }

        public int getBitRecord0() {
            return this.bitRecord0;
        }

        public int getBitRecord1() {
            return this.bitRecord1;
        }

        public void setRegValue(String regValue) {
            this.regValue = regValue;
        }

        public String getRegValue(){
            return this.regValue;
        }

        public String getRegisterName() {
            return this.regName;
        }

        public String getPortName(){
            return this.portName;
        }

        public String getRegisterChannel() {
            return this.channel;
        }

        public Map<String, String> getRegisterBitsValue() {
            return this.regBitsValue;
        }

    }
}
