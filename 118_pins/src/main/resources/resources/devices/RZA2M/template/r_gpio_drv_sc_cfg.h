/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Tool-Chain       : ${versiontarget}
* Description      : Pins that the GPIO driver initializes, as assigned on the Pins page.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef R_GPIO_DRV_SC_CFG_H
#define R_GPIO_DRV_SC_CFG_H

/* Direction, output level and interrupt values of the settings below */
#define GPIO_SC_DIR_None        (0U)
#define GPIO_SC_DIR_I           (1U)
#define GPIO_SC_DIR_O           (2U)
#define GPIO_SC_DIR_IO          (3U)
#define GPIO_SC_LEVEL_Low       (0U)
#define GPIO_SC_LEVEL_High      (1U)
#define GPIO_SC_INT_Disabled    (0U)
#define GPIO_SC_INT_Enabled     (1U)

<#if NO_PIN_ASSIGNED>
/* No pin is initialized by the GPIO driver */
</#if>
<#foreach var_pin in getSubTag()>
/* ${portpin}: ${function}, drive control ${drvctrl} */
#define GPIO_SC_CFG_${portpin}_FUNCTION_MODE    (${functionmode}U)
#define GPIO_SC_CFG_${portpin}_DIRECTION        (GPIO_SC_DIR_${direction})
#define GPIO_SC_CFG_${portpin}_OUTPUT           (GPIO_SC_LEVEL_${output})
#define GPIO_SC_CFG_${portpin}_INTERRUPT        (GPIO_SC_INT_${interrupt})

</#foreach>
#endif /* R_GPIO_DRV_SC_CFG_H */
