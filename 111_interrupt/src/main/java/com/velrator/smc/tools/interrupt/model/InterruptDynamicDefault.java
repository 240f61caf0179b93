/*
 * Maps an XML document with root interruptdefault, reading each interrupt element into an
 * Interrupt, and looks up a default value by function id.
 */
package com.velrator.smc.tools.interrupt.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "interruptdefault")
public class InterruptDynamicDefault {

    @XmlElement(name = "interrupt")
    private List<Interrupt> interrupts;

    public List<Interrupt> getInterrupts() {
        return interrupts;
    }

    /**
     * Scans the list in order and returns the value of the first entry whose function id equals
     * funcId, or null when none matches.
     */
    public String getDefaultVectNumByFunctId (String funcId) {
    	for(Interrupt one : interrupts) {
    		if (one.getInterruptFunId().equals(funcId)) {
    			return one.getValue();
    		}
    	}
    	return null;
    }

}
