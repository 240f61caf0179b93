/*
 * Collects pinset settings: pins mapped to port names, care registers mapped to values, an order
 * mode, an alignment width and an empty-line flag. PinsetAction fills it from template tags, and
 * AbstractPinsetAnalyzer reads it to build text. Both maps are LinkedHashMaps, so the list getters
 * return keys in insertion order, and a key that repeats keeps its first value.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.action;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PinSetProperty
{
    /**
     * Stored as a string in orderby. The analyzer compares only against "Combine", so any other
     * value behaves like Default.
     */
    public enum SequentMode {
        Default, Combine
    };

    private LinkedHashMap<String, String> pinNames;
    private LinkedHashMap<String, String> careRegs;
    private String                        orderby   = SequentMode.Default.toString();
    /**
     * The analyzer parses this as an integer count of leading spaces, so "4" gives four.
     */
    private String                        alignment = "4";
    private boolean                       emptyLineAuto = true;

    public PinSetProperty() {
        pinNames = new LinkedHashMap<String, String>();
        careRegs = new LinkedHashMap<String, String>();
    }

    /**
     * Empties both maps only; order, alignment and the empty-line flag keep their values.
     */
    public void clearProperty()
    {
        pinNames.clear();
        careRegs.clear();
    }

    /**
     * Returns a new list on every call, so changing it does not change the map.
     */
    public List<String> getPinNames()
    {
        List<String> tmpPinNamea = new ArrayList<String>();
        for (Map.Entry<String, String> pair : pinNames.entrySet()) {
            tmpPinNamea.add(pair.getKey());
        }

        return tmpPinNamea;
    }

    /**
     * First port name wins: a second call for the same pin is ignored.
     */
    public void setPinName(String pinName, String portName)
    {
        if (!pinNames.containsKey(pinName))
            pinNames.put(pinName, portName);
    }

    public String getPortName(String pinName)
    {
        return pinNames.get(pinName);
    }

    public List<String> getCareRegisters()
    {
        List<String> tmpReg = new ArrayList<String>();
        for (Map.Entry<String, String> pair : careRegs.entrySet()) {
            tmpReg.add(pair.getKey());
        }

        return tmpReg;
    }

    public String getCareRegValue(String careReg)
    {
        return careRegs.get(careReg);
    }

    /**
     * Same first-wins rule as setPinName.
     */
    public void setCareRegister(String register, String value)
    {
        if (!careRegs.containsKey(register)) {
            careRegs.put(register, value);
        }
    }

    public void setOrder(String order)
    {
        orderby = order;
    }

    public String getOrder()
    {
        return orderby;
    }

    public void setAlignment(String alignment)
    {
        this.alignment = alignment;
    }

    public String getAlignment()
    {
        return alignment;
    }

    public void setEmptyLineAuto(boolean added)
    {
        this.emptyLineAuto = added;
    }

    public boolean getEmptyLineAuto()
    {
        return emptyLineAuto;
    }
}
