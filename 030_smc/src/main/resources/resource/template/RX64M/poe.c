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
    /* Disable the OEI1 to OEI4 interrupts (group BL1 sources) */
    EN(POE3, OEI1) = 0U;
    EN(POE3, OEI2) = 0U;
    EN(POE3, OEI3) = 0U;
    EN(POE3, OEI4) = 0U;

    /* POE0# input mode and OEI1 on that input (ICSR1), POE4# and OEI2 (ICSR2) */
    POE.ICSR1.WORD = ${POE0M}<#if PIE1> | ${PIE1}</#if><#if IC1ADDMT0ZE> | ${IC1ADDMT0ZE}</#if>;
    POE.ICSR2.WORD = ${POE4M}<#if PIE2> | ${PIE2}</#if><#if IC2ADDMT0ZE> | ${IC2ADDMT0ZE}</#if>;
<#if POE8E>

    /* POE8# input mode, high impedance and OEI3 on that input (ICSR3) */
    POE.ICSR3.WORD = ${POE8M} | ${POE8E}<#if PIE3> | ${PIE3}</#if>;
</#if>
<#if POE10E>

    /* POE10# input mode, high impedance and OEI4 on that input (ICSR4) */
    POE.ICSR4.WORD = ${POE10M} | ${POE10E}<#if PIE4> | ${PIE4}</#if><#if IC4ADDMT0ZE> | ${IC4ADDMT0ZE}</#if>;
</#if>
<#if POE11E>

    /* POE11# input mode, high impedance and OEI4 on that input (ICSR5) */
    POE.ICSR5.WORD = ${POE11M} | ${POE11E}<#if PIE5> | ${PIE5}</#if>;
</#if>
<#if OSTSTE>

    /* High impedance on oscillation stop detection (ICSR6) */
    POE.ICSR6.WORD = ${OSTSTE};
</#if>
<#if OCE1>

    /* High impedance on output level compare of the MTU3/MTU4 complementary PWM pins (OCSR1) */
    POE.OCSR1.WORD = ${OCE1}<#if OIE1> | ${OIE1}</#if>;
</#if>
<#if OLSEN>

    /* Active levels of MTIOC3B/3D, 4A/4C, 4B/4D for the output level compare (ALR1) */
    POE.ALR1.WORD = ${OLSEN} | ${OLSG0A} | ${OLSG0B} | ${OLSG1A} | ${OLSG1B} | ${OLSG2A} | ${OLSG2B};
</#if>
<#if OCE2>

    /* High impedance on output level compare of the MTU6/MTU7 complementary PWM pins (OCSR2) */
    POE.OCSR2.WORD = ${OCE2}<#if OIE2> | ${OIE2}</#if>;
</#if>

    /* Pins of the MTU/GPT outputs that the POE controls (_00_POE_NOPIN_SET: none) */
    POE.M0SELR1.BYTE = ${M0ASEL} | ${M0BSEL};
    POE.M0SELR2.BYTE = ${M0CSEL} | ${M0DSEL};
    POE.M3SELR.BYTE = ${M3BSEL} | ${M3DSEL};
    POE.M4SELR1.BYTE = ${M4ASEL} | ${M4CSEL};
    POE.M4SELR2.BYTE = ${M4BSEL} | ${M4DSEL};
    POE.G0SELR.BYTE = ${G0ASEL} | ${G0BSEL};
    POE.G1SELR.BYTE = ${G1ASEL} | ${G1BSEL};
    POE.G2SELR.BYTE = ${G2ASEL} | ${G2BSEL};
    POE.G3SELR.BYTE = ${G3ASEL} | ${G3BSEL};

    /* Pins placed in high impedance: MTIOC0A to 0D (POECR1), MTU3/4/6/7 (POECR2), GTIOC0-3 (POECR3) */
    POE.POECR1.BYTE = 0x00U<#if MTU0AZE> | ${MTU0AZE}</#if><#if MTU0BZE> | ${MTU0BZE}</#if><#if MTU0CZE> | ${MTU0CZE}</#if><#if MTU0DZE> | ${MTU0DZE}</#if>;
    POE.POECR2.WORD = 0x0000U<#if MTU3BDZE> | ${MTU3BDZE}</#if><#if MTU4ACZE> | ${MTU4ACZE}</#if><#if MTU4BDZE> | ${MTU4BDZE}</#if><#if MTU6BDZE> | ${MTU6BDZE}</#if><#if MTU7ACZE> | ${MTU7ACZE}</#if><#if MTU7BDZE> | ${MTU7BDZE}</#if>;
    POE.POECR3.WORD = 0x0000U<#if GPT0ABZE> | ${GPT0ABZE}</#if><#if GPT1ABZE> | ${GPT1ABZE}</#if><#if GPT2ABZE> | ${GPT2ABZE}</#if><#if GPT3ABZE> | ${GPT3ABZE}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if OEI1>
    EN(POE3, OEI1) = 1U;
</#if>
<#if OEI2>
    EN(POE3, OEI2) = 1U;
</#if>
<#if OEI3>
    EN(POE3, OEI3) = 1U;
</#if>
<#if OEI4>
    EN(POE3, OEI4) = 1U;
</#if>
}

void R_${ConfigurationName}_Stop(void)
{
    EN(POE3, OEI1) = 0U;
    EN(POE3, OEI2) = 0U;
    EN(POE3, OEI3) = 0U;
    EN(POE3, OEI4) = 0U;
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
<#if SOFT_MTU67>

void R_${ConfigurationName}_Set_HiZ_MTU6_MTU7(void)
{
    /* Software request: MTU6/MTU7 pins to high impedance (SPOER.MTUCH67HIZ) */
    POE.SPOER.BYTE |= ${SOFT_MTU67};
}

void R_${ConfigurationName}_Clear_HiZ_MTU6_MTU7(void)
{
    POE.SPOER.BYTE &= (uint8_t)~${SOFT_MTU67};
}
</#if>
<#if SOFT_GPT01>

void R_${ConfigurationName}_Set_HiZ_GPT0_GPT1(void)
{
    /* Software request: GPT0/GPT1 pins to high impedance (SPOER.GPT01HIZ) */
    POE.SPOER.BYTE |= ${SOFT_GPT01};
}

void R_${ConfigurationName}_Clear_HiZ_GPT0_GPT1(void)
{
    POE.SPOER.BYTE &= (uint8_t)~${SOFT_GPT01};
}
</#if>
<#if SOFT_GPT23>

void R_${ConfigurationName}_Set_HiZ_GPT2_GPT3(void)
{
    /* Software request: GPT2/GPT3 pins to high impedance (SPOER.GPT23HIZ) */
    POE.SPOER.BYTE |= ${SOFT_GPT23};
}

void R_${ConfigurationName}_Clear_HiZ_GPT2_GPT3(void)
{
    POE.SPOER.BYTE &= (uint8_t)~${SOFT_GPT23};
}
</#if>
