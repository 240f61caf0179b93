/*
 * Attaches a child condition that holds only when three things are true: the channel tag condition
 * holds, RefInSig is set to AVCC, and PosInSig is not TempSensor. The base class parses the
 * parameter before the combined condition is built and added.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

public class AVCC0BindingAttachToChildCondition extends AbstractAttachToChildCondition {

    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);
        ICondition anChanCondition = new TagANChanCondition();
        ICondition refinsighCondition = new SelectionCondition(
                "RefInSig", "AVCC");
        // The NOT wrapper excludes the temperature-sensor input, and all three children of the AND
        // must hold together.
        NotCondition notCondition = new NotCondition();
        notCondition.addChild(new SelectionCondition("PosInSig", "TempSensor"));
        AndCondition condition = new AndCondition();
        condition.addChild(anChanCondition);
        condition.addChild(refinsighCondition);
        condition.addChild(notCondition);
        this.addChild(condition);
    }

}
