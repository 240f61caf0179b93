/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"

/* ELCL settings of ${ConfigurationName}, written by R_${ConfigurationName}_Create:
${createContent}*/
#define _01_ELCL_LOGIC_CIRCUIT_ENABLE     (0x01U)
#define _00_ELCL_LOGIC_CIRCUIT_DISABLE    (0x00U)
<#if INTELCL>
#define _${ConfigurationName}_INTELCL_USED    (1U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
${}<#usercode "function"/>

#endif
