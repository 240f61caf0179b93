/*
 * Attaches a child condition that holds only when three things are true: the channel tag condition
 * holds, RefInSig is AVCC or REFOUT, and PosInSig is not TempSensor. The base class parses the
 * parameter first, then this three-part AND is built and added as the single child.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

public class AVSS0BindingAttachToChildCondition extends AbstractAttachToChildCondition {

    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);
        ICondition anChanCondition = new TagANChanCondition();
        // Instead of checking a single selection, this OR accepts either of the two RefInSig
        // values, each given as a name/value pair.
        ICondition refinsighCondition = new OrCondition(
                "RefInSig", "AVCC", "RefInSig", "REFOUT");
        NotCondition notCondition = new NotCondition();
        notCondition.addChild(new SelectionCondition("PosInSig", "TempSensor"));
        AndCondition condition = new AndCondition();
        condition.addChild(anChanCondition);
        condition.addChild(refinsighCondition);
        condition.addChild(notCondition);
        this.addChild(condition);
    }

}
