/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_mtu2.h"

<#if COUNTER_DIVISION>
/* Count clock: PCLK/${COUNTER_DIVISION} */
</#if>
/* General register values (TGR): period and duty of the PWM outputs */
#define _${ConfigurationName}_TGRA_VALUE    (0x${MTU_TGRA_VALUE}U)
#define _${ConfigurationName}_TGRB_VALUE    (0x${MTU_TGRB_VALUE}U)
<#if MTU_TGRC_VALUE>
#define _${ConfigurationName}_TGRC_VALUE    (0x${MTU_TGRC_VALUE}U)
</#if>
<#if MTU_TGRD_VALUE>
#define _${ConfigurationName}_TGRD_VALUE    (0x${MTU_TGRD_VALUE}U)
</#if>
<#if n0 == "0">
<#if MTU_TGRE_VALUE>
#define _${ConfigurationName}_TGRE_VALUE    (0x${MTU_TGRE_VALUE}U)
</#if>
</#if>
<#if n0 == "0">
<#if MTU_TGRF_VALUE>
#define _${ConfigurationName}_TGRF_VALUE    (0x${MTU_TGRF_VALUE}U)
</#if>
</#if>
<#if n0 == "4" || n0 == "7">
<#if MTU_TADCORA_VALUE>
/* A/D conversion start request cycle values (TADCOR, TADCOBR) */
#define _${ConfigurationName}_TADCORA_VALUE     (0x${MTU_TADCORA_VALUE}U)
#define _${ConfigurationName}_TADCOBRA_VALUE    (0x${MTU_TADCOBRA_VALUE}U)
#define _${ConfigurationName}_TADCORB_VALUE     (0x${MTU_TADCORB_VALUE}U)
#define _${ConfigurationName}_TADCOBRB_VALUE    (0x${MTU_TADCOBRB_VALUE}U)
</#if>
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
