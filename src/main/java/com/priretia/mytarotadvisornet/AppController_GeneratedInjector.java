/*
 * Declares a single method that injects dependencies into a given AppController.
 */
package com.priretia.mytarotadvisornet;

public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
