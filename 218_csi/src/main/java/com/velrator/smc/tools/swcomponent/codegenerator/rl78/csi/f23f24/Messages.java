/*
 * Loads the localized texts for the F23F24 CSI conflict message through Eclipse NLS. When the
 * class loads, the three public static strings are filled by field name from the messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * F23F24 Messagesのクラス
 * </p>
 */
public class Messages extends NLS {
    /** プロパティ */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24.messages"; //$NON-NLS-1$

    /** 同じチャネル */
    public static String sameChannelConflict;

    /** 送信 */
    public static String transmit;

    /** 受信 */
    public static String receive;

    /**
     * 構造関数
     * 
     */
    private Messages() {
    }

    /**
     * メッセージを初期化
     */
    static {
        // Assigns each public static String field the value of the bundle key with the same name.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
