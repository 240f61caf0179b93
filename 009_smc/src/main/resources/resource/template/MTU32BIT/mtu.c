/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release the MTU from the module stop state */
    MSTP(MTU) = 0U;

    /* Stop the count of MTU1 and MTU2 and disable their interrupts */
    MTU.TSTRA.BYTE &= (uint8_t)~(_02_MTU_CST1_ON | _04_MTU_CST2_ON);
<#if MTU_TGIA>
    IEN(PERIA, INTA${MTU1_TGIA1IntAllocate}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(PERIA, INTA${MTU1_TGIB1IntAllocate}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(PERIA, INTA${MTU1_TCIV1IntAllocate}) = 0U;
</#if>
<#if MTU_TCIU>
    IEN(PERIA, INTA${MTU1_TCIU1IntAllocate}) = 0U;
</#if>

    /* Interrupt A sources on their vectors (SLIAR) and priorities */
<#if MTU_TGIA>
    ICU.SLIAR${MTU1_TGIA1IntAllocate}.BYTE = 0x${TGIA_SRCNO}U;
    IPR(PERIA, INTA${MTU1_TGIA1IntAllocate}) = _${ConfigurationName}_TGIA1_PRIORITY;
</#if>
<#if MTU_TGIB>
    ICU.SLIAR${MTU1_TGIB1IntAllocate}.BYTE = 0x${TGIB_SRCNO}U;
    IPR(PERIA, INTA${MTU1_TGIB1IntAllocate}) = _${ConfigurationName}_TGIB1_PRIORITY;
</#if>
<#if MTU_TCIV>
    ICU.SLIAR${MTU1_TCIV1IntAllocate}.BYTE = 0x${TCIV_SRCNO}U;
    IPR(PERIA, INTA${MTU1_TCIV1IntAllocate}) = _${ConfigurationName}_TCIV1_PRIORITY;
</#if>
<#if MTU_TCIU>
    ICU.SLIAR${MTU1_TCIU1IntAllocate}.BYTE = 0x${TCIU_SRCNO}U;
    IPR(PERIA, INTA${MTU1_TCIU1IntAllocate}) = _${ConfigurationName}_TCIU1_PRIORITY;
</#if>

    /* MTU1 (upper 16 bits) and MTU2 (lower 16 bits) as one 32-bit counter (TMDR3) */
    MTU1.TMDR3.BYTE = _01_MTU_LWA_32BIT;
    /* MTU2 counts the phase difference of the external clock pins (phase counting mode) */
    MTU2.TCR.BYTE = _00_MTU_CKCL_DIS;
    MTU2.TMDR1.BYTE = ${MTU_MD};
    /* MTU1 counts the overflow/underflow of MTU2, counter clear (TCR) */
    MTU1.TCR.BYTE = _07_MTU_CKS_MTU2_OVF | ${MTU_CCLR};
    /* Noise filters of the external clock pins (NFCR of MTU2) and of the input capture pins (NFCR of MTU1) */
    MTU2.NFCR.BYTE = 0x00U<#if MTU_NFAEN_EXT> | ${MTU_NFAEN_EXT}</#if><#if MTU_NFBEN_EXT> | ${MTU_NFBEN_EXT}</#if> | _${ConfigurationName}_MTCLK_NFCS;
    MTU1.NFCR.BYTE = 0x00U<#if MTU_NFCS> | ${MTU_NFCS}</#if><#if MTU_NFAEN> | ${MTU_NFAEN}</#if><#if MTU_NFBEN> | ${MTU_NFBEN}</#if>;
    /* Pin functions (TIOR) */
    MTU1.TIOR.BYTE = ${MTU_IOA} | ${MTU_IOB};

    /* 32-bit general registers */
    MTU1.TGRALW = _${ConfigurationName}_TGRA_VALUE;
    MTU1.TGRBLW = _${ConfigurationName}_TGRB_VALUE;

    /* Interrupt requests and A/D conversion start request (TIER) */
    MTU1.TIER.BYTE = 0x00U<#if MTU_TGIA> | ${MTU_TGIA}</#if><#if MTU_TGIB> | ${MTU_TGIB}</#if><#if MTU_TCIV> | ${MTU_TCIV}</#if><#if MTU_TCIU> | ${MTU_TCIU}</#if><#if MTU_TTGE> | ${MTU_TTGE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA>
    IR(PERIA, INTA${MTU1_TGIA1IntAllocate}) = 0U;
    IEN(PERIA, INTA${MTU1_TGIA1IntAllocate}) = 1U;
</#if>
<#if MTU_TGIB>
    IR(PERIA, INTA${MTU1_TGIB1IntAllocate}) = 0U;
    IEN(PERIA, INTA${MTU1_TGIB1IntAllocate}) = 1U;
</#if>
<#if MTU_TCIV>
    IR(PERIA, INTA${MTU1_TCIV1IntAllocate}) = 0U;
    IEN(PERIA, INTA${MTU1_TCIV1IntAllocate}) = 1U;
</#if>
<#if MTU_TCIU>
    IR(PERIA, INTA${MTU1_TCIU1IntAllocate}) = 0U;
    IEN(PERIA, INTA${MTU1_TCIU1IntAllocate}) = 1U;
</#if>
<#if EN_STSTSIMUL>
    /* Start MTU1, MTU2 and the linked counters together */
    MTU.TSTRA.BYTE |= (uint8_t)(_02_MTU_CST1_ON | _04_MTU_CST2_ON
<#foreach var_item in getSubTag()>
<#if TMR_CNT != "NIL">
        | ${TMR_CNT}
</#if>
</#foreach>
        );
</#if>
<#if !EN_STSTSIMUL>
    MTU.TSTRA.BYTE |= (uint8_t)(_02_MTU_CST1_ON | _04_MTU_CST2_ON);
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA>
    IEN(PERIA, INTA${MTU1_TGIA1IntAllocate}) = 0U;
</#if>
<#if MTU_TGIB>
    IEN(PERIA, INTA${MTU1_TGIB1IntAllocate}) = 0U;
</#if>
<#if MTU_TCIV>
    IEN(PERIA, INTA${MTU1_TCIV1IntAllocate}) = 0U;
</#if>
<#if MTU_TCIU>
    IEN(PERIA, INTA${MTU1_TCIU1IntAllocate}) = 0U;
</#if>
<#if EN_STSTSIMUL>
    /* Stop MTU1, MTU2 and the linked counters together */
    MTU.TSTRA.BYTE &= (uint8_t)~(_02_MTU_CST1_ON | _04_MTU_CST2_ON
<#foreach var_item in getSubTag()>
<#if TMR_CNT != "NIL">
        | ${TMR_CNT}
</#if>
</#foreach>
        );
</#if>
<#if !EN_STSTSIMUL>
    MTU.TSTRA.BYTE &= (uint8_t)~(_02_MTU_CST1_ON | _04_MTU_CST2_ON);
</#if>
}
