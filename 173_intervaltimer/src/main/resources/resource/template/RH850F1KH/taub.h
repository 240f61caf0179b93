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
/* TAUB${n0} channel ${n1} mode register (TAUB${n0}CMOR${n1}): CK${CKS}, interval timer mode */
<#if START_INT == "enable">
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_MODE_INTERVAL | _TAUB_MODE_START_INT)
<#else/>
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUB_CKS_SHIFT) | _TAUB_MODE_INTERVAL)
</#if>
/* TAUB${n0} channel ${n1} data register (TAUB${n0}CDR${n1}, 16 bits): interval count - 1 */
#define _${ConfigurationName}_COMPARE_VALUE    (0x${CDRValue}UL)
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
