/*
 * Chooses which settings composite to build for the allocated GPT: a mode string starting with
 * "CompPwm" gets the compare-match PWM composite, and any other mode gets the base RX26T GPT
 * composite.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.AbstractGPTIP2;

import org.eclipse.swt.widgets.Composite;

public class RX26TGPTCompositeSource extends AbstractCompositeSource {

    public RX26TGPTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        String activeMode = ((AbstractGPTIP2) getAllocatable()).getGptMode();
        if (activeMode.startsWith("CompPwm")) {
            return new RX26TCompPWMComposite(parent, style);
        } 
        return new RX26TGPTComposite(parent, style);
    }
}
