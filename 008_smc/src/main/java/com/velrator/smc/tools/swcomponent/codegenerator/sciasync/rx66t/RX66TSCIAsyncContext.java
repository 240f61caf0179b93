/*
 * RX66T asynchronous SCI context with the same behaviour as RX651SCIAsyncContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651.RX651SCIAsyncContext;

public class RX66TSCIAsyncContext extends RX651SCIAsyncContext {
    
}
