// Stand-in for LWJGL's GL11: the renderer. GL needs a context and native libraries that this host lacks, so these do nothing.
package org.lwjgl.opengl;

public class GL11 {

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }
}
