/*
 * Defines the RH850U2C clock outputs as enum constants. Each constant carries an output key, an
 * optional function id, a localized display name from Messages, an option id and a display scale.
 * The scale is the only property that can change. Enum constants are single JVM-wide instances, so
 * a change made through setScale is seen by every holder of that constant. setScale stores the new
 * scale, then synchronously notifies that constant's registered IScaleChangeListeners in
 * registration order, and ignores re-entrant changes to the same constant while the notification
 * runs.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.output.ClockScale;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;
import com.velrator.smc.tools.clocks.output.IScaleChangeListener;
import com.velrator.smc.tools.clocks.output.ScaleChangeEvent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Constants differ only in the data passed to the constructors; which constructor a constant uses
 * decides whether it has a function id.
 */
public enum U2CClockOutputInfo implements IClockOutputInfo {
	/**
	 * The four-argument form leaves funId null, as for this KHz-scaled output.
	 */
	CLK_LSIOSC("lsioscoutput", Messages.U2CClockOutputInfo_CLK_LSIOSCName, "CLKLSIOSC", ClockScale.KHz),

    CLK_EMG("emgoutput", Messages.U2CClockOutputInfo_CLK_EMGName, "CLKEMG", ClockScale.MHz),

    CLKA_LPS("lpsoutput", Messages.U2CClockOutputInfo_CLKA_LPSName, "CLKALPS", ClockScale.MHz),

    /**
     * The five-argument form: the second string is the function id and the third the display name;
     * both are Strings, so swapping them would still compile but put an id where the label
     * belongs.
     */
    CLK_ECMCNT("ecmcntoutput", "ECMCNT_CLOCK", Messages.U2CClockOutputInfo_CLK_ECMCNTName, "CLKECMCNT", ClockScale.MHz),

    CLK_IOSC("ioscoutput", Messages.U2CClockOutputInfo_CLK_IOSCName, "CLKIOSC", ClockScale.MHz),

    CLK_HSIOSC("hsioscoutput", Messages.U2CClockOutputInfo_CLK_HSIOSCName, "CLKHSIOSC", ClockScale.MHz),

    CLK_SYSIOSC("sysioscoutput", Messages.U2CClockOutputInfo_CLK_SYS_IOSCName, "CLKSYSIOSC", ClockScale.MHz),

    CLKA_WDTBA("wdtbaoutput", Messages.U2CClockOutputInfo_CLKA_WDTBAName, "CLKAWDTBA", ClockScale.KHz),

    CLKA_TAUJ("taujoutput", Messages.U2CClockOutputInfo_CLKA_TAUJName, "CLKATAUJ", ClockScale.MHz),

    CLKA_RTCA("rtcaoutput", "RTCA_CLOCK", Messages.U2CClockOutputInfo_CLKA_RTCAName, "CLKARTCA", ClockScale.MHz),

    CLKA_ADC("adcoutput", "ADCA_CLOCK", Messages.U2CClockOutputInfo_CLKA_ADCName, "CLKAADC", ClockScale.MHz),

    EXTCLK0O("extclk0o", "EXTCLK0O_CLOCK", Messages.U2CClockOutputInfo_EXTCLK0OName, "EXTCLK0O", ClockScale.MHz),

    EXTCLK1O("extclk1o", "EXTCLK1O_CLOCK", Messages.U2CClockOutputInfo_EXTCLK1OName, "EXTCLK1O", ClockScale.MHz),

	CLK_MSPI("mspioutput", "MSPI_CLOCK", Messages.U2CClockOutputInfo_CLK_MSPIName, "CLKMSPI", ClockScale.MHz),

    CLK_RLIN3("rlin3output", Messages.U2CClockOutputInfo_CLK_RLIN3Name, "CLKRLIN3", ClockScale.MHz),

    CLK_RLIN3_CH23("rlin3ch23output", Messages.U2CClockOutputInfo_CLK_RLIN3_CH23Name, "CLKRLIN3CH23", ClockScale.MHz),

    CLK_GTM("gtmoutput", Messages.U2CClockOutputInfo_CLK_GTMName, "CLKGTM", ClockScale.MHz),

    CLK_WDTB("wdtboutput", "WDTB_CLOCK", Messages.U2CClockOutputInfo_CLK_WDTBName, "CLKWDTB", ClockScale.KHz),

    CLK_SWDT("swdtoutput", Messages.U2CClockOutputInfo_CLK_SWDTName, "CLKSWDT", ClockScale.MHz),

    CLK_CANFD_C("canfdcoutput", Messages.U2CClockOutputInfo_CLK_CANFDCName, "CLKCANFDC", ClockScale.MHz),

    CLK_CANFD_XIN("canfdxinoutput", Messages.U2CClockOutputInfo_CLK_CANFDXINName, "CLKCANFDXIN", ClockScale.MHz),

    CLK_CANXL_CH0("canxlch0output", Messages.U2CClockOutputInfo_CLK_CANXLCH0Name, "CLKCANXLCH0", ClockScale.MHz),

    CLK_CANXL_CH1("canxlch1output", Messages.U2CClockOutputInfo_CLK_CANXLCH1Name, "CLKCANXLCH1", ClockScale.MHz),

    CLK_MOSC("moscoutput", Messages.U2CClockOutputInfo_CLK_MOSCName, "CLKMOSC", ClockScale.MHz),

    CLK_SOSC("soscoutput", Messages.U2CClockOutputInfo_CLK_SOSCName, "CLKSOSC", ClockScale.KHz),

