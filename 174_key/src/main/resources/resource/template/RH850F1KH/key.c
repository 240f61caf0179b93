/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Mask INTKR${n0}, clear its request and stop the key detection */
    _KR${n0}_EIC = (_KR${n0}_EIC | _KR_INT_MASK) & (uint16_t)~_KR_INT_REQUEST;
    KR${n0}.KRM = _KR_KRM_DISABLE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
    /* Detect a falling edge on the key input pins in use */
    KR${n0}.KRM = _${ConfigurationName}_KRM_VALUE;
    _KR${n0}_EIC &= (uint16_t)~_KR_INT_REQUEST;
<#if KR_INT_USED>
    _KR${n0}_EIC &= (uint16_t)~_KR_INT_MASK;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    _KR${n0}_EIC = (_KR${n0}_EIC | _KR_INT_MASK) & (uint16_t)~_KR_INT_REQUEST;
    KR${n0}.KRM = _KR_KRM_DISABLE;
}
