/*
 * Models an F1KH input-interval function on a TAUJ channel, on top of AbstractInputinterval, with
 * its own TAUJ composite source and binding id. Its id and name join "TAUJ" with the Level0 unit
 * and the Level1 channel. initializePin sets a condition on the TAUJ0I0 pin binding based on that
 * id. initializeCode registers header, body and user C code built from the RH850F1KH tauj
 * templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh.ui.F1KHTAUJInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.AbstractInputinterval;

/**
 * Concrete model class extending AbstractInputinterval
 *
 */
public class F1KHTAUJInputinterval extends AbstractInputinterval {

    @Override
    protected AbstractCompositeSource initializeComposite()    {
        return new F1KHTAUJInputintervalCompositeSource(this);
    }

    @Override
    protected String getBindingId()	{
        return F1KHInputintervalConstants.TAUJBINDINGID;
    }

    @Override
    public String getId()	{
        // getName() builds the same string, and initializePin searches this id format, so a format
        // change must keep the two in step.
        return "TAUJ" + getChannel(ChannelLevel.Level0)
        + getChannel(ChannelLevel.Level1);
    }

    public String getName()	{
        return "TAUJ" + getChannel(ChannelLevel.Level0)
        + getChannel(ChannelLevel.Level1);
    }

    public String getType()    {
        return "TAUJ";
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)    {
        // This is unit followed by channel, so unit 0, channel 2 yields "TAUJ02".
        String tauname = getId();

        if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId()))
        {
            // Ids containing TAUJ02, TAUJ03, TAUJ22 or TAUJ23 get a SelectionCondition on option
            // "TAUJTTINselection" with "taujport", and every other id gets a TrueCondition.
            // Because the test uses contains, a longer id such as "TAUJ021" (unit 0, channel 21)
            // also matches.
            if (tauname.contains("TAUJ02") || tauname.contains("TAUJ03") || tauname.contains("TAUJ22") || tauname.contains("TAUJ23"))
            {
                binding.setCondition(new SelectionCondition("TAUJTTINselection", "taujport"));
            }
            else
            {
                binding.setCondition(new TrueCondition());
            }
        }
        // The condition is set before the binding reaches the base class, so the base class sees
        // it.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)  {
        // The header, body and user pieces are each given their template before being added, and
        // the shared variable is reassigned only after each addCode.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/tauj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/tauj_user.c"));
        codeSource.addCode(code);
    }
}
