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

    /* Stop the counts of MTU${n0} and MTU4 and disable their interrupts */
    MTU.TSTR.BYTE &= (uint8_t)~0xC0U;
    IEN(MTU${n0}, TGIA${n0}) = 0U;
    IEN(MTU${n0}, TGIB${n0}) = 0U;
    IEN(MTU4, TGIA4) = 0U;
    IEN(MTU4, TGIB4) = 0U;
    IEN(MTU4, TCIV4) = 0U;

    /* Interrupt priorities */
    IPR(MTU${n0}, TGIA${n0}) = ${PRIOA};
    IPR(MTU4, TGIA4) = ${PRIOA4};
    IPR(MTU4, TCIV4) = ${PRIOV4};

<#if MTU_SYNC>
    /* Synchronous operation */
    MTU.TSYR.BIT.SYNC${n0} = ${MTU_SYNC};
    MTU.TSYR.BIT.SYNC4 = ${MTU_SYNC};

</#if>
    /* Count clock, clock edge and counter clear (TCR) of both channels */
    MTU${n0}.TCR.BYTE = ${MTU_TPSC} | ${MTU_CKEG} | ${MTU_CCLR};
    MTU4.TCR.BYTE = ${MTU_TPSC} | ${MTU_CKEG} | ${MTU_CCLR};

    /* Counters: MTU${n0} starts at the dead time, MTU4 at 0 */
    MTU${n0}.TCNT = _${ConfigurationName}_TDDR_VALUE;
    MTU4.TCNT = 0x0000U;

    /* Compare registers and their buffers */
    MTU${n0}.TGRA = _${ConfigurationName}_TGRA${n0}_VALUE;
    MTU${n0}.TGRC = _${ConfigurationName}_TGRA${n0}_VALUE;
    MTU${n0}.TGRB = _${ConfigurationName}_TGRB${n0}_VALUE;
    MTU${n0}.TGRD = _${ConfigurationName}_TGRB${n0}_VALUE;
    MTU4.TGRA = _${ConfigurationName}_TGRA4_VALUE;
    MTU4.TGRC = _${ConfigurationName}_TGRA4_VALUE;
    MTU4.TGRB = _${ConfigurationName}_TGRB4_VALUE;
    MTU4.TGRD = _${ConfigurationName}_TGRB4_VALUE;
    MTU4.TADCORA = _${ConfigurationName}_TADCORA_VALUE;
    MTU4.TADCOBRA = _${ConfigurationName}_TADCOBRA_VALUE;
    MTU4.TADCORB = _${ConfigurationName}_TADCORB_VALUE;
    MTU4.TADCOBRB = _${ConfigurationName}_TADCOBRB_VALUE;

    /* Dead time, carrier cycle (TDDR, TCDR, TCBR) and dead time generation (TDER) */
    MTU.TDDR = _${ConfigurationName}_TDDR_VALUE;
    MTU.TCDR = _${ConfigurationName}_TCDR_VALUE;
    MTU.TCBR = _${ConfigurationName}_TCDR_VALUE;
    MTU.TDER.BYTE = ${MTU_TDER};

    /* Output levels (TOCR1, TOCR2) */
    MTU.TOCR1.BYTE = _04_MTU_TOCS_TOCR2<#if MTU_PSYE> | ${MTU_PSYE}</#if>;
    MTU.TOCR2.BYTE = 0x00U<#if MTU_OLSU3B> | ${MTU_OLSU3B}</#if><#if MTU_OLSU3D> | ${MTU_OLSU3D}</#if><#if MTU_OLS4AP> | ${MTU_OLS4AP}</#if><#if MTU_OLS4CN> | ${MTU_OLS4CN}</#if><#if MTU_OLSW4B> | ${MTU_OLSW4B}</#if><#if MTU_OLSW4D> | ${MTU_OLSW4D}</#if>;

    /* Complementary PWM mode with buffer operation of TGRA/TGRB (TMDR) */
    MTU${n0}.TMDR.BYTE = ${MTU_MD} | _10_MTU_BFA_BUFFER | _20_MTU_BFB_BUFFER;

    /* Interrupt skipping (TITCR) */
    MTU.TITCR.BYTE = 0x00U<#if MTU_T3AEN> | ${MTU_T3AEN}</#if><#if MTU_3ACOR> | ${MTU_3ACOR}</#if><#if MTU_T4VEN> | ${MTU_T4VEN}</#if><#if MTU_4VCOR> | ${MTU_4VCOR}</#if>;

    /* Buffer transfer linked with interrupt skipping (TBTER) */
    MTU.TBTER.BYTE = 0x00U<#if MTU_TBTER> | ${MTU_TBTER}</#if>;

    /* Interrupt requests and A/D conversion start requests (TIER) */
    MTU${n0}.TIER.BYTE = 0x00U<#if MTU_TGIA3> | ${MTU_TGIA3}</#if><#if MTU_TGIB3> | ${MTU_TGIB3}</#if><#if MTU_TTGE3> | ${MTU_TTGE3}</#if>;
    MTU4.TIER.BYTE = 0x00U<#if MTU_TGIA4> | ${MTU_TGIA4}</#if><#if MTU_TGIB4> | ${MTU_TGIB4}</#if><#if MTU_TCIV4> | ${MTU_TCIV4}</#if><#if MTU_TTGE4> | ${MTU_TTGE4}</#if>;

    /* Output enables (TOER) */
    MTU.TOER.BYTE = 0xC0U<#if MTU_OEU3B> | ${MTU_OEU3B}</#if><#if MTU_OEU3D> | ${MTU_OEU3D}</#if><#if MTU_OE4AP> | ${MTU_OE4AP}</#if><#if MTU_OE4CN> | ${MTU_OE4CN}</#if><#if MTU_OEW4B> | ${MTU_OEW4B}</#if><#if MTU_OEW4D> | ${MTU_OEW4D}</#if>;

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if MTU_TGIA3>
    IR(MTU${n0}, TGIA${n0}) = 0U;
    IEN(MTU${n0}, TGIA${n0}) = 1U;
</#if>
<#if MTU_TGIB3>
    IR(MTU${n0}, TGIB${n0}) = 0U;
    IEN(MTU${n0}, TGIB${n0}) = 1U;
</#if>
<#if MTU_TGIA4>
    IR(MTU4, TGIA4) = 0U;
    IEN(MTU4, TGIA4) = 1U;
</#if>
<#if MTU_TGIB4>
    IR(MTU4, TGIB4) = 0U;
    IEN(MTU4, TGIB4) = 1U;
</#if>
<#if MTU_TCIV4>
    IR(MTU4, TCIV4) = 0U;
    IEN(MTU4, TCIV4) = 1U;
</#if>
    MTU.TSTR.BYTE |= 0xC0U;
}

void R_${ConfigurationName}_Stop(void)
{
<#if MTU_TGIA3>
    IEN(MTU${n0}, TGIA${n0}) = 0U;
</#if>
<#if MTU_TGIB3>
    IEN(MTU${n0}, TGIB${n0}) = 0U;
</#if>
<#if MTU_TGIA4>
    IEN(MTU4, TGIA4) = 0U;
</#if>
<#if MTU_TGIB4>
    IEN(MTU4, TGIB4) = 0U;
</#if>
<#if MTU_TCIV4>
    IEN(MTU4, TCIV4) = 0U;
</#if>
    MTU.TSTR.BYTE &= (uint8_t)~0xC0U;
}
