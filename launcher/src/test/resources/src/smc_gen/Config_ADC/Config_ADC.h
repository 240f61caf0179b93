/***********************************************************************************************************************
* File Name        : Config_ADC.h
* Description      : This file implements device driver for Config_ADC.
***********************************************************************************************************************/

#ifndef CFG_Config_ADC_H
#define CFG_Config_ADC_H

#include "r_cg_macrodriver.h"
#include "r_cg_ad.h"

/* A/D converter mode register 0: scan mode (ADMD) 0x00, conversion clock (FR) 0x18,
   conversion time mode (LV) 0x00, comparator operating (ADCE) 0x01 */
#define _Config_ADC_ADM0_VALUE    (0x00U | 0x18U | 0x00U | 0x01U)
/* A/D converter mode register 1: trigger mode (ADTMD) 0x80, one-shot (ADSCM) 0x20,
   hardware trigger source (ADTRS) 0x03 */
#define _Config_ADC_ADM1_VALUE    (0x80U | 0x20U | 0x03U)
/* A/D converter mode register 2: VREF(+) (ADREFP) 0x00, VREF(-) (ADREFM) 0x00,
   bound check (ADRCK) 0x00, resolution (ADTYP) 0x02 */
#define _Config_ADC_ADM2_VALUE    (0x00U | 0x00U | 0x00U | 0x02U)
/* Analog input channel specification register */
#define _Config_ADC_ADS_VALUE     (0x10U)
/* Conversion result comparison upper and lower bound registers */
#define _Config_ADC_ADUL_VALUE    (0xC8U)
#define _Config_ADC_ADLL_VALUE    (0x10U)
/* Wait counts, in loops of 3 ICLK cycles (PCLKB up to 32 MHz), 48-pin package */
#define _Config_ADC_DISCHARGE_WAIT    (11UL)
#define _Config_ADC_REFERENCE_WAIT    (52UL)
#define _Config_ADC_STABLE_WAIT       (16UL)
#define _Config_ADC_ROTATION_WAIT     (3UL)
/* Interrupt ADC_ENDI: vector 9, CLIC interrupt number 28 */
#define _Config_ADC_INTERRUPT_NUMBER    (28U)
#define _Config_ADC_PRIORITY            (3U) /* 0xCF */

void R_Config_ADC_Create(void);
void R_Config_ADC_Start(void);
void R_Config_ADC_Stop(void);
void R_Config_ADC_Set_OperationOn(void);
void R_Config_ADC_Set_OperationOff(void);
void R_Config_ADC_Get_Result(uint16_t * const buffer);
void R_Config_ADC_Create_UserInit(void);
void r_Config_ADC_interrupt(void);

#endif
