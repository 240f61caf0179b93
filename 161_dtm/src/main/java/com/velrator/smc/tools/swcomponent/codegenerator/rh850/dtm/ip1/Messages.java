package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1;

import org.eclipse.osgi.util.NLS;

/**
 * Text Messages
 */
public class Messages extends NLS {

    /**
     * Bundle name
     */
    private static final String BUNDLE_NAME =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1.messages"; //$NON-NLS-1$


    /**
     * textgrpsetting
     */
    public static String textgrpsetting;

    /**
     * issuemessage
     */
    public static String issuemessage;

    /**
     * textlblsel
     */
    public static String textlblsel;

    /**
     * DTMComposite message
     */
    public static String dTMComposite3;

    /**
     * DTMComposite message
     */
    public static String dTMComposite10;

    /**
     * DTMComposite message
     */
    public static String dTMComposite15;

    /**
     * DTMComposite message
     */
    public static String dTMComposite31;

    /**
     * DTMChannelComposite message
     */
    public static String dTMChannelComposite2;

    /**
     * DTMChannelComposite message
     */
    public static String dTMChannelComposite14;

    /**
     * DTMChannelComposite message
     */
    public static String dTMChannelComposite23;

    /**
     * DTMChannelComposite message
     */
    public static String dTMChannelComposite41;

    /**
     * DTMChannelComposite message
     */
    public static String dTMChannelComposite46;

    /**
     * commons
     */
    public static String commons;

    /**
     * opChannel
     */
    public static String opChannel;

    /**
     * opchannel3
     */
    public static String opchannel3;

    /**
     * DTMComposite_lblNewLabel_text
     */
    public static String DTMComposite_lblNewLabel_text;


    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Constructor
     */
    private Messages() {
        // Do nothing
    }
}
