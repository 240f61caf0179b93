/*
 * Pairs each RH850U2C clock output with a unit tag key and a frequency tag key, wrapping one
 * U2CClockOutputInfo constant per entry. Every output constant declared in U2CClockOutputInfo
 * appears here once, in the same order, so an output added there has no tag entry until one is
 * added here. The entries cannot change. A consumer reads the scale from the wrapped output
 * constant, so it follows that constant's latest setScale.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.IClockTagInfo;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

public enum U2CClockTagInfo implements IClockTagInfo {

    /**
     * The first two strings are the unit and frequency tag keys, stored exactly as written; the
     * third argument is the output they are paired with.
     */
    TAG_CLK_LSIOSC("LS_INTOSC_UNIT", "LS_INTOSC_FRE", U2CClockOutputInfo.CLK_LSIOSC),
    TAG_CLK_EMG("CLK_EMG_UNIT", "CLK_EMG_FRE", U2CClockOutputInfo.CLK_EMG),
    TAG_CLKA_LPS("CLKA_LPS_UINT", "CLKA_LPS_FRE", U2CClockOutputInfo.CLKA_LPS),
    TAG_CLK_ECMCNT("CLK_ECMCNT_UINT", "CLK_ECMCNT_FRE", U2CClockOutputInfo.CLK_ECMCNT),
    TAG_CLK_IOSC("CLK_IOSC_UNIT", "CLK_IOSC_FRE", U2CClockOutputInfo.CLK_IOSC),
    TAG_CLK_HSIOSC("HS_INTOSC_UNIT", "HS_INTOSC_FRE", U2CClockOutputInfo.CLK_HSIOSC),
    TAG_CLK_SYS_IOSC("CLK_SYS_IOSC_UNIT", "CLK_SYS_IOSC_FRE", U2CClockOutputInfo.CLK_SYSIOSC),
    TAG_CLKA_WDTBA("CLKA_WDTBA_UINT", "CLKA_WDTBA_FRE", U2CClockOutputInfo.CLKA_WDTBA),
    TAG_CLKA_TAUJ("CLKA_TAUJ_UINT", "CLKA_TAUJ_FRE", U2CClockOutputInfo.CLKA_TAUJ),
    TAG_CLKA_RTCA("CLKA_RTCA_UINT", "CLKA_RTCA_FRE", U2CClockOutputInfo.CLKA_RTCA),
    TAG_CLKA_ADC("CLKA_ADC_UINT", "CLKA_ADC_FRE", U2CClockOutputInfo.CLKA_ADC),
    TAG_CLK_EXTCLK0O("EXTCLK0_UNIT", "EXTCLK0_FRE", U2CClockOutputInfo.EXTCLK0O),
    TAG_CLK_EXTCLK1O("EXTCLK1_UNIT", "EXTCLK1_FRE", U2CClockOutputInfo.EXTCLK1O),
    TAG_CLK_MSPI("CLK_MSPI_UINT", "CLK_MSPI_FRE", U2CClockOutputInfo.CLK_MSPI),
    TAG_CLK_RLIN3("CLK_RLIN3_UINT", "CLK_RLIN3_FRE", U2CClockOutputInfo.CLK_RLIN3),
    TAG_CLK_RLIN3_CH23("CLK_RLIN3_CH23_UINT", "CLK_RLIN3_CH23_FRE", U2CClockOutputInfo.CLK_RLIN3_CH23),
    TAG_CLK_GTM("CLK_GTM_UINT", "CLK_GTM_FRE", U2CClockOutputInfo.CLK_GTM),
    TAG_CLK_WDTB("CLK_WDTB_UINT", "CLK_WDTB_FRE", U2CClockOutputInfo.CLK_WDTB),
    TAG_CLK_SWDT("CLK_SWDT_UINT", "CLK_SWDT_FRE", U2CClockOutputInfo.CLK_SWDT),
    TAG_CLK_CANFD_C("CLK_CANFD_C_UINT", "CLK_CANFD_C_FRE", U2CClockOutputInfo.CLK_CANFD_C),
    TAG_CLK_CANFD_XIN("CLK_CANFD_XIN_UINT", "CLK_CANFD_XIN_FRE", U2CClockOutputInfo.CLK_CANFD_XIN),
    TAG_CLK_CANXL_CH0("CLK_CANXL_CH0_UINT", "CLK_CANXL_CH0_FRE", U2CClockOutputInfo.CLK_CANXL_CH0),
    TAG_CLK_CANXL_CH1("CLK_CANXL_CH1_UINT", "CLK_CANXL_CH1_FRE", U2CClockOutputInfo.CLK_CANXL_CH1),
    TAG_CLK_MOSC("CLK_MOSC_UNIT", "CLK_MOSC_FRE", U2CClockOutputInfo.CLK_MOSC),
    TAG_CLK_SOSC("CLK_SOSC_UNIT", "CLK_SOSC_FRE", U2CClockOutputInfo.CLK_SOSC),

	/**
	 * CLKC_* entries pair with the CLKC_* outputs and are separate from the CLK_* bus entries
	 * below, which have their own keys.
	 */
	TAG_CLKC_SBUS("CLKC_SBUS_UNIT", "CLKC_SBUS_FRE", U2CClockOutputInfo.CLKC_SBUS),
    TAG_CLKC_HBUS("CLKC_HBUS_UNIT", "CLKC_HBUS_FRE", U2CClockOutputInfo.CLKC_HBUS),
    TAG_CLKC_UHSB("CLKC_UHSB_UNIT", "CLKC_UHSB_FRE", U2CClockOutputInfo.CLKC_UHSB),
    TAG_CLKC_HSB("CLKC_HSB_UNIT", "CLKC_HSB_FRE", U2CClockOutputInfo.CLKC_HSB),
    TAG_CLKC_LSB("CLKC_LSB_UNIT", "CLKC_LSB_FRE", U2CClockOutputInfo.CLKC_LSB),

	TAG_CLK_CPU("CLK_CPU_UNIT", "CLK_CPU_FRE", U2CClockOutputInfo.CLK_CPU),
    TAG_CLK_FLI("CLK_FLI_UNIT", "CLK_FLI_FRE", U2CClockOutputInfo.CLK_FLI),
    TAG_CLK_SBUS("CLK_SBUS_UNIT", "CLK_SBUS_FRE", U2CClockOutputInfo.CLK_SBUS),
    TAG_CLK_HBUS("CLK_HBUS_UNIT", "CLK_HBUS_FRE", U2CClockOutputInfo.CLK_HBUS),
    TAG_CLK_UHSB("CLK_UHSB_UNIT", "CLK_UHSB_FRE", U2CClockOutputInfo.CLK_UHSB),
    TAG_CLK_HSB("CLK_HSB_UNIT", "CLK_HSB_FRE", U2CClockOutputInfo.CLK_HSB),
    TAG_CLK_LSB("CLK_LSB_UNIT", "CLK_LSB_FRE", U2CClockOutputInfo.CLK_LSB),
    TAG_CLK_FACI("CLK_FACI_UNIT", "CLK_FACI_FRE", U2CClockOutputInfo.CLK_FACI);

    /**
     * Stores the three values unchanged with no null check; every entry here passes non-null
     * arguments.
     */
    U2CClockTagInfo(String tagUnitKey, String tagClockKey, IClockOutputInfo clockInfo) {
		this.tagUnitKey = tagUnitKey;
		this.tagClockKey = tagClockKey;
		this.clockInfo = clockInfo;
	}

	/**
	 * These fields are assigned only in the constructor, so each entry's keys and output never
	 * change after the enum is initialized.
	 */
	private String tagUnitKey;
	private String tagClockKey;
	private IClockOutputInfo clockInfo;

	public String getTagUnitKey() {
		return tagUnitKey;
	}

	public String getTagClockKey() {
		return tagClockKey;
	}

	/**
	 * Returns the shared enum constant itself, typed as IClockOutputInfo, so getScale on it
	 * reflects any setScale made elsewhere, and scale listeners can be attached through it.
	 */
	public IClockOutputInfo getClockOutputInfo() {
		return clockInfo;
	}
}
