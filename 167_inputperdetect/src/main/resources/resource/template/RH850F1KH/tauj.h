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
/* TAUJ${n0} channel ${n1} mode register (TAUJ${n0}CMOR${n1}): CK${CKS}, software start, count capture mode:
   the counter counts up from the start and its value is captured into TAUJ${n0}CDR${n1} at each valid input edge */
#define _${ConfigurationName}_MODE    ((uint16_t)((${CKS}U << _TAUJ_CKS_SHIFT) | _TAUJ_STS_SOFTWARE | _TAUJ_MODE_COUNT_CAPTURE))
/* TAUJ${n0} channel ${n1} mode user register (TAUJ${n0}CMUR${n1}): valid edge TIS = ${EDGE} (0 falling, 1 rising, 2 both) */
#define _${ConfigurationName}_INPUT_EDGE    ((uint8_t)${EDGE}U)
/* Input TAUJ${n0}TTIN${n1}: 0 the TAUJ${n0}I${n1} pin, 1 the TAUJ output, 2 the RTC output */
#define _${ConfigurationName}_INPUT_SELECTION    (${TTIN}U)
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
void R_${ConfigurationName}_Get_PeriodCount(uint32_t * const count, uint8_t * const overflow);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
