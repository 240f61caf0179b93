/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create_UserInit(void)
{
    ${}<#usercode "user init"/>
}
<#if DSMIF_OCDI_ENABLE>

/* Overcurrent detection OCDI${n0}: GRPBL2 bit ${DSMIF_OCDI_VECT}, called from the group BL2 handler */
void r_${ConfigurationName}_ocdi${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_ocdi" + n0 + "_interrupt"/>
}
</#if>
<#if DSMIF_SUMEI_ENABLE>

/* Current sum error SUMEI${n0}: GRPBL2 bit ${DSMIF_SUMEI_VECT}, called from the group BL2 handler */
void r_${ConfigurationName}_sumei${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_sumei" + n0 + "_interrupt"/>
}
</#if>
<#if DSMIF_SCDI_ENABLE>

/* Short circuit detection SCDI${n0}: GRPBL2 bit ${DSMIF_SCDI_VECT}, called from the group BL2 handler */
void r_${ConfigurationName}_scdi${n0}_interrupt(void)
{
    ${}<#usercode "r_" + ConfigurationName + "_scdi" + n0 + "_interrupt"/>
}
</#if>
