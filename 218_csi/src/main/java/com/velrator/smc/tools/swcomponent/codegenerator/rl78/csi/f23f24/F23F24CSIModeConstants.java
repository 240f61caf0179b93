/*
 * Holds the string constants for the F23F24 CSI mode: the binding id, and the two substrings that
 * F23F24CSIMode looks for in the ModeSetting selection id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

/**
 * <p>
 * F23F24 CSIMode定数のクラス
 * </p>
 *
 *
 */
public class F23F24CSIModeConstants {

    /**
     * 構造関数
     * 
     */
    private F23F24CSIModeConstants() {
        // Throwing here blocks instantiation, even through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * バインディング
     */
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24";

    /**
     * 送信モード
     */
    public static final String TRANSMODE = "Trans";

    /**
     * 受信モード
     */
    public static final String RECVMODE = "Recv";

}