	//CLKC series
    CLKC_SBUS("csbusoutput", Messages.U2CClockOutputInfo_CLKC_SBUSName, "CLKCSBUS", ClockScale.MHz),

    CLKC_HBUS("chbusoutput", Messages.U2CClockOutputInfo_CLKC_HBUSName, "CLKCHBUS", ClockScale.MHz),

    CLKC_UHSB("cuhsboutput", Messages.U2CClockOutputInfo_CLKC_UHSBName, "CLKCUHSB", ClockScale.MHz),

    CLKC_HSB("chsboutput", Messages.U2CClockOutputInfo_CLKC_HSBName, "CLKCHSB", ClockScale.MHz),

    CLKC_LSB("clsboutput", Messages.U2CClockOutputInfo_CLKC_LSBName, "CLKCLSB", ClockScale.MHz),

	/**
	 * The CLK_* bus entries below are separate constants from the CLKC_* ones above, each with its
	 * own keys, scale and listener set.
	 */
	CLK_CPU("cpuoutput", Messages.U2CClockOutputInfo_CLK_CPUName, "CLKCPU", ClockScale.MHz),

	CLK_FLI("flioutput", Messages.U2CClockOutputInfo_CLK_FLIName, "CLKFLI", ClockScale.MHz),

    CLK_SBUS("sbusoutput", Messages.U2CClockOutputInfo_CLK_SBUSName, "CLKSBUS", ClockScale.MHz),

    CLK_HBUS("hbusoutput", Messages.U2CClockOutputInfo_CLK_HBUSName, "CLKHBUS", ClockScale.MHz),

    CLK_UHSB("uhsboutput", Messages.U2CClockOutputInfo_CLK_UHSBName, "CLKUHSB", ClockScale.MHz),

    CLK_HSB("hsboutput", Messages.U2CClockOutputInfo_CLK_HSBName, "CLKHSB", ClockScale.MHz),

    CLK_LSB("lsboutput", Messages.U2CClockOutputInfo_CLK_LSBName, "CLKLSB", ClockScale.MHz),

    CLK_FACI("facioutput", Messages.U2CClockOutputInfo_CLK_FACIName, "CLKFACI", ClockScale.MHz);

	U2CClockOutputInfo(String outputKey, String name, String optionId, ClockScale scale) {
		this.outputKey = outputKey;
		this.name = name;
		this.optionId = optionId;
		this.scale = scale;
	}
	/**
	 * Delegates to the four-argument constructor first, then adds the function id; this is the
	 * only place funId is assigned.
	 */
	U2CClockOutputInfo(String outputKey, String funId, String name, String optionId, ClockScale scale) {
		this(outputKey, name, optionId, scale);
		this.funId = funId;
	}
	private String outputKey;
	private String funId; // Overview's function input point id
	private String name;
	private String optionId;
	private ClockScale scale;
	public String getOutputKey() {
		return outputKey;
	}
	/**
	 * Returns null for every constant built with the four-argument constructor, such as
	 * CLK_LSIOSC, so callers must handle null.
	 */
	public String getFunId() {
		return funId;
	}
	public String getName() {
		return name;
	}
	public String getOptionId() {
		return optionId;
	}
	public ClockScale getScale() {
		return scale;
	}
	public void setScale(ClockScale scale) {
		// Can not cycle setScale
		if (inNotifyScaleChanged) {
			// A setScale call on this same constant from inside a listener is dropped here instead
			// of recursing; setScale on a different constant still proceeds.
			return;
		}
		// Setting the current scale again, for example MHz to MHz, returns without notifying
		// anyone.
		if (this.scale.equals(scale))
			return;
		// The field is updated before listeners run, so getScale called inside scaleChanged
		// already returns the new value.
		this.scale = scale;
		this.notifyScaleChanged();
	}
	/**
	 * True only while this constant is notifying; the flag is per constant, so it only blocks
	 * nested setScale calls on the same output.
	 */
	private boolean inNotifyScaleChanged;
	private void notifyScaleChanged() {
		// No listener has ever been added, so the set was never created.
		if (changeListeners == null) {
			return;
		}
		try {
			inNotifyScaleChanged = true;

			ScaleChangeEvent event = new ScaleChangeEvent(this.scale);
			// The set is iterated directly, so a listener must not add or remove listeners on this
			// constant from inside scaleChanged.
			for (IScaleChangeListener listener : changeListeners) {
				try {
					listener.scaleChanged(event);
				} catch (Exception e) {
					// A failing listener is logged and skipped so the remaining listeners are
					// still notified.
					ClockPlugin.logException(e);
				}
			}
		} finally {
			// Cleared in finally so an Error escaping a listener does not leave the constant
			// ignoring every later setScale.
			inNotifyScaleChanged = false;
		}
	}

	/**
	 * Created lazily on the first add and never reset to null, so removing the last listener
	 * leaves an empty set.
	 */
	private Set<IScaleChangeListener> changeListeners;
	@Override
	public void addScaleChangeListener(IScaleChangeListener listener) {
		if (changeListeners == null) {
			// LinkedHashSet keeps registration order and ignores a second add of the same
			// listener, so that listener is notified once per change.
			changeListeners = new LinkedHashSet<IScaleChangeListener>();
		}
		changeListeners.add(listener);
	}
	@Override
	public void removeScaleChangeListener(IScaleChangeListener listener) {
		// Removing before any add, or removing a listener that was never added, does nothing.
		if (changeListeners == null) {
			return;
		}
		changeListeners.remove(listener);
	};

}
