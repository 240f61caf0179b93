/*
 * Settings panel for the F1KH multi-PWM function that adds master and slave child channels when
 * asked. It decides whether the child goes to the TAUB or the TAUD helper by reading the edited
 * allocatable's ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.F1KHTAUBMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kh.F1KHTAUDMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ui.MULTIPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHMultiPWMComposite  extends MULTIPWMComposite{


    private static final String TAUB_NAME = "TAUB"; //$NON-NLS-N$
    private static final String TAUD_NAME = "TAUD"; //$NON-NLS-N$

    public F1KHMultiPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * cmdNo is the channel text passed to the helper as the new master's channel. The check uses
     * contains, not equals, so an ID such as "TAUB0" matches. TAUB is tested first, so an ID
     * holding both names goes to TAUB, and an ID holding neither adds nothing.
     */
    @Override
    protected void addChildma(String cmdNo) {
        if (getAllocatable().getId().contains(TAUB_NAME)) {
            F1KHTAUBMultiPWM.addChildRH850F1KH(getAllocatable(),cmdNo);
        }
        else if (getAllocatable().getId().contains(TAUD_NAME)) {
            F1KHTAUDMultiPWM.addChildRH850F1KH(getAllocatable(),cmdNo);
        }
    }

    /**
     * Dispatches slave channels the same way as addChildma, with the same TAUB-first order and the
     * same silent no-op when neither name matches.
     */
    @Override
    protected void addChildslave(String cmdNo) {
        if (getAllocatable().getId().contains(TAUB_NAME)) {
            F1KHTAUBMultiPWM.addSlaveChildRH850F1KH(getAllocatable(),cmdNo);
        }
        else if (getAllocatable().getId().contains(TAUD_NAME)) {
            F1KHTAUDMultiPWM.addSlaveChildRH850F1KH(getAllocatable(),cmdNo);
        }
    }
}
