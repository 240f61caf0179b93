/*
 * Holds two title arrays built from localized Messages strings. They are in the same order, but
 * ECMTITLE has four error-trigger entries and ECMTITLEA8 only two, giving twelve and ten entries.
 * TITLE0 and DES_INDEX are shared constants alongside them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

public final class IP1Constants {
    protected static final String TITLE0 = "+/-";
    protected static final String[] ECMTITLE = new String[] { Messages.textConfig, Messages.textResource,
            Messages.textmaskint,
            Messages.textIntg,
            Messages.textDCLS,
            Messages.textInternalreset,
            Messages.textErroroutput,
            Messages.textErrortrigger,
            Messages.textErrortrigger1,
            Messages.textErrortrigger2,
            Messages.textErrortrigger3,
            Messages.textDelaytimerstart
    };
    protected static final String[] ECMTITLEA8 = new String[] { Messages.textConfig, Messages.textResource,
            Messages.textmaskint,
            Messages.textIntg,
            Messages.textDCLS,
            Messages.textInternalreset,
            Messages.textErroroutput,
            Messages.textErrortrigger,
            Messages.textErrortrigger1,
            Messages.textDelaytimerstart
    };

    protected static final int DES_INDEX = 4;

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private IP1Constants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
