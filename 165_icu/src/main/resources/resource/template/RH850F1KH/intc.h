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
/* INTP${n1}: EIINT channel ${INTP_INT_NUM}, edge/level detection in filter control register ${FCLA_CTL} of its group */
#define _${ConfigurationName}_INTP${n1}_EIC    (INTC2.EIC${INTP_INT_NUM}.UINT16)
<#if n1 == "0" || n1 == "1" || n1 == "2" || n1 == "3" || n1 == "4" || n1 == "5" || n1 == "6" || n1 == "7">
#define _${ConfigurationName}_INTP${n1}_FCLA    (FCLA0.CTL${FCLA_CTL}_INTPL)
<#else/>
<#if n1 == "8" || n1 == "9" || n1 == "10" || n1 == "11" || n1 == "12" || n1 == "13" || n1 == "14" || n1 == "15">
#define _${ConfigurationName}_INTP${n1}_FCLA    (FCLA0.CTL${FCLA_CTL}_INTPH)
<#else/>
#define _${ConfigurationName}_INTP${n1}_FCLA    (FCLA1.CTL${FCLA_CTL}_INTPL)
</#if>
</#if>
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
void R_${ConfigurationName}_Create_UserInit(void);

#endif
