/*
 * Describes a DA allocatable for the editor. It reports the IP1 DA setting id and no binding id,
 * and it builds its settings UI through DACompositeSource. Its id and its name are both formed
 * from "DA" and the level-0 channel.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.ip1;

import com.velrator.smc.tools.swc.cg.riscv.da.ip1.ui.DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

public class AbstractDA extends EditorGeneratedAllcatable
{

    @Override
    protected String getSettingId ()
    {

        return IP1Constants.IP1DA;
    }


    @Override
    protected String getBindingId ()
    {
        return null;
    }

    @Override
    protected ICompositeSource initializeComposite ()
    {
        return new DACompositeSource(this);
    }
    
    @Override
    public String getId ()
    {
        // For a level-0 channel of "0" this gives "DA0", and getName returns the same string.
        return "DA" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName ()
    {
        return "DA" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    public String getType ()
    {
        return "DA";
    }
}
