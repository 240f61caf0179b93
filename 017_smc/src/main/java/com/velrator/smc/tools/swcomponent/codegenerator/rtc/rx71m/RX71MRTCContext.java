/*
 * Gives the RX71M RTC a component context whose filter is an RTCFilter built on this context and
 * created only once.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.RTCFilter;

public class RX71MRTCContext extends AbstractRXComponentContext
{
    private RTCFilter filter;
    
    /**
     * The filter is built on the first call, and every later call returns that same cached
     * instance.
     */
    public AbstractFilter createFilter()
    {
        if(filter == null)
            filter = new RTCFilter(this);
        return filter;
    }
}
