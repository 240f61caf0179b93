/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_ad.h"

/* ADCA${n0} A/D control register (ADCA${n0}ADCR) */
<#if ADC_SUSPEND == "asynchronous">
#define _${ConfigurationName}_SUSPEND    (_ADCA_SUSPEND_ASYNCHRONOUS)
<#else/>
#define _${ConfigurationName}_SUSPEND    (_ADCA_SUSPEND_SYNCHRONOUS)
</#if>
<#if ADC_RESOLUTION == "10">
#define _${ConfigurationName}_RESOLUTION    (_ADCA_RESOLUTION_10BIT)
<#else/>
#define _${ConfigurationName}_RESOLUTION    (_ADCA_RESOLUTION_12BIT)
</#if>
<#if ADC_ALIGN == "left">
#define _${ConfigurationName}_ALIGNMENT    (_ADCA_ALIGN_LEFT)
<#else/>
#define _${ConfigurationName}_ALIGNMENT    (_ADCA_ALIGN_RIGHT)
</#if>
<#if ADC_READ_CLEAR == "enable">
#define _${ConfigurationName}_READ_CLEAR    (_ADCA_READ_CLEAR_ENABLE)
<#else/>
#define _${ConfigurationName}_READ_CLEAR    (0x00U)
</#if>
/* Sampling control register (ADCA${n0}SMPCR) */
<#if ADC_SAMPLING == "24">
#define _${ConfigurationName}_SAMPLING    (_ADCA_SAMPLING_24_CYCLES)
<#else/>
#define _${ConfigurationName}_SAMPLING    (_ADCA_SAMPLING_18_CYCLES)
</#if>
/* Safety control register (ADCA${n0}SFTCR): error interrupts; self-diagnosis voltage level type ${ADC_DIAG_LEVEL} (ADCA${n0}DGCTL0) */
#define _${ConfigurationName}_SAFETY    (0x00U<#if ADC_ERR_INT == "enable"> | _ADCA_PARITY_ERROR_INT_ENABLE</#if><#if ADC_OVERWRITE_INT == "enable"> | _ADCA_OVERWRITE_ERROR_INT_ENABLE</#if><#if ADC_LIMIT_INT == "enable"> | _ADCA_LIMIT_ERROR_INT_ENABLE</#if>)
#define _${ConfigurationName}_DIAG_LEVEL    (${ADC_DIAG_LEVEL}U)
/* Scan group virtual channel start (ADCA${n0}SGVCSPx) and end (ADCA${n0}SGVCEPx) pointers */
<#if grp1StartPointerTxt>
#define _${ConfigurationName}_SG1_START_POINTER    (0x${grp1StartPointerTxt}U)
#define _${ConfigurationName}_SG1_END_POINTER    (0x${grp1EndPointerTxt}U)
</#if>
<#if grp2StartPointerTxt>
#define _${ConfigurationName}_SG2_START_POINTER    (0x${grp2StartPointerTxt}U)
#define _${ConfigurationName}_SG2_END_POINTER    (0x${grp2EndPointerTxt}U)
</#if>
<#if grp3StartPointerTxt>
#define _${ConfigurationName}_SG3_START_POINTER    (0x${grp3StartPointerTxt}U)
#define _${ConfigurationName}_SG3_END_POINTER    (0x${grp3EndPointerTxt}U)
</#if>
/* Upper/lower limit tables (ADCA${n0}ULLMTBRk: upper limit in bits 31-20, lower limit in bits 15-4) */
#define _${ConfigurationName}_LIMIT_TABLE0    (0x${upLimit0Txt}UL | 0x${lowLimit0Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE1    (0x${upLimit1Txt}UL | 0x${lowLimit1Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE2    (0x${upLimit2Txt}UL | 0x${lowLimit2Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE3    (0x${upLimit3Txt}UL | 0x${lowLimit3Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE4    (0x${upLimit4Txt}UL | 0x${lowLimit4Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE5    (0x${upLimit5Txt}UL | 0x${lowLimit5Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE6    (0x${upLimit6Txt}UL | 0x${lowLimit6Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE7    (0x${upLimit7Txt}UL | 0x${lowLimit7Txt}UL)
<#if stabilization_time0>
/* External analog multiplexer stabilization times (ADCA${n0}MPXOWRk), counts of CKSCLK_AADCA */
#define _${ConfigurationName}_MPX_STABILIZATION_TIME0    (0x${stabilization_time0}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME1    (0x${stabilization_time1}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME2    (0x${stabilization_time2}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME3    (0x${stabilization_time3}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME4    (0x${stabilization_time4}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME5    (0x${stabilization_time5}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME6    (0x${stabilization_time6}U)
#define _${ConfigurationName}_MPX_STABILIZATION_TIME7    (0x${stabilization_time7}U)
</#if>
/* INTADCA${n0}ERR: EIINT channel ${ADC_ERR_INT_NUM} */
#define _${ConfigurationName}_ERR_INTERRUPT_CHANNEL    (${ADC_ERR_INT_NUM}U)
<#if ADC_ERR_INT_NUM \< "32">
#define _${ConfigurationName}_ERR_EIC    (INTC1.EIC${ADC_ERR_INT_NUM}.UINT16)
<#else/>
#define _${ConfigurationName}_ERR_EIC    (INTC2.EIC${ADC_ERR_INT_NUM}.UINT16)
</#if>
<#foreach var_group in getSubTag()>
<#if SG_USED>
/* INTADCA${n0}I${n2}: scan group ${n1} end, EIINT channel ${SG_END_INT_NUM} */
<#if SG_END_INT_NUM \< "32">
#define _${ConfigurationName}_SG${n1}_EIC    (INTC1.EIC${SG_END_INT_NUM}.UINT16)
<#else/>
#define _${ConfigurationName}_SG${n1}_EIC    (INTC2.EIC${SG_END_INT_NUM}.UINT16)
</#if>
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_ScanGroupx_Start(uint8_t group);
void R_${ConfigurationName}_ScanGroupx_Stop(uint8_t group);
void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer);
void R_${ConfigurationName}_Create_UserInit(void);
<#if ADC_ERR_INT == "enable">
void r_${ConfigurationName}_error_interrupt(void);
</#if>
<#foreach var_group in getSubTag()>
<#if SG_END_INT == "enable">
void r_${ConfigurationName}_scan_group${n1}_end_interrupt(void);
</#if>
</#foreach>

#endif
