/*
 * An empty final class with no members, state or behavior.
 */
package com.welralio.upperbodyworkout.chestfitness.utils;

public final class ChestApp_ComponentTreeDeps {
}
