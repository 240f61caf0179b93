/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_afe.h"
<#if VBIAS>

/* Bias voltage stabilization wait ${VBIAS_WAIT_TIME}: loop count for ICLK (5 cycles a loop) */
#define _${VBIASEN_WAIT_COUNT}_AFE_VBIAS_WAIT_COUNT    (0x${VBIASEN_WAIT_COUNT}U)
</#if>
<#if IEXC>

/* Excitation current stabilization wait ${IEXC_WAIT_TIME}: loop count for ICLK (5 cycles a loop) */
#define _${IEXCEN_WAIT_COUNT}_AFE_IEXC_WAIT_COUNT    (0x${IEXCEN_WAIT_COUNT}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
