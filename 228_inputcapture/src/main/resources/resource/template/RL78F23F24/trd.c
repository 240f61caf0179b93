/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRDSTR &= (uint8_t)~_TRD_TSTART${n0};
    TRDMK${n0} = 1U;
    TRDIF${n0} = 0U;
<#if TRD_INT == "enable">
    /* interrupt priority of INTTRD${n0} */
    TRDPR1${n0} = (uint8_t)((TRD${n0}_INTTRD${n0}_PRIORITY >> 1) & 1U);
    TRDPR0${n0} = (uint8_t)(TRD${n0}_INTTRD${n0}_PRIORITY & 1U);
</#if>
    TRDCR${n0} = _${ConfigurationName}_CR_VALUE;
    TRDMR = (TRDMR & (uint8_t)~(_TRD_TRDGRC${n0}_MASK | _TRD_TRDGRD${n0}_MASK)) | _${ConfigurationName}_MR_VALUE;
    TRDIORA${n0} = _${ConfigurationName}_IORA_VALUE;
    TRDIORC${n0} = _${ConfigurationName}_IORC_VALUE;
    TRDDF${n0} = _${ConfigurationName}_DF_VALUE;
    TRDELC = (TRDELC & (uint8_t)~_TRD_TRD${n0}_ELC_MASK) | _${ConfigurationName}_ELC_VALUE;
    TRDIER${n0} = _${ConfigurationName}_IER_VALUE;
    TRD${n0} = 0x0000U;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRD_INT == "enable">
    TRDIF${n0} = 0U;
    TRDMK${n0} = 0U;
</#if>
    TRDSTR |= _TRD_TSTART${n0};
}

void R_${ConfigurationName}_Stop(void)
{
    TRDSTR &= (uint8_t)~_TRD_TSTART${n0};
    TRDMK${n0} = 1U;
    TRDIF${n0} = 0U;
}
