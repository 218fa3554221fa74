/*
 * An empty final class with no members, used only as a type.
 */
package com.priretia.mytarotadvisornet;

public final class AppController_ComponentTreeDeps {
}
