/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
<#foreach var_port in getSubTag()>
<#if PortUsed == "PortUsed">
<#if portmode == "JPORT">
    /* JPORT${n1} */
<#if PMCexist == "hasPMC">
    JTAG.JPMC${n1} &= (uint8_t)~(<#regor PORT_BASE, PMC0, PMC1, PMC2, PMC3, PMC4, PMC5, PMC6, PMC7/>);
</#if>
<#if PUPIN>
    JTAG.JPU${n1} = <#regor PORT_BASE, PU0, PU1, PU2, PU3, PU4, PU5, PU6, PU7/>;
</#if>
<#if PDPIN>
    JTAG.JPD${n1} = <#regor PORT_BASE, PD0, PD1, PD2, PD3, PD4, PD5, PD6, PD7/>;
</#if>
<#if PODCPIN>
    _PORT_PROTECTED_WRITE(JTAG.JPPCMD${n1}, JTAG.JPODC${n1}, (uint32_t)(<#regor PORT_BASE, PODC0, PODC1, PODC2, PODC3, PODC4, PODC5, PODC6, PODC7/>));
</#if>
    JTAG.JPBDC${n1} = <#regor PORT_BASE, PBDC0, PBDC1, PBDC2, PBDC3, PBDC4, PBDC5, PBDC6, PBDC7/>;
    JTAG.JPIBC${n1} = <#regor PORT_BASE, PIBC0, PIBC1, PIBC2, PIBC3, PIBC4, PIBC5, PIBC6, PIBC7/>;
    JTAG.JP${n1} = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7/>;
    JTAG.JPM${n1} = (uint8_t)(0x${PMdefaultValue}U | <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7/>);
<#else/>
<#if portmode == "APORT">
    /* APORT${n1} */
    PORT.APBDC${n1} = <#regor PORT_BASE, PBDC0, PBDC1, PBDC2, PBDC3, PBDC4, PBDC5, PBDC6, PBDC7, PBDC8, PBDC9, PBDC10, PBDC11, PBDC12, PBDC13, PBDC14, PBDC15/>;
    PORT.APIBC${n1} = <#regor PORT_BASE, PIBC0, PIBC1, PIBC2, PIBC3, PIBC4, PIBC5, PIBC6, PIBC7, PIBC8, PIBC9, PIBC10, PIBC11, PIBC12, PIBC13, PIBC14, PIBC15/>;
    PORT.AP${n1} = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15/>;
    PORT.APM${n1} = (uint16_t)(0x${PMdefaultValue}U | <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7, PM8, PM9, PM10, PM11, PM12, PM13, PM14, PM15/>);
<#else/>
    /* PORT${n1} */
<#if PMCexist == "hasPMC">
    PORT.PMC${n1} &= (uint16_t)~(<#regor PORT_BASE, PMC0, PMC1, PMC2, PMC3, PMC4, PMC5, PMC6, PMC7, PMC8, PMC9, PMC10, PMC11, PMC12, PMC13, PMC14, PMC15/>);
</#if>
<#if PIPCexist == "hasPIPC">
    PORT.PIPC${n1} &= (uint16_t)~(<#regor PORT_BASE, PMC0, PMC1, PMC2, PMC3, PMC4, PMC5, PMC6, PMC7, PMC8, PMC9, PMC10, PMC11, PMC12, PMC13, PMC14, PMC15/>);
</#if>
<#if PUPIN>
    PORT.PU${n1} = <#regor PORT_BASE, PU0, PU1, PU2, PU3, PU4, PU5, PU6, PU7, PU8, PU9, PU10, PU11, PU12, PU13, PU14, PU15/>;
</#if>
<#if PDPIN>
    PORT.PD${n1} = <#regor PORT_BASE, PD0, PD1, PD2, PD3, PD4, PD5, PD6, PD7, PD8, PD9, PD10, PD11, PD12, PD13, PD14, PD15/>;
</#if>
<#if PISexist == "hasPIS">
    PORT.PIS${n1} = (uint16_t)(0x${PISdefaultValue}U | <#regor PORT_BASE, PIS0, PIS1, PIS2, PIS3, PIS4, PIS5, PIS6, PIS7, PIS8, PIS9, PIS10, PIS11, PIS12, PIS13, PIS14, PIS15/>);
</#if>
<#if PISAexist == "hasPISA">
    PORT.PISA${n1} = <#regor PORT_BASE, PISA0, PISA1, PISA2, PISA3, PISA4, PISA5, PISA6, PISA7, PISA8, PISA9, PISA10, PISA11, PISA12, PISA13, PISA14, PISA15/>;
</#if>
<#if PODCPIN>
    _PORT_PROTECTED_WRITE(PORT.PPCMD${n1}, PORT.PODC${n1}, (uint32_t)(<#regor PORT_BASE, PODC0, PODC1, PODC2, PODC3, PODC4, PODC5, PODC6, PODC7, PODC8, PODC9, PODC10, PODC11, PODC12, PODC13, PODC14, PODC15/>));
</#if>
<#if PDSCexist == "hasPDSC">
    _PORT_PROTECTED_WRITE(PORT.PPCMD${n1}, PORT.PDSC${n1}, (uint32_t)(<#regor PORT_BASE, PDSC0, PDSC1, PDSC2, PDSC3, PDSC4, PDSC5, PDSC6, PDSC7, PDSC8, PDSC9, PDSC10, PDSC11, PDSC12, PDSC13, PDSC14, PDSC15/>));
</#if>
<#if PBDCPIN>
    PORT.PBDC${n1} = <#regor PORT_BASE, PBDC0, PBDC1, PBDC2, PBDC3, PBDC4, PBDC5, PBDC6, PBDC7, PBDC8, PBDC9, PBDC10, PBDC11, PBDC12, PBDC13, PBDC14, PBDC15/>;
</#if>
    PORT.PIBC${n1} = <#regor PORT_BASE, PIBC0, PIBC1, PIBC2, PIBC3, PIBC4, PIBC5, PIBC6, PIBC7, PIBC8, PIBC9, PIBC10, PIBC11, PIBC12, PIBC13, PIBC14, PIBC15/>;
    PORT.P${n1} = <#regor PORT_BASE, P0, P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, P13, P14, P15/>;
    PORT.PM${n1} = (uint16_t)(0x${PMdefaultValue}U | <#regor PORT_BASE, PM0, PM1, PM2, PM3, PM4, PM5, PM6, PM7, PM8, PM9, PM10, PM11, PM12, PM13, PM14, PM15/>);
</#if>
</#if>
</#if>
</#foreach>
<#if SYNC_REG != "compontnotinuse">
    /* Read back a written register so that the writes above are done before the function returns */
    (void)${SYNC_REG};
</#if>

    R_${ConfigurationName}_Create_UserInit();
}
