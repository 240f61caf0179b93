/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_tauj.h"

/* TAUJ${n0} channel ${n1} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUJ${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUJ${n0}BRS): divider - 1 */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUJbaud}U)
</#if>
/* TAUJ${n0}CMOR${n1}: CK${CKS}, restart at the valid TTIN edge, INTTAUJ${n0}I${n1} at overflow (COS 10), capture mode */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_VALID_EDGE | (2U << _TAUJ_COS_SHIFT) | _TAUJ_MODE_CAPTURE))
/* TAUJ${n0}CMUR${n1}: measurement level ${LEVEL} (1 high: rising edges, 0 low: falling edges) */
#define _${ConfigurationName}_EDGE    ((uint8_t)${LEVEL}U)
<#if TAUJINPUT == "tauj">
/* Input TAUJ${n0}TTIN${n1}: ${TAUJINSEL} */
<#else/>
/* Input TAUJ${n0}TTIN${n1}: ${TAUJINPUT} (port: the TAUJ${n0}I${n1} pin, rtc: the RTCA0OUT 1-Hz output) */
</#if>
/* INTTAUJ${n0}I${n1}: EIINT channel ${taujtagintnum} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taujtagintnum}U)
<#if taujtagintnum \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taujtagintnum}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taujtagintnum}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
