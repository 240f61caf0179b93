/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_lvd.h"

/* Voltage monitoring ${n0} circuit stabilization wait td(E-A): loop count for ICLK (5 cycles a loop) */
#define _${LVD_STABLE_WAIT_VALUE}_LVD${n0}_STABLE_WAIT_TIME    (0x${LVD_STABLE_WAIT_VALUE}U)
/* Digital filter start wait (2n + 3 cycles of the LOCO/n sampling clock): loop count for ICLK (5 cycles a loop) */
#define _${LVD_LOCO_WAIT_VALUE}_LVD${n0}_LOCO_WAIT_TIME    (0x${LVD_LOCO_WAIT_VALUE}U)

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if LVD_MODE == "INTERRUPT">
<#if LVD_INT_TYPE == "NMI">
void r_${ConfigurationName}_lvd${n0}_interrupt(void);
</#if>
</#if>

#endif
