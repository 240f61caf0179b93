/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_ad.h"
#include "r_cg_adc_air.h"

/* ADCK${n0} A/D control registers (ADCK${n0}ADCR1, ADCR2) */
<#if ADC_SUSPEND == "asynchronous">
#define _${ConfigurationName}_SUSPEND    (_ADCK_SUSPEND_ASYNCHRONOUS)
<#else/>
#define _${ConfigurationName}_SUSPEND    (_ADCK_SUSPEND_SYNCHRONOUS)
</#if>
<#if ADC_FORMAT == "fixed">
#define _${ConfigurationName}_DATA_FORMAT    (_ADCK_FORMAT_FIXED_POINT)
<#elseif ADC_FORMAT == "signed"/>
#define _${ConfigurationName}_DATA_FORMAT    (_ADCK_FORMAT_SIGNED_INTEGER)
<#else/>
#define _${ConfigurationName}_DATA_FORMAT    (_ADCK_FORMAT_INTEGER)
</#if>
/* Scan group virtual channel pointers (ADCK${n0}SGVCPRm: end pointer in bits 15-8, start pointer in bits 7-0) */
<#if grp0StartPointer>
#define _${ConfigurationName}_SG0_POINTER    (0x${grp0EndPointer}U | 0x${grp0StartPointer}U)
</#if>
<#if grp1StartPointer>
#define _${ConfigurationName}_SG1_POINTER    (0x${grp1EndPointer}U | 0x${grp1StartPointer}U)
</#if>
<#if grp2StartPointer>
#define _${ConfigurationName}_SG2_POINTER    (0x${grp2EndPointer}U | 0x${grp2StartPointer}U)
</#if>
<#if grp3StartPointer>
#define _${ConfigurationName}_SG3_POINTER    (0x${grp3EndPointer}U | 0x${grp3StartPointer}U)
</#if>
<#if grp4StartPointer>
#define _${ConfigurationName}_SG4_POINTER    (0x${grp4EndPointer}U | 0x${grp4StartPointer}U)
</#if>
/* Wait time registers (ADCK${n0}WAITTRk), counts of CLKC_LSB */
#define _${ConfigurationName}_WAIT_TIME0    (0x${waitTime0}U)
#define _${ConfigurationName}_WAIT_TIME1    (0x${waitTime1}U)
#define _${ConfigurationName}_WAIT_TIME2    (0x${waitTime2}U)
#define _${ConfigurationName}_WAIT_TIME3    (0x${waitTime3}U)
#define _${ConfigurationName}_WAIT_TIME4    (0x${waitTime4}U)
#define _${ConfigurationName}_WAIT_TIME5    (0x${waitTime5}U)
#define _${ConfigurationName}_WAIT_TIME6    (0x${waitTime6}U)
#define _${ConfigurationName}_WAIT_TIME7    (0x${waitTime7}U)
/* Upper/lower limit tables (ADCK${n0}ULLMTBRk: upper limit in bits 31-16, lower limit in bits 15-0) */
#define _${ConfigurationName}_LIMIT_TABLE0    (0x${upLimit0Txt}UL | 0x${lowLimit0Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE1    (0x${upLimit1Txt}UL | 0x${lowLimit1Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE2    (0x${upLimit2Txt}UL | 0x${lowLimit2Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE3    (0x${upLimit3Txt}UL | 0x${lowLimit3Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE4    (0x${upLimit4Txt}UL | 0x${lowLimit4Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE5    (0x${upLimit5Txt}UL | 0x${lowLimit5Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE6    (0x${upLimit6Txt}UL | 0x${lowLimit6Txt}UL)
#define _${ConfigurationName}_LIMIT_TABLE7    (0x${upLimit7Txt}UL | 0x${lowLimit7Txt}UL)
/* INTADCK${n0}ERR: AIR request ${ADC_ERR_AIR_NUM} on EIINT channel ${ADC_ERR_INT_NUM} */
#define _${ConfigurationName}_ERR_AIR_REQUEST        (${ADC_ERR_AIR_NUM}U)
#define _${ConfigurationName}_ERR_INTERRUPT_CHANNEL  (${ADC_ERR_INT_NUM}U)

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
<#foreach var_diag in getSubTag()>
<#if SGD_END_INT == "enable">
void r_${ConfigurationName}_diag_scan_group_end_interrupt(void);
</#if>
</#foreach>
<#foreach var_asf in getSubTag()>
<#if ASF_INT == "enable">
void r_${ConfigurationName}_accumulation${n3}_end_interrupt(void);
</#if>
</#foreach>

#endif
