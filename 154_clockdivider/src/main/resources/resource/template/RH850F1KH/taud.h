/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} channel ${n1} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, counted on the valid edges of the input, software
   start, interval timer mode, INTTAUD${n0}I${n1} at the count start ${STARTINT} (MD0) */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_CCS_INPUT_EDGE | _TAUD_STS_SOFTWARE | \
    _TAUD_MODE_INTERVAL | (uint16_t)(${STARTINT}U * _TAUD_MODE_START_INT))
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): valid edge 0 falling, 1 rising, 2 both */
#define _${ConfigurationName}_INPUT_EDGE    (${EDGE}U)
<#if INPUT == "paired">
/* The edges are counted on the input pin of the paired channel (even channel m: TAUD${n0}I(m+1), odd: TAUD${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The edges are counted on the channel's own input pin TAUD${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* TAUD${n0} channel ${n1} data register (TAUD${n0}CDR${n1}): edges per half period of TAUD${n0}O${n1} - 1 */
#define _${ConfigurationName}_DIVIDER_VALUE    (0x${TAUDCDRValue}U)
/* Digital noise filter of TAUD${n0}I${Channelnused} (DNFATAUD${n0}ICTL): ${NFSTS} + 2 samples at PCLK/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
/* INTTAUD${n0}I${n1}: EIINT channel ${taudtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taudtagint}U)
<#if taudtagint \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${taudtagint}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${taudtagint}.UINT16)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
