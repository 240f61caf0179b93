/*
 * Eleven steps numbered 1 to 11 in declaration order. getValue returns the number boxed as an
 * Integer.
 */
package com.velrator.smc.tools.clocks.components.common;

public enum FxmlLoadStep {
    RELOADCUSTOMFXML(1), INITSETTING(2), CALCULATION(3), SAVEDEFAULT(4), LOADCURRENTDATA(5), MACROBINDING(6), OUTPUTBINDING(
            7), INITPINBIING(8), SAVECURRENT(9), INITLISTENER(10), SWITCHERCHECK(11);

    private int value;

    private FxmlLoadStep(int step) {
        this.value = step;
    }

    public Integer getValue() {
        return this.value;
    }
}
