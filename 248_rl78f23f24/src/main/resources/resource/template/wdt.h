/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : General header file for the watchdog timer.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef WDT_H
#define WDT_H

/* Watchdog timer enable register (WDTE): writing this value clears the counter and restarts it */
#define _AC_WDT_RESTART_VALUE    (0xACU)

#endif
