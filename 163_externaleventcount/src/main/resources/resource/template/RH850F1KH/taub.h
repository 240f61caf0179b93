/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taub.h"

/* TAUB${n0} channel ${n1} operation clock CK${CKS}: prescaler PCLK/2^${PRS} (TAUB${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
/* TAUB${n0} channel ${n1} mode register (TAUB${n0}CMOR${n1}): CK${CKS}, counts the valid edges of its input, software
   start, event count mode */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_CCS_INPUT_EDGE | _TAUB_STS_SOFTWARE | _TAUB_MODE_EVENT_COUNT)
/* TAUB${n0} channel ${n1} mode user register (TAUB${n0}CMUR${n1}): valid edge 0 falling, 1 rising, 2 both */
#define _${ConfigurationName}_EDGE    ((uint8_t)${EDGE}U)
/* TAUB${n0} channel ${n1} data register (TAUB${n0}CDR${n1}, 16 bits): external event count - 1 */
#define _${ConfigurationName}_COUNT_VALUE    (0x${CDRValue}U)
<#if INPUT == "paired">
/* The channel counts the edges of the input pin of the paired channel (even channel m: TAUB${n0}I(m+1), odd: TAUB${n0}I(m-1)) */
#define _${ConfigurationName}_INPUT_CHANNEL    (${Channelnused}U ^ 1U)
<#else/>
/* The channel counts the edges of its own input pin TAUB${n0}I${Channelnused} */
#define _${ConfigurationName}_INPUT_CHANNEL    (${Channelnused}U)
</#if>
/* Digital noise filter of the input (DNFATAUB${n0}ICTL): NFSTS = ${NFSTS} (samples - 2), PRS = ${NFPRS} (sampling clock PCLK/2^${NFPRS}) */
#define _${ConfigurationName}_DNF_CONTROL    ((uint8_t)((${NFSTS}U << 5) | ${NFPRS}U))
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
uint16_t R_${ConfigurationName}_Get_CountValue(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
