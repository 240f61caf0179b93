/*
 * Supplies the configuration editor UI: createComposite builds a BleCustomProfileComposite under
 * the given parent and style, then initialises it from the configuration passed to the
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import org.eclipse.swt.widgets.Composite;

/*
 * Component composite source
 */
public class BleConfigurationCompositeSource implements IConfigurationCompositeSource {


    private QEConfiguration configuration;

    /*
     * Constructor
     */
    public BleConfigurationCompositeSource(QEConfiguration inConfiguration)
    {
        configuration = inConfiguration;
    }

    /*
     * Create composite
     */
    public Composite createComposite(Composite inParent, int inStyle)
    {

        BleCustomProfileComposite bleCustomProfileComposite = new BleCustomProfileComposite(inParent, inStyle);
        // initializeUI runs on every call, so each composite created is filled from the same
        // configuration object.
        bleCustomProfileComposite.initializeUI(configuration);

        return bleCustomProfileComposite;
    }


}
