/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : This file declares the pin setting function, the port control register values and the symbolic
*                    names of the pins.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef PIN_H
#define PIN_H

/* Port register write protection key */
#define _PORT_PKCPROT_ENABLE_WRITE     (0xA5A5A501UL)
#define _PORT_PKCPROT_DISABLE_WRITE    (0xA5A5A500UL)

/* Port control register: PMC (alternative mode), PM (input), the alternative function number minus one in PFC */
#define _PCR_PMC                       (0x00000040UL)
#define _PCR_PM                        (0x00000010UL)
#define _PCR_ALT_OUT1                  (_PCR_PMC | 0x00000000UL)
#define _PCR_ALT_OUT2                  (_PCR_PMC | 0x00000001UL)
#define _PCR_ALT_OUT3                  (_PCR_PMC | 0x00000002UL)
#define _PCR_ALT_OUT4                  (_PCR_PMC | 0x00000003UL)
#define _PCR_ALT_IN1                   (_PCR_PMC | _PCR_PM | 0x00000000UL)
#define _PCR_ALT_IN2                   (_PCR_PMC | _PCR_PM | 0x00000001UL)
#define _PCR_ALT_IN3                   (_PCR_PMC | _PCR_PM | 0x00000002UL)
#define _PCR_ALT_IN4                   (_PCR_PMC | _PCR_PM | 0x00000003UL)
#define _PCR_ANALOG_INPUT              (_PCR_PM)

void R_Pins_Create(void);
<#if HAS_SYMBOLIC_NAME>

/* Symbolic names of the pins: port group and bit */
<#foreach var_pin in getSubTag()>
#define ${symbolicname}_PORT    (${port}U)
#define ${symbolicname}_BIT     (${pin}U)
</#foreach>
</#if>

#endif
