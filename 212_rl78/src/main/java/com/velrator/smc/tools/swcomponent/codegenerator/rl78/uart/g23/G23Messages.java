package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import org.eclipse.osgi.util.NLS;

/**
 * G23 UART messages.
 *
 */
public class G23Messages extends NLS {
    static {
        // The bundle name is built from UART_BINDING, so changing that constant moves the messages
        // file that is looked up.
        NLS.initializeMessages(G23Constants.UART_BINDING + ".g23messages", G23Messages.class);
    }

    /**
     * The message bundle is not intended to be instantiated.
     */
    private G23Messages() {
    }

	/**
	 * label output setting.
	 */
    public static String grpOutputSetting;

}
