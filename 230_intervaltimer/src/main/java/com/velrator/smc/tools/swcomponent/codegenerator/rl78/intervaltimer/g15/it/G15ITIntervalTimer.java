/*
 * Defines the IT allocatable for the RL78G15 interval timer. It supplies its binding id, its id
 * and display name, the settings UI source and the generated code items. initializeComposite
 * returns the G15 panel source. initializeCode registers a header, a body and a user C code item,
 * each bound to a template loaded from the plugin bundle under resource/template/RL78G15.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.it;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15.it.ui.G15ITCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.AbstractITIntervalTimer;

public class G15ITIntervalTimer extends AbstractITIntervalTimer {

    /**
     * This binding id belongs to the G15 variant and differs from the g16 IT binding id in
     * G16Constants.
     */
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.it.g15";
    }

    /**
     * The id and the name both return "IT", so code keyed on either one sees the same string.
     */
    @Override
    public String getId() {
        return "IT";
    }

    @Override
    public String getName() {
        return "IT";
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new G15ITCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource source) {

        // Each code item gets its template before addCode. The source receives the head, body and
        // user code in that order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G15/it.h"));
        source.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G15/it.c"));
        source.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G15/it_user.c"));
        source.addCode(code);
    }

}
