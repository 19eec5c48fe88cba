// Stand-in for LWJGL 2's OpenGL binding, which needs the game's GL context: the renderer does nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_ZERO = 0;
    public static final int GL_ONE = 1;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;
    public static final int GL_LINEAR = 0x2601;

    /**
     * Each GL call here does nothing; LWJGL sends it to the current OpenGL context.
     */
    public static void glEnable(int cap) {
    }

    public static void glBlendFunc(int srcFactor, int dstFactor) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static void glTexParameteri(int target, int name, int param) {
    }
}
