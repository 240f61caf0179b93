/*
 * Links each clock output to a pair of tag keys: a unit key and a frequency key. Each constant of
 * U2BClockOutputInfo is referenced by exactly one constant here. The constants are immutable after
 * construction. Callers go from a tag to its output through getClockOutputInfo, and the display
 * scale is then read from the output constant.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.IClockTagInfo;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;

/**
 * The key strings are used exactly as written, including the differing UNIT and UINT endings, so
 * renaming any of them changes what the keys match.
 */
public enum U2BClockTagInfo
        implements
        IClockTagInfo {
    TAG_CLK_HVIOSC("HV_IOSC_UNIT", "HV_IOSC_FRE", U2BClockOutputInfo.CLK_HVIOSC),
    TAG_CLK_LSIOSC("LS_INTOSC_UNIT", "LS_INTOSC_FRE", U2BClockOutputInfo.CLK_LSIOSC),
    TAG_CLK_HSIOSC("HS_INTOSC_UNIT", "HS_INTOSC_FRE", U2BClockOutputInfo.CLK_HSIOSC),
    TAG_CLK_IOSC("CLK_IOSC_UNIT", "CLK_IOSC_FRE", U2BClockOutputInfo.CLK_IOSC),
    TAG_CLK_EMG("CLK_EMG_UNIT", "CLK_EMG_FRE", U2BClockOutputInfo.CLK_EMG),
    TAG_CLK_MOSC("CLK_MOSC_UNIT", "CLK_MOSC_FRE", U2BClockOutputInfo.CLK_MOSC),
    TAG_CLK_CPU("CLK_CPU_UNIT", "CLK_CPU_FRE", U2BClockOutputInfo.CLK_CPU),
    TAG_CLK_SBUS("CLK_SBUS_UNIT", "CLK_SBUS_FRE", U2BClockOutputInfo.CLK_SBUS),
    TAG_CLK_HBUS("CLK_HBUS_UNIT", "CLK_HBUS_FRE", U2BClockOutputInfo.CLK_HBUS),
    TAG_CLK_UHSB("CLK_UHSB_UNIT", "CLK_UHSB_FRE", U2BClockOutputInfo.CLK_UHSB),
    TAG_CLK_HSB("CLK_HSB_UNIT", "CLK_HSB_FRE", U2BClockOutputInfo.CLK_HSB),

    TAG_CLK_LSB("CLK_LSB_UNIT", "CLK_LSB_FRE", U2BClockOutputInfo.CLK_LSB),

    TAG_CLKC_CPU("CLKC_CPU_UNIT", "CLKC_CPU_FRE", U2BClockOutputInfo.CLKC_CPU),
    TAG_CLKC_SBUS("CLKC_SBUS_UNIT", "CLKC_SBUS_FRE", U2BClockOutputInfo.CLKC_SBUS),
    TAG_CLKC_HBUS("CLKC_HBUS_UNIT", "CLKC_HBUS_FRE", U2BClockOutputInfo.CLKC_HBUS),
    TAG_CLKC_UHSB("CLKC_UHSB_UNIT", "CLKC_UHSB_FRE", U2BClockOutputInfo.CLKC_UHSB),
    TAG_CLKC_SHSB("CLKC_SHSB_UNIT", "CLKC_SHSB_FRE", U2BClockOutputInfo.CLKC_SHSB),
    TAG_CLKC_HSB("CLKC_HSB_UNIT", "CLKC_HSB_FRE", U2BClockOutputInfo.CLKC_HSB),
    TAG_CLKC_LSB("CLKC_LSB_UNIT", "CLKC_LSB_FRE", U2BClockOutputInfo.CLKC_LSB),
    TAG_CLK_DFP("CLK_DFP_UNIT", "CLK_DFP_FRE", U2BClockOutputInfo.CLK_DFP),
    TAG_CLK_DFP_DIV2("CLK_DFP_DIV2_UINT", "CLK_DFP_DIV2_FRE", U2BClockOutputInfo.CLK_DFP_DIV2),

    TAG_CLKA_LPS("CLKA_LPS_UINT", "CLKA_LPS_FRE", U2BClockOutputInfo.CLKA_LPS),
    TAG_CLKA_WDTBA("CLKA_WDTBA_UINT", "CLKA_WDTBA_FRE", U2BClockOutputInfo.CLKA_WDTBA),

    TAG_CLKA_TAUJ("CLKA_TAUJ_UINT", "CLKA_TAUJ_FRE", U2BClockOutputInfo.CLKA_TAUJ),
    TAG_CLKA_RTCA("CLKA_RTCA_UINT", "CLKA_RTCA_FRE", U2BClockOutputInfo.CLKA_RTCA),
    TAG_CLKA_ADC("CLKA_ADC_UINT", "CLKA_ADC_FRE", U2BClockOutputInfo.CLKA_ADC),

    TAG_CLK_EXTCLK0O("EXTCLK0_UNIT", "EXTCLK0_FRE", U2BClockOutputInfo.EXTCLK0O),
    TAG_CLK_EXTCLK1O("EXTCLK1_UNIT", "EXTCLK1_FRE", U2BClockOutputInfo.EXTCLK1O),

    TAG_CLK_MSPI("CLK_MSPI_UINT", "CLK_MSPI_FRE", U2BClockOutputInfo.CLK_MSPI),
    TAG_CLK_RLIN3("CLK_RLIN3_UINT", "CLK_RLIN3_FRE", U2BClockOutputInfo.CLK_RLIN3),
    TAG_CLK_RLIN3_CH23("CLK_RLIN3_CH23_UINT", "CLK_RLIN3_CH23_FRE", U2BClockOutputInfo.CLK_RLIN3_CH23),
    TAG_CLK_CANFD_C("CLK_CANFD_C_UINT", "CLK_CANFD_C_FRE", U2BClockOutputInfo.CLK_CANFD_C),
    TAG_CLK_CANFD_XIN("CLK_CANFD_XIN_UINT", "CLK_CANFD_XIN_FRE", U2BClockOutputInfo.CLK_CANFD_XIN),
    TAG_CLK_WDTB("CLK_WDTB_UINT", "CLK_WDTB_FRE", U2BClockOutputInfo.CLK_WDTB),
    TAG_CLK_GTM("CLK_GTM_UINT", "CLK_GTM_FRE", U2BClockOutputInfo.CLK_GTM),

    TAG_CLK_ECMCNT("CLK_ECMCNT_UINT", "CLK_ECMCNT_FRE", U2BClockOutputInfo.CLK_ECMCNT),

    TAG_DCKZ("DCKZ_UINT", "DCKZ_FRE", U2BClockOutputInfo.DCKZ);

    /**
     * All three values are fixed at construction, and no setters exist.
     */
    private U2BClockTagInfo(String tagUnitKey,
            String tagClockKey,
            IClockOutputInfo clockInfo) {
        this.tagUnitKey = tagUnitKey;
        this.tagClockKey = tagClockKey;
        this.clockInfo = clockInfo;
    }

    @Override
    public String getTagUnitKey() {
        return tagUnitKey;
    }

    @Override
    public String getTagClockKey() {
        return tagClockKey;
    }

    @Override
    public IClockOutputInfo getClockOutputInfo() {
        // Returns the shared output constant itself. A scale change made through setScale on that
        // output is therefore visible through every tag that points to it.
        return clockInfo;
    }

    private String tagUnitKey;
    private String tagClockKey;
    private IClockOutputInfo clockInfo;

}
