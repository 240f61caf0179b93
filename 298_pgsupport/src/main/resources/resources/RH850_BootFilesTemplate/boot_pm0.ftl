; boot.asm, created ${date}
; reset entries of PE0 to PE0: PE0 starts the C start-up, the others wait
    .section "RESET", text
    .align 512
_RESET_PE0:
    jr32 __cstart_pe0
