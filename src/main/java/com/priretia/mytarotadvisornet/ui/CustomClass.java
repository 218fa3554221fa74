/*
 * Declares an empty public class with no fields or methods.
 */
package com.priretia.mytarotadvisornet.ui;

public class CustomClass {

}
