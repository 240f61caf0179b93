/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

<#if CHANNEL_NO == "1">
/* Interrupt B source number of S12ADI1 (SLIBR) */
#define _${ConfigurationName}_INTB_SOURCE_ADI    (68U)
/* Group BL1 enable bits (GENBL1) of the compare interrupts S12CMPAI1 (bit 22) and S12CMPBI1 (bit 23) */
#define _${ConfigurationName}_GENBL1_CMPAI    (0x00400000UL)
#define _${ConfigurationName}_GENBL1_CMPBI    (0x00800000UL)
<#else/>
/* Interrupt B source number of S12ADI0 (SLIBR) */
#define _${ConfigurationName}_INTB_SOURCE_ADI    (64U)
/* Group BL1 enable bits (GENBL1) of the compare interrupts S12CMPAI (bit 20) and S12CMPBI (bit 21) */
#define _${ConfigurationName}_GENBL1_CMPAI    (0x00100000UL)
#define _${ConfigurationName}_GENBL1_CMPBI    (0x00200000UL)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ADI_LEVEL>
void r_${ConfigurationName}_interrupt(void);
</#if>
<#if CMPAIE>
/* Group BL1 source S12CMPAI${CHANNEL_NO}, called from the group BL1 interrupt handler */
void r_${ConfigurationName}_compare_interruptA(void);
</#if>
<#if CMPBIE>
/* Group BL1 source S12CMPBI${CHANNEL_NO}, called from the group BL1 interrupt handler */
void r_${ConfigurationName}_compare_interruptB(void);
</#if>

#endif
