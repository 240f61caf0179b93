/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_intc.h"
#include "r_smc_interrupt.h"

<#foreach var_intp in getSubTag()>
<#if INTP_USE == "true">
/* INTP${n1}: EIINT channel ${INTP_INT_NUM}, edge/level detection in FCLA unit ${FLCA_UNIT} channel ${FLCA_CHANNEL} */
#define _${ConfigurationName}_INTP${n1}_EIC    (INTC2.EIC${INTP_INT_NUM}.UINT16)
#define _${ConfigurationName}_INTP${n1}_FCLA    (FCLA${FLCA_MODULE}.CTL${FLCA_CHANNEL})
</#if>
</#foreach>
<#foreach var_sint in getSubTag()>
<#if SINT_USE == "true">
/* SINT${n1}: EIINT channel ${SINT_INT_NUM} of the PE */
#define _${ConfigurationName}_SINT${n1}_EIC    (INTC1.EIC${SINT_INT_NUM}.UINT16)
#define _${ConfigurationName}_SINT${n1}_PRIORITY    (${SINT_PRIORITY}U)
</#if>
</#foreach>

void R_${ConfigurationName}_Create(void);
<#foreach var_intp in getSubTag()>
<#if INTP_USE == "true">
void R_${ConfigurationName}_INTP${n1}_Start(void);
void R_${ConfigurationName}_INTP${n1}_Stop(void);
void r_${ConfigurationName}_intp${n1}_interrupt(void);
</#if>
</#foreach>
<#foreach var_sint in getSubTag()>
<#if SINT_USE == "true">
void R_${ConfigurationName}_SINT${n1}_Start(void);
void R_${ConfigurationName}_SINT${n1}_Stop(void);
void R_${ConfigurationName}_SINT${n1}_Trigger(void);
</#if>
</#foreach>
void R_${ConfigurationName}_Create_UserInit(void);

#endif
