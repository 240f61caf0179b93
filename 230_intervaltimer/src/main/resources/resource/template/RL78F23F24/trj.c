/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRJEN${n0} = 1U;
    TRJCR${n0} = 0x00U;
    TRJMK${n0} = 1U;
    TRJIF${n0} = 0U;
    TRJMR${n0} = _${ConfigurationName}_MODE_VALUE;
    TRJIOC${n0} = 0x00U;
    TRJ${n0} = _${ConfigurationName}_DATA_VALUE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRJ_INT == "enable">
    TRJIF${n0} = 0U;
    TRJMK${n0} = 0U;
</#if>
    TRJCR${n0} |= 0x01U;
}

void R_${ConfigurationName}_Stop(void)
{
    TRJCR${n0} &= (uint8_t)~0x01U;
    TRJMK${n0} = 1U;
    TRJIF${n0} = 0U;
}
