// Stand-in for Bukkit's Effect (not Bukkit's own code): the particle effects that MVip plays.
package org.bukkit;

public enum Effect {
    ANVIL_USE, ANVIL_BREAK
}
