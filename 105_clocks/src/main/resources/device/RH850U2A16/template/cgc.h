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
/* Stop in stand-by mode (1: stop, 0: continue): MainOSC ${CGC_MOSC_STOP}, HS IntOSC ${CGC_HSIOSC_STOP}, PLL ${CGC_PLL_STOP} */
#define _CGC_MOSC_STOP_IN_STANDBY       (${CGC_MOSC_STOP}U)
#define _CGC_HSIOSC_STOP_IN_STANDBY     (${CGC_HSIOSC_STOP}U)
#define _CGC_PLL_STOP_IN_STANDBY        (${CGC_PLL_STOP}U)
/* CPU clock division mode (CKDIVMD) */
#define _CGC_CKDIVMD                    (${CGC_CKDIVMD}U)
/* System clock source (1: PLL, 0: emergency clock) and emergency clock source (0: HS IntOSC, 1: LS IntOSC) */
#define _CGC_SYSTEM_CLOCK_SOURCE        (${CGC_CLK_SRC}U)
#define _CGC_EMERGENCY_CLOCK_SOURCE     (${CGC_EMCLK_SOURCE}U)
/* Peripheral clock sources and dividers */
#define _CGC_TAUJ_SOURCE                (${CGC_TAUJ_SRC}U)
#define _CGC_RTCA_SOURCE                (${CGC_RTCA_SRC}U)
#define _CGC_RTCA_DIVIDER               (${CGC_RTCA_DIV}U)
#define _CGC_WDT_DIVIDER                (${CGC_WDT_DIV}U)
#define _CGC_WDTA_DIVIDER               (${CGC_WDTA_DIV}U)
#define _CGC_RCANOSC_DIVIDER            (${CGC_RCANOSC_DIV}U)
#define _CGC_ADC_DIVIDER                (${CGC_ADC_DIV}U)
#define _CGC_ADCA_SOURCE                (${CGC_ADCA_SRC}U)
#define _CGC_ADCA_DIVIDER               (${CGC_ADCA_DIV}U)
#define _CGC_MSPI_SOURCE                (${CGC_MSPI_SRC}U)
#define _CGC_RLIN_SOURCE                (${CGC_RLIN_SRC}U)
<#if CGC_RLIN_DIV>
#define _CGC_RLIN_DIVIDER               (${CGC_RLIN_DIV}U)
</#if>
/* External clock outputs (0: not used) */
#define _CGC_EXTCLK0O_SOURCE            (${CGC_FOUT0_SRC}U)
#define _CGC_EXTCLK1O_SOURCE            (${CGC_FOUT1_SRC}U)
<#if CGC_FOUT0_DIV>
#define _CGC_EXTCLK0O_DIVIDER           (0x${CGC_FOUT0_DIV}UL)
</#if>
<#if CGC_FOUT1_DIV>
#define _CGC_EXTCLK1O_DIVIDER           (0x${CGC_FOUT1_DIV}UL)
</#if>

void R_CGC_Create(void);
void R_CGC_Create_UserInit(void);
${}<#usercode "function"/>

#endif
