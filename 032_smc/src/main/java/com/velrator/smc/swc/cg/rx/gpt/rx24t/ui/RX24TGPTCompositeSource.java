/*
 * Builds the GPT settings page for RX24T according to the selected operating mode. The mode is
 * read from the component filter's options, and each mode maps to one of the IP3 composites. Saw
 * PWM is the fallback.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx24t.ui;

import com.velrator.smc.swc.cg.rx.gpt.ip3.ui.AbstractGPTIP3Composite;
import com.velrator.smc.swc.cg.rx.gpt.ip3.ui.SawOneShotIP3Composite;
import com.velrator.smc.swc.cg.rx.gpt.ip3.ui.SawPWMIP3Composite;
import com.velrator.smc.swc.cg.rx.gpt.ip3.ui.TrianglePWM1IP3Composite;
import com.velrator.smc.swc.cg.rx.gpt.ip3.ui.TrianglePWM2IP3Composite;
import com.velrator.smc.swc.cg.rx.gpt.ip3.ui.TrianglePWM3IP3Composite;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import org.eclipse.swt.widgets.Composite;

public class RX24TGPTCompositeSource extends AbstractCompositeSource {

    public RX24TGPTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // The empty string is kept when no "Mode" option exists, so the switch falls to its
        // default case.
        String activeMode = "";
        String filterName = "Mode";
        for(FilterOption item :getAllocatable().getAllocator().getContext().
                getFilter().getOptions()){
            // The option id is matched ignoring case, and the first match wins because of the
            // break.
            if(filterName.equalsIgnoreCase(item.getId())){
                activeMode = item.getSelection().getId();
                break;
            }
        }
        AbstractGPTIP3Composite gptComposite;
        // Case labels are matched case-sensitively. For example, "TrianglePwm2" yields
        // TrianglePWM2IP3Composite, while "SawPwmMode", "" or any unlisted id yields
        // SawPWMIP3Composite.
        switch (activeMode) {
        case "SawOneShotMode":
            gptComposite = new SawOneShotIP3Composite(parent, style);
            break;
        case "TrianglePwm1":
            gptComposite = new TrianglePWM1IP3Composite(parent, style);
            break;
        case "TrianglePwm2":
            gptComposite = new TrianglePWM2IP3Composite(parent, style);
            break;
        case "TrianglePwm3":
            gptComposite = new TrianglePWM3IP3Composite(parent, style);
            break;
        default:
            gptComposite = new SawPWMIP3Composite(parent, style);
            break;
        }
        return gptComposite;
    }

}
