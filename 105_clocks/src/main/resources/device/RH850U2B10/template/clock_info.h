/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : The clock frequencies that the clock controller settings give (Clocks page).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef SMC_CLOCK_INFO_H
#define SMC_CLOCK_INFO_H

/* Package (0: 292 pins, 1: 373 pins, 2: 468 pins) and code flash (0: 6 MB, 1: 10 MB, 2: 20 MB, 3: 24 MB) */
<#if PIN_NUM>
#define _CLOCK_INFO_PIN_NUM             (${PIN_NUM})
</#if>
<#if ROM_SIZE>
#define _CLOCK_INFO_ROM_SIZE            (${ROM_SIZE})
</#if>

/* Clock frequencies: value and unit (Hz or KHz) of each clock that is in use */
<#if HV_IOSC_FRE>
#define _HV_IOSC_FREQUENCY                   (${HV_IOSC_FRE}) /* ${HV_IOSC_UNIT} */
</#if>
<#if LS_INTOSC_FRE>
#define _LS_INTOSC_FREQUENCY                 (${LS_INTOSC_FRE}) /* ${LS_INTOSC_UNIT} */
</#if>
<#if HS_INTOSC_FRE>
#define _HS_INTOSC_FREQUENCY                 (${HS_INTOSC_FRE}) /* ${HS_INTOSC_UNIT} */
</#if>
<#if CLK_IOSC_FRE>
#define _CLK_IOSC_FREQUENCY                  (${CLK_IOSC_FRE}) /* ${CLK_IOSC_UNIT} */
</#if>
<#if CLK_EMG_FRE>
#define _CLK_EMG_FREQUENCY                   (${CLK_EMG_FRE}) /* ${CLK_EMG_UNIT} */
</#if>
<#if CLK_MOSC_FRE>
#define _CLK_MOSC_FREQUENCY                  (${CLK_MOSC_FRE}) /* ${CLK_MOSC_UNIT} */
</#if>
<#if CLK_SSCG_FRE>
#define _CLK_SSCG_FREQUENCY                  (${CLK_SSCG_FRE}) /* ${CLK_SSCG_UNIT} */
</#if>
<#if CLK_CPU_FRE>
#define _CLK_CPU_FREQUENCY                   (${CLK_CPU_FRE}) /* ${CLK_CPU_UNIT} */
</#if>
<#if CLK_SBUS_FRE>
#define _CLK_SBUS_FREQUENCY                  (${CLK_SBUS_FRE}) /* ${CLK_SBUS_UNIT} */
</#if>
<#if CLK_HBUS_FRE>
#define _CLK_HBUS_FREQUENCY                  (${CLK_HBUS_FRE}) /* ${CLK_HBUS_UNIT} */
</#if>
<#if CLK_UHSB_FRE>
#define _CLK_UHSB_FREQUENCY                  (${CLK_UHSB_FRE}) /* ${CLK_UHSB_UNIT} */
</#if>
<#if CLK_HSB_FRE>
#define _CLK_HSB_FREQUENCY                   (${CLK_HSB_FRE}) /* ${CLK_HSB_UNIT} */
</#if>
<#if CLK_LSB_FRE>
#define _CLK_LSB_FREQUENCY                   (${CLK_LSB_FRE}) /* ${CLK_LSB_UNIT} */
</#if>
<#if CLKC_CPU_FRE>
#define _CLKC_CPU_FREQUENCY                  (${CLKC_CPU_FRE}) /* ${CLKC_CPU_UNIT} */
</#if>
<#if CLKC_SBUS_FRE>
#define _CLKC_SBUS_FREQUENCY                 (${CLKC_SBUS_FRE}) /* ${CLKC_SBUS_UNIT} */
</#if>
<#if CLKC_HBUS_FRE>
#define _CLKC_HBUS_FREQUENCY                 (${CLKC_HBUS_FRE}) /* ${CLKC_HBUS_UNIT} */
</#if>
<#if CLKC_UHSB_FRE>
#define _CLKC_UHSB_FREQUENCY                 (${CLKC_UHSB_FRE}) /* ${CLKC_UHSB_UNIT} */
</#if>
<#if CLKC_SHSB_FRE>
#define _CLKC_SHSB_FREQUENCY                 (${CLKC_SHSB_FRE}) /* ${CLKC_SHSB_UNIT} */
</#if>
<#if CLKC_HSB_FRE>
#define _CLKC_HSB_FREQUENCY                  (${CLKC_HSB_FRE}) /* ${CLKC_HSB_UNIT} */
</#if>
<#if CLKC_LSB_FRE>
#define _CLKC_LSB_FREQUENCY                  (${CLKC_LSB_FRE}) /* ${CLKC_LSB_UNIT} */
</#if>
<#if CLK_DFP_FRE>
#define _CLK_DFP_FREQUENCY                   (${CLK_DFP_FRE}) /* ${CLK_DFP_UNIT} */
</#if>
<#if CLK_DFP_DIV2_FRE>
#define _CLK_DFP_DIV2_FREQUENCY              (${CLK_DFP_DIV2_FRE}) /* ${CLK_DFP_DIV2_UINT} */
</#if>
<#if CLKA_LPS_FRE>
#define _CLKA_LPS_FREQUENCY                  (${CLKA_LPS_FRE}) /* ${CLKA_LPS_UINT} */
</#if>
<#if EXTCLK0_FRE>
#define _EXTCLK0_FREQUENCY                   (${EXTCLK0_FRE}) /* ${EXTCLK0_UNIT} */
</#if>
<#if EXTCLK1_FRE>
#define _EXTCLK1_FREQUENCY                   (${EXTCLK1_FRE}) /* ${EXTCLK1_UNIT} */
</#if>
<#if CLK_MSPI_FRE>
#define _CLK_MSPI_FREQUENCY                  (${CLK_MSPI_FRE}) /* ${CLK_MSPI_UINT} */
</#if>
<#if CLK_RLIN3_FRE>
#define _CLK_RLIN3_FREQUENCY                 (${CLK_RLIN3_FRE}) /* ${CLK_RLIN3_UINT} */
</#if>
<#if CLK_RLIN3_CH23_FRE>
#define _CLK_RLIN3_CH23_FREQUENCY            (${CLK_RLIN3_CH23_FRE}) /* ${CLK_RLIN3_CH23_UINT} */
</#if>
<#if CLK_CANFD_C_FRE>
#define _CLK_CANFD_C_FREQUENCY               (${CLK_CANFD_C_FRE}) /* ${CLK_CANFD_C_UINT} */
</#if>
<#if CLK_CANFD_XIN_FRE>
#define _CLK_CANFD_XIN_FREQUENCY             (${CLK_CANFD_XIN_FRE}) /* ${CLK_CANFD_XIN_UINT} */
</#if>
<#if CLK_WDTB_FRE>
#define _CLK_WDTB_FREQUENCY                  (${CLK_WDTB_FRE}) /* ${CLK_WDTB_UINT} */
</#if>
<#if CLK_GTM_FRE>
#define _CLK_GTM_FREQUENCY                   (${CLK_GTM_FRE}) /* ${CLK_GTM_UINT} */
</#if>
<#if CLK_ECMCNT_FRE>
#define _CLK_ECMCNT_FREQUENCY                (${CLK_ECMCNT_FRE}) /* ${CLK_ECMCNT_UINT} */
</#if>
<#if DCKZ_FRE>
#define _DCKZ_FREQUENCY                      (${DCKZ_FRE}) /* ${DCKZ_UINT} */
</#if>
<#if EXTCLK0O>
/* EXTCLK0O pin: ${EXTCLK0O} */
</#if>
<#if EXTCLK1O>
/* EXTCLK1O pin: ${EXTCLK1O} */
</#if>

#endif
