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
    /* Stop TAUD${n0} channel ${n1} and mask INTTAUD${n0}I${n1} */
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
    /* Operation clock CK${CKS} */
    TAUD${n0}.TPS = (TAUD${n0}.TPS & (uint16_t)~(_TAUD_PRS_MASK << _${ConfigurationName}_PRS_SHIFT)) |
        (uint16_t)(_${ConfigurationName}_PRESCALER << _${ConfigurationName}_PRS_SHIFT);
<#if CKS == "3">
    TAUD${n0}.BRS = _${ConfigurationName}_CK3_DIVIDER;
</#if>
    TAUD${n0}.CMOR${n1} = _${ConfigurationName}_MODE;
    TAUD${n0}.CMUR${n1} = _${ConfigurationName}_EDGE;
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if INT == "enable">
    /* Clear and unmask INTTAUD${n0}I${n1} */
    _${ConfigurationName}_EIC &= (uint16_t)~(_TAUD_INT_REQUEST | _TAUD_INT_MASK);
</#if>
    TAUD${n0}.TS = _TAUD_CHANNEL_BIT(${n1});
}

void R_${ConfigurationName}_Stop(void)
{
    TAUD${n0}.TT = _TAUD_CHANNEL_BIT(${n1});
    _${ConfigurationName}_EIC = (_${ConfigurationName}_EIC | _TAUD_INT_MASK) & (uint16_t)~_TAUD_INT_REQUEST;
}

/* The count captured at the last valid edge: the position of that edge in counts since the start. MD_ERROR when the counter overflowed. */
MD_STATUS R_${ConfigurationName}_Get_Position(uint32_t * const position)
{
    MD_STATUS status = MD_OK;

    *position = (uint32_t)TAUD${n0}.CDR${n1};
    if ((TAUD${n0}.CSR${n1} & 0x01U) != 0U)
    {
        status = MD_ERROR;
<#if OVERFLOW == "manual">
        /* COS 01: clear the overflow flag */
        TAUD${n0}.CSC${n1} = 0x01U;
</#if>
<#if OVERFLOW == "countmanual">
        /* COS 01: clear the overflow flag */
        TAUD${n0}.CSC${n1} = 0x01U;
</#if>
    }
    return status;
}
