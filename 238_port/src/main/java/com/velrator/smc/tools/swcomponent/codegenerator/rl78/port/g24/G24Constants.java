/*
 * Holds the four binding id strings for the port component and its channel, item and check-box
 * proxies; G24Port.getBindingId returns PORT_BINDINGID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

/**
* 类似Const定义类的功能
*/
public final class G24Constants {
	// Port 組件的 Binding ID
	public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24";
    // Port 的proxy的id
    public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.g24";
    // Port 的Item的proxy的id
    public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.g24";
	// Port 的Portncheck的proxy的id
    public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.g24";
    
    /**
     * Private, so the holder is never instantiated and only its static fields are used.
     */
    private G24Constants() {
    }

}
