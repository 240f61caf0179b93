/*
 * Plain mutable holder pairing a vector number and an interrupt name with a list of Interrupt
 * configurations.
 */
package com.velrator.smc.tools.interrupt.model;

import java.util.ArrayList;
import java.util.List;

public class InterruptInfo {
    private String vectorNum;
    private String interruptName;
    /**
     * Starts as an empty list, so the getter returns a non-null list unless null is later passed
     * to the setter.
     */
    private List<Interrupt> interruptConfigList = new ArrayList<Interrupt>();
    
    public InterruptInfo(String vectorNum, String interruptName, List<Interrupt> interruptConfigList) {
        this.vectorNum = vectorNum;
        this.interruptName = interruptName;
        // A null argument keeps the empty default rather than storing null; the setter has no such
        // check. The getter returns the stored list itself, so edits through it change this
        // object.
        if (interruptConfigList != null)
            this.interruptConfigList = interruptConfigList;
    }
    
    public String getVectorNum() {
        return vectorNum;
    }
    public void setVectorNum(String vectorNum) {
        this.vectorNum = vectorNum;
    }
    public String getInterruptName() {
        return interruptName;
    }
    public void setInterruptName(String interruptName) {
        this.interruptName = interruptName;
    }
    public List<Interrupt> getInterruptConfigList() {
        return interruptConfigList;
    }
    public void setInterruptConfigList(List<Interrupt> interruptConfigList) {
        this.interruptConfigList = interruptConfigList;
    }
    
    
}
