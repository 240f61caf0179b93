/***********************************************************************************************************************
* File Name        : Config_ICU.h
* Description      : This file implements device driver for Config_ICU.
***********************************************************************************************************************/

#ifndef CFG_Config_ICU_H
#define CFG_Config_ICU_H

#include "r_cg_macrodriver.h"
#include "r_cg_icu.h"
/* NMI pin interrupt control register (NMICR) */
#define _Config_ICU_NMICR_VALUE    (_01_ICU_NMI_EDGE_RISING | _80_ICU_NMI_FILTER_ENABLE | _30_ICU_NMI_FILTER_PCLKB_DIV64)
/* IRQ pin interrupt control registers (IRQCRi), priorities and interrupt numbers */
#define _Config_ICU_IRQ3_IRQCR_VALUE    (_02_ICU_IRQ_EDGE_BOTH | _80_ICU_IRQ_FILTER_ENABLE | _10_ICU_IRQ_FILTER_PCLKB_DIV8)
#define _Config_ICU_IRQ3_PRIORITY       (3U) /* 0xCF */
/* IRQ3 interrupt: vector 3, interrupt number 22 */

void R_Config_ICU_Create(void);
void R_Config_ICU_IRQ3_Start(void);
void R_Config_ICU_IRQ3_Stop(void);
void r_Config_ICU_irq3_interrupt(void);
void r_Config_ICU_nmi_interrupt(void);
void R_Config_ICU_Create_UserInit(void);

#endif
