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
/* TAUB${n0} channel ${n1} mode register (TAUB${n0}CMOR${n1}): CK${CKS}, counted on the valid edges of the input, software
   start, interval timer mode, INTTAUB${n0}I${n1} at the count start ${STARTINT} (MD0) */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_CCS_INPUT_EDGE | _TAUB_STS_SOFTWARE | \
    _TAUB_MODE_INTERVAL | (uint16_t)(${STARTINT}U * _TAUB_MODE_START_INT))
/* TAUB${n0} channel ${n1} mode user register (TAUB${n0}CMUR${n1}): valid edge 0 falling, 1 rising, 2 both */
#define _${ConfigurationName}_INPUT_EDGE    (${EDGE}U)
<#if INPUT == "paired">
/* The edges are counted on the input pin of the paired channel (even channel m: TAUB${n0}I(m+1), odd: TAUB${n0}I(m-1)) */
#define _${ConfigurationName}_PAIRED_INPUT    (1U)
<#else/>
/* The edges are counted on the channel's own input pin TAUB${n0}I${n1} */
#define _${ConfigurationName}_PAIRED_INPUT    (0U)
</#if>
/* TAUB${n0} channel ${n1} data register (TAUB${n0}CDR${n1}): edges per half period of TAUB${n0}O${n1} - 1 */
#define _${ConfigurationName}_DIVIDER_VALUE    (0x${TAUBCDRValue}U)
/* Digital noise filter of TAUB${n0}I${Channelnused} (DNFATAUB${n0}ICTL): ${NFSTS} + 2 samples at PCLK/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFPRS}U << 5) | ${NFSTS}U))
/* INTTAUB${n0}I${n1}: EIINT channel ${taubtagint} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${taubtagint}U)
#define _${ConfigurationName}_EIC    (INTC2.EIC${taubtagint}.UINT16)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
