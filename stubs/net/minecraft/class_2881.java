// Stand-in for Minecraft's EnderDragonFight.
package net.minecraft;

public class class_2881 {
}
