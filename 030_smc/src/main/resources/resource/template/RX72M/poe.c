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
    /* Disable the OEI1 and OEI2 interrupts (group BL1 sources) */
    EN(POE3, OEI1) = 0U;
    EN(POE3, OEI2) = 0U;

    /* POE0# to POE3# input mode and OEI1 on those inputs (ICSR1) */
    POE.ICSR1.WORD = ${POE0M} | ${POE1M} | ${POE2M} | ${POE3M}<#if PIE1> | ${PIE1}</#if>;
<#if OCE1>

    /* High impedance on output level compare of the MTU3/MTU4 complementary PWM pins (OCSR1) */
    POE.OCSR1.WORD = ${OCE1}<#if OIE1> | ${OIE1}</#if>;
</#if>
<#if POE8E>

    /* POE8# input mode, high impedance and OEI2 on that input (ICSR2) */
    POE.ICSR2.WORD = ${POE8M} | ${POE8E}<#if PIE2> | ${PIE2}</#if>;
</#if>
<#if OSTSTE>

    /* High impedance on oscillation stop detection (ICSR3) */
    POE.ICSR3.WORD = ${OSTSTE};
</#if>

    /* Pins of the MTU outputs that the POE controls (M0SELR1/2, M3SELR, M4SELR1/2, M6SELR; _00_POE_NOPIN_SET: none) */
    POE.M0SELR1.BYTE = ${M0ASEL} | ${M0BSEL};
    POE.M0SELR2.BYTE = ${M0CSEL} | ${M0DSEL};
    POE.M3SELR.BYTE = ${M3BSEL} | ${M3DSEL};
    POE.M4SELR1.BYTE = ${M4ASEL} | ${M4CSEL};
    POE.M4SELR2.BYTE = ${M4BSEL} | ${M4DSEL};
    POE.M6SELR.BYTE = ${M6BSEL} | ${M6DSEL};

    /* Pins placed in high impedance: MTIOC0A to MTIOC0D (POECR1), MTIOC3B/D, MTIOC4A/C, MTIOC4B/D, MTIOC6B/D (POECR2) */
    POE.POECR1.BYTE = 0x00U<#if MTU0AZE> | ${MTU0AZE}</#if><#if MTU0BZE> | ${MTU0BZE}</#if><#if MTU0CZE> | ${MTU0CZE}</#if><#if MTU0DZE> | ${MTU0DZE}</#if>;
    POE.POECR2.BYTE = 0x00U<#if MTU3BDZE> | ${MTU3BDZE}</#if><#if MTU4ACZE> | ${MTU4ACZE}</#if><#if MTU4BDZE> | ${MTU4BDZE}</#if><#if MTU6BDZE> | ${MTU6BDZE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if OEI1>
    EN(POE3, OEI1) = 1U;
    IEN(ICU, GROUPBL1) = 1U;
</#if>
<#if OEI2>
    EN(POE3, OEI2) = 1U;
    IEN(ICU, GROUPBL1) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    EN(POE3, OEI1) = 0U;
    EN(POE3, OEI2) = 0U;
}
<#if SOFT_MTU0>

void R_${ConfigurationName}_Set_HiZ_MTU0(void)
{
    /* Software request: MTU0 pins to high impedance (SPOER.MTUCH0HIZ) */
    POE.SPOER.BYTE |= ${SOFT_MTU0};
}

void R_${ConfigurationName}_Clear_HiZ_MTU0(void)
{
    POE.SPOER.BYTE &= (uint8_t)~${SOFT_MTU0};
}
</#if>
<#if SOFT_MTU34>

void R_${ConfigurationName}_Set_HiZ_MTU3_MTU4(void)
{
    /* Software request: MTU3/MTU4 pins to high impedance (SPOER.MTUCH34HIZ) */
    POE.SPOER.BYTE |= ${SOFT_MTU34};
}

void R_${ConfigurationName}_Clear_HiZ_MTU3_MTU4(void)
{
    POE.SPOER.BYTE &= (uint8_t)~${SOFT_MTU34};
}
</#if>
