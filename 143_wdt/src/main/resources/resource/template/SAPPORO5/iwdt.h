/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_iwdt.h"

<#if IWDT_INTERRUPT>
#define _${ConfigurationName}_PRIORITY         (${IWDT_PRIORITY}U) /* 0x${IWDT_HEX_PRIORITY} */
/* Interrupt IWDT_NMIUNDF: vector ${IWDT_NMIUNDF_VECT}, CLIC interrupt number ${IWDT_NMIUNDF_VECT_19} */
#define _${ConfigurationName}_INTERRUPT_NUMBER (${IWDT_NMIUNDF_VECT_19}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Restart(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if IWDT_INTERRUPT>
void r_${ConfigurationName}_interrupt(void);
</#if>
<#if IWDT_NMI>
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
