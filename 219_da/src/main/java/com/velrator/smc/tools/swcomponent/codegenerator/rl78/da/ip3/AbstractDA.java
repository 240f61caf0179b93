/*
 * An allocatable for one channel, tied to the IP3DA setting id and given no binding id. Its id and
 * name are both "DA" followed by the level-0 channel, so channel "1" yields "DA1", and its type is
 * always "DA".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.ui.DACompositeSource;

public class AbstractDA extends EditorGeneratedAllcatable
{

    @Override
    protected String getSettingId()
    {
        return IP3Constants.IP3DA;
    }
    
	@Override
	protected String getBindingId()
    {
        return null;
    }

    @Override
	protected ICompositeSource initializeComposite()
	{
		// Each call returns a new source that holds this instance, so the page it builds edits
		// this allocatable's options.
		return new DACompositeSource(this);
	}
	
    public String getId()
    {
        return "DA" + getChannel(ChannelLevel.Level0); 
    }
    
    /**
     * Get the name
     *
     * @return the name
     */
    public String getName()
    {
        return "DA" + getChannel(ChannelLevel.Level0); 
    }
    
    /**
     * Get the type name.
     * @return the type
     */
    public String getType()
    {
        return "DA";
    }
}
