/*
 * Holds the GUI label strings for the MTU panels. NLS fills each public static String field, on
 * class load, from the entry in the messages properties bundle whose key has the same name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    //プロパティファイル名
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.messages";
    //GUIコンポーネントのラベル文字列
    public static String grpCounter;
    /**
     * Field names are the bundle keys, so renaming a field without its key leaves that label
     * without its text.
     */
    public static String TmrCntX;
    public static String lblClrSrc;
    public static String lblCntClk;
    public static String lblPeriod;
    public static String htkActual;
    public static String lblTgrFun;
    public static String htkTgrFun;
    public static String chkPinNF;
    public static String grpNFClk;
    public static String grpInt;
    public static String chkInt;
    public static String lblPri;
    public static String itemAlignCol2;
    public static String itemText;
    public static String itemTgrCompare;
    public static String itemTgrOut;
    public static String grpMultiInt;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor keeps the class static-only; only the static fields are used.
     */
    private Messages() {
    }
}
