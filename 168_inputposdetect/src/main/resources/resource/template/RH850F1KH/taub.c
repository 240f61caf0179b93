/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

<#if OVERFLOW == "count">
/* Overflows counted since the start (r_${ConfigurationName}_interrupt) */
volatile uint32_t g_${ConfigurationName}_overflow_count = 0U;
</#if>
<#if OVERFLOW == "countmanual">
/* Overflows counted since the start (r_${ConfigurationName}_interrupt) */
volatile uint32_t g_${ConfigurationName}_overflow_count = 0U;
</#if>

void R_${ConfigurationName}_Create(void)
{
    /* Stop TAUB${n0} channel ${n1} and mask INTTAUB${n0}I${n1} */
    TAUB${n0}.TT = _TAUB_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
    /* Operation clock CK${CKS} */
    TAUB${n0}.TPS = (TAUB${n0}.TPS & (uint16_t)~(_TAUB_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
    TAUB${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUB${n0}.CMUR${n1} = _${ConfigurationName}_INPUT_EDGE & _TAUB_TIS_MASK;
    /* Digital noise filter of the input */
    DNFATAUB${n0}ICTL = _${ConfigurationName}_NOISE_FILTER;
    DNFATAUB${n0}IEN |= _TAUB_CHANNEL_BIT(${n1});
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUB${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUB_INT_REQUEST | _TAUB_INT_MASK);
</#if>
    /* The counter starts from 0 now: each captured count is the position of an input edge from this start */
    TAUB${n0}.TS = _TAUB_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUB${n0}.TT = _TAUB_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUB_INT_MASK) & (uint16_t)~_TAUB_INT_REQUEST;
}

/* The count captured at the last valid edge: the position of that edge in counts since the start. MD_ERROR when the counter overflowed. */
MD_STATUS R_${ConfigurationName}_Get_Position(uint32_t * const position)
{
    MD_STATUS status = MD_OK;

    *position = (uint32_t)TAUB${n0}.CDR${n1};
    if ((TAUB${n0}.CSR${n1} & _TAUB_OVERFLOW_FLAG) != 0U)
    {
        status = MD_ERROR;
<#if OVERFLOW == "manual">
        /* COS 01: clear the overflow flag */
        TAUB${n0}.CSC${n1} = _TAUB_OVERFLOW_FLAG;
</#if>
<#if OVERFLOW == "countmanual">
        /* COS 01: clear the overflow flag */
        TAUB${n0}.CSC${n1} = _TAUB_OVERFLOW_FLAG;
</#if>
    }
    return status;
}
