/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tauj.h"

/* TAUJ${n0} channel ${n1} operation clock CK${CKS}: prescaler C_AWO_TAUJ/2^${PRS} (TAUJ${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUJ${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUJbaud}U)
</#if>
/* TAUJ${n0} channel ${n1} mode register (TAUJ${n0}CMOR${n1}): CK${CKS}, started at one input edge and captured at the
   other, overflow handling COS ${COS} (0 auto clear, 1 manual clear, 2 count stop, 3 count stop / manual clear),
   capture and one-count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_BOTH_EDGES | \
    (uint16_t)(${COS}U << _TAUJ_COS_SHIFT) | _TAUJ_MODE_CAPTURE_ONE_COUNT)
/* TAUJ${n0} channel ${n1} mode user register (TAUJ${n0}CMUR${n1}): TIS ${TIS} (2 low level width, 3 high level width) */
#define _${ConfigurationName}_INPUT_EDGE    (${TIS}U)
<#if TTIN == "rtc">
/* Input TAUJTTIN${n1}: the real-time clock 1-Hz output RTCA0OUT */
</#if>
<#if TTIN == "tauj">
/* Input TAUJTTIN${n1}: the output TAUJTTOUT${n1} of the next TAUJ unit */
</#if>
<#if TTIN == "port">
/* Input TAUJTTIN${n1}: the port pin TAUJ${n0}I${n1} */
</#if>
/* INTTAUJ${n0}I${n1}: EIINT channel ${taujtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taujtagint}U)
<#if taujtagint \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taujtagint}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taujtagint}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_PulseWidth(uint32_t * const width);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
