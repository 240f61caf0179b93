/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_ad.h"

/* ADCJ${n0} A/D control register (ADCJ${n0}ADCR1, ADCR2) */
<#if ADC_SUSPEND == "asynchronous">
#define _${ConfigurationName}_SUSPEND    (_ADCJ_SUSPEND_ASYNCHRONOUS)
<#else/>
#define _${ConfigurationName}_SUSPEND    (_ADCJ_SUSPEND_SYNCHRONOUS)
</#if>
<#if ADC_FORMAT == "fixed">
#define _${ConfigurationName}_DATA_FORMAT    (_ADCJ_FORMAT_FIXED_POINT)
<#else/>
#define _${ConfigurationName}_DATA_FORMAT    (_ADCJ_FORMAT_INTEGER)
</#if>
/* Scan group virtual channel pointers (ADCJ${n0}SGVCPRm: end pointer in bits 15-8, start pointer in bits 7-0) */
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
/* Wait time registers (ADCJ${n0}WAITTRk), counts of the A/D clock */
#define _${ConfigurationName}_WAIT_TIME0    (0x${waitTime0}U)
#define _${ConfigurationName}_WAIT_TIME1    (0x${waitTime1}U)
#define _${ConfigurationName}_WAIT_TIME2    (0x${waitTime2}U)
#define _${ConfigurationName}_WAIT_TIME3    (0x${waitTime3}U)
#define _${ConfigurationName}_WAIT_TIME4    (0x${waitTime4}U)
#define _${ConfigurationName}_WAIT_TIME5    (0x${waitTime5}U)
#define _${ConfigurationName}_WAIT_TIME6    (0x${waitTime6}U)
#define _${ConfigurationName}_WAIT_TIME7    (0x${waitTime7}U)
/* INTADCJ${n0}ERR: EIINT channel ${ADC_ERR_INT_NUM} */
#define _${ConfigurationName}_ERR_INTERRUPT_CHANNEL    (${ADC_ERR_INT_NUM}U)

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
