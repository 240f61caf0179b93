/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_sms.h"

<#if SMSGFirstAddr>
#define _${ConfigurationName}_SMSG_ADDRESS    (${SMSGFirstAddr})
</#if>
<#if SMSIFirstAddr>
#define _${ConfigurationName}_SMSI_ADDRESS    (${SMSIFirstAddr})
</#if>

void R_${ConfigurationName}_Create(void);
<#if APIInitMode>
/* Initialization API mode: only R_${ConfigurationName}_Create is generated. */
<#else/>
void R_${ConfigurationName}_Start(${Start_Args});
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Get_Result(${Return_Args});
</#if>
void R_${ConfigurationName}_Create_UserInit(void);

#endif
