// Stand-in for the game's input constants: the key type and key code the mod names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_HOME = 268;
    public enum Type { KEYSYM }
}
