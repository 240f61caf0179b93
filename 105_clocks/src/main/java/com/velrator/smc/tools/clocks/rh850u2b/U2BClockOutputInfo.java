/*
 * Each enum constant describes one clock output, with its output key, an optional function id, a
 * display name, an option id and a display scale. The scale is the only mutable part. Because enum
 * constants are single program-wide instances, the scale and the listener set are shared by every
 * caller that uses a constant. setScale changes the scale and then tells each registered listener,
 * in the order the listeners were added. A re-entrancy flag stops a listener from starting a
 * nested change while that notification runs.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;
import com.velrator.smc.tools.clocks.output.IScaleChangeListener;
import com.velrator.smc.tools.clocks.output.ScaleChangeEvent;

import java.util.LinkedHashSet;
import java.util.Set;

public enum U2BClockOutputInfo
        implements
        IClockOutputInfo {

    /**
     * Constants built with four arguments leave funId unset, so getFunId returns null for them.
     */
    CLK_HVIOSC("hvioscoutput", Messages.U2BClockOutputInfo_CLK_HVIOSCName, "CLKHVIOSC", ClockScale.MHz),
    /**
     * Constants built with five arguments carry a function id between the output key and the name.
     */
    CLK_LSIOSC("lsioscoutput", "LIOSC_CLOCK", Messages.U2BClockOutputInfo_CLK_LSIOSCName, "CLKLSIOSC", ClockScale.KHz),
    CLK_EMG("emgoutput", Messages.U2BClockOutputInfo_CLK_EMGName, "CLKEMG", ClockScale.MHz),
    CLKA_LPS("lpsoutput", Messages.U2BClockOutputInfo_CLKA_LPSName, "CLKALPS", ClockScale.MHz),
    CLK_ECMCNT("ecmcntoutput", "ECMCNT_CLOCK", Messages.U2BClockOutputInfo_CLK_ECMCNTName, "CLKECMCNT", ClockScale.MHz),
    CLK_IOSC("ioscoutput", Messages.U2BClockOutputInfo_CLK_IOSCName, "CLKIOSC", ClockScale.MHz),
    CLK_HSIOSC("hsioscoutput", Messages.U2BClockOutputInfo_CLK_HSIOSCName, "CLKHSIOSC", ClockScale.MHz),
    CLKA_WDTBA("wdtbaoutput", Messages.U2BClockOutputInfo_CLKA_WDTBAName, "CLKAWDTBA", ClockScale.KHz),
    CLKA_TAUJ("taujoutput", Messages.U2BClockOutputInfo_CLKA_TAUJName, "CLKATAUJ", ClockScale.MHz),
    CLKA_RTCA("rtcaoutput", Messages.U2BClockOutputInfo_CLKA_RTCAName, "CLKARTCA", ClockScale.MHz),
    CLKA_ADC("adcoutput", Messages.U2BClockOutputInfo_CLKA_ADCName, "CLKAADC", ClockScale.MHz),
    EXTCLK0O("extclk0o", "EXTCLK0O_CLOCK", Messages.U2BClockOutputInfo_EXTCLK0OName, "EXTCLK0O", ClockScale.MHz),
    EXTCLK1O("extclk1o", "EXTCLK1O_CLOCK", Messages.U2BClockOutputInfo_EXTCLK1OName, "EXTCLK1O", ClockScale.MHz),
    CLK_MSPI("mspioutput", "MSPI_CLOCK", Messages.U2BClockOutputInfo_CLK_MSPIName, "CLKMSPI", ClockScale.MHz),
    CLK_RLIN3("rlin3output", Messages.U2BClockOutputInfo_CLK_RLIN3Name, "CLKRLIN3", ClockScale.MHz),
    CLK_RLIN3_CH23("rlin3ch23output", Messages.U2BClockOutputInfo_CLK_RLIN3_CH23Name, "CLKRLIN3CH23", ClockScale.MHz),
    CLK_GTM("gtmoutput", Messages.U2BClockOutputInfo_CLK_GTMName, "CLKGTM", ClockScale.MHz),
    CLK_WDTB("wdtboutput", "WDTB_CLOCK", Messages.U2BClockOutputInfo_CLK_WDTBName, "CLKWDTB", ClockScale.MHz),
    CLK_CANFD_C("canfdcoutput", Messages.U2BClockOutputInfo_CLK_CANFDCName, "CLKCANFDC", ClockScale.MHz),
    CLK_CANFD_XIN("canfdxinoutput", Messages.U2BClockOutputInfo_CLK_CANFDXINName, "CLKCANFDXIN", ClockScale.MHz),
    CLK_MOSC("moscoutput", Messages.U2BClockOutputInfo_CLK_MOSCName, "CLKMOSC", ClockScale.MHz),
    CLKC_CPU("ccpuoutput", Messages.U2BClockOutputInfo_CLKC_CPUName, "CLKCCPU", ClockScale.MHz),
    CLKC_SBUS("csbusoutput", Messages.U2BClockOutputInfo_CLKC_SBUSName, "CLKCSBUS", ClockScale.MHz),
    CLKC_HBUS("chbusoutput", Messages.U2BClockOutputInfo_CLKC_HBUSName, "CLKCHBUS", ClockScale.MHz),
    CLKC_UHSB("cuhsboutput", Messages.U2BClockOutputInfo_CLKC_UHSBName, "CLKCUHSB", ClockScale.MHz),
    CLKC_SHSB("cshsboutput", Messages.U2BClockOutputInfo_CLKC_SHSBName, "CLKCSHSB", ClockScale.MHz),
    CLKC_HSB("chsboutput", Messages.U2BClockOutputInfo_CLKC_HSBName, "CLKCHSB", ClockScale.MHz),
    CLKC_LSB("clsboutput", Messages.U2BClockOutputInfo_CLKC_LSBName, "CLKCLSB", ClockScale.MHz),

    CLK_CPU("cpuoutput", Messages.U2BClockOutputInfo_CLK_CPUName, "CLKCPU", ClockScale.MHz),
    CLK_SBUS("sbusoutput", Messages.U2BClockOutputInfo_CLK_SBUSName, "CLKSBUS", ClockScale.MHz),
    CLK_HBUS("hbusoutput", Messages.U2BClockOutputInfo_CLK_HBUSName, "CLKHBUS", ClockScale.MHz),
    CLK_UHSB("uhsboutput", Messages.U2BClockOutputInfo_CLK_UHSBName, "CLKUHSB", ClockScale.MHz),
    CLK_HSB("hsboutput", Messages.U2BClockOutputInfo_CLK_HSBName, "CLKHSB", ClockScale.MHz),
    CLK_LSB("lsboutput", Messages.U2BClockOutputInfo_CLK_LSBName, "CLKLSB", ClockScale.MHz),
    CLK_DFP("dfpoutput", Messages.U2BClockOutputInfo_CLK_DFPName, "CLKDFP", ClockScale.MHz),
    CLK_DFP_DIV2("dfpdiv2output", Messages.U2BClockOutputInfo_CLK_DFP_DIV2Name, "CLKDFPDIV2", ClockScale.MHz),

    DCKZ("dckzoutput", Messages.U2BClockOutputInfo_DCKZName, "DCKZ", ClockScale.MHz);

    private U2BClockOutputInfo(String outputKey,
            String name,
            String optionId,
            ClockScale scale) {
        this.outputKey = outputKey;
        this.name = name;
        this.optionId = optionId;
        this.scale = scale;
    }
    /**
     * Delegates the shared fields to the four-argument constructor and only adds the function id
     * afterwards.
     */
    private U2BClockOutputInfo(String outputKey,
            String funId,
            String name,
            String optionId,
            ClockScale scale) {

        this(outputKey,
                name,
                optionId,
                scale);
        this.funId = funId;
    }

    @Override
    public String getOutputKey() {
        return outputKey;
    }

    @Override
    public String getFunId() {
        return funId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getOptionId() {
        return optionId;
    }

    @Override
    public ClockScale getScale() {
        return scale;
    }

    /**
     * Example: CLK_LSIOSC starts at KHz, and setScale(MHz) stores MHz and notifies the listeners.
     * A second setScale(MHz) returns at the equality check, so listeners hear nothing when the
     * scale does not change.
     */
    @Override
    public void setScale(ClockScale scale) {
        // A listener that calls setScale from inside scaleChanged is ignored silently, so the
        // scale stays at the value being announced.
        if (inNotifyScaleChanged)
            return;
        // This check runs on the current field before the assignment, so the current scale must be
        // non-null when setScale is called.
        if (this.scale.equals(scale))
            return;
        this.scale = scale;
        notifyScaleChanged();
    }

    /**
     * Does nothing when no listener has ever been added, because the set is only created on the
     * first add.
     */
    private void notifyScaleChanged() {
        if (changeListeners == null)
            return;
        try {
            // The flag is set before any listener runs and is cleared in finally, so it is reset
            // even if logging throws.
            inNotifyScaleChanged = true;
            // One event carries the new scale and is shared by every listener in this round.
            ScaleChangeEvent event = new ScaleChangeEvent(scale);
            for (IScaleChangeListener listener : changeListeners) {
                try {
                    listener.scaleChanged(event);
                } catch (Exception e) {
                    // A failing listener is logged and skipped, and the loop goes on so that later
                    // listeners are still notified.
                    ClockPlugin.logException(e);
                }
            }
        } finally {
            inNotifyScaleChanged = false;
        }
    }

    @Override
    public void addScaleChangeListener(IScaleChangeListener listener) {
        // The set is created lazily on the first add. LinkedHashSet keeps insertion order and
        // ignores a listener that is added twice.
        if (changeListeners == null)
            changeListeners = new LinkedHashSet<IScaleChangeListener>();
        changeListeners.add(listener);
    }

    @Override
    public void removeScaleChangeListener(IScaleChangeListener listener) {
        // Removing a listener before any has been added is a no-op.
        if (changeListeners == null)
            return;
        changeListeners.remove(listener);
    }

    private String outputKey;
    private String funId;
    private String name;
    private String optionId;
    /**
     * Set at construction and changed only through setScale, so it holds the last scale that was
     * accepted.
     */
    private ClockScale scale;

    // guards against re-entrant scale changes while listeners are notified
    private boolean inNotifyScaleChanged;

    // listeners
    private Set<IScaleChangeListener> changeListeners;

}
