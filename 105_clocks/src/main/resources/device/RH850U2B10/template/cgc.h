/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Clock settings of the clock controller (Clocks page).
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CGC_H
#define CGC_H

/* Main oscillator (MainOSC): ${CGC_MOSC_MHZ} MHz, 0: resonator, 1: external clock: ${CGC_MOSC_SOURCE} */
#define _CGC_MOSC_FREQUENCY_MHZ         (${CGC_MOSC_MHZ}U)
#define _CGC_MOSC_SOURCE                (${CGC_MOSC_SOURCE}U)
/* Stop in stand-by mode (1: stop, 0: continue): MainOSC ${CGC_MOSC_STOP}, HS IntOSC ${CGC_HSIOSC_STOP} */
#define _CGC_MOSC_STOP_IN_STANDBY       (${CGC_MOSC_STOP}U)
#define _CGC_HSIOSC_STOP_IN_STANDBY     (${CGC_HSIOSC_STOP}U)
<#if CGC_PLL_STOP>
#define _CGC_PLL_STOP_IN_STANDBY        (${CGC_PLL_STOP}U)
</#if>
/* CPU clock (MHz) */
#define _CGC_CPU_FREQUENCY_MHZ          (${CGC_CPU_MHZ}U)
/* System clock sources (CLK_SYSC: 1: PLL, 0: CLK_IOSC; CLK_SYSS: 1: SSCG, 0: CLK_IOSC) and CLK_IOSC/CLK_EMG sources */
#define _CGC_SYSC_SOURCE                (${CGC_SYSC_SRC}U)
#define _CGC_SYSS_SOURCE                (${CGC_SYSS_SRC}U)
#define _CGC_IOSC_SOURCE                (${CGC_IOSC_SRC}U)
#define _CGC_EMG_SOURCE                 (${CGC_EMG_SRC}U)
<#if CGC_SSCG_MODULATION>
/* SSCG modulation (1: enable, 0: disable) */
#define _CGC_SSCG_MODULATION            (${CGC_SSCG_MODULATION}U)
</#if>
/* Peripheral clock sources and dividers */
#define _CGC_MSPI_SOURCE                (${CGC_MSPI_SRC}U)
#define _CGC_RLIN3_SOURCE               (${CGC_RLIN3_SRC}U)
#define _CGC_RLIN3_MOSC_DIVIDER         (${CGC_RLIN3_MOSC_DIV}U)
#define _CGC_RLIN3CH23_SOURCE           (${CGC_RLIN3CH23_SRC}U)
#define _CGC_RLIN3CH23_MOSC_DIVIDER     (${CGC_RLIN3CH23_MOSC_DIV}U)
#define _CGC_GTM_SOURCE                 (${CGC_GTM_SRC}U)
#define _CGC_WDTB_DIVIDER               (${CGC_WDTB_DIV}U)
#define _CGC_CANFDC_SOURCE              (${CGC_CANFDC_SRC}U)
#define _CGC_CANFDXIN_SOURCE            (${CGC_CANFDXIN_SRC}U)
/* External clock outputs */
#define _CGC_EXTCLK0O_SOURCE            (${CGC_EXTCLK0O_SRC}U)
#define _CGC_EXTCLK1O_SOURCE            (${CGC_EXTCLK1O_SRC}U)
<#if EXTCLK0_DIVISION_RATIO>
#define _CGC_EXTCLK0O_DIVIDER           (0x${EXTCLK0_DIVISION_RATIO}UL)
</#if>
<#if EXTCLK1_DIVISION_RATIO>
#define _CGC_EXTCLK1O_DIVIDER           (0x${EXTCLK1_DIVISION_RATIO}UL)
</#if>

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
${}<#usercode "function"/>

#endif
