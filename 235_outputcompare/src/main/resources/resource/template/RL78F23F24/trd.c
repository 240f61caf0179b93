/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    TRDSTR &= (uint8_t)~_${ConfigurationName}_TSTART;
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
    TRDOCR = (TRDOCR & (uint8_t)~_TRD_TRD${n0}_PIN_MASK) | _${ConfigurationName}_OCR_VALUE;
    TRDOER1 = (TRDOER1 & (uint8_t)~_TRD_TRD${n0}_PIN_MASK) | _${ConfigurationName}_OER1_VALUE;
    TRDIER${n0} = _${ConfigurationName}_IER_VALUE;
    TRDGRA${n0} = _${TRDGRA_VALUE}_${ConfigurationName}_TRDGRA_VALUE;
    TRDGRB${n0} = _${TRDGRB_VALUE}_${ConfigurationName}_TRDGRB_VALUE;
    TRDGRC${n0} = _${TRDGRC_VALUE}_${ConfigurationName}_TRDGRC_VALUE;
    TRDGRD${n0} = _${TRDGRD_VALUE}_${ConfigurationName}_TRDGRD_VALUE;
    TRD${n0} = 0x0000U;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if TRD_INT == "enable">
    TRDIF${n0} = 0U;
    TRDMK${n0} = 0U;
</#if>
    TRDSTR |= (uint8_t)(_${ConfigurationName}_TSTART | _${ConfigurationName}_CSEL);
}

void R_${ConfigurationName}_Stop(void)
{
    TRDSTR &= (uint8_t)~_${ConfigurationName}_TSTART;
    TRDMK${n0} = 1U;
    TRDIF${n0} = 0U;
}
