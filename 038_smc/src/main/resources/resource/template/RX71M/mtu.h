/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_mtu2.h"

<#if MTU_CSTU>
/* Counter U: count clock PCLK/${COUNTERU_DIVISION} */
#define _${ConfigurationName}_TGRU_VALUE    (0x${MTU_TGRU_VALUE}U)
</#if>
<#if MTU_CSTV>
/* Counter V: count clock PCLK/${COUNTERV_DIVISION} */
#define _${ConfigurationName}_TGRV_VALUE    (0x${MTU_TGRV_VALUE}U)
</#if>
<#if MTU_CSTW>
/* Counter W: count clock PCLK/${COUNTERW_DIVISION} */
#define _${ConfigurationName}_TGRW_VALUE    (0x${MTU_TGRW_VALUE}U)
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);

#endif
