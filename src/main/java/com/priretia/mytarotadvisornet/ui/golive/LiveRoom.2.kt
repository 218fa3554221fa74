package com.priretia.mytarotadvisornet.ui.golive

/**
 * Exposed to Java as a plain static field, without a getter or setter.
 */
@JvmField
var isLiveStarted = false
