/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname} (${deviceGroup}, ${pinno} pins)
* Description      : Clock settings of the CPG (clock pulse generator), as set on the Clocks page.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef R_CPG_DRV_SC_CFG_H
#define R_CPG_DRV_SC_CFG_H

/* Clock mode (MD_CLK pin): 0 (EXTAL 10 to 12 MHz, PLL x88), 1 (EXTAL 20 to 24 MHz, PLL x44) */
#define CPG_SC_CFG_CLOCK_MODE        (${CPG_CLOCK_MODE}U)
#define CPG_SC_CFG_EXTAL_FREQ        (${CPG_EXTAL_FREQ}UL)
#define CPG_SC_CFG_PLL_MULTIPLIER    (${CPG_PLL_MULTIPLIER}U)

/* FRQCR: IFC (I clock PLL x1/2: 0, x1/4: 1), BFC (B clock PLL x1/8: 1, x1/16: 2), PFC (P1 clock PLL x1/16: 2, x1/32: 3) */
#define CPG_SC_CFG_FRQCR_IFC         (${CPG_FRQCR_IFC}U)
#define CPG_SC_CFG_FRQCR_BFC         (${CPG_FRQCR_BFC}U)
#define CPG_SC_CFG_FRQCR_PFC         (${CPG_FRQCR_PFC}U)

/* Clock frequencies (Hz): PLL, CPU (I), image processing (G, PLL x1/4), internal bus (B), peripheral 1 (P1), peripheral 0 (P0, PLL x1/32) */
#define CPG_SC_CFG_PLL_FREQ          (${CPG_PLL_FREQ}UL)
#define CPG_SC_CFG_ICLK_FREQ         (${CPG_ICLK_FREQ}UL)
#define CPG_SC_CFG_GCLK_FREQ         (${CPG_GCLK_FREQ}UL)
#define CPG_SC_CFG_BCLK_FREQ         (${CPG_BCLK_FREQ}UL)
#define CPG_SC_CFG_P1CLK_FREQ        (${CPG_P1CLK_FREQ}UL)
#define CPG_SC_CFG_P0CLK_FREQ        (${CPG_P0CLK_FREQ}UL)

/* RTC clock oscillator (RTC_X1) and USB clock input (USB_X1): 1 used, 0 not used; their frequencies (Hz) */
#define CPG_SC_CFG_RTC_X1_USED       (${CPG_RTC_X1_USED}U)
#define CPG_SC_CFG_RTC_X1_FREQ       (${CPG_RTC_FREQ}UL)
#define CPG_SC_CFG_USB_X1_USED       (${CPG_USB_X1_USED}U)
#define CPG_SC_CFG_USB_X1_FREQ       (${CPG_USB_FREQ}UL)

#endif /* R_CPG_DRV_SC_CFG_H */
