/*
 * Turns a PinSetProperty into register-setting text for a project. getPinSetText builds an indent
 * string and then renders each pin on its own or, in Combine mode, all pins at once. For each
 * group it gathers per-register records from the provider's values or from the care registers. A
 * value of "1" or "0" sets the pin's bit in an OR or AND mask, and any other value becomes a
 * literal register value. Subclass hooks turn each record into AND, OR and assignment lines under
 * a header comment. setProject and setPinsetProperty must be called first.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.action.PinSetProperty;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.pinset.PinSetService;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractPinsetAnalyzer
{
    /**
     * Shared working list that is cleared and refilled for each group in getPinSetTextByNames.
     */
    private List<PinSetTextResult> pinSetResults = new LinkedList<PinSetTextResult>(); 
    private ISMCProject            project;
    private PinSetProperty         pinSetProperty;
    /**
     * Filled with spaces in getPinSetText and put in front of every output line and the header.
     */
    protected StringBuilder        pinSetAlignment = new StringBuilder();

    protected AbstractPinsetAnalyzer()
    {

    }

    public abstract boolean isSupport(ISMCProject project);

    /**
     * A null or empty return leaves that line out.
     */
    public abstract String getRegisterValueText(String portName, String registerName, String regValue);

    /**
     * bitValue0 is the mask of bits collected from "0" values, for example 0x0C for bits 2 and 3.
     */
    public abstract String getRegisterValueAndText(String portName, String registerName, int bitValue0);

    /**
     * bitValue1 is the mask of bits collected from "1" values.
     */
    public abstract String getRegisterValueOrText(String portName, String registerName, int bitValue1);

    /**
     * In Combine mode, register entries are merged only when both register name and channel match.
     */
    public abstract String getRegisterChannel(String portName);

    /**
     * Bit position that is shifted into the AND and OR masks.
     */
    public abstract int getRegisterBitNum(String portName);

    public void setProject(ISMCProject project)
    {
        this.project = project;
    }

    public void setPinsetProperty(PinSetProperty property)
    {
        this.pinSetProperty = property;
    }

    public String getPinSetText()
    {
        StringBuilder pinsettext = new StringBuilder();
        // A non-numeric alignment makes Integer.parseInt throw NumberFormatException.
        int alignment = Integer.parseInt(pinSetProperty.getAlignment());
        while (alignment != 0) {
            pinSetAlignment.append(" ");
            alignment--;
        }

        // Default mode: each pin gets its own header and register lines, so pins P10 and P11 give
        // two blocks. One list is reused for each pin.
        if (!"Combine".equals(pinSetProperty.getOrder())) {
            List<String> tmpPinName = new LinkedList<String>();
            for (String pinName : pinSetProperty.getPinNames()) {
                tmpPinName.clear();
                tmpPinName.add(pinName);
                pinsettext.append(getPinSetTextByNames(tmpPinName));
            }
        } else {
            // Combine mode: one header lists every pin, and matching register entries share masks.
            pinsettext.append(getPinSetTextByNames(pinSetProperty.getPinNames()));
        }

        return pinsettext.toString();
    }

    /**
     * Default null keeps results in creation order. A subclass may return register names joined by
     * "#" to fix the order.
     */
    public String getRegisterSequence()
    {
        return null;
    }

    private String getPinSetTextByNames(List<String> pinNames)
    {
        StringBuilder pinsettext = new StringBuilder();
        // Cleared so that records from the previous group are not rendered again.
        pinSetResults.clear();
        configurePinSetResults(pinNames);
        // An empty pin list or no records gives an empty string.
        if (!pinNames.isEmpty() && !pinSetResults.isEmpty()) {
            pinsettext.append(getHeaderComment(pinNames) + "\r\n");
            if (getRegisterSequence() == null) {
                for (PinSetTextResult result : pinSetResults) {
                    pinsettext.append(getPinSetTextByPinSetResult(result));
                }
            } else {
                // Records whose register is not named in the sequence are left out.
                String[] sequence = getRegisterSequence().split("#");
                for (String temp : sequence) {
                    for (PinSetTextResult result : pinSetResults) {
                        if (result.getRegisterName().equals(temp)) {
                            pinsettext.append(getPinSetTextByPinSetResult(result));
                        }
                    }
                }
            }
            StringBuilder tmp = new StringBuilder();
            // Drops the final two characters, the "\r\n" after the last rendered line, or the
            // header's own "\r\n" when no line was rendered.
            tmp.append(pinsettext.subSequence(0, pinsettext.length() - 2));
            return tmp.toString();
        }

        return pinsettext.toString();
    }

    private void configurePinSetResults(List<String> pinNames)
    {
        for (String pinName : pinNames) {
            String portName = pinSetProperty.getPortName(pinName);
            String channel = getRegisterChannel(portName);
            int bitNum = getRegisterBitNum(portName);
            // A non-empty care register map switches to rendering only those registers.
            if (pinSetProperty.getCareRegisters().isEmpty()) {
                List<IPinSetValue> values = getPinSetValue(pinName, portName);
                if (values != null) {
                    String tmpValue;
                    for (IPinSetValue value : values) {
                        tmpValue = value.getValue();
                        // Provider values that are null or "-" are not written.
                        if (tmpValue != null && !"-".equals(tmpValue)) {
                            configPinSetResult(portName, channel, bitNum, tmpValue, value.getRegister());
                        }
                    }
                }
            } else {
                composeCareRegistersPinsetResult(portName, pinName, channel, bitNum);
            }
        }
    }

    /**
     * A care value of "default", in any letter case, is replaced by the provider's value for that
     * register. If the provider has none, the register is skipped. Any other care value is used
     * literally.
     */
    private void composeCareRegistersPinsetResult(String portName, String pinName, String channel, int bitNum)
    {
        for (String reg : pinSetProperty.getCareRegisters()) {
            if ("default".equalsIgnoreCase(this.pinSetProperty.getCareRegValue(reg))) {
                String regValue = getRegisterDefaultValue(portName, pinName, reg);
                if (regValue != null) {
                    configPinSetResult(portName, channel, bitNum, regValue, reg);
                }
            } else {
                configPinSetResult(portName, channel, bitNum, this.pinSetProperty.getCareRegValue(reg), reg);
            }
        }
    }

    /**
     * Returns the first provider value for reg that is not null and not "-", or null.
     */
    private String getRegisterDefaultValue(String portName, String pinName, String reg)
    {
        List<IPinSetValue> values = getPinSetValue(pinName, portName);
        if (values != null) {
            String tmpValue;
            for (IPinSetValue value : values) {
                tmpValue = value.getValue();
                if (tmpValue != null && !"-".equals(tmpValue) && value.getRegister().equals(reg)) {
                    return tmpValue;
                }
            }
        }

        return null;
    }

    private void configPinSetResult(String portName, String channel, int bitNum, String value, String registerName)
    {
        PinSetTextResult result = null;
        // Only in Combine mode are records reused; if several match, the last one wins.
        if ("Combine".equals(this.pinSetProperty.getOrder())) {
            for (PinSetTextResult tmpResult : pinSetResults) {
                if (tmpResult.getRegisterName().equals(registerName) && tmpResult.getRegisterChannel().equals(channel)) {
                    result = tmpResult;
                }
            }
        }

        if (result == null) {
            result = new PinSetTextResult(portName, registerName, channel);
            pinSetResults.add(result);
        }

        // Example: "1" with bitNum 3 ORs 8 into bitRecord1. A literal value replaces any earlier
        // regValue on the same record.
        if ("1".equals(value)) {
            result.setBitRecord1(bitNum);
        } else if ("0".equals(value)) {
            result.setBitRecord0(bitNum);
        } else {
            result.setRegValue(value);
        }
    }

    private List<IPinSetValue> getPinSetValue(String pinName, String portName)
    {
        // The provider is chosen per project through PinSetService.
        IPinSetProvider provider = PinSetService.getPinsetValueProvider(project);
        return provider.getPinSetValues(pinName, portName, project);
    }

    /**
     * Renders the AND line, then the OR line, then the assignment line. A zero mask skips its
     * hook, but getRegisterValueText is always called, even when regValue is null.
     */
    private String getPinSetTextByPinSetResult(PinSetTextResult result)
    {
        String text = new String("");
        if (result != null) {
            String regName = result.getRegisterName();
            String portName = result.getPortName();

            int value = result.getBitRecord0();
            String andtext;
            String ortext;
            String regtext;
            if (value != 0) {
                andtext = getRegisterValueAndText(portName, regName, value);
                if (andtext != null && !andtext.isEmpty()) {
                    text = this.pinSetAlignment + andtext + "\r\n";
                }
            }

            value = result.getBitRecord1();
            if (value != 0) {
                ortext = getRegisterValueOrText(portName, regName, value);
                if (ortext != null && !ortext.isEmpty()) {
                    text += (this.pinSetAlignment + ortext + "\r\n");
                }
            }

            regtext = getRegisterValueText(portName, regName, result.getRegValue());
            if (regtext != null && !regtext.isEmpty()) {
                text += (this.pinSetAlignment + regtext + "\r\n");
            }
        }

        return text;
    }

    private List<PinSetTextResult> sortPinSetTextByChannel(List<PinSetTextResult> textResultList)
    {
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

    protected String getHeaderComment(List<String> pinsetnames)
    {
        String pinnamesequent = new String("\r\n" + this.pinSetAlignment + "/* Set ");
        if (!pinsetnames.isEmpty()) {
            for (String pinname : pinsetnames) {
                pinnamesequent = pinnamesequent.concat(pinname + ", ");
            }
            // Cuts the trailing ", " after the last pin name.
            pinnamesequent = pinnamesequent.substring(0, pinnamesequent.length() - 2);
        }
        pinnamesequent = pinnamesequent.concat(" pin */");
        return pinnamesequent;
    }

    /**
     * One record per register, or per register and channel in Combine mode. Its masks are ints, so
     * Java's shift uses only the low five bits of bitNum.
     */
    private class PinSetTextResult
    {
        private String regName;
        private String channel;
        private int    bitRecord0;
        private int    bitRecord1;
        private String regValue;
        private String portName;

        public PinSetTextResult(String portName, String name, String ch)
        {
            this.portName = portName;
            this.regName = name;
            this.channel = ch;
            this.bitRecord0 = 0;
            this.bitRecord1 = 0;
        }

        public void setBitRecord0(int bitNum)
        {
            bitRecord0 |= (1 << bitNum);
        }

        public void setBitRecord1(int bitNum)
        {
            bitRecord1 |= (1 << bitNum);
        }

        public int getBitRecord0()
        {
            return bitRecord0;
        }

        public int getBitRecord1()
        {
            return bitRecord1;
        }

        public void setRegValue(String regValue)
        {
            this.regValue = regValue;
        }

        public String getRegValue()
        {
            return regValue;
        }

        public String getRegisterName()
        {
            return regName;
        }

        public String getPortName()
        {
            return portName;
        }

        public String getRegisterChannel()
        {
            return channel;
        }
    }

    /**
     * Lets subclasses read the empty-line flag from the current property.
     */
    protected boolean getEmptyLinePinProperty()
    {
        return pinSetProperty.getEmptyLineAuto();
    }
}
