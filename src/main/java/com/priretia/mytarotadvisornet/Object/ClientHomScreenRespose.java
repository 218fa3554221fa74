/*
 * Empty class with no fields or methods, so parsing into it keeps no data.
 */
package com.priretia.mytarotadvisornet.Object;

public class ClientHomScreenRespose {
}
